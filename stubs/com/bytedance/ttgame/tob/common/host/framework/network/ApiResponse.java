/*
 * Stand-in for the host's API response: the HTTP code and the body read from a successful reply,
 * or the error.
 */
package com.bytedance.ttgame.tob.common.host.framework.network;

public class ApiResponse<T> {
    public final int code;
    public final T body;
    public final Throwable error;

    public ApiResponse(int code, T body, Throwable error) {
        this.code = code;
        this.body = body;
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null && code >= 200 && code < 300 && body != null;
    }
}
