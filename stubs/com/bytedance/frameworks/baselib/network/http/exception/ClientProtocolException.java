/*
 * Stand-in for the maker's network library: a response that breaks the HTTP protocol.
 */
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class ClientProtocolException extends IOException {
    public ClientProtocolException(String message) {
        super(message);
    }
}
