/*
 * Builds the dialog from the four arguments that getInstance stores. The HTML is parsed, each URL
 * span is replaced by a clickable span over the same range, and the result goes into a padded,
 * scrollable TextView. A tap goes to openLink, which compares the link's host with the allowed
 * hosts to choose between the in-app web view and the browser. The theme colors the links and is
 * also required for the in-app web view.
 */
package com.brivitra.patientengagement.authentication.login.fragments;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.activities.PreloginInternalWebViewActivity;
import com.brivitra.patientengagement.authentication.login.models.LoginTheme;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.BrowserUtil;

import java.util.Arrays;

/**
 * An organization's long sign-in page text (HTML) in a dialog with an OK button. Its links open
 * inside the app's sign-in web view when they lead to one of the organization's allowed hosts, and
 * in the browser otherwise; they take the organization's link color.
 */
public class LongTextDialogFragment extends DialogFragment {
    /**
     * getInstance writes these argument keys and onCreateDialog reads them, so the dialog's
     * content survives recreation.
     */
    private static final String TEXT_KEY = "LongTextDialogFragment#TEXT";
    private static final String HOSTS_KEY = "LongTextDialogFragment#HOSTS";
    private static final String ORG_ID_KEY = "LongTextDialogFragment#ORG_ID";
    private static final String THEME_KEY = "LongTextDialogFragment#THEME";

    public static LongTextDialogFragment getInstance(String htmlText, String[] allowedHosts, String orgId, LoginTheme loginTheme) {
        Bundle args = new Bundle();
        args.putString(TEXT_KEY, htmlText);
        args.putStringArray(HOSTS_KEY, allowedHosts);
        args.putString(ORG_ID_KEY, orgId);
        args.putSerializable(THEME_KEY, loginTheme);
        LongTextDialogFragment fragment = new LongTextDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LoginTheme theme = (LoginTheme) args.getSerializable(THEME_KEY);
        String[] hosts = args.getStringArray(HOSTS_KEY);
        String orgId = args.getString(ORG_ID_KEY);

        // String.valueOf turns a missing text into the word "null", which is then shown instead of
        // the method throwing.
        Spanned html = Html.fromHtml(String.valueOf(args.getString(TEXT_KEY)), Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        // The spans are collected into an array before the loop, so replacing them inside the loop
        // does not change which spans it visits. Taps then go to openLink instead of the URL
        // span's default of opening the address directly.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            // The URL is captured for the click handler because the span itself is removed below.
            final String url = span.getURL();
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openLink(url, hosts, orgId, theme);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // This converts 24 dp to pixels: at a density of 2.0, 24 × 2.0 = 48 px. There is no bottom
        // padding because the dialog's button row follows.
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        TextView textView = new TextView(requireContext());
        textView.setPadding(padding, padding, padding, 0);
        textView.setText(text);
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Without a theme, the links keep the default link color.
        if (theme != null) {
            textView.setLinkTextColor(theme.getBrandedColor(requireContext(), IPETheme.BrandedColor.LINK_COLOR));
        }
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(textView);

        // A null listener on OK simply dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setView(scrollView)
                .setPositiveButton(R.string.wp_generic_ok, null)
                .create();
    }

    private void openLink(String url, @Nullable String[] hosts, String orgId, LoginTheme theme) {
        String host = Uri.parse(url).getHost();
        // Hosts match regardless of case, so a host written in upper case still matches its
        // lower-case entry. A link without a host, such as a relative one, or a missing host list,
        // is never allowed.
        boolean allowed = host != null && hosts != null && Arrays.stream(hosts).anyMatch(host::equalsIgnoreCase);
        // The in-app web view also needs the theme, so without one even an allowed link opens in
        // the browser.
        if (allowed && theme != null) {
            startActivity(PreloginInternalWebViewActivity.getWebViewIntent(requireContext(), url, hosts, false, orgId, theme));
        } else {
            startActivity(BrowserUtil.getBrowserIntent(url));
        }
    }
}
