/*
 * Stand-in for the host's app-log (analytics) delegate: the ids it holds, its config and the
 * header and AB versions it sends.
 */
package com.bytedance.ttgame.tob.common.host.delegate.api.delegate;

import java.util.Map;

public interface AppLogDelegate {
    String getDid();

    String getIid();

    String getOpenUdid();

    String getUserID();

    InitConfig getInitConfig();

    void setHeaderInfo(Map<String, String> headerInfo);

    /** The AB-test versions that the app log sends with its events, comma-joined. */
    void setExternalAbVersion(String abVersions);

    class InitConfig {
        private final UriConfig uriConfig;

        public InitConfig(UriConfig uriConfig) {
            this.uriConfig = uriConfig;
        }

        public UriConfig getUriConfig() {
            return uriConfig;
        }
    }

    class UriConfig {
        private final String[] sendUris;

        public UriConfig(String... sendUris) {
            this.sendUris = sendUris;
        }

        public String[] getSendUris() {
            return sendUris;
        }
    }
}
