/*
 * Shows a debug tooltip with the web session manager's status text. Its tap actions clear web
 * cookies, clear the session, shorten the keep-alive, turn off caching of direct URLs and clear a
 * logout request, each confirmed with a Toast. The provider keeps one view per context. initViews
 * wires the click handlers, renders the status and starts a Handler loop that re-reads it until
 * onDestroy removes the pending callback.
 */
package com.brivitra.patientengagement.core.utilities.tooltips;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;
import android.widget.Toast;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager;

public class WebSessionManagerToolTip implements ToolTipManager.ToolTipViewProvider {

    /**
     * The view is reused while getToolView is called with the same context, and is recreated for a
     * new context.
     */
    public ToolTipManager.ToolTipView toolView = null;

    @Override
    public ToolTipManager.ToolTipView getToolView(Context context) {
        // Contexts are compared by identity, so the same activity reuses its attached view and a
        // different activity gets a new one.
        if (toolView == null || toolView.getContext() != context) {
            toolView = new WebSessionManagerToolTipView(context);
        }

        return toolView;
    }

    public static class WebSessionManagerToolTipView extends ToolTipManager.ToolTipView {

        /**
         * Each run updates the status and reposts itself, which keeps the loop going until
         * onDestroy; it needs handler set by initViews.
         */
        public Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                refresh(WebSessionManagerToolTipView.this);
                getHandler(WebSessionManagerToolTipView.this).postDelayed(getRefreshTask(WebSessionManagerToolTipView.this), getRefreshDelay());
            }
        };

        /**
         * Milliseconds for postDelayed, so the status is re-read about every 15 ms; the static
         * field is shared by all instances.
         */
        public static int refreshDelay = 15;
        public Handler handler;

        public TextView statusText;
        public TextView cookiesText;
        public TextView managerText;
        public TextView keepAliveText;
        public TextView noCacheText;
        public TextView logoutText;

        public WebSessionManagerToolTipView(Context context) {
            super(context);
            // Inflating the layout also restores this class's saved drag position.
            setLayout(R.layout.wp_tool_tip_web_session);
        }

        public static Handler getHandler(WebSessionManagerToolTipView view) {
            return view.handler;
        }

        public static Runnable getRefreshTask(WebSessionManagerToolTipView view) {
            return view.refreshTask;
        }

        public static void refresh(WebSessionManagerToolTipView view) {
            view.updateStatusText();
        }

        public static int getRefreshDelay() {
            return refreshDelay;
        }

        /**
         * Called by attachToolTip once the view is added; each id must exist in the inflated
         * layout, or setOnClickListener throws a NullPointerException.
         */
        @Override
        public void initViews() {
            cookiesText = (TextView) findViewById(R.id.wp_debug_cookies);
            cookiesText.setOnClickListener(this::onCookiesClicked);
            managerText = (TextView) findViewById(R.id.wp_debug_manager);
            managerText.setOnClickListener(this::onManagerClicked);
            keepAliveText = (TextView) findViewById(R.id.wp_debug_fastkeepalive);
            keepAliveText.setOnClickListener(this::onKeepAliveClicked);
            noCacheText = (TextView) findViewById(R.id.wp_debug_nocacheurls);
            noCacheText.setOnClickListener(this::onNoCacheClicked);
            logoutText = (TextView) findViewById(R.id.wp_debug_logout_request);
            logoutText.setOnClickListener(this::onLogoutClicked);

            // statusText must be assigned before updateStatusText, which writes to it directly.
            statusText = (TextView) findViewById(R.id.wp_debug_string);

            updateStatusText();

            // The no-argument Handler binds to the calling thread's looper, so refreshes run on
            // the thread that attached the view.
            handler = new Handler();
            handler.postDelayed(refreshTask, refreshDelay);
        }

        private void updateStatusText() {
            statusText.setText(WebSessionManager.getDebugStatusForManager());
        }

        public final void onCookiesClicked(View v) {
            // removeAllCookies works asynchronously and passes onCookiesCleared whether any
            // cookies were removed.
            CookieManager.getInstance().removeAllCookies(this::onCookiesCleared);
        }

        public final void onCookiesCleared(Boolean success) {
            Toast.makeText(getContext(), "Cleared Cookies! (" + success + ")", Toast.LENGTH_SHORT).show();
        }

        public final void onManagerClicked(View v) {
            // Any exception is printed and swallowed, so no Toast appears when clearing fails.
            try {
                WebSessionManager.debugToolTipClearSession();
                Toast.makeText(getContext(), "Set Manager set up for to null", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final void onKeepAliveClicked(View v) {
            // The value 1L is what the Toast below reports as one second.
            WebSessionManager.doNotUseDebugSetKeepAlive(1L);
            Toast.makeText(getContext(), "Set Keep Alive to 1 second", Toast.LENGTH_SHORT).show();
        }

        public final void onNoCacheClicked(View v) {
            WebSessionManager.doNotUseDebugSetNoCache();
            Toast.makeText(getContext(), "Caching of direct URLs has been turned off", Toast.LENGTH_SHORT).show();
        }

        public final void onLogoutClicked(View v) {
            WebSessionManager.doNotUseDebugClearLogoutRequest();
            Toast.makeText(getContext(), "The logout request has been cleared", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // handler stays null if the view was never attached, because only initViews creates
            // it.
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
            }
        }
    }
}
