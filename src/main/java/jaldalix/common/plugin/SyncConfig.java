/*
 * Holds fixed sync settings that a Builder assembles. The Builder's constructor sets appId,
 * channelId and the upstream service id, and chained setters fill in the rest. build checks the
 * required values, supplies a default fallback service and copies everything into the final fields
 * of a new SyncConfig.
 */
package jaldalix.common.plugin;

import android.text.TextUtils;

public class SyncConfig {

    public final String appId;
    public final CommonParamProvider commonParamProvider;
    public final WsChannelClient wsService;
    public final int channelId;
    public final int upStreamServiceId;
    public final String host;
    public final String region;
    public final boolean secure;
    public final Logger eventListener;
    public final boolean compressEnabled;
    public final boolean cacheEnabled;
    public final FallbackService fallbackService;

    private SyncConfig(Builder builder) {
        appId = builder.appId;
        // The field holds a CommonParamProviderWrapper around the builder's provider, not that
        // provider itself.
        commonParamProvider = new CommonParamProviderWrapper(builder.commonParamProvider);
        wsService = builder.wsService;
        fallbackService = builder.fallbackService;
        channelId = builder.channelId;
        upStreamServiceId = builder.upStreamServiceId;
        host = builder.host;
        region = builder.region;
        secure = builder.secure;
        eventListener = builder.eventListener;
        cacheEnabled = builder.cacheEnabled;
        compressEnabled = builder.compressEnabled;
    }

    public static final class Builder {
        private String host;
        private String region;
        private final String appId;
        private final int channelId;
        public Logger eventListener;
        private CommonParamProvider commonParamProvider;
        private final int upStreamServiceId;
        private FallbackService fallbackService;
        private WsChannelClient wsService;
        private boolean secure;
        private boolean compressEnabled;
        private boolean cacheEnabled;

        @Deprecated
        public Builder(String api, String appId, int channelId, int serviceId) {
            this(appId, channelId, serviceId);
        }

        public Builder(String appId, int channelId, int serviceId) {
            this.appId = appId;
            this.channelId = channelId;
            this.upStreamServiceId = serviceId;
        }

        public Builder setCommonParamProvider(CommonParamProvider commonParamProvider) {
            this.commonParamProvider = commonParamProvider;
            return this;
        }

        public Builder setWsService(WsChannelClient wsService) {
            this.wsService = wsService;
            return this;
        }

        public Builder setFallbackService(FallbackService fallbackService) {
            this.fallbackService = fallbackService;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder setEventListener(Logger eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public Builder setCompressEnabled(boolean enabled) {
            this.compressEnabled = enabled;
            return this;
        }

        public Builder setCacheEnabled(boolean enabled) {
            this.cacheEnabled = enabled;
            return this;
        }

        /**
         * Checks run in order and the first failure throws IllegalArgumentException. Region,
         * secure, event listener, compression and cache have no check and stay null or false if
         * never set.
         */
        public SyncConfig build() {
            // TextUtils.isEmpty is true for both null and "", so a host that was never set fails
            // here.
            if (TextUtils.isEmpty(host)) {
                throw new IllegalArgumentException("please set host before build");
            }
            if (TextUtils.isEmpty(appId)) {
                throw new IllegalArgumentException("please set aid before build");
            }
            // Only negative ids are rejected: a serviceId of -1 throws, while 0 passes.
            if (upStreamServiceId < 0) {
                throw new IllegalArgumentException("please set upStreamServiceId before build");
            }
            if (commonParamProvider == null) {
                throw new IllegalArgumentException("please set commonParamProvider before build");
            }
            if (wsService == null) {
                throw new IllegalArgumentException("please set wsService before build");
            }
            // The default is stored back on the builder, so a second build on the same builder
            // reuses this same DefaultFallbackService instance.
            if (fallbackService == null) {
                fallbackService = new DefaultFallbackService();
            }
            return new SyncConfig(this);
        }

    }
}
