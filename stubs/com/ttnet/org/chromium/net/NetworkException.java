/*
 * Stand-in for the maker's network library: a request error with its API error code.
 */
package com.ttnet.org.chromium.net;

public abstract class NetworkException extends CronetException {
    protected NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public abstract int getErrorCode();

    public abstract int getCronetInternalErrorCode();
}
