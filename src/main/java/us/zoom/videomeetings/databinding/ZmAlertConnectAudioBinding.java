/*
 * Binds the connect-audio alert layout, a LinearLayout root holding two buttons, an image and two
 * text views, to final typed fields. inflate creates the tree and delegates to bind. bind checks
 * the five children in field order and builds the instance through the private constructor only
 * when all exist. Callers therefore get either a binding with every child field filled, or a
 * NullPointerException naming the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAlertConnectAudioBinding implements ViewBinding {

    /**
     * Returned by getRoot typed as LinearLayout. It is the view passed to bind, not a looked-up
     * child.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btRaiseHand;

    @NonNull
    public final ImageView imgAudioConnected;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public static ZmAlertConnectAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root is left detached with no
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmAlertConnectAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent goes to the inflater only for layout params, with attaching forced off. The
        // addView below does the attaching instead, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.zm_alert_connect_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the root is already
        // attached.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind after every child has been found.
     */
    private ZmAlertConnectAudioBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
            @NonNull Button btRaiseHand, @NonNull ImageView imgAudioConnected, @NonNull TextView txtMsg,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btRaiseHand = btRaiseHand;
        this.imgAudioConnected = imgAudioConnected;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmAlertConnectAudioBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Example: if imgAudioConnected is missing, btCancel and btRaiseHand are found, id
            // then holds R.id.imgAudioConnected and the block is left. The message names
            // imgAudioConnected, and txtMsg and txtTitle are never searched.
            id = R.id.btCancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.btRaiseHand;
            Button btRaiseHand = ViewBindings.findChildViewById(rootView, id);
            if (btRaiseHand == null) {
                break missingId;
            }

            id = R.id.imgAudioConnected;
            ImageView imgAudioConnected = ViewBindings.findChildViewById(rootView, id);
            if (imgAudioConnected == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout fails with
            // ClassCastException only after all five children are found.
            return new ZmAlertConnectAudioBinding((LinearLayout) rootView, btCancel, btRaiseHand,
                    imgAudioConnected, txtMsg, txtTitle);
        }
        // id keeps its last assigned value, which is the id of the lookup that returned null;
        // getResourceName expands it to package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
