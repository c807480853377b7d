/*
 * Shows a draggable debug tooltip with the application's current, command, formatter and
 * currency-formatter locales, the device's preferred locales and a locale settings description.
 * The provider keeps one view per context. When the view is attached, initViews fills the text and
 * starts a Handler loop that re-renders it on every tick until onDestroy removes the pending
 * callback.
 */
package com.brivitra.patientengagement.core.utilities.tooltips;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.locales.DeviceLocaleReader;

/**
 * Tooltip displaying the {@link ApplicationComponent}'s locales and the device's preferred locales read by the {@link DeviceLocaleReader}
 */
public class LocaleToolTip implements ToolTipManager.ToolTipViewProvider {

    /**
     * The view is reused while getToolView is called with the same context, and is recreated for a
     * new context.
     */
    public ToolTipManager.ToolTipView toolView = null;

    /**
     * Contexts are compared by identity, so repeated calls from the same activity reuse the
     * attached view and a different activity gets a fresh one.
     */
    @Override
    public ToolTipManager.ToolTipView getToolView(Context context) {
        if (toolView == null || toolView.getContext() != context) {
            toolView = new LocaleToolTipView(context);
        }

        return toolView;
    }

    public static class LocaleToolTipView extends ToolTipManager.ToolTipView {

        /**
         * Each run refreshes the text and then reposts itself, so the loop continues until
         * onDestroy removes the callback; it depends on handler having been set in initViews.
         */
        public Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                refresh(LocaleToolTipView.this);
                getHandler(LocaleToolTipView.this).postDelayed(getRefreshTask(LocaleToolTipView.this), getRefreshDelay());
            }
        };

        /**
         * postDelayed takes milliseconds, so the text is re-read about every 15 ms; the field is
         * static, so every instance shares this delay.
         */
        public static int refreshDelay = 15;
        public Handler handler;

        public TextView debugText;

        public LocaleToolTipView(Context context) {
            super(context);
            // Inflating the layout also moves the view to the saved drag position for this class,
            // if there is one.
            setLayout(R.layout.wp_tool_tip_locales);
        }

        public static Handler getHandler(LocaleToolTipView view) {
            return view.handler;
        }

        public static Runnable getRefreshTask(LocaleToolTipView view) {
            return view.refreshTask;
        }

        public static void refresh(LocaleToolTipView view) {
            view.updateDebugText();
        }

        public static int getRefreshDelay() {
            return LocaleToolTipView.refreshDelay;
        }

        /**
         * Called by ToolTipManager.attachToolTip after the view is added. debugText must be found
         * before the first update, which runs at once so text shows before the loop's first tick.
         */
        @Override
        public void initViews() {

            debugText = (TextView) findViewById(R.id.wp_debug_string);

            updateDebugText();

            // A no-argument Handler binds to the calling thread's looper, so the refresh loop runs
            // on the thread that attached the view.
            handler = new Handler();
            handler.postDelayed(refreshTask, refreshDelay);
        }

        @SuppressLint("SetTextI18n")
        public final void updateDebugText() {

            ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
            // With no registered application component, or a non-internal build, the text is "Not
            // available" and none of the locale getters are called.
            if (applicationComponent == null || !applicationComponent.isInternalBuild()) {
                this.debugText.setText("Not available");
                return;
            }

            String currentLocaleCode = applicationComponent.getCurrentLocale().getCode();
            String commandLocaleCode = applicationComponent.getCommandLocale().getCommandCode();
            String formatterLocaleCode = applicationComponent.getFormatterLocale().getCode();
            String currencyFormatteLocaleCode = applicationComponent.getCurrencyFormatterLocale().getCode();
            // String.valueOf renders whatever readLocales returns through its toString.
            String deviceLocales = String.valueOf(new DeviceLocaleReader().readLocales());
            String localeDebugDescription = applicationComponent.getLocaleSettingsDebugDescription(getContext(),false);

            this.debugText.setText(
                    "Current Locale: " + currentLocaleCode
                            + "\nCommand Locale: " + commandLocaleCode
                            + "\nFormatter Locale: " + formatterLocaleCode
                            + "\nCurrency Formatter Locale: " + currencyFormatteLocaleCode
                            + "\n\nDevice Preferred Locales: \n" + deviceLocales
                            + "\n\n" + localeDebugDescription
            );
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // handler is null when the view was never attached, because only initViews creates it.
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
            }
        }
    }
}
