/*
 * Binds the audio settings layout into a holder of twelve child views plus the root. The children
 * are two buttons, a rounded profile container, three image views, four linear layouts, a scroll
 * view and a top bar. inflate creates the view tree and passes it to bind. bind looks up each
 * child in the order of its nested checks and builds the holder through the private constructor
 * only when all twelve are found. The first missing view ends the search with an exception naming
 * it, and the root itself must be a LinearLayout for the final cast to succeed.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.RoundedPrismLinearLayout;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmFragmentSettingAudioBinding implements ViewBinding {

    /**
     * Kept private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMPrismButton btnDeleteAudioIso;

    @NonNull
    public final ZMPrismButton btnUpdateAudioIso;

    @NonNull
    public final RoundedPrismLinearLayout catAudioProfile;

    @NonNull
    public final ZMPrismImageView chkAudioIso;

    @NonNull
    public final ZMPrismImageView chkAutoNoise;

    @NonNull
    public final ZMPrismImageView chkOriginalSound;

    @NonNull
    public final ZMPrismLinearLayout layoutAudioIso;

    @NonNull
    public final ZMPrismLinearLayout optionAudioIso;

    @NonNull
    public final ZMPrismLinearLayout optionAutoNoise;

    @NonNull
    public final ZMPrismLinearLayout optionOriginalSound;

    /**
     * Filled from the view with id sv_content, which bind holds in a local named scrollView before
     * passing it here.
     */
    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public static ZmFragmentSettingAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and the root is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentSettingAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. Attaching is done in addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_fragment_setting_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root view that bind cast to LinearLayout.
        return this.rootView;
    }

    /**
     * Arguments map one to one onto the public fields. Since only bind calls this constructor,
     * each argument has already passed a null check.
     */
    private ZmFragmentSettingAudioBinding(@NonNull LinearLayout rootView, @NonNull ZMPrismButton btnDeleteAudioIso, @NonNull ZMPrismButton btnUpdateAudioIso, @NonNull RoundedPrismLinearLayout catAudioProfile, @NonNull ZMPrismImageView chkAudioIso, @NonNull ZMPrismImageView chkAutoNoise, @NonNull ZMPrismImageView chkOriginalSound, @NonNull ZMPrismLinearLayout layoutAudioIso, @NonNull ZMPrismLinearLayout optionAudioIso, @NonNull ZMPrismLinearLayout optionAutoNoise, @NonNull ZMPrismLinearLayout optionOriginalSound, @NonNull ScrollView svContent, @NonNull ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.btnDeleteAudioIso = btnDeleteAudioIso;
        this.btnUpdateAudioIso = btnUpdateAudioIso;
        this.catAudioProfile = catAudioProfile;
        this.chkAudioIso = chkAudioIso;
        this.chkAutoNoise = chkAutoNoise;
        this.chkOriginalSound = chkOriginalSound;
        this.layoutAudioIso = layoutAudioIso;
        this.optionAudioIso = optionAudioIso;
        this.optionAutoNoise = optionAutoNoise;
        this.optionOriginalSound = optionOriginalSound;
        this.svContent = svContent;
        this.topBar = topBar;
    }

    @NonNull
    public static ZmFragmentSettingAudioBinding bind(@NonNull View rootView) {
        // The lookups nest in declaration order, and each one sets id first. If only
        // optionAutoNoise is missing, the first eight lookups succeed and id is set to
        // optionAutoNoise's id. That check then fails, sv_content and topBar are never searched,
        // and the message ends in id/optionAutoNoise.
        int id = R.id.btnDeleteAudioIso;
        ZMPrismButton btnDeleteAudioIso = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
        if (btnDeleteAudioIso != null) {
            id = R.id.btnUpdateAudioIso;
            ZMPrismButton btnUpdateAudioIso = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateAudioIso != null) {
                id = R.id.catAudioProfile;
                RoundedPrismLinearLayout catAudioProfile = (RoundedPrismLinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (catAudioProfile != null) {
                    id = R.id.chkAudioIso;
                    ZMPrismImageView chkAudioIso = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, id);
                    if (chkAudioIso != null) {
                        id = R.id.chkAutoNoise;
                        ZMPrismImageView chkAutoNoise = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, id);
                        if (chkAutoNoise != null) {
                            id = R.id.chkOriginalSound;
                            ZMPrismImageView chkOriginalSound = (ZMPrismImageView) ViewBindings.findChildViewById(rootView, id);
                            if (chkOriginalSound != null) {
                                id = R.id.layoutAudioIso;
                                ZMPrismLinearLayout layoutAudioIso = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutAudioIso != null) {
                                    id = R.id.optionAudioIso;
                                    ZMPrismLinearLayout optionAudioIso = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (optionAudioIso != null) {
                                        id = R.id.optionAutoNoise;
                                        ZMPrismLinearLayout optionAutoNoise = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (optionAutoNoise != null) {
                                            id = R.id.optionOriginalSound;
                                            ZMPrismLinearLayout optionOriginalSound = (ZMPrismLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (optionOriginalSound != null) {
                                                id = R.id.sv_content;
                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                if (scrollView != null) {
                                                    id = R.id.topBar;
                                                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
                                                    if (topBar != null) {
                                                        // The root is cast instead of looked up, because
                                                        // findChildViewById searches only below rootView. A
                                                        // root of another type throws a ClassCastException
                                                        // here.
                                                        return new ZmFragmentSettingAudioBinding((LinearLayout) rootView, btnDeleteAudioIso, btnUpdateAudioIso, catAudioProfile, chkAudioIso, chkAutoNoise, chkOriginalSound, layoutAudioIso, optionAudioIso, optionAutoNoise, optionOriginalSound, scrollView, topBar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes from the root's resources, turning the numeric id into a
        // package:id/name string after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
