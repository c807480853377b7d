/*
 * Binds the layout for choosing a call-out label: a LinearLayout root, a settings category, a tip
 * container, a ScrollView, five radio buttons, their RadioGroup, a top bar and a state TextView.
 * Both inflate overloads pass the inflated view to bind, which looks up these eleven children in a
 * fixed order and constructs the binding only after all are found, so every field is non-null. The
 * first missing child ends the search and throws with its ID named. The RadioGroup and each
 * RadioButton are looked up separately by ID, so callers reach a button directly without going
 * through the group.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxSettingCalloutSelectLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMSettingsCategory catCallOutLabelTarget;

    @NonNull
    public final LinearLayout optionCallOutLabelTargetNoSetTip;

    @NonNull
    public final ScrollView panelOptions;

    /**
     * The five RadioButton fields share one type, so they are only told apart by the ID each was
     * looked up with in bind.
     */
    @NonNull
    public final RadioButton radioCallOutHome;

    @NonNull
    public final RadioButton radioCallOutMobile;

    @NonNull
    public final RadioButton radioCallOutNone;

    @NonNull
    public final RadioButton radioCallOutOffice;

    @NonNull
    public final RadioButton radioCallOutOther;

    /**
     * Held apart from the buttons; check-state changes can be observed here, and single selection
     * applies to buttons that are its children in the layout.
     */
    @NonNull
    public final RadioGroup radioGroupCallOutType;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public final TextView txtLabelState;

    /**
     * Takes twelve positional arguments, five of them RadioButtons in the order Home, Mobile,
     * None, Office, Other. That order must match bind's lookups; swapping two of them still
     * compiles but leaves, for example, radioCallOutHome pointing at the Mobile button.
     */
    private ZmFragmentPbxSettingCalloutSelectLabelBinding(@NonNull LinearLayout linearLayout,
                                                         @NonNull ZMSettingsCategory zMSettingsCategory,
                                                         @NonNull LinearLayout linearLayout2,
                                                         @NonNull ScrollView scrollView,
                                                         @NonNull RadioButton radioButton,
                                                         @NonNull RadioButton radioButton2,
                                                         @NonNull RadioButton radioButton3,
                                                         @NonNull RadioButton radioButton4,
                                                         @NonNull RadioButton radioButton5,
                                                         @NonNull RadioGroup radioGroup,
                                                         @NonNull ZMPrismDefaultTopBar zMPrismDefaultTopBar,
                                                         @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.catCallOutLabelTarget = zMSettingsCategory;
        this.optionCallOutLabelTargetNoSetTip = linearLayout2;
        this.panelOptions = scrollView;
        this.radioCallOutHome = radioButton;
        this.radioCallOutMobile = radioButton2;
        this.radioCallOutNone = radioButton3;
        this.radioCallOutOffice = radioButton4;
        this.radioCallOutOther = radioButton5;
        this.radioGroupCallOutType = radioGroup;
        this.topBar = zMPrismDefaultTopBar;
        this.txtLabelState = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxSettingCalloutSelectLabelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentPbxSettingCalloutSelectLabelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; viewGroup only supplies layout params, and it is added to by
        // addView below only when z is true, so z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_pbx_setting_callout_select_label, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZmFragmentPbxSettingCalloutSelectLabelBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress; each step runs only if the one before
        // found its view. If the first five views resolve but radioCallOutNone is missing, i is
        // R.id.radioCallOutNone at the throw, and the later radio lookups never run.
        int i = R.id.catCallOutLabelTarget;
        ZMSettingsCategory zMSettingsCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
        if (zMSettingsCategory != null) {
            i = R.id.optionCallOutLabelTargetNoSetTip;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.panelOptions;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                if (scrollView != null) {
                    i = R.id.radioCallOutHome;
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
                    if (radioButton != null) {
                        i = R.id.radioCallOutMobile;
                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, i);
                        if (radioButton2 != null) {
                            i = R.id.radioCallOutNone;
                            RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, i);
                            if (radioButton3 != null) {
                                i = R.id.radioCallOutOffice;
                                RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                if (radioButton4 != null) {
                                    i = R.id.radioCallOutOther;
                                    RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                    if (radioButton5 != null) {
                                        i = R.id.radioGroupCallOutType;
                                        // If a view with this ID is not a RadioGroup, the cast
                                        // throws ClassCastException instead of the missing-view
                                        // exception.
                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, i);
                                        if (radioGroup != null) {
                                            i = R.id.topBar;
                                            ZMPrismDefaultTopBar zMPrismDefaultTopBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, i);
                                            if (zMPrismDefaultTopBar != null) {
                                                i = R.id.txtLabelState;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView != null) {
                                                    // Only reached once all eleven children are
                                                    // non-null; the root must be a LinearLayout for the
                                                    // cast to succeed.
                                                    return new ZmFragmentPbxSettingCalloutSelectLabelBinding((LinearLayout) view, zMSettingsCategory, linearLayout,
                                                                                                     scrollView, radioButton, radioButton2, radioButton3,
                                                                                                     radioButton4, radioButton5, radioGroup,
                                                                                                     zMPrismDefaultTopBar, textView);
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
        // Turns i into its resource name so the message names the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
