// Stand-in for the generated message classes of the native hybrid SDK, which is not part of this
// build. Only the messages and fields that the code names; a message holds what its builder was
// given (unset text reads as empty, numbers as 0, no headers).
package us.zoom.ZoomHybridSDK.android.proto;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Both messages are immutable values copied from their builders, and a split-mode init message
 * embeds an already built web-view config, which is an empty config until one is set.
 */
public final class ZoomHybridSDKProtos {

    private ZoomHybridSDKProtos() {
    }

    public static final class ZMHybridSDKInMeetingWebViewConfig {
        private final String homeurl;
        private final Map<String, String> requestheadermap;

        private ZMHybridSDKInMeetingWebViewConfig(Builder builder) {
            homeurl = builder.homeurl;
            requestheadermap = Collections.unmodifiableMap(new LinkedHashMap<>(builder.requestheadermap));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getHomeurl() {
            return homeurl;
        }

        public Map<String, String> getRequestheadermapMap() {
            return requestheadermap;
        }

        public static final class Builder {
            private String homeurl = "";
            private final Map<String, String> requestheadermap = new LinkedHashMap<>();

            public String getHomeurl() {
                return homeurl;
            }

            public void setHomeurl(String value) {
                // A null value becomes empty text in this stub, unlike protobuf's generated
                // setters, which throw NullPointerException; this setter and the other text
                // setters here also return nothing rather than the builder.
                homeurl = value == null ? "" : value;
            }

            public Builder putAllRequestheadermap(Map<String, String> values) {
                requestheadermap.putAll(values);
                return this;
            }

            public ZMHybridSDKInMeetingWebViewConfig build() {
                return new ZMHybridSDKInMeetingWebViewConfig(this);
            }
        }
    }

    public static final class ZMHybridSDKSplitModeInitParams {
        private final ZMHybridSDKInMeetingWebViewConfig inmeetingwebviewconfig;
        private final String premeetingwebviewid;
        private final int businesstype;
        private final String inmeetingtitle;
        private final String notificationcontent;

        private ZMHybridSDKSplitModeInitParams(Builder builder) {
            inmeetingwebviewconfig = builder.inmeetingwebviewconfig;
            premeetingwebviewid = builder.premeetingwebviewid;
            businesstype = builder.businesstype;
            inmeetingtitle = builder.inmeetingtitle;
            notificationcontent = builder.notificationcontent;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public ZMHybridSDKInMeetingWebViewConfig getInmeetingwebviewconfig() {
            return inmeetingwebviewconfig;
        }

        public String getPremeetingwebviewid() {
            return premeetingwebviewid;
        }

        public int getBusinesstype() {
            return businesstype;
        }

        public String getInmeetingtitle() {
            return inmeetingtitle;
        }

        public String getNotificationcontent() {
            return notificationcontent;
        }

        public static final class Builder {
            private ZMHybridSDKInMeetingWebViewConfig inmeetingwebviewconfig =
                    ZMHybridSDKInMeetingWebViewConfig.newBuilder().build();
            private String premeetingwebviewid = "";
            private int businesstype;
            private String inmeetingtitle = "";
            private String notificationcontent = "";

            public Builder setInmeetingwebviewconfig(ZMHybridSDKInMeetingWebViewConfig.Builder value) {
                inmeetingwebviewconfig = value.build();
                return this;
            }

            public String getPremeetingwebviewid() {
                return premeetingwebviewid;
            }

            public void setPremeetingwebviewid(String value) {
                premeetingwebviewid = value == null ? "" : value;
            }

            public int getBusinesstype() {
                return businesstype;
            }

            public void setBusinesstype(int value) {
                businesstype = value;
            }

            public String getInmeetingtitle() {
                return inmeetingtitle;
            }

            public void setInmeetingtitle(String value) {
                inmeetingtitle = value == null ? "" : value;
            }

            public String getNotificationcontent() {
                return notificationcontent;
            }

            public void setNotificationcontent(String value) {
                notificationcontent = value == null ? "" : value;
            }

            public ZMHybridSDKSplitModeInitParams build() {
                return new ZMHybridSDKSplitModeInitParams(this);
            }
        }
    }
}
