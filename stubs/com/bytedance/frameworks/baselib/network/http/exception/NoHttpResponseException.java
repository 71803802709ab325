/*
 * Stand-in for the maker's network library: a server that closed the connection without a response.
 */
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class NoHttpResponseException extends IOException {
    public NoHttpResponseException(String message) {
        super(message);
    }
}
