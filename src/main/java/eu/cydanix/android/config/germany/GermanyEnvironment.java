package eu.cydanix.android.config.germany;

import eu.cydanix.android.config.AbstractEndpoint;

/**
 * Common base for the Germany endpoints; it only passes the position on.
 */
abstract class GermanyEnvironment extends AbstractEndpoint {
    protected GermanyEnvironment(int position) {
        super(position);
    }
}
