/*
 * Binds the V2 web-view disclaimer dialog layout, rooted at a ConstraintLayout, to typed fields
 * for three text views and a FrameLayout container. The inflate overloads build the view tree and
 * hand its root to bind. bind looks up each child by id and builds the instance only when all are
 * present; otherwise it throws with the missing id's name. aicWebViewMsg is not a child but the
 * root itself, so it and getRoot() return the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAicWebviewDisclamerDialogV2Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout aicWebViewMsg;

    @NonNull
    public final AppCompatTextView describeText;

    @NonNull
    public final AppCompatTextView extDescText;

    @NonNull
    public final TextView htmlText;

    @NonNull
    public final FrameLayout livestreamWebviewPage;

    @NonNull
    public static ZmAicWebviewDisclamerDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is returned detached, without
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmAicWebviewDisclamerDialogV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; parent only shapes the root's layout
        // params. The manual addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_aic_webview_disclamer_dialog_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root that was attached above stays in the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmAicWebviewDisclamerDialogV2Binding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ConstraintLayout aicWebViewMsg, @NonNull AppCompatTextView describeText,
                                                 @NonNull AppCompatTextView extDescText, @NonNull TextView htmlText,
                                                 @NonNull FrameLayout livestreamWebviewPage) {
        this.rootView = rootView;
        this.aicWebViewMsg = aicWebViewMsg;
        this.describeText = describeText;
        this.extDescText = extDescText;
        this.htmlText = htmlText;
        this.livestreamWebviewPage = livestreamWebviewPage;
    }

    @NonNull
    public static ZmAicWebviewDisclamerDialogV2Binding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing child can be reported.
            ConstraintLayout aicWebViewMsg = (ConstraintLayout) rootView;

            // The lookup order is describeText, ext_desc_text, htmlText, livestream_webviewPage.
            // If both htmlText and the page are missing, only htmlText is named, because the first
            // null leaves the block.
            id = R.id.describeText;
            AppCompatTextView describeText = ViewBindings.findChildViewById(rootView, id);
            if (describeText == null) {
                break missingId;
            }

            id = R.id.ext_desc_text;
            AppCompatTextView extDescText = ViewBindings.findChildViewById(rootView, id);
            if (extDescText == null) {
                break missingId;
            }

            id = R.id.htmlText;
            TextView htmlText = ViewBindings.findChildViewById(rootView, id);
            if (htmlText == null) {
                break missingId;
            }

            id = R.id.livestream_webviewPage;
            FrameLayout livestreamWebviewPage = ViewBindings.findChildViewById(rootView, id);
            if (livestreamWebviewPage == null) {
                break missingId;
            }

            // rootView is cast again here. It is the same instance already held as aicWebViewMsg,
            // so the two fields alias one view.
            return new ZmAicWebviewDisclamerDialogV2Binding((ConstraintLayout) rootView,
                    aicWebViewMsg, describeText, extDescText, htmlText, livestreamWebviewPage);
        }
        // Reached only through a break, so id always holds the failed lookup's id. The result is a
        // NullPointerException whose message carries the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
