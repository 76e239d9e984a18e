package eu.cydanix.android.config.switzerland;

import eu.cydanix.android.config.AbstractEndpoint;

/**
 * Common base for the Switzerland endpoints; it only passes the position on.
 */
abstract class SwitzerlandEnvironment extends AbstractEndpoint {
    protected SwitzerlandEnvironment(int position) {
        super(position);
    }
}
