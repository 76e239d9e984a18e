/*
 * Carries the outcome of a background task: it holds an exception only when the task failed.
 */
package eu.cydanix.android.service;

import eu.cydanix.android.rest3.exceptions.LbmRetrofitRestException;

/**
 * Base of the task results: a result built from an exception has an error, whose message is what
 * the callbacks hand to the user.
 */
public class ServiceError {

    private LbmRetrofitRestException exception;

    /**
     * A result without an exception means success.
     */
    public ServiceError() {
    }

    public ServiceError(LbmRetrofitRestException exception) {
        this.exception = exception;
    }

    public boolean hasError() {
        return exception != null;
    }

    /**
     * Call only when hasError is true; otherwise the exception field is null.
     */
    public String getMessage() {
        return exception.getMessage();
    }
}
