/*
 * Drives the transcripts web page shown by ZmTranscriptPage, which forwards its lifecycle calls
 * here. When the view is created, the base class builds it and navigation runs at once. Navigation
 * sets up the web view layout, reads the page's url argument and, if there is one, loads it with a
 * zak query parameter appended. The nested web client sends page-start events straight to the UI,
 * takes over no URL loads and intercepts no requests. The options turn the switch option off, and
 * the JS client is built with setEnabled(false).
 */
package com.belrozo.videobox.confapp.personalmeeting.transcripts

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import us.zoom.business.common.BusinessCommon
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.unite.logic.UniteBaseLogic
import us.zoom.unite.logic.UniteFragmentLogic
import us.zoom.unite.logic.UniteLogicConfig
import us.zoom.unite.logic.UniteOptions
import us.zoom.unite.logic.UniteUi
import us.zoom.unite.logic.webclient.UniteNewWebClient
import us.zoom.unite.wrapper.UniteWebClient

class ZmTranscriptLogic constructor(val page: ZmTranscriptPage) : UniteFragmentLogic<ZmTranscriptPage>(
    page,
    UniteLogicConfig(
        page,
        UniteOptions.Builder(page)
            .addOption(UniteOptions.Builder.DefaultOption())
            .addOption(UniteOptions.Builder.SwitchOption().setEnabled(false))
    )
) {
    override fun getModuleType(): Int {
        return 15
    }

    override fun getUniteName(): String {
        return "transcripts"
    }

    /**
     * Returns a new nested client built with this logic and the inherited mUi, so the page
     * callbacks below apply to this page.
     */
    override fun getNewWebClient(): UniteWebClient {
        return TranscriptSelfNewWebClient(this, mUi)
    }

    override fun createJsClient(): ZmJsClient {
        return ZmJsClient.Builder()
            .setWebViewWrapper(safeWebViewWrapper)
            .setFragment(mAttachedFragment)
            .setEnabled(false)
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super so the base view exists first. Because it runs on every view creation,
        // a recreated view loads the page again.
        executeBusinessForNavigate()
        return view
    }

    override fun executeBusinessForNavigate() {
        Logger2.e(
            TAG, "executeBusinessForNavigate "
        )
        // Layout setup happens before the url check, so it runs even when there is no url.
        createAndInitWebViewLayout()
        // A missing rawUrl argument ends the method here without navigating. A null zak still adds
        // the parameter with an empty value, so a url with query id=1 ends up with id=1&zak=...
        val url = page.url ?: return
        // Opens the page with the digital signage zak appended as a query parameter
        uniteViewModel.navigate(
            ZmHybridProtos.NavigateParam.newBuilder().setUrl(
                Uri.parse(url).buildUpon().appendQueryParameter(
                    "zak",
                    BusinessCommon.getInstance().getApp().getDigitalSignageZak() ?: ""
                ).build().toString()
            ).build()
        )
    }

    class TranscriptSelfNewWebClient(
        logic: UniteBaseLogic<*>,
        ui: UniteUi
    ) : UniteNewWebClient(logic, ui) {

        override fun onPageStart(view: WebView, url: String, favicon: Bitmap?) {
            // super is not called, so the UI alone handles page start.
            mUi.onPageStart(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Returns false for every request without calling super, so no load is taken over
            // here.
            return false
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // Returns null for every request, so no response is substituted.
            return null
        }
    }

    companion object {
        private const val TAG = "ZmTranscriptLogic"
    }
}
