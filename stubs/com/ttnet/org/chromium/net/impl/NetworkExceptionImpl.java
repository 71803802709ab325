/*
 * Stand-in for the maker's network library: a network error with its API and internal codes.
 */
package com.ttnet.org.chromium.net.impl;

import com.ttnet.org.chromium.net.NetworkException;

public class NetworkExceptionImpl extends NetworkException {
    private final int errorCode;
    private final int cronetInternalErrorCode;

    public NetworkExceptionImpl(String message, int errorCode, int cronetInternalErrorCode) {
        super(message, null);
        this.errorCode = errorCode;
        this.cronetInternalErrorCode = cronetInternalErrorCode;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public int getCronetInternalErrorCode() {
        return cronetInternalErrorCode;
    }
}
