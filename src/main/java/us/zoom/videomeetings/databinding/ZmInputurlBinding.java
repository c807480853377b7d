/*
 * Binds the URL input layout: inflate builds R.layout.zm_inputurl, and bind finds the inputPromt
 * TextView and the inputurl EditText under the LinearLayout root. It then stores them in final
 * fields, and fails with an exception naming the first one that is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmInputurlBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView inputPromt;

    public final EditText inputurl;

    public static ZmInputurlBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view; attachToParent adds the root with addView afterwards,
     * which requires a non-null viewGroup.
     */
    public static ZmInputurlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_inputurl, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ZmInputurlBinding(LinearLayout rootView, TextView inputPromt, EditText inputurl) {
        this.rootView = rootView;
        this.inputPromt = inputPromt;
        this.inputurl = inputurl;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * inputPromt is checked before inputurl, so if both are absent the message names only
     * inputPromt. The found views are stored as they are, with no text or state set here.
     */
    public static ZmInputurlBinding bind(View view) {
        int missingId;
        TextView inputPromt = (TextView) ViewBindings.findChildViewById(view, R.id.inputPromt);
        if (inputPromt != null) {
            EditText inputurl = (EditText) ViewBindings.findChildViewById(view, R.id.inputurl);
            if (inputurl != null) {
                return new ZmInputurlBinding((LinearLayout) view, inputPromt, inputurl);
            }
            missingId = R.id.inputurl;
        } else {
            missingId = R.id.inputPromt;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
