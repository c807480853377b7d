/*
 * Binds the views of the zm_fragment_auto_connect_audio layout to typed public fields so callers
 * can use them without their own lookups. Either inflate overload builds the view tree and passes
 * it to bind. bind looks up each required child by resource id, casts it to its declared type, and
 * hands all of them to the private constructor. The root must be a LinearLayout and all eighteen
 * child ids must resolve, or bind throws rather than returning a partial binding. Every field is
 * final and set once, so an instance stays tied to the single view tree it was built from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Holds one reference per required child view. Callers use the public fields directly; only the
 * root is reached through getRoot.
 */
public final class ZmFragmentAutoConnectAudioBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout: bind casts the view it receives to this type, so any other
     * root type fails with a ClassCastException.
     */
    private final LinearLayout rootView;
    public final ImageView imgAutoSelect;
    public final ImageView imgCallMe;
    public final ImageView imgInternet;
    public final ImageView imgOff;
    public final LinearLayout optionMyPhoneNumber;
    public final ZMSettingsCategory panelAutoConnectAudio;
    public final ZMSettingsCategory panelAutoConnectMyPhoneNumber;
    public final LinearLayout panelAutoSelect;
    public final LinearLayout panelCallMe;
    public final LinearLayout panelInternet;
    public final LinearLayout panelOff;
    public final ScrollView panelOptions;
    public final ZMPrismDefaultTopBar topBar;
    public final TextView txtAutoSelectDescription;
    public final TextView txtCallMe;
    public final TextView txtCallMeDescription;
    public final TextView txtInernet;
    public final TextView txtMyPhoneNumber;

    /**
     * Passes no parent and false, so the new tree is not attached anywhere. With a null parent,
     * LayoutInflater has no container from which to build layout params for the root element.
     */
    public static ZmFragmentAutoConnectAudioBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because it is dereferenced to add
     * the new view.
     */
    public static ZmFragmentAutoConnectAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The false argument stops LayoutInflater from attaching the view itself; attaching
        // happens on the next lines. Either way, bind receives the inflated root and not the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_auto_connect_audio, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // When the view was attached, any failure in bind leaves it in viewGroup even though no
        // binding is returned.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so bind is the only way to get an instance. Its arguments follow
     * the field order, with the root first.
     */
    private ZmFragmentAutoConnectAudioBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout2, ZMSettingsCategory zMSettingsCategory, ZMSettingsCategory zMSettingsCategory2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ScrollView scrollView, ZMPrismDefaultTopBar zMPrismDefaultTopBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayout;
        this.imgAutoSelect = imageView;
        this.imgCallMe = imageView2;
        this.imgInternet = imageView3;
        this.imgOff = imageView4;
        this.optionMyPhoneNumber = linearLayout2;
        this.panelAutoConnectAudio = zMSettingsCategory;
        this.panelAutoConnectMyPhoneNumber = zMSettingsCategory2;
        this.panelAutoSelect = linearLayout3;
        this.panelCallMe = linearLayout4;
        this.panelInternet = linearLayout5;
        this.panelOff = linearLayout6;
        this.panelOptions = scrollView;
        this.topBar = zMPrismDefaultTopBar;
        this.txtAutoSelectDescription = textView;
        this.txtCallMe = textView2;
        this.txtCallMeDescription = textView3;
        this.txtInernet = textView4;
        this.txtMyPhoneNumber = textView5;
    }

    /**
     * Each lookup runs only if the previous one found its view, so the first missing id ends the
     * chain and reaches the throw below. Every result is cast to the field's type. A view of
     * another type under one of these ids raises a ClassCastException instead of the
     * NullPointerException.
     */
    public static ZmFragmentAutoConnectAudioBinding bind(View view) {
        // id is reassigned before each lookup, so when the chain stops it still holds the id that
        // was not found. The error message depends on this.
        int id = R.id.img_auto_select;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.img_call_me;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.img_internet;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.img_off;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView4 != null) {
                        id = R.id.option_my_phone_number;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.panel_auto_connect_audio;
                            // ZMSettingsCategory is a custom view class. The cast only succeeds if
                            // the layout declares this class, or a subclass of it, for the id.
                            ZMSettingsCategory zMSettingsCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                            if (zMSettingsCategory != null) {
                                id = R.id.panel_auto_connect_my_phone_number;
                                ZMSettingsCategory zMSettingsCategory2 = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                if (zMSettingsCategory2 != null) {
                                    id = R.id.panel_auto_select;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.panel_call_me;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout3 != null) {
                                            id = R.id.panel_internet;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout4 != null) {
                                                id = R.id.panel_off;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout5 != null) {
                                                    id = R.id.panelOptions;
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                    if (scrollView != null) {
                                                        id = R.id.topBar;
                                                        // The top bar needs the same cast: only a
                                                        // ZMPrismDefaultTopBar, or a subclass, under topBar
                                                        // passes.
                                                        ZMPrismDefaultTopBar zMPrismDefaultTopBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                        if (zMPrismDefaultTopBar != null) {
                                                            id = R.id.txt_auto_select_description;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView != null) {
                                                                id = R.id.txt_call_me;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView2 != null) {
                                                                    id = R.id.txt_call_me_description;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView3 != null) {
                                                                        id = R.id.txt_inernet;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView4 != null) {
                                                                            id = R.id.txt_my_phone_number;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView5 != null) {
                                                                                // Reached only after all eighteen lookups have
                                                                                // succeeded. The root itself is never looked up by
                                                                                // id; it is cast directly.
                                                                                return new ZmFragmentAutoConnectAudioBinding((LinearLayout) view, imageView, imageView2, imageView3, imageView4, linearLayout, zMSettingsCategory, zMSettingsCategory2, linearLayout2, linearLayout3, linearLayout4, linearLayout5, scrollView, zMPrismDefaultTopBar, textView, textView2, textView3, textView4, textView5);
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
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the stored id into its
        // full resource name. For example, if panel_off is absent, id is still R.id.panel_off and
        // the message names that entry. If a later view were also missing, it would never be
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
