/*
 * Binds a LinearLayout root that must contain one text view, txtMsg. inflate produces the root and
 * passes it to bind. bind looks up txtMsg and either returns the binding or throws
 * NullPointerException naming the ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmDailogMsgTxtViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView txtMsg;

    @NonNull
    public static ZmDailogMsgTxtViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because the root is added to it after
     * inflation rather than by the inflater.
     */
    @NonNull
    public static ZmDailogMsgTxtViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_dailog_msg_txt_view, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmDailogMsgTxtViewBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView txtMsg) {
        this.rootView = rootView;
        this.txtMsg = txtMsg;
    }

    /**
     * The single lookup still runs through a labeled block, so a missing txtMsg reaches the throw
     * with id set to R.id.txtMsg. A root that is not a LinearLayout fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static ZmDailogMsgTxtViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.txtMsg;
            ZMCommonTextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg != null) {
                return new ZmDailogMsgTxtViewBinding((LinearLayout) rootView, txtMsg);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
