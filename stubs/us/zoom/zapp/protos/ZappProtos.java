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

    /** How an app is asked to open: the app, why, where it runs, its page and the extra values by key. */
    public static final class ZappOpenAppParam {
        private final String appId;
        private final int openPurpose;
        private final int runningEnv;
        private final String targetUrl;
        private final java.util.Map<Integer, String> exTraParas;

        private ZappOpenAppParam(Builder builder) {
            appId = builder.appId;
            openPurpose = builder.openPurpose;
            runningEnv = builder.runningEnv;
            targetUrl = builder.targetUrl;
            exTraParas = java.util.Collections.unmodifiableMap(new java.util.HashMap<>(builder.exTraParas));
        }

        public String getAppId() {
            return appId;
        }

        public int getOpenPurpose() {
            return openPurpose;
        }

        public int getRunningEnv() {
            return runningEnv;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public java.util.Map<Integer, String> getExTraParasMap() {
            return exTraParas;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String appId = "";
            private int openPurpose;
            private int runningEnv;
            private String targetUrl = "";
            private final java.util.Map<Integer, String> exTraParas = new java.util.HashMap<>();

            public Builder setAppId(String value) {
                appId = value;
                return this;
            }

            public Builder setOpenPurpose(int value) {
                openPurpose = value;
                return this;
            }

            public Builder setRunningEnv(int value) {
                runningEnv = value;
                return this;
            }

            public Builder setTargetUrl(String value) {
                targetUrl = value;
                return this;
            }

            public Builder putExTraParas(int key, String value) {
                exTraParas.put(key, value);
                return this;
            }

            public ZappOpenAppParam build() {
                return new ZappOpenAppParam(this);
            }
        }
    }

    /** An opened app's context: the app and the page it starts at. */
    public static final class ZappContext {
        private final String appId;
        private final String homeUrl;
        private final String installUrl;
        private final int openPurpose;
        private final String displayName;

        private ZappContext(Builder builder) {
            appId = builder.appId;
            homeUrl = builder.homeUrl;
            installUrl = builder.installUrl;
            openPurpose = builder.openPurpose;
            displayName = builder.displayName;
        }

        /** The app's name. */
        public String getDisplayName() {
            return displayName;
        }

        /** Where the app is installed from, when it has no home page yet. */
        public String getInstallUrl() {
            return installUrl;
        }

        /** Why the app was opened (the open request's purpose). */
        public int getOpenPurpose() {
            return openPurpose;
        }

        public String getAppId() {
            return appId;
        }

        public String getHomeUrl() {
            return homeUrl;
        }

        public Builder toBuilder() {
            return new Builder().setAppId(appId).setHomeUrl(homeUrl).setInstallUrl(installUrl).setOpenPurpose(openPurpose).setDisplayName(displayName);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String appId = "";
            private String homeUrl = "";
            private String installUrl = "";
            private int openPurpose;
            private String displayName = "";

            public Builder setAppId(String value) {
                appId = value;
                return this;
            }

            public Builder setHomeUrl(String value) {
                homeUrl = value;
                return this;
            }

            public Builder setInstallUrl(String value) {
                installUrl = value;
                return this;
            }

            public Builder setOpenPurpose(int value) {
                openPurpose = value;
                return this;
            }

            public Builder setDisplayName(String value) {
                displayName = value;
                return this;
            }

            public ZappContext build() {
                return new ZappContext(this);
            }
        }
    }
}
