/*
 * Maps a network or file exception to an integer error code and, for connect failures, pulls the
 * remote IP out of the exception message. checkHttpRequestException first picks a code from the
 * throwable's type. It then refines some codes by parsing messages: connect timeouts and connect
 * exceptions are matched against regular expressions that capture an IPv6 or IPv4 address into
 * outIps[0]. Plain I/O errors are split by the errno names found in their text. HTTP response
 * exceptions return their status code instead of one of the constants.
 */
package jaldalix.common.plugin;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.exception.ClientProtocolException;
import com.bytedance.frameworks.baselib.network.http.exception.NoHttpResponseException;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkErrorClassifier {
    private static final String TAG = "AppLog";

    // Error codes returned by checkHttpRequestException
    public static final int ERROR_UNKNOWN = 1;
    public static final int ERROR_CONNECT_TIMEOUT = 2;
    public static final int ERROR_SOCKET_TIMEOUT = 3;
    public static final int ERROR_IO = 4;
    public static final int ERROR_SOCKET = 5;
    public static final int ERROR_CONNECTION_RESET = 6;
    public static final int ERROR_BIND = 7;
    public static final int ERROR_CONNECT = 8;
    public static final int ERROR_NO_ROUTE_TO_HOST = 9;
    public static final int ERROR_PORT_UNREACHABLE = 10;
    public static final int ERROR_UNKNOWN_HOST = 11;
    public static final int ERROR_ECONNRESET = 12;
    public static final int ERROR_ECONNREFUSED = 13;
    public static final int ERROR_EHOSTUNREACH = 14;
    public static final int ERROR_ENETUNREACH = 15;
    public static final int ERROR_EADDRNOTAVAIL = 16;
    public static final int ERROR_EADDRINUSE = 17;
    public static final int ERROR_NO_HTTP_RESPONSE = 18;
    public static final int ERROR_CLIENT_PROTOCOL = 19;
    public static final int ERROR_FILE_TOO_LARGE = 20;
    /**
     * Codes 21 to 31 are unassigned; the file-system codes refined from I/O messages start at 32.
     */
    public static final int ERROR_ENOSPC = 32;
    public static final int ERROR_ENOENT = 33;
    public static final int ERROR_EDQUOT = 34;
    public static final int ERROR_EROFS = 35;
    public static final int ERROR_EACCES = 36;
    public static final int ERROR_EIO = 37;

    /**
     * outIps is an out-parameter: when non-null, index 0 receives the parsed IP and is left
     * untouched when no address is found.
     */
    public static int checkHttpRequestException(Throwable throwable, String[] outIps) {
        if (throwable == null) {
            return ERROR_UNKNOWN;
        }

        // A local array lets the parsing below write without checks; the IP is then discarded.
        if (outIps == null) {
            outIps = new String[]{null};
        }
        int ret;
        // Order matters: BindException, ConnectException, NoRouteToHostException and
        // PortUnreachableException all extend SocketException, so they are tested before it.
        // IOException comes last as the catch-all for the remaining I/O types.
        if (ZeusTransformUtils.instanceOf(throwable, com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException.class)) {
            // The status code itself is returned, e.g. a 404 response yields 404 rather than one
            // of the constants.
            ret = ((com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException) ZeusTransformUtils.preCheckCast(throwable, com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException.class, "jaldalix.plugin.common")).getStatusCode();
        } else if (ZeusTransformUtils.instanceOf(throwable, com.bytedance.frameworks.baselib.network.http.util.DownloadFileTooLargeException.class)) {
            ret = ERROR_FILE_TOO_LARGE;
        } else if (ZeusTransformUtils.instanceOf(throwable, org.apache.http.conn.ConnectTimeoutException.class)) {
            ret = ERROR_CONNECT_TIMEOUT;
        } else if (ZeusTransformUtils.instanceOf(throwable, java.net.SocketTimeoutException.class)) {
            // A SocketTimeoutException whose message says "connect timed out" failed while
            // connecting, so it is grouped with ConnectTimeoutException rather than with read
            // timeouts.
            if (!StringUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().contains("connect timed out")) {
                ret = ERROR_CONNECT_TIMEOUT;
            } else {
                ret = ERROR_SOCKET_TIMEOUT;
            }
        } else if (ZeusTransformUtils.instanceOf(throwable, java.net.BindException.class)) {
            ret = ERROR_BIND;
        } else if (ZeusTransformUtils.instanceOf(throwable, java.net.ConnectException.class)) {
            ret = ERROR_CONNECT;
        } else if (ZeusTransformUtils.instanceOf(throwable, java.net.NoRouteToHostException.class)) {
            ret = ERROR_NO_ROUTE_TO_HOST;
        } else if (ZeusTransformUtils.instanceOf(throwable, java.net.PortUnreachableException.class)) {
            ret = ERROR_PORT_UNREACHABLE;
        } else if (ZeusTransformUtils.instanceOf(throwable, java.net.SocketException.class)) {
            String msg = throwable.getMessage();
            // A message containing "reset by peer" turns a generic SocketException into
            // ERROR_CONNECTION_RESET.
            if (msg != null && msg.indexOf("reset by peer") >= 0) {
                ret = ERROR_CONNECTION_RESET;
            } else {
                ret = ERROR_SOCKET;
            }
        } else if (ZeusTransformUtils.instanceOf(throwable, java.net.UnknownHostException.class)) {
            ret = ERROR_UNKNOWN_HOST;
        } else if (ZeusTransformUtils.instanceOf(throwable, NoHttpResponseException.class)) {
            ret = ERROR_NO_HTTP_RESPONSE;
        } else if (ZeusTransformUtils.instanceOf(throwable, ClientProtocolException.class)) {
            ret = ERROR_CLIENT_PROTOCOL;
        } else if (ZeusTransformUtils.instanceOf(throwable, java.io.IOException.class)) {
            ret = ERROR_IO;
        } else {
            ret = ERROR_UNKNOWN;
        }

        // Refinement runs inside a catch-all, so any exception here leaves ret at the type-based
        // code. For example, a connect timeout with a null message throws at the matcher, and
        // ERROR_CONNECT_TIMEOUT is returned.
        try {
            if (ERROR_CONNECT_TIMEOUT == ret) {
                String message = throwable.getMessage();
                if (Logger.debug()) {
                    Logger.d(TAG, "SC_CONNECT_TIMEOUT " + message);
                }
                // The whole message must match: "Connect to", an optional host name, a slash, then
                // either a bracketed IPv6 address (group 3) or a dotted four-part IPv4 address
                // (group 4), a colon, a port and "timed out".
                Matcher matcher = Pattern.compile("Connect to +([\\w\\.\\-]+)?/(\\[([a-zA-Z0-9:]+)\\]|(\\d{1,3}(\\.\\d{1,3}){3,3})):(\\d+) +timed out").matcher(message);
                if (matcher.matches()) {
                    if (matcher.group(3) != null) {
                        outIps[0] = matcher.group(3); //ipv6
                    } else if (matcher.group(4) != null) {
                        outIps[0] = matcher.group(4); //ipv4
                    }
                }
                if (Logger.debug()) {
                    Logger.d(TAG, "SC_CONNECT_TIMEOUT ip " + outIps[0]);
                }

            } else if (ERROR_CONNECT == ret) {
                // The details come from the cause, and only when the cause is itself a
                // ConnectException; otherwise ret stays ERROR_CONNECT and outIps is not set.
                Throwable cause = throwable.getCause();
                if (null != cause && ZeusTransformUtils.instanceOf(cause, ConnectException.class)) {
                    String message = cause.getMessage();
                    if (Logger.debug()) {
                        Logger.d(TAG, "SC_CONNECT_EXCEPTION " + message);
                    }
                    // Group 6 is the optional "after Nms" part and group 7 the errno name after
                    // "failed:". For example, a message ending ": connect failed: ECONNREFUSED
                    // (Connection refused)" sets ret to ERROR_ECONNREFUSED, 13.
                    Matcher matcher = Pattern.compile("failed to connect to +([\\w\\.\\-]+)?/(\\[([a-zA-Z0-9:]+)\\]|(\\d{1,3}(\\.\\d{1,3}){3,3})) \\(port \\d+\\)( +after \\d+ms)?: +\\w+ failed: (E[A-Z]+) .*").matcher(message);
                    String exception = null;
                    if (matcher.matches()) {
                        if (matcher.group(3) != null) {
                            outIps[0] = matcher.group(3); //ipv6
                        } else if (matcher.group(4) != null) {
                            outIps[0] = matcher.group(4); //ipv4
                        }
                        exception = matcher.group(7);

                        // An errno name outside the six listed, such as ETIMEDOUT, keeps
                        // ERROR_CONNECT while the IP is still reported.
                        if (exception != null) {
                            if ("ECONNRESET".equals(exception)) {
                                ret = ERROR_ECONNRESET;
                            } else if ("ECONNREFUSED".equals(exception)) {
                                ret = ERROR_ECONNREFUSED;
                            } else if ("EHOSTUNREACH".equals(exception)) {
                                ret = ERROR_EHOSTUNREACH;
                            } else if ("ENETUNREACH".equals(exception)) {
                                ret = ERROR_ENETUNREACH;
                            } else if ("EADDRNOTAVAIL".equals(exception)) {
                                ret = ERROR_EADDRNOTAVAIL;
                            } else if ("EADDRINUSE".equals(exception)) {
                                ret = ERROR_EADDRINUSE;
                            }
                        }
                    }
                    if (Logger.debug()) {
                        Logger.d(TAG, "SC_CONNECT_EXCEPTION ip " + outIps[0] + " " + exception);
                    }
                }
            } else if (ERROR_IO == ret) {
                String msg = String.valueOf(throwable.getMessage());
                // Each test needs the text past index 0 of the message, and the spaces around
                // names like " ENOENT " keep them from matching inside longer words. The first
                // match wins, so a message holding both " EIO (I/O error)" and " ENOENT " gives
                // ERROR_EIO, 37.
                if (msg.indexOf(" EIO (I/O error)") > 0) {
                    ret = ERROR_EIO;
                } else if ((ZeusTransformUtils.instanceOf(throwable, FileNotFoundException.class))
                        || (msg.indexOf(" ENOENT ") > 0)
                        || (msg.indexOf("No such file or directory") > 0)) {
                    // A FileNotFoundException counts as ENOENT even when its message names no
                    // errno.
                    ret = ERROR_ENOENT;
                } else if ((msg.indexOf(" ENOSPC ") > 0)
                        || (msg.indexOf("No space left on device") > 0)) {
                    ret = ERROR_ENOSPC;
                } else if (msg.indexOf(" EDQUOT ") > 0) {
                    ret = ERROR_EDQUOT;
                } else if (msg.indexOf(" EROFS ") > 0) {
                    ret = ERROR_EROFS;
                } else if (msg.indexOf(" EACCES ") > 0) {
                    ret = ERROR_EACCES;
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }
}
