package eu.cydanix.android.config.inhouse;

import eu.cydanix.android.config.AbstractEndpoint;

/**
 * Common base for the in-house endpoints; it only passes the position on.
 */
abstract class InhouseEnvironment extends AbstractEndpoint {
    protected InhouseEnvironment(int position) {
        super(position);
    }
}
