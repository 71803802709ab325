/*
 * A lazily created singleton that takes Cronet network monitoring callbacks through
 * TTMonitorProvider overrides and hands each one unchanged to CronetAppProviderManager.inst().
 * Every method first offers its call to PatchProxy with changeQuickRedirect. When that returns
 * non-null, the method skips its own body, and getInstance returns the proxied result instead.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ttnet.org.chromium.net.TTMonitorProvider;

import org.chromium.CronetAppProviderManager;

public class CronetMonitorProvider extends TTMonitorProvider {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CronetMonitorProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static CronetMonitorProvider getInstance() {
        // Robust hot-patch hook: a patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "7475f26632323ea24d61fcf9be23fe03");
        if (result != null) {
            return (CronetMonitorProvider) result.result;
        }
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two threads that both saw null from each building an instance.
        if (INSTANCE == null) {
            synchronized (CronetMonitorProvider.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CronetMonitorProvider();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain the provider.
     */
    private CronetMonitorProvider() {
    }

    @Override
    public void sendAppMonitorEvent(String metricName, String valueJson) {
        // A non-null proxy result means the call was handled elsewhere, so nothing is forwarded to
        // the manager.
        if (PatchProxy.proxy(new Object[]{metricName, valueJson}, this, changeQuickRedirect, false,
                "dfa1ce056a6740e3ef6f79e79c64fe62") != null) {
            return;
        }
        CronetAppProviderManager.inst().sendAppMonitorEvent(metricName, valueJson);
    }

    @Override
    public void handleApiResult(boolean isOut, String apiName, String httpMethod, String url,
                                long code, long totalTime, long dnsTime, long connectionTime,
                                long sendTime, long readTime, long sslTime, long tlsTime,
                                long txBytes, long rxBytes,
                                boolean isCache, long port, long protocol, String domain,
                                String metricName, String requestType, int error, int subError,
                                String request_log_id) {
        // Booleans become Byte 1 or 0 and other primitives become Long or Integer so that all 23
        // arguments fit one Object array; for example, isCache true is passed as Byte 1.
        if (PatchProxy.proxy(new Object[]{new Byte(isOut ? (byte) 1 : (byte) 0), apiName, httpMethod, url,
                new Long(code), new Long(totalTime), new Long(dnsTime), new Long(connectionTime), new Long(sendTime),
                new Long(readTime), new Long(sslTime), new Long(tlsTime), new Long(txBytes), new Long(rxBytes),
                new Byte(isCache ? (byte) 1 : (byte) 0), new Long(port), new Long(protocol), domain, metricName,
                requestType, new Integer(error), new Integer(subError), request_log_id}, this, changeQuickRedirect,
                false, "dabc9ac7fb008fcf4af7e38f5d16637d") != null) {
            return;
        }
        // Arguments go through in the order received, and none is checked or altered here.
        CronetAppProviderManager.inst().handleApiResult(isOut, apiName, httpMethod, url, code, totalTime,
                dnsTime, connectionTime, sendTime, readTime, sslTime, tlsTime, txBytes, rxBytes, isCache, port,
                protocol, domain, metricName, requestType, error, subError, request_log_id);
    }
}
