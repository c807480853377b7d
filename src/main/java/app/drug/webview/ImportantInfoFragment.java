/*
 * Shows the session's temporary message as HTML on a dismissable screen and makes one phone number
 * wrapped in tel tags a tappable link that dials it. onCreateView inflates the layout and then
 * calls initViews, which sets the view fields and renders the message, before setListeners.
 * setListeners needs those fields already set. Both the close icon and the OK button pop the
 * fragment back stack.
 */
package app.drug.webview;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.PharmacySession;
import app.common.AppLogger;
import app.common.PharmacyUtils;

public class ImportantInfoFragment extends PharmacyCheckoutFragment {

    public TextView infoText;
    public ImageView closeIcon;
    public Button okButton;
    public String message;
    public View rootView;

    public final void initViews() {
        closeIcon = rootView.findViewById(IdRes.img_close);
        okButton = rootView.findViewById(IdRes.btn_oky);
        infoText = rootView.findViewById(IdRes.tv_imp_info);
        message = (PharmacySession.getInstance().getContentMappingModelObj().getTemporaryMsg());
        // The first render has no links, and linkTelNumbers replaces it with a linked version when
        // tel tags are present.
        infoText.setText(Html.fromHtml(message));
        linkTelNumbers(message);
    }


    public final void setListeners() {
        closeIcon.setOnClickListener(view -> onCloseClicked());
        okButton.setOnClickListener(view -> onCloseClicked());
    }

    public void onCloseClicked() {
        getFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        rootView = inflater.inflate(LayoutIds.imp_info_activity, group, false);
        initViews();
        setListeners();
        return rootView;
    }

    public void setSpanableText(final String telNumber) {
        // The offset is looked up in the rendered text, not the raw HTML, because the span is
        // applied to the rendered text.
        int startIndex = infoText.getText().toString().indexOf(telNumber);
        int endIndex = startIndex + telNumber.length();
        // A ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        infoText.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again with the SPANNABLE buffer type so that getText can be cast to
        // Spannable on the next line.
        infoText.setText(Html.fromHtml(message), TextView.BufferType.SPANNABLE);
        Spannable spans = (Spannable) infoText.getText();
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                dialNumber(telNumber);
            }
        };
        // Only the first occurrence is linked. If the number is not found, startIndex is -1,
        // setSpan throws, and the catch in linkTelNumbers logs the error.
        spans.setSpan(clickSpan, startIndex, endIndex, Spannable.SPAN_INTERMEDIATE);
    }

    public final void dialNumber(String telNumber) {
        PharmacyUtils.makeCall(telNumber, getActivity(), "");
    }

    // Makes the number between <tel> and </tel> tappable.
    public final void linkTelNumbers(String message) {
        try {
            if (PharmacyUtils.isContainTelString(message)) {
                int startIndex = message.indexOf("<tel>");
                int endIndex = message.indexOf("</tel>");
                // The 5 is the length of the opening tag. For "Call <tel>123</tel>", the tag
                // starts at 5, so this takes substring(10, 13), which is "123".
                String telNumber = message.substring(startIndex + 5, endIndex);
                setSpanableText(telNumber);
            }
        }
        catch (Exception e){
            AppLogger.error(e.getMessage());
        }
    }

}
