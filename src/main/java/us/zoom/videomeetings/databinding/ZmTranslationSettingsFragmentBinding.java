/*
 * Binds the translation settings layout: a LinearLayout root holding a title bar, close and save
 * views, two option rows, and their labels, current values and hints. inflate turns the layout
 * resource into views and hands the root to bind. bind looks up twelve child views by ID one after
 * another and builds the binding only once all of them are present. An instance holds only final
 * view references, and callers reach the views through the public fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmTranslationSettingsFragmentBinding implements ViewBinding {
    /**
     * This is the same object as the view given to bind, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView btnClose;
    @NonNull
    public final ZMCommonTextView btnSave;
    @NonNull
    public final ZMCommonTextView captionLangHint;
    @NonNull
    public final LinearLayout optionSpeakingLanguage;
    @NonNull
    public final LinearLayout optionTranslateLanguage;
    @NonNull
    public final ConstraintLayout titleBar;
    @NonNull
    public final ZMCommonTextView translationLangHint;
    @NonNull
    public final ZMCommonTextView txtCurrentSpeakingLanguage;
    @NonNull
    public final ZMCommonTextView txtCurrentTranslationLanguage;
    /**
     * Typed as a plain TextView, as txtTranslationLanguage is, while the other text views here are
     * ZMCommonTextView. The widget type in the layout must stay compatible with these casts in
     * bind.
     */
    @NonNull
    public final TextView txtSpeakingLanguage;
    @NonNull
    public final ZMCommonTextView txtTitle;
    @NonNull
    public final TextView txtTranslationLanguage;

    @NonNull
    public static ZmTranslationSettingsFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated detached so viewGroup only provides layout parameters. The root is
     * added afterwards when attachToParent is true, and in that case viewGroup must not be null.
     */
    @NonNull
    public static ZmTranslationSettingsFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_translation_settings_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so every instance comes from bind, which passes only views it has found.
     */
    private ZmTranslationSettingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView btnClose, @NonNull ZMCommonTextView btnSave, @NonNull ZMCommonTextView captionLangHint, @NonNull LinearLayout optionSpeakingLanguage, @NonNull LinearLayout optionTranslateLanguage, @NonNull ConstraintLayout titleBar, @NonNull ZMCommonTextView translationLangHint, @NonNull ZMCommonTextView txtCurrentSpeakingLanguage, @NonNull ZMCommonTextView txtCurrentTranslationLanguage, @NonNull TextView txtSpeakingLanguage, @NonNull ZMCommonTextView txtTitle, @NonNull TextView txtTranslationLanguage) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.captionLangHint = captionLangHint;
        this.optionSpeakingLanguage = optionSpeakingLanguage;
        this.optionTranslateLanguage = optionTranslateLanguage;
        this.titleBar = titleBar;
        this.translationLangHint = translationLangHint;
        this.txtCurrentSpeakingLanguage = txtCurrentSpeakingLanguage;
        this.txtCurrentTranslationLanguage = txtCurrentTranslationLanguage;
        this.txtSpeakingLanguage = txtSpeakingLanguage;
        this.txtTitle = txtTitle;
        this.txtTranslationLanguage = txtTranslationLanguage;
    }

    @NonNull
    public static ZmTranslationSettingsFragmentBinding bind(@NonNull View view) {
        // Lookups run in the order of the field names, and each step reassigns id before
        // searching. When a search returns null, id still names that view for the exception. For
        // example, if btnClose and btnSave are found but captionLangHint is not, id is
        // R.id.captionLangHint when the throw is reached.
        int id = R.id.btnClose;
        // A view of another class under this ID throws ClassCastException here, not the
        // missing-view error.
        ZMCommonTextView btnClose = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.btnSave;
            ZMCommonTextView btnSave = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (btnSave != null) {
                id = R.id.captionLangHint;
                ZMCommonTextView captionLangHint = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (captionLangHint != null) {
                    id = R.id.optionSpeakingLanguage;
                    LinearLayout optionSpeakingLanguage = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (optionSpeakingLanguage != null) {
                        id = R.id.optionTranslateLanguage;
                        LinearLayout optionTranslateLanguage = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (optionTranslateLanguage != null) {
                            id = R.id.titleBar;
                            ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (titleBar != null) {
                                id = R.id.translationLangHint;
                                ZMCommonTextView translationLangHint = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                if (translationLangHint != null) {
                                    id = R.id.txtCurrentSpeakingLanguage;
                                    ZMCommonTextView txtCurrentSpeakingLanguage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (txtCurrentSpeakingLanguage != null) {
                                        id = R.id.txtCurrentTranslationLanguage;
                                        ZMCommonTextView txtCurrentTranslationLanguage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                        if (txtCurrentTranslationLanguage != null) {
                                            id = R.id.txtSpeakingLanguage;
                                            TextView txtSpeakingLanguage = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (txtSpeakingLanguage != null) {
                                                id = R.id.txtTitle;
                                                ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                if (txtTitle != null) {
                                                    id = R.id.txtTranslationLanguage;
                                                    TextView txtTranslationLanguage = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (txtTranslationLanguage != null) {
                                                        // The root is cast to LinearLayout only after all
                                                        // twelve lookups succeed, so a missing child is
                                                        // reported before a wrong root type would be.
                                                        return new ZmTranslationSettingsFragmentBinding((LinearLayout) view, btnClose, btnSave, captionLangHint, optionSpeakingLanguage, optionTranslateLanguage, titleBar, translationLangHint, txtCurrentSpeakingLanguage, txtCurrentTranslationLanguage, txtSpeakingLanguage, txtTitle, txtTranslationLanguage);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its full resource name, so the message ends with the entry name, such as txtTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
