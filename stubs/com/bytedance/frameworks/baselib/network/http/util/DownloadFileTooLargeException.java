/*
 * Stand-in for the maker's network library: a download larger than its limit.
 */
package com.bytedance.frameworks.baselib.network.http.util;

import java.io.IOException;

public class DownloadFileTooLargeException extends IOException {
    public DownloadFileTooLargeException(String message) {
        super(message);
    }
}
