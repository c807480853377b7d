/*
 * Binds the zm_pbx_fax_add_attachment_dialog_title_view layout, a LinearLayout root with a
 * TextView subtitle and a ZMCommonTextView title beneath it. bind checks both children before
 * constructing the binding and throws naming the first one absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxFaxAddAttachmentDialogTitleViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Declared as ZMCommonTextView, so the layout entry under tvTitle must be that class or a
     * subclass for bind's cast to pass.
     */
    @NonNull
    public final ZMCommonTextView tvTitle;

    @NonNull
    public static ZmPbxFaxAddAttachmentDialogTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPbxFaxAddAttachmentDialogTitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view the LinearLayout root for bind; attaching is done
        // afterwards only when asked.
        View root = inflater.inflate(R.layout.zm_pbx_fax_add_attachment_dialog_title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmPbxFaxAddAttachmentDialogTitleViewBinding(@NonNull LinearLayout rootView,
                                                        @NonNull TextView tvSubtitle,
                                                        @NonNull ZMCommonTextView tvTitle) {
        this.rootView = rootView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ZmPbxFaxAddAttachmentDialogTitleViewBinding bind(@NonNull View rootView) {
        // Subtitle is looked up first: if both views were missing, the message names tvSubtitle,
        // because the break happens before id changes to tvTitle.
        int id = R.id.tvSubtitle;
        missingId: {
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ZMCommonTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The LinearLayout cast of the root runs only after both children were found.
            return new ZmPbxFaxAddAttachmentDialogTitleViewBinding((LinearLayout) rootView, tvSubtitle,
                    tvTitle);
        }
        // Turns the held id into its resource name for the exception message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
