/*
 * Holds the value types used to configure and talk to a unified web view: an init config with a
 * fluent builder, navigation parameters, JS messages, domain allow lists, and dialog parameters
 * that can be built from a protobuf message. UnifyWebViewData itself only groups these types and
 * cannot be instantiated.
 */
package us.zoom.unifywebview

import java.io.Serializable
import us.zoom.hybrid.protos.ZmHybridProtos

class UnifyWebViewData private constructor() {

    /**
     * Only isBlankPageDetectionEnabled is a var, so it can change after construction, and because
     * it is a constructor property of a data class it takes part in equals and hashCode.
     */
    data class InitConfig(
        val appType: Int,
        val instName: String = "",
        val homeUrl: String = "",
        val enableVerifySourceURL: Boolean = true,
        val isWindowOpenEnabled: Boolean = false,
        var isBlankPageDetectionEnabled: Boolean = true,
    ) {

        /**
         * Starts appType at 0, since the config itself has no default for it, and every other
         * field at the config's own default.
         */
        class Builder {

            private var appType = 0

            private var windowOpenEnabled = false

            private var instName = ""

            private var homeUrl = ""

            private var enableVerifySourceURL = true

            private var blankPageDetectionEnabled = true

            fun setAppType(appType: Int) = apply {
                this.appType = appType
            }

            fun setBlankPageDetection(isBlankPageDetectionEnabled: Boolean) = apply {
                // The value is not applied; the built config keeps its default.
            }

            fun setHomeUrl(homeUrl: String) = apply {
                this.homeUrl = homeUrl
            }

            fun setInstName(instName: String) = apply {
                this.instName = instName
            }

            fun setEnableVerifySourceURL(enableVerifySourceURL: Boolean) = apply {
                this.enableVerifySourceURL = enableVerifySourceURL
            }

            fun setWindowOpenEnabled(isWindowOpenEnabled: Boolean) = apply {
                // The value is not applied; window opening stays disabled.
            }

            /**
             * blankPageDetectionEnabled is not passed here, so the built config takes the
             * constructor default of true.
             */
            fun build() = InitConfig(
                appType = appType,
                instName = instName,
                homeUrl = homeUrl,
                enableVerifySourceURL = enableVerifySourceURL,
                isWindowOpenEnabled = windowOpenEnabled,
            )
        }


    }

    data class NavigatePara(
        val url: String,
        val allowDomains: WebResourceAllowDomains,
        val customRequestHeaders: Map<String, String>
    )

    data class JsMessage(
        val message: String,
        val unifyWebViewId: String,
        val url: String,
    ) {

        /**
         * Logs the lengths of message and url rather than their text, while the id is printed in
         * full; a message "abc" shows as message.length=3.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("(")
            builder.append("message.length=${message.length}")
            builder.append(", ")
            builder.append("unifyWebViewId=${unifyWebViewId}")
            builder.append(", ")
            builder.append("url.length=${url.length}")
            builder.append(")")
            return builder.toString()
        }

    }

    data class WebResourceAllowDomains(
        val domains: List<String>,
        val isAllowDomains: Boolean,
    ) {
        companion object {

            /**
             * Shared instance with an empty domain list and isAllowDomains set to false.
             */
            val EMPTY = WebResourceAllowDomains(
                domains = listOf(),
                isAllowDomains = false,
            )
        }
    }

    class UnifyWebViewDialogParam(
        val openUrl: String = "",
        val isShowTitleBar: Boolean = false,
        val title: String = "",
        val isLocalLoad: Boolean = false,
        val isNeedShowLoading: Boolean = false,
        var minHeight: Int = 0,
        var maxHeight: Int = 0,
    ) : Serializable {

        /**
         * Copies the five proto fields one to one; the height fields keep their defaults.
         */
        constructor(proto: ZmHybridProtos.UnifyWebViewDialogParam) :
                this(
                    openUrl = proto.openUrl,
                    isShowTitleBar = proto.isShowTitleBar,
                    title = proto.title,
                    isLocalLoad = proto.isLocalLoad,
                    isNeedShowLoading = proto.isNeedShowLoading
                )

        override fun toString(): String {
            return "UnifyWebViewDialogParam(openUrl='$openUrl', isShowTitleBar=$isShowTitleBar, title='$title', isLocalLoad=$isLocalLoad, isNeedShowLoading=$isNeedShowLoading, minHeight=$minHeight, maxHeight=$maxHeight)"
        }
    }

}
