/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout, so callers
 * reach its eight named child views without repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind; callers may also call bind on a tree they inflated themselves.
 * bind resolves each child by id in a fixed order and calls the private constructor only after all
 * lookups succeed, so no instance is ever created with a missing child.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAudioTipBinding implements ViewBinding {

    /**
     * The view passed to bind, returned by getRoot; it is never looked up by id, only cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public child fields are final and set once by the constructor; they are non-null because
     * bind throws rather than construct the binding while any lookup returned null.
     */
    @NonNull
    public final TextView btnCallMe;

    @NonNull
    public final LinearLayout btnCallViaVoIP;

    @NonNull
    public final TextView btnDialIn;

    @NonNull
    public final LinearLayout btnDisconnectVoIP;

    @NonNull
    public final TextView btnMutePhone;

    @NonNull
    public final LinearLayout btnSwitchAudioSource;

    @NonNull
    public final ProgressBar progressCallVoIP;

    @NonNull
    public final TextView txtCallViaVoIP;

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container and the caller must supply them when adding the root somewhere.
     */
    @NonNull
    public static ZmAudioTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is given false so the tree is not attached by inflation; a non-null parent
     * still supplies layout parameters. When attachToParent is true the parent must be non-null,
     * because addView is called on it directly.
     */
    @NonNull
    public static ZmAudioTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_audio_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmAudioTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCallMe, @NonNull LinearLayout btnCallViaVoIP, @NonNull TextView btnDialIn, @NonNull LinearLayout btnDisconnectVoIP, @NonNull TextView btnMutePhone, @NonNull LinearLayout btnSwitchAudioSource, @NonNull ProgressBar progressCallVoIP, @NonNull TextView txtCallViaVoIP) {
        this.rootView = rootView;
        this.btnCallMe = btnCallMe;
        this.btnCallViaVoIP = btnCallViaVoIP;
        this.btnDialIn = btnDialIn;
        this.btnDisconnectVoIP = btnDisconnectVoIP;
        this.btnMutePhone = btnMutePhone;
        this.btnSwitchAudioSource = btnSwitchAudioSource;
        this.progressCallVoIP = progressCallVoIP;
        this.txtCallViaVoIP = txtCallViaVoIP;
    }

    @NonNull
    public static ZmAudioTipBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, whichever lookup returns null, it still
        // holds that view's id when control falls through to the throw. For example, if btnDialIn
        // is absent, btnCallMe and btnCallViaVoIP were found, nothing after btnDialIn is searched,
        // and the message names btnDialIn's resource.
        int id = R.id.btnCallMe;
        // findChildViewById searches the root's descendants but not the root itself; the cast
        // throws ClassCastException if a view with this id has a different type.
        TextView btnCallMe = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnCallMe != null) {
            id = R.id.btnCallViaVoIP;
            LinearLayout btnCallViaVoIP = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnCallViaVoIP != null) {
                id = R.id.btnDialIn;
                TextView btnDialIn = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnDialIn != null) {
                    id = R.id.btnDisconnectVoIP;
                    LinearLayout btnDisconnectVoIP = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (btnDisconnectVoIP != null) {
                        id = R.id.btnMutePhone;
                        TextView btnMutePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (btnMutePhone != null) {
                            id = R.id.btnSwitchAudioSource;
                            LinearLayout btnSwitchAudioSource = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (btnSwitchAudioSource != null) {
                                id = R.id.progressCallVoIP;
                                ProgressBar progressCallVoIP = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (progressCallVoIP != null) {
                                    id = R.id.txtCallViaVoIP;
                                    TextView txtCallViaVoIP = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtCallViaVoIP != null) {
                                        // The root is cast to LinearLayout only here, so a tree
                                        // whose root is another type fails at this point even
                                        // after every child was found.
                                        return new ZmAudioTipBinding((LinearLayout) rootView, btnCallMe, btnCallViaVoIP, btnDialIn, btnDisconnectVoIP, btnMutePhone, btnSwitchAudioSource, progressCallVoIP, txtCallViaVoIP);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
