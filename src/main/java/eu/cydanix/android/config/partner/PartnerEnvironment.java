/*
 * Package-private, so only the endpoints of this package can extend it. It adds no state or
 * methods of its own.
 */
package eu.cydanix.android.config.partner;

import eu.cydanix.android.config.AbstractEndpoint;

/**
 * Common base for the Germany endpoints; it only passes the position on.
 */
abstract class PartnerEnvironment extends AbstractEndpoint {
    protected PartnerEnvironment(int position) {
        super(position);
    }
}
