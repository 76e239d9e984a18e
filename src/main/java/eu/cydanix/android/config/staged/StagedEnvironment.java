/*
 * Package-private, so only the endpoints of this package extend it. It adds no state or methods of
 * its own.
 */
package eu.cydanix.android.config.staged;

import eu.cydanix.android.config.AbstractEndpoint;

/**
 * Common base for the Switzerland endpoints; it only passes the position on.
 */
abstract class StagedEnvironment extends AbstractEndpoint {
    protected StagedEnvironment(int position) {
        super(position);
    }
}
