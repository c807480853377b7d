/*
 * Binds the emoji reaction skin-tone screen's layout to typed, non-null fields: six ImageViews and
 * six LinearLayouts named by matching tone suffixes, plus a settings category, a scroll container,
 * a top bar and a text view. inflate builds the tree from
 * R.layout.zm_fragment_emoji_reaction_skin_tone and passes it to bind. bind checks the sixteen
 * children one by one before constructing the binding. The first child not found ends binding with
 * a NullPointerException naming its id. The resulting instance holds references into one view
 * tree, whose root is a LinearLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmFragmentEmojiReactionSkinToneBinding implements ViewBinding {
    /**
     * The six img* fields come from snake_case resource ids such as img_dark, so renaming a field
     * in the layout means changing the id, not this name.
     */
    @NonNull
    public final ImageView imgDark;
    @NonNull
    public final ImageView imgDefault;
    @NonNull
    public final ImageView imgLight;
    @NonNull
    public final ImageView imgMedium;
    @NonNull
    public final ImageView imgMediumDark;
    @NonNull
    public final ImageView imgMediumLight;
    /**
     * Bound from id panel_auto_connect_audio and cast to ZMSettingsCategory; a different view type
     * under that id fails the cast in bind.
     */
    @NonNull
    public final ZMSettingsCategory panelAutoConnectAudio;
    /**
     * Each panel* LinearLayout here is found by a snake_case id (panel_dark, panel_default and so
     * on) and shares its suffix with one img* field.
     */
    @NonNull
    public final LinearLayout panelDark;
    @NonNull
    public final LinearLayout panelDefault;
    @NonNull
    public final LinearLayout panelLight;
    @NonNull
    public final LinearLayout panelMedium;
    @NonNull
    public final LinearLayout panelMediumDark;
    @NonNull
    public final LinearLayout panelMediumLight;
    /**
     * Unlike the tone panels, this ScrollView and topBar use camelCase ids (panelOptions, topBar)
     * directly.
     */
    @NonNull
    public final ScrollView panelOptions;
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final TextView txtCallMe;
    /**
     * Private root, typed LinearLayout because bind casts the view it is given to that type;
     * reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A null parent means no parent layout params and no attachment; the caller places getRoot()
     * into a container.
     */
    @NonNull
    public static ZmFragmentEmojiReactionSkinToneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if any, only shapes layout params during inflation; attachment happens
     * afterwards and only when attachToParent is true.
     */
    @NonNull
    public static ZmFragmentEmojiReactionSkinToneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, the view that
        // bind must receive.
        View root = layoutInflater.inflate(R.layout.zm_fragment_emoji_reaction_skin_tone, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null here, since addView is called on it without a check.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Sixteen nested lookups run in declaration order. ViewBindings.findChildViewById searches
     * below rootView, and each result is cast to its field type before the null check.
     */
    @NonNull
    public static ZmFragmentEmojiReactionSkinToneBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, which lets the final throw name
        // exactly which view was absent. For example, if all six images are found but
        // panel_auto_connect_audio is not, the message names panel_auto_connect_audio.
        int id = R.id.img_dark;
        ImageView imgDark = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgDark != null) {
            id = R.id.img_default;
            ImageView imgDefault = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDefault != null) {
                id = R.id.img_light;
                ImageView imgLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgLight != null) {
                    id = R.id.img_medium;
                    ImageView imgMedium = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgMedium != null) {
                        id = R.id.img_medium_dark;
                        ImageView imgMediumDark = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgMediumDark != null) {
                            id = R.id.img_medium_light;
                            ImageView imgMediumLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgMediumLight != null) {
                                // The only lookup of ZMSettingsCategory type; a view with this id
                                // but another class throws ClassCastException here rather than the
                                // missing-view error.
                                id = R.id.panel_auto_connect_audio;
                                ZMSettingsCategory panelAutoConnectAudio = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                if (panelAutoConnectAudio != null) {
                                    id = R.id.panel_dark;
                                    LinearLayout panelDark = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (panelDark != null) {
                                        id = R.id.panel_default;
                                        LinearLayout panelDefault = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (panelDefault != null) {
                                            id = R.id.panel_light;
                                            LinearLayout panelLight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (panelLight != null) {
                                                id = R.id.panel_medium;
                                                LinearLayout panelMedium = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (panelMedium != null) {
                                                    id = R.id.panel_medium_dark;
                                                    LinearLayout panelMediumDark = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (panelMediumDark != null) {
                                                        id = R.id.panel_medium_light;
                                                        LinearLayout panelMediumLight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (panelMediumLight != null) {
                                                            // From here the ids switch from snake_case to
                                                            // camelCase, while the checks keep the same pattern.
                                                            id = R.id.panelOptions;
                                                            ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                            if (panelOptions != null) {
                                                                id = R.id.topBar;
                                                                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
                                                                if (topBar != null) {
                                                                    id = R.id.txt_call_me;
                                                                    TextView txtCallMe = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (txtCallMe != null) {
                                                                        // Built only after all sixteen children are
                                                                        // non-null. The root cast to LinearLayout happens
                                                                        // last, so a root of another type fails only after
                                                                        // every lookup has succeeded.
                                                                        return new ZmFragmentEmojiReactionSkinToneBinding((LinearLayout) rootView, imgDark, imgDefault, imgLight, imgMedium, imgMediumDark, imgMediumLight, panelAutoConnectAudio, panelDark, panelDefault, panelLight, panelMedium, panelMediumDark, panelMediumLight, panelOptions, topBar, txtCallMe);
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
                    }
                }
            }
        }
        // Shared exit for every failed check; getResourceName converts the numeric id held in id
        // into a readable package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private so that only bind, after its null checks, can create instances; every argument is
     * stored unchanged in a final field.
     */
    private ZmFragmentEmojiReactionSkinToneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDark, @NonNull ImageView imgDefault, @NonNull ImageView imgLight, @NonNull ImageView imgMedium, @NonNull ImageView imgMediumDark, @NonNull ImageView imgMediumLight, @NonNull ZMSettingsCategory panelAutoConnectAudio, @NonNull LinearLayout panelDark, @NonNull LinearLayout panelDefault, @NonNull LinearLayout panelLight, @NonNull LinearLayout panelMedium, @NonNull LinearLayout panelMediumDark, @NonNull LinearLayout panelMediumLight, @NonNull ScrollView panelOptions, @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtCallMe) {
        this.rootView = rootView;
        this.imgDark = imgDark;
        this.imgDefault = imgDefault;
        this.imgLight = imgLight;
        this.imgMedium = imgMedium;
        this.imgMediumDark = imgMediumDark;
        this.imgMediumLight = imgMediumLight;
        this.panelAutoConnectAudio = panelAutoConnectAudio;
        this.panelDark = panelDark;
        this.panelDefault = panelDefault;
        this.panelLight = panelLight;
        this.panelMedium = panelMedium;
        this.panelMediumDark = panelMediumDark;
        this.panelMediumLight = panelMediumLight;
        this.panelOptions = panelOptions;
        this.topBar = topBar;
        this.txtCallMe = txtCallMe;
    }

    /**
     * Returns the root passed to bind, narrowed to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
