/*
 * Provides helpers for the network plugin: whether the current process should run the network
 * stack, the current process name, a class's full interface set, and conversion of numeric request
 * error codes into exceptions. The process check reads a flag from CronetAppProviderManager and
 * otherwise compares the process name with the package name. The name lookup asks ActivityManager
 * first, then reads /proc, and caches the result in one static field shared by every caller. For
 * errors, createNetworkException builds a NetworkExceptionImpl from a code, and
 * tryConvertCronetException maps such an exception onto a standard java.net IOException subtype.
 */
package jaldalix.common.plugin;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.ttnet.org.chromium.net.CronetException;
import com.ttnet.org.chromium.net.NetworkException;
import com.ttnet.org.chromium.net.impl.NetworkExceptionImpl;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.chromium.CronetAppProviderManager;
import org.chromium.CronetDependManager;

public class CronetUtils {

    /**
     * Cache filled by getCurProcessName. While it holds a non-empty name, that name is returned
     * without a lookup; null or empty forces a fresh lookup on the next call.
     */
    private static String sCurProcessName = null;

    /**
     * Walks the class and each superclass, adding their direct interfaces plus, recursively, those
     * interfaces' own super-interfaces. The contains checks keep each interface once, in the order
     * it is first reached. Null input returns null, and a class with no interfaces returns an
     * empty list.
     */
    public static List getAllInterfaces(Class cls) {
        if (cls == null) {
            return null;
        }
        List ret = new ArrayList();
        while (cls != null) {
            Class[] interfaces = cls.getInterfaces();
            for (int i=0; i<interfaces.length; i++) {
                if (!ret.contains(interfaces[i]))
                    ret.add(interfaces[i]);
                // The argument here is an interface, so its getSuperclass is null and the
                // recursive call makes one pass; it never returns null because interfaces[i] is
                // non-null.
                List superInterfaces = getAllInterfaces(interfaces[i]);
                for (Object superInterface: superInterfaces) {
                    Class interfaceClass = (Class) ZeusTransformUtils.preCheckCast(superInterface, Class.class, "jaldalix.plugin.common");
                    if (!ret.contains(interfaceClass))
                        ret.add(interfaceClass);
                }
            }
            cls = cls.getSuperclass();
        }
        return ret;

    }

    public static boolean isCronetProcess(Context context) {
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        int processFlag = CronetAppProviderManager.inst().getProcessFlag();
        if (CronetDependManager.inst().loggerDebug())
            CronetDependManager.inst().loggerD("Utils", "CronetAppProvider ProcessFlag: " + processFlag);
        // Flag 1 forces true and flag 2 forces false; any other value, for example 0, falls back
        // to the main-process check.
        switch (processFlag) {
            case 1:
                return true;

            case 2:
                return false;

            default:
                return isMainProcess(context);
        }
    }

    public static boolean isMainProcess(Context context) {
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        String processName = getCurProcessName(context);
        // A name such as "pkg:remote" marks a secondary process. Only an exact match with the
        // package name counts as main, and a null name gives false.
        if (processName != null && processName.contains(":")) {
            return false;
        }

        return processName != null && processName.equals(context.getPackageName());
    }

    @SuppressWarnings("ConstantConditions")
    public static String getCurProcessName(Context context) {
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }

        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager)ZeusTransformUtils.preCheckCast(
                    context.getSystemService(Context.ACTIVITY_SERVICE),
                    ActivityManager.class,
                    "jaldalix.plugin.common");
            // If the process list is null or a cast fails, the exception is caught below and
            // control falls through to the /proc fallback.
            for (Object runningProcess: activityManager.getRunningAppProcesses()) {
                ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo)ZeusTransformUtils.preCheckCast(
                        runningProcess,
                        ActivityManager.RunningAppProcessInfo.class,
                        "jaldalix.plugin.common");
                if (appProcess.pid == pid) {
                    if (CronetDependManager.inst().loggerDebug())
                        CronetDependManager.inst().loggerD("Process", "processName = " + appProcess.processName);
                    sCurProcessName = appProcess.processName;
                    return sCurProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fallback result is cached even when it is null. A null cache fails the isEmpty
        // check, so the next call retries the lookup.
        sCurProcessName = getCurProcessNameFromProc();
        return sCurProcessName;
    }

    @SuppressWarnings("ThrowFromFinallyBlock")
    private static String getCurProcessNameFromProc() {
        BufferedReader cmdlineReader = null;

        try {
            // cmdline holds the process's argument strings separated by NUL bytes. iso-8859-1 maps
            // each byte to exactly one char.
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/"
                            + android.os.Process.myPid() + "/" + "cmdline"), "iso-8859-1"));

            int c;
            StringBuilder processName = new StringBuilder();
            // Reading stops at the first NUL (0) or at end of stream (-1), so only the first
            // argument, the process name, is kept; "pkg:remote\0..." yields "pkg:remote".
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }

            if (CronetDependManager.inst().loggerDebug())
                CronetDependManager.inst().loggerD("Process", "get processName = " + processName.toString());

            return processName.toString();
        } catch (Throwable throwable) {
            return null;
        } finally {
            // Close errors are swallowed so they cannot replace the value already returned from
            // the try block.
            try {
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (Exception exception) {
                // ignore
            }
        }
    }

    /**
     * Codes 1 to 11 map to themselves. Any other code is returned unchanged and, when debug
     * logging is on, logged; for example, 12 returns 12 with an "Unknown error code" entry.
     */
    public static int mapUrlRequestErrorToApiErrorCode(int errorCode) {
        int apiErrorCode = errorCode;
        switch (errorCode) {
            case 1:
                apiErrorCode = 1;
                break;
            case 2:
                apiErrorCode = 2;
                break;
            case 3:
                apiErrorCode = 3;
                break;
            case 4:
                apiErrorCode = 4;
                break;
            case 5:
                apiErrorCode = 5;
                break;
            case 6:
                apiErrorCode = 6;
                break;
            case 7:
                apiErrorCode = 7;
                break;
            case 8:
                apiErrorCode = 8;
                break;
            case 9:
                apiErrorCode = 9;
                break;
            case 10:
                apiErrorCode = 10;
                break;
            case 11:
                apiErrorCode = 11;
                break;
            default:
                if (CronetDependManager.inst().loggerDebug())
                    CronetDependManager.inst().loggerD("monitor", "Unknown error code: " + errorCode);
                break;
        }

        return apiErrorCode;
    }

    /**
     * The code goes through the mapping first, while internalErrorCode is passed through as given;
     * the message is errorString with a fixed prefix.
     */
    public static CronetException createNetworkException(int errorCode, int internalErrorCode, String errorString) {
        int apiErrorCode = mapUrlRequestErrorToApiErrorCode(errorCode);
        return new NetworkExceptionImpl("Exception in CronetUrlRequest: " + errorString, apiErrorCode, internalErrorCode);
    }

    /**
     * Returns ex itself unless it is a NetworkException with code 1 to 9. Codes 10, 11 and all
     * others pass through unconverted. The new exception keeps only the message, not the cause or
     * codes.
     */
    public static IOException tryConvertCronetException(CronetException ex) {
        IOException ret = ex;
        if (ZeusTransformUtils.instanceOf(ex, NetworkException.class)) {
            int errorCode = ((NetworkException) ZeusTransformUtils.preCheckCast(ex, NetworkException.class, "jaldalix.plugin.common")).getErrorCode();
            switch (errorCode) {
                case 1:
                    ret = new UnknownHostException(ex.getMessage());
                    break;
                case 2:
                case 3:
                    ret = new ConnectException(ex.getMessage());
                    break;
                case 4:
                    ret = new SocketTimeoutException(ex.getMessage());
                    break;
                case 5:
                case 7:
                    ret = new ConnectException(ex.getMessage());
                    break;
                case 6:
                    ret = new ConnectTimeoutException(ex.getMessage());
                    break;
                case 8:
                    // Code 8 is the only case that alters the message, prefixing "reset by peer ".
                    ret = new SocketException("reset by peer " + ex.getMessage());
                    break;
                case 9:
                    ret = new NoRouteToHostException(ex.getMessage());
                    break;
            }
        }
        return ret;
    }
}
