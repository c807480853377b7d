// Stand-in for the apps engine's generated protocol classes (the zApp native engine's protos are
// not available here): only the messages and fields the built code reads.
package us.zoom.zapp.protos;

/**
 * Each builder's string setter here keeps a null as given, so a getter can later return null;
 * protobuf's generated builders throw NullPointerException on a null string instead.
 */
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
        private final int launchMode;
        private final int approvalState;
        private final boolean disabled;
        private final int errorCode;
        private final java.util.Map<String, String> httpsHeaders;

        private ZappContext(Builder builder) {
            appId = builder.appId;
            homeUrl = builder.homeUrl;
            installUrl = builder.installUrl;
            openPurpose = builder.openPurpose;
            displayName = builder.displayName;
            launchMode = builder.launchMode;
            approvalState = builder.approvalState;
            disabled = builder.disabled;
            errorCode = builder.errorCode;
            // The built context holds the builder's own header map, not a copy, so headers added
            // through the same builder after build() also appear in contexts built earlier, and
            // callers can change the map that getHttpsHeadersMap returns. Protobuf's generated
            // messages cannot change once built, and their map getters return unmodifiable maps.
            httpsHeaders = builder.httpsHeaders;
        }

        /** How the app opens (the engine's launch mode). */
        public int getLaunchMode() {
            return launchMode;
        }

        /** The app's approval state in the account. */
        public int getApprovalState() {
            return approvalState;
        }

        /** True when the app is turned off for the user. */
        public boolean isDisabled() {
            return disabled;
        }

        /** 0, or the engine's error for the request. */
        public int getErrorCode() {
            return errorCode;
        }

        /** The headers the app's pages load with. */
        public java.util.Map<String, String> getHttpsHeadersMap() {
            return httpsHeaders;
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
            return new Builder().setAppId(appId).setHomeUrl(homeUrl).setInstallUrl(installUrl).setOpenPurpose(openPurpose).setDisplayName(displayName)
                .setLaunchMode(launchMode).setApprovalState(approvalState).setDisabled(disabled).setErrorCode(errorCode)
                .putAllHttpsHeaders(httpsHeaders);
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
            private int launchMode;
            private int approvalState;
            private boolean disabled;
            private int errorCode;
            private final java.util.Map<String, String> httpsHeaders = new java.util.LinkedHashMap<>();

            public Builder setLaunchMode(int value) {
                launchMode = value;
                return this;
            }

            public Builder setApprovalState(int value) {
                approvalState = value;
                return this;
            }

            public Builder setDisabled(boolean value) {
                disabled = value;
                return this;
            }

            public Builder setErrorCode(int value) {
                errorCode = value;
                return this;
            }

            public Builder putAllHttpsHeaders(java.util.Map<String, String> values) {
                httpsHeaders.putAll(values);
                return this;
            }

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

    /** The engine's answer for an app that must be installed first: how it opens and where from. */
    public static final class ZappAuthInfo {
        private final int launchMode;
        private final String installUrl;

        private ZappAuthInfo(int launchMode, String installUrl) {
            this.launchMode = launchMode;
            this.installUrl = installUrl;
        }

        public int getLaunchMode() {
            return launchMode;
        }

        public String getInstallUrl() {
            return installUrl;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int launchMode;
            private String installUrl = "";

            public Builder setLaunchMode(int value) {
                launchMode = value;
                return this;
            }

            public Builder setInstallUrl(String value) {
                installUrl = value;
                return this;
            }

            public ZappAuthInfo build() {
                return new ZappAuthInfo(launchMode, installUrl);
            }
        }
    }

    /** The end of an app's authorization: whether it passed (else why not), and the app. */
    public static final class ZappAuthorizeResult {
        private final boolean result;
        private final String appId;
        private final String state;
        private final String targetUrl;
        private final String redirectUri;
        private final String reason;

        private ZappAuthorizeResult(Builder builder) {
            result = builder.result;
            appId = builder.appId;
            state = builder.state;
            targetUrl = builder.targetUrl;
            redirectUri = builder.redirectUri;
            reason = builder.reason;
        }

        public boolean getResult() {
            return result;
        }

        public String getAppId() {
            return appId;
        }

        public String getState() {
            return state;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getRedirectUri() {
            return redirectUri;
        }

        public String getReason() {
            return reason;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean result;
            private String appId = "";
            private String state = "";
            private String targetUrl = "";
            private String redirectUri = "";
            private String reason = "";

            public Builder setResult(boolean value) {
                result = value;
                return this;
            }

            public Builder setAppId(String value) {
                appId = value;
                return this;
            }

            public Builder setReason(String value) {
                reason = value;
                return this;
            }

            public ZappAuthorizeResult build() {
                return new ZappAuthorizeResult(this);
            }
        }
    }
}
