/*
 * Package-private, so only endpoints in this package extend it. It adds no state or methods of its
 * own.
 */
package eu.cydanix.android.config.standard;

import eu.cydanix.android.config.AbstractEndpoint;

/**
 * Common base for the in-house endpoints; it only passes the position on.
 */
abstract class StandardEnvironment extends AbstractEndpoint {
    protected StandardEnvironment(int position) {
        super(position);
    }
}
