/*
 * Stand-in for the host's network proxy: holds the client class that setup names and sends the
 * host's GET requests through one instance of it.
 */
package com.bytedance.ttgame.tob.common.host.framework.network.ttnet;

import java.io.IOException;

import org.chromium.CronetClient;

public final class CronetProxyClient {
    private static CronetClient client;

    private CronetProxyClient() {
    }

    /** Creates the client; a class that cannot be created throws, and the old client stays. */
    public static void setup(Class<? extends CronetClient> clientClass) throws ReflectiveOperationException {
        client = clientClass.getDeclaredConstructor().newInstance();
    }

    public static boolean isSetup() {
        return client != null;
    }

    /** The body of a GET of the url; fails when no client was set up or the request fails. */
    public static String get(String url) throws IOException {
        if (client == null) {
            throw new IOException("network client not set up");
        }
        return client.get(url);
    }
}
