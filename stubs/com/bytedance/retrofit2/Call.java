/*
 * Stand-in for the maker's Retrofit library: one request, sent when executed.
 */
package com.bytedance.retrofit2;

public interface Call<T> {
    /** Sends the request on the calling thread and waits for the reply. */
    SsResponse<T> execute() throws Exception;
}
