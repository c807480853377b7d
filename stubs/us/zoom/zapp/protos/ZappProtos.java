// Stand-in for the apps engine's generated protocol classes (the zApp native engine's protos are
// not available here): only the messages and fields the built code reads.
package us.zoom.zapp.protos;

public final class ZappProtos {

    private ZappProtos() {
    }

    /** A lab app's info: its id and home page. */
    public static final class ZoomLabAppInfo {
        private final String appId;
        private final String homeUrl;

        private ZoomLabAppInfo(Builder builder) {
            appId = builder.appId;
            homeUrl = builder.homeUrl;
        }

        public String getAppId() {
            return appId;
        }

        public String getHomeUrl() {
            return homeUrl;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String appId = "";
            private String homeUrl = "";

            public Builder setAppId(String value) {
                appId = value;
                return this;
            }

            public Builder setHomeUrl(String value) {
                homeUrl = value;
                return this;
            }

            public ZoomLabAppInfo build() {
                return new ZoomLabAppInfo(this);
            }
        }
    }

    /** The result of opening an app: success, or the error code. */
    public static final class OpenAppResult {
        private final boolean bSuccess;
        private final int errorCode;

        private OpenAppResult(Builder builder) {
            bSuccess = builder.bSuccess;
            errorCode = builder.errorCode;
        }

        public boolean getBSuccess() {
            return bSuccess;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean bSuccess;
            private int errorCode;

            public Builder setBSuccess(boolean value) {
                bSuccess = value;
                return this;
            }

            public Builder setErrorCode(int value) {
                errorCode = value;
                return this;
            }

            public OpenAppResult build() {
                return new OpenAppResult(this);
            }
        }
    }
}
