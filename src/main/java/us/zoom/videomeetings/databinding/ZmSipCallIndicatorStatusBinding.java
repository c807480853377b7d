/*
 * Gives typed access to the eight ImageView indicators inside the zm_sip_call_indicator_status
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind. bind fetches every
 * indicator by resource id and builds an instance only when all eight are present; otherwise it
 * throws, naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding keeps the views it was bound to even if the hierarchy changes later.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipCallIndicatorStatusBinding implements ViewBinding {
    public final ImageView ivBillableHours;
    public final ImageView ivSipCallEncrypt;
    public final ImageView ivSipCallHd;
    public final ImageView ivSipCallLiveTranscript;
    public final ImageView ivSipCallNoEmergency;
    public final ImageView ivSipCallP2p;
    public final ImageView ivSipCallQuality;
    public final ImageView ivSummary;
    /**
     * Root of the bound hierarchy, reached through getRoot; it is the very view passed to bind,
     * cast to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that each ImageView
     * argument is non-null.
     */
    private ZmSipCallIndicatorStatusBinding(LinearLayout rootView, ImageView ivBillableHours, ImageView ivSipCallEncrypt, ImageView ivSipCallHd, ImageView ivSipCallLiveTranscript, ImageView ivSipCallNoEmergency, ImageView ivSipCallP2p, ImageView ivSipCallQuality, ImageView ivSummary) {
        this.rootView = rootView;
        this.ivBillableHours = ivBillableHours;
        this.ivSipCallEncrypt = ivSipCallEncrypt;
        this.ivSipCallHd = ivSipCallHd;
        this.ivSipCallLiveTranscript = ivSipCallLiveTranscript;
        this.ivSipCallNoEmergency = ivSipCallNoEmergency;
        this.ivSipCallP2p = ivSipCallP2p;
        this.ivSipCallQuality = ivSipCallQuality;
        this.ivSummary = ivSummary;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
     * and the view is left unattached for the caller to add.
     */
    public static ZmSipCallIndicatorStatusBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipCallIndicatorStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout params. Attachment is always false here and
        // done by addView below, because an attaching inflate returns the parent, and bind needs
        // the layout's own root.
        View root = layoutInflater.inflate(R.layout.zm_sip_call_indicator_status, parent, false);
        // When attachToParent is true, parent must be non-null. The one-argument overload passes
        // false, so its null parent is never dereferenced.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmSipCallIndicatorStatusBinding bind(View view) {
        // id is reassigned before each lookup so that the exception below names the exact view
        // that came back null. For example, if ivBillableHours and ivSipCallEncrypt are found but
        // ivSipCallHd is not, id holds R.id.ivSipCallHd when control falls through.
        int id = R.id.ivBillableHours;
        ImageView ivBillableHours = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBillableHours != null) {
            id = R.id.ivSipCallEncrypt;
            ImageView ivSipCallEncrypt = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivSipCallEncrypt != null) {
                id = R.id.ivSipCallHd;
                ImageView ivSipCallHd = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivSipCallHd != null) {
                    id = R.id.ivSipCallLiveTranscript;
                    ImageView ivSipCallLiveTranscript = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivSipCallLiveTranscript != null) {
                        id = R.id.ivSipCallNoEmergency;
                        ImageView ivSipCallNoEmergency = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivSipCallNoEmergency != null) {
                            id = R.id.ivSipCallP2p;
                            ImageView ivSipCallP2p = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivSipCallP2p != null) {
                                id = R.id.ivSipCallQuality;
                                ImageView ivSipCallQuality = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivSipCallQuality != null) {
                                    id = R.id.ivSummary;
                                    ImageView ivSummary = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivSummary != null) {
                                        // The cast assumes the layout's root is a LinearLayout;
                                        // any other root type fails here with ClassCastException.
                                        return new ZmSipCallIndicatorStatusBinding((LinearLayout) view, ivBillableHours, ivSipCallEncrypt, ivSipCallHd, ivSipCallLiveTranscript, ivSipCallNoEmergency, ivSipCallP2p, ivSipCallQuality, ivSummary);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
