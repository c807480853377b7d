// Stand-in for the generated message classes of the native hybrid (web view) engine, which is not
// part of this build. Only the messages and fields that the code names. A message holds what its
// builder was given; unset fields read as protobuf's defaults (empty text, 0, false, no headers).
package us.zoom.hybrid.protos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain Java copies of the hybrid engine's protobuf messages. Each Builder stores whatever its
 * setters receive, and a has-flag turns true only when its string or message setter is called.
 * build() copies the builder's map and lists into unmodifiable ones, so later builder calls don't
 * reach a message already built. Unlike generated protobuf messages, these classes don't override
 * equals or hashCode, so two messages with the same field values compare unequal here. They also
 * offer no serialization or parsing methods.
 */
public final class ZmHybridProtos {

    private ZmHybridProtos() {
    }

    public static final class HttpsHeaders {
        private final Map<String, String> headers;

        private HttpsHeaders(Builder builder) {
            headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Map<String, String> getHeadersMap() {
            return headers;
        }

        public int getHeadersCount() {
            return headers.size();
        }

        public static final class Builder {
            private final Map<String, String> headers = new LinkedHashMap<>();

            /**
             * In this stub a null key or value is simply stored, whereas a generated protobuf map
             * builder throws NullPointerException for either.
             */
            public Builder putHeaders(String key, String value) {
                headers.put(key, value);
                return this;
            }

            public HttpsHeaders build() {
                return new HttpsHeaders(this);
            }
        }
    }

    public static final class NavigateParam {
        private final String url;
        private final boolean hasUrl;
        private final HttpsHeaders headers;
        private final boolean hasHeaders;

        private NavigateParam(Builder builder) {
            url = builder.url;
            hasUrl = builder.hasUrl;
            headers = builder.headers;
            hasHeaders = builder.hasHeaders;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public boolean hasUrl() {
            return hasUrl;
        }

        public String getUrl() {
            return url;
        }

        public boolean hasHeaders() {
            return hasHeaders;
        }

        public HttpsHeaders getHeaders() {
            return headers;
        }

        public static final class Builder {
            private boolean hasUrl;
            private String url = "";
            private boolean hasHeaders;
            private HttpsHeaders headers = HttpsHeaders.newBuilder().build();

            /**
             * In this stub a null value is stored and still marks the field as set, whereas a
             * generated protobuf builder throws NullPointerException. The same holds for every
             * string setter in this file.
             */
            public Builder setUrl(String value) {
                url = value;
                hasUrl = true;
                return this;
            }

            /**
             * In this stub a null message is kept and hasHeaders() then reports true, whereas
             * generated protobuf throws NullPointerException. The same holds for the other message
             * setters here (setHeaders and setRequestHeaders).
             */
            public Builder setHeaders(HttpsHeaders value) {
                headers = value;
                hasHeaders = true;
                return this;
            }

            public HttpsHeaders getHeaders() {
                return headers;
            }

            public NavigateParam build() {
                return new NavigateParam(this);
            }
        }
    }

    public static final class NavigateParamWithDomains {
        private final String url;
        private final boolean hasUrl;
        private final HttpsHeaders headers;
        private final boolean hasHeaders;
        private final List<String> domains;
        private final boolean isAllowDomains;

        private NavigateParamWithDomains(Builder builder) {
            url = builder.url;
            hasUrl = builder.hasUrl;
            headers = builder.headers;
            hasHeaders = builder.hasHeaders;
            domains = Collections.unmodifiableList(new ArrayList<>(builder.domains));
            isAllowDomains = builder.isAllowDomains;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public boolean hasUrl() {
            return hasUrl;
        }

        public String getUrl() {
            return url;
        }

        public boolean hasHeaders() {
            return hasHeaders;
        }

        public HttpsHeaders getHeaders() {
            return headers;
        }

        public List<String> getDomainsList() {
            return domains;
        }

        public boolean getIsAllowDomains() {
            return isAllowDomains;
        }

        public static final class Builder {
            private boolean hasUrl;
            private String url = "";
            private boolean hasHeaders;
            private HttpsHeaders headers = HttpsHeaders.newBuilder().build();
            private final List<String> domains = new ArrayList<>();
            private boolean isAllowDomains = false;

            public Builder setUrl(String value) {
                url = value;
                hasUrl = true;
                return this;
            }

            public Builder setHeaders(HttpsHeaders value) {
                headers = value;
                hasHeaders = true;
                return this;
            }

            /**
             * In this stub a null entry is appended to the list, unlike generated protobuf, which
             * throws NullPointerException for a null repeated element. The same holds for the
             * other addDomains.
             */
            public Builder addDomains(String value) {
                domains.add(value);
                return this;
            }

            public Builder setIsAllowDomains(boolean value) {
                isAllowDomains = value;
                return this;
            }

            public NavigateParamWithDomains build() {
                return new NavigateParamWithDomains(this);
            }
        }
    }

    public static final class LocalPathInfo {
        private final String filePath;
        private final boolean hasFilePath;
        private final boolean isZip;
        private final boolean replaceOld;
        private final String homePath;
        private final boolean hasHomePath;
        private final String indexFile;
        private final boolean hasIndexFile;
        private final String localDomain;
        private final boolean hasLocalDomain;
        private final List<String> domains;
        private final boolean isAllowDomains;

        private LocalPathInfo(Builder builder) {
            filePath = builder.filePath;
            hasFilePath = builder.hasFilePath;
            isZip = builder.isZip;
            replaceOld = builder.replaceOld;
            homePath = builder.homePath;
            hasHomePath = builder.hasHomePath;
            indexFile = builder.indexFile;
            hasIndexFile = builder.hasIndexFile;
            localDomain = builder.localDomain;
            hasLocalDomain = builder.hasLocalDomain;
            domains = Collections.unmodifiableList(new ArrayList<>(builder.domains));
            isAllowDomains = builder.isAllowDomains;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public boolean hasFilePath() {
            return hasFilePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public boolean getIsZip() {
            return isZip;
        }

        public boolean getReplaceOld() {
            return replaceOld;
        }

        public boolean hasHomePath() {
            return hasHomePath;
        }

        public String getHomePath() {
            return homePath;
        }

        public boolean hasIndexFile() {
            return hasIndexFile;
        }

        public String getIndexFile() {
            return indexFile;
        }

        public boolean hasLocalDomain() {
            return hasLocalDomain;
        }

        public String getLocalDomain() {
            return localDomain;
        }

        public List<String> getDomainsList() {
            return domains;
        }

        public boolean getIsAllowDomains() {
            return isAllowDomains;
        }

        public static final class Builder {
            private boolean hasFilePath;
            private String filePath = "";
            private boolean isZip = false;
            private boolean replaceOld = false;
            private boolean hasHomePath;
            private String homePath = "";
            private boolean hasIndexFile;
            private String indexFile = "";
            private boolean hasLocalDomain;
            private String localDomain = "";
            private final List<String> domains = new ArrayList<>();
            private boolean isAllowDomains = false;

            public Builder setFilePath(String value) {
                filePath = value;
                hasFilePath = true;
                return this;
            }

            public Builder setIsZip(boolean value) {
                isZip = value;
                return this;
            }

            public Builder setReplaceOld(boolean value) {
                replaceOld = value;
                return this;
            }

            public Builder setHomePath(String value) {
                homePath = value;
                hasHomePath = true;
                return this;
            }

            public Builder setIndexFile(String value) {
                indexFile = value;
                hasIndexFile = true;
                return this;
            }

            public Builder setLocalDomain(String value) {
                localDomain = value;
                hasLocalDomain = true;
                return this;
            }

            public Builder addDomains(String value) {
                domains.add(value);
                return this;
            }

            public Builder setIsAllowDomains(boolean value) {
                isAllowDomains = value;
                return this;
            }

            public LocalPathInfo build() {
                return new LocalPathInfo(this);
            }
        }
    }

    public static final class ShowErrorPageParam {
        private final String title;
        private final boolean hasTitle;
        private final String errorInfo;
        private final boolean hasErrorInfo;
        private final int errorCode;
        private final String buttonText;
        private final boolean hasButtonText;

        private ShowErrorPageParam(Builder builder) {
            title = builder.title;
            hasTitle = builder.hasTitle;
            errorInfo = builder.errorInfo;
            hasErrorInfo = builder.hasErrorInfo;
            errorCode = builder.errorCode;
            buttonText = builder.buttonText;
            hasButtonText = builder.hasButtonText;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public boolean hasTitle() {
            return hasTitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasErrorInfo() {
            return hasErrorInfo;
        }

        public String getErrorInfo() {
            return errorInfo;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public boolean hasButtonText() {
            return hasButtonText;
        }

        public String getButtonText() {
            return buttonText;
        }

        public static final class Builder {
            private boolean hasTitle;
            private String title = "";
            private boolean hasErrorInfo;
            private String errorInfo = "";
            private int errorCode = 0;
            private boolean hasButtonText;
            private String buttonText = "";

            public Builder setTitle(String value) {
                title = value;
                hasTitle = true;
                return this;
            }

            public Builder setErrorInfo(String value) {
                errorInfo = value;
                hasErrorInfo = true;
                return this;
            }

            public Builder setErrorCode(int value) {
                errorCode = value;
                return this;
            }

            public Builder setButtonText(String value) {
                buttonText = value;
                hasButtonText = true;
                return this;
            }

            public ShowErrorPageParam build() {
                return new ShowErrorPageParam(this);
            }
        }
    }

    public static final class OpenUrlWithNewWindowParam {
        private final int moduleType;
        private final String instName;
        private final boolean hasInstName;
        private final String openUrl;
        private final boolean hasOpenUrl;

        private OpenUrlWithNewWindowParam(Builder builder) {
            moduleType = builder.moduleType;
            instName = builder.instName;
            hasInstName = builder.hasInstName;
            openUrl = builder.openUrl;
            hasOpenUrl = builder.hasOpenUrl;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getModuleType() {
            return moduleType;
        }

        public boolean hasInstName() {
            return hasInstName;
        }

        public String getInstName() {
            return instName;
        }

        public boolean hasOpenUrl() {
            return hasOpenUrl;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public static final class Builder {
            private int moduleType = 0;
            private boolean hasInstName;
            private String instName = "";
            private boolean hasOpenUrl;
            private String openUrl = "";

            public Builder setModuleType(int value) {
                moduleType = value;
                return this;
            }

            public Builder setInstName(String value) {
                instName = value;
                hasInstName = true;
                return this;
            }

            public Builder setOpenUrl(String value) {
                openUrl = value;
                hasOpenUrl = true;
                return this;
            }

            public OpenUrlWithNewWindowParam build() {
                return new OpenUrlWithNewWindowParam(this);
            }
        }
    }

    public static final class UnifyWebViewDialogParam {
        private final int moduleType;
        private final String openUrl;
        private final boolean hasOpenUrl;
        private final HttpsHeaders requestHeaders;
        private final boolean hasRequestHeaders;
        private final float minHeightRatio;
        private final float maxHeightRatio;
        private final boolean isShowTitleBar;
        private final String title;
        private final boolean hasTitle;
        private final boolean isLocalLoad;
        private final boolean isNeedShowLoading;

        private UnifyWebViewDialogParam(Builder builder) {
            moduleType = builder.moduleType;
            openUrl = builder.openUrl;
            hasOpenUrl = builder.hasOpenUrl;
            requestHeaders = builder.requestHeaders;
            hasRequestHeaders = builder.hasRequestHeaders;
            minHeightRatio = builder.minHeightRatio;
            maxHeightRatio = builder.maxHeightRatio;
            isShowTitleBar = builder.isShowTitleBar;
            title = builder.title;
            hasTitle = builder.hasTitle;
            isLocalLoad = builder.isLocalLoad;
            isNeedShowLoading = builder.isNeedShowLoading;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getModuleType() {
            return moduleType;
        }

        public boolean hasOpenUrl() {
            return hasOpenUrl;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public boolean hasRequestHeaders() {
            return hasRequestHeaders;
        }

        public HttpsHeaders getRequestHeaders() {
            return requestHeaders;
        }

        public float getMinHeightRatio() {
            return minHeightRatio;
        }

        public float getMaxHeightRatio() {
            return maxHeightRatio;
        }

        public boolean getIsShowTitleBar() {
            return isShowTitleBar;
        }

        public boolean hasTitle() {
            return hasTitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean getIsLocalLoad() {
            return isLocalLoad;
        }

        public boolean getIsNeedShowLoading() {
            return isNeedShowLoading;
        }

        public static final class Builder {
            private int moduleType = 0;
            private boolean hasOpenUrl;
            private String openUrl = "";
            private boolean hasRequestHeaders;
            private HttpsHeaders requestHeaders = HttpsHeaders.newBuilder().build();
            private float minHeightRatio = 0f;
            private float maxHeightRatio = 0f;
            private boolean isShowTitleBar = false;
            private boolean hasTitle;
            private String title = "";
            private boolean isLocalLoad = false;
            private boolean isNeedShowLoading = false;

            public Builder setModuleType(int value) {
                moduleType = value;
                return this;
            }

            public Builder setOpenUrl(String value) {
                openUrl = value;
                hasOpenUrl = true;
                return this;
            }

            public Builder setRequestHeaders(HttpsHeaders value) {
                requestHeaders = value;
                hasRequestHeaders = true;
                return this;
            }

            public Builder setMinHeightRatio(float value) {
                minHeightRatio = value;
                return this;
            }

            public Builder setMaxHeightRatio(float value) {
                maxHeightRatio = value;
                return this;
            }

            public Builder setIsShowTitleBar(boolean value) {
                isShowTitleBar = value;
                return this;
            }

            public Builder setTitle(String value) {
                title = value;
                hasTitle = true;
                return this;
            }

            public Builder setIsLocalLoad(boolean value) {
                isLocalLoad = value;
                return this;
            }

            public Builder setIsNeedShowLoading(boolean value) {
                isNeedShowLoading = value;
                return this;
            }

            public UnifyWebViewDialogParam build() {
                return new UnifyWebViewDialogParam(this);
            }
        }
    }

    public static final class PerformanceMetrics {
        private final long webViewCreateStartTime;
        private final long webViewCreateEndTime;
        private final long loadingAniEnd;

        private PerformanceMetrics(Builder builder) {
            webViewCreateStartTime = builder.webViewCreateStartTime;
            webViewCreateEndTime = builder.webViewCreateEndTime;
            loadingAniEnd = builder.loadingAniEnd;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public long getWebViewCreateStartTime() {
            return webViewCreateStartTime;
        }

        public long getWebViewCreateEndTime() {
            return webViewCreateEndTime;
        }

        public long getLoadingAniEnd() {
            return loadingAniEnd;
        }

        public static final class Builder {
            private long webViewCreateStartTime = 0L;
            private long webViewCreateEndTime = 0L;
            private long loadingAniEnd = 0L;

            public Builder setWebViewCreateStartTime(long value) {
                webViewCreateStartTime = value;
                return this;
            }

            public Builder setWebViewCreateEndTime(long value) {
                webViewCreateEndTime = value;
                return this;
            }

            public Builder setLoadingAniEnd(long value) {
                loadingAniEnd = value;
                return this;
            }

            public PerformanceMetrics build() {
                return new PerformanceMetrics(this);
            }
        }
    }

    public static final class UnifyWebViewInitPara {
        private final int unifyWebViewAppType;
        private final String instName;
        private final boolean hasInstName;
        private final String homeUrl;
        private final boolean hasHomeUrl;
        private final boolean enableVerifySourceURL;
        private final boolean isWindowOpenEnabled;
        private final boolean isBlankPageDetectionEnabled;

        private UnifyWebViewInitPara(Builder builder) {
            unifyWebViewAppType = builder.unifyWebViewAppType;
            instName = builder.instName;
            hasInstName = builder.hasInstName;
            homeUrl = builder.homeUrl;
            hasHomeUrl = builder.hasHomeUrl;
            enableVerifySourceURL = builder.enableVerifySourceURL;
            isWindowOpenEnabled = builder.isWindowOpenEnabled;
            isBlankPageDetectionEnabled = builder.isBlankPageDetectionEnabled;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getUnifyWebViewAppType() {
            return unifyWebViewAppType;
        }

        public boolean hasInstName() {
            return hasInstName;
        }

        public String getInstName() {
            return instName;
        }

        public boolean hasHomeUrl() {
            return hasHomeUrl;
        }

        public String getHomeUrl() {
            return homeUrl;
        }

        public boolean getEnableVerifySourceURL() {
            return enableVerifySourceURL;
        }

        public boolean getIsWindowOpenEnabled() {
            return isWindowOpenEnabled;
        }

        public boolean getIsBlankPageDetectionEnabled() {
            return isBlankPageDetectionEnabled;
        }

        public static final class Builder {
            private int unifyWebViewAppType = 0;
            private boolean hasInstName;
            private String instName = "";
            private boolean hasHomeUrl;
            private String homeUrl = "";
            private boolean enableVerifySourceURL = false;
            private boolean isWindowOpenEnabled = false;
            private boolean isBlankPageDetectionEnabled = false;

            public Builder setUnifyWebViewAppType(int value) {
                unifyWebViewAppType = value;
                return this;
            }

            public Builder setInstName(String value) {
                instName = value;
                hasInstName = true;
                return this;
            }

            public Builder setHomeUrl(String value) {
                homeUrl = value;
                hasHomeUrl = true;
                return this;
            }

            public Builder setEnableVerifySourceURL(boolean value) {
                enableVerifySourceURL = value;
                return this;
            }

            public Builder setIsWindowOpenEnabled(boolean value) {
                isWindowOpenEnabled = value;
                return this;
            }

            public Builder setIsBlankPageDetectionEnabled(boolean value) {
                isBlankPageDetectionEnabled = value;
                return this;
            }

            public UnifyWebViewInitPara build() {
                return new UnifyWebViewInitPara(this);
            }
        }
    }
}
