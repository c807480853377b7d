/*
 * Binds the call-out settings fragment layout, exposing its LinearLayout root and seventeen child
 * views as typed final fields. Both inflate overloads inflate the layout and hand the result to
 * bind, which looks up the seventeen children in a fixed order and constructs the binding only if
 * none is missing. A missing child ends the lookup at that point and throws, naming the first
 * absent ID, so a partly bound object is never returned. Several IDs here, such as editNumber,
 * panelOptions, topBar and catCallOutLabelTarget, also appear in other callout bindings; each
 * lookup only searches under the view passed to bind, so those layouts do not interfere.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxSettingCallOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnContinue;

    /**
     * Typed as a LinearLayout, not a Button, so any click handling must be set on the container
     * itself.
     */
    @NonNull
    public final LinearLayout btnSelectCountryCode;

    @NonNull
    public final Button btnTurnOff;

    /**
     * Three ZMSettingsCategory fields sit side by side here; bind fills them in the order
     * catCallOutLabelTarget, catCallOutPhoneNumberTarget, catTogglePress1Connect.
     */
    @NonNull
    public final ZMSettingsCategory catCallOutLabelTarget;

    @NonNull
    public final ZMSettingsCategory catCallOutPhoneNumberTarget;

    @NonNull
    public final ZMSettingsCategory catTogglePress1Connect;

    /**
     * A ZMCheckedTextView rather than a CompoundButton, so its checked state is read through that
     * widget's own API.
     */
    @NonNull
    public final ZMCheckedTextView checkTogglePress1Connect;

    @NonNull
    public final EditText editNumber;

    @NonNull
    public final TextView labelTextId;

    @NonNull
    public final LinearLayout optionCallOutLabelTargetNoSetTip;

    @NonNull
    public final LinearLayout optionTogglePress1Connect;

    /**
     * The ScrollView found under the root; it is not the root, which stays the LinearLayout
     * returned by getRoot.
     */
    @NonNull
    public final ScrollView panelOptions;

    @NonNull
    public final TextView phoneNumberTitle;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public final TextView txtCountryCode;

    @NonNull
    public final TextView txtEditNumberTips;

    @NonNull
    public final TextView txtLabelTitle;

    /**
     * Takes eighteen positional arguments with repeated types: five TextViews, four LinearLayouts
     * counting the root, three ZMSettingsCategory and two Buttons. Swapping two same-typed
     * arguments still compiles but binds fields to the wrong views, so the order must match the
     * order bind passes them.
     */
    private ZmFragmentPbxSettingCallOutBinding(@NonNull LinearLayout linearLayout, @NonNull Button button,
                                              @NonNull LinearLayout linearLayout2, @NonNull Button button2,
                                              @NonNull ZMSettingsCategory zMSettingsCategory,
                                              @NonNull ZMSettingsCategory zMSettingsCategory2,
                                              @NonNull ZMSettingsCategory zMSettingsCategory3,
                                              @NonNull ZMCheckedTextView zMCheckedTextView,
                                              @NonNull EditText editText, @NonNull TextView textView,
                                              @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
                                              @NonNull ScrollView scrollView, @NonNull TextView textView2,
                                              @NonNull ZMPrismDefaultTopBar zMPrismDefaultTopBar,
                                              @NonNull TextView textView3, @NonNull TextView textView4,
                                              @NonNull TextView textView5) {
        this.rootView = linearLayout;
        this.btnContinue = button;
        this.btnSelectCountryCode = linearLayout2;
        this.btnTurnOff = button2;
        this.catCallOutLabelTarget = zMSettingsCategory;
        this.catCallOutPhoneNumberTarget = zMSettingsCategory2;
        this.catTogglePress1Connect = zMSettingsCategory3;
        this.checkTogglePress1Connect = zMCheckedTextView;
        this.editNumber = editText;
        this.labelTextId = textView;
        this.optionCallOutLabelTargetNoSetTip = linearLayout3;
        this.optionTogglePress1Connect = linearLayout4;
        this.panelOptions = scrollView;
        this.phoneNumberTitle = textView2;
        this.topBar = zMPrismDefaultTopBar;
        this.txtCountryCode = textView3;
        this.txtEditNumberTips = textView4;
        this.txtLabelTitle = textView5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxSettingCallOutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Leaves the root without a parent or parent layout params; the caller attaches it.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentPbxSettingCallOutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; viewGroup, when given, only shapes layout params, and attaching
        // is done by addView below when z is true. z true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_pbx_setting_call_out, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ZmFragmentPbxSettingCallOutBinding bind(@NonNull View view) {
        // i is reassigned before every lookup so it always names the ID being searched; when any
        // of the seventeen lookups returns null, control drops to the throw with i still set to
        // that ID. For example, if the first eight views resolve but labelTextId does not, the
        // message names R.id.labelTextId and the later lookups are never tried.
        int i = R.id.btnContinue;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.btnSelectCountryCode;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.btnTurnOff;
                Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                if (button2 != null) {
                    i = R.id.catCallOutLabelTarget;
                    ZMSettingsCategory zMSettingsCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                    if (zMSettingsCategory != null) {
                        i = R.id.catCallOutPhoneNumberTarget;
                        ZMSettingsCategory zMSettingsCategory2 = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                        if (zMSettingsCategory2 != null) {
                            i = R.id.catTogglePress1Connect;
                            ZMSettingsCategory zMSettingsCategory3 = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                            if (zMSettingsCategory3 != null) {
                                i = R.id.checkTogglePress1Connect;
                                ZMCheckedTextView zMCheckedTextView = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
                                if (zMCheckedTextView != null) {
                                    i = R.id.editNumber;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                    if (editText != null) {
                                        i = R.id.labelTextId;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = R.id.optionCallOutLabelTargetNoSetTip;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout2 != null) {
                                                i = R.id.optionTogglePress1Connect;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout3 != null) {
                                                    i = R.id.panelOptions;
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                                    if (scrollView != null) {
                                                        i = R.id.phoneNumberTitle;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView2 != null) {
                                                            i = R.id.topBar;
                                                            // The top bar is a custom ZMPrismDefaultTopBar; the
                                                            // cast fails with ClassCastException if a view with
                                                            // this ID has another type.
                                                            ZMPrismDefaultTopBar zMPrismDefaultTopBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, i);
                                                            if (zMPrismDefaultTopBar != null) {
                                                                i = R.id.txtCountryCode;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView3 != null) {
                                                                    i = R.id.txtEditNumberTips;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView4 != null) {
                                                                        i = R.id.txtLabelTitle;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView5 != null) {
                                                                            // Only reached when all seventeen children are
                                                                            // non-null; the root cast needs the layout's top
                                                                            // view to be a LinearLayout.
                                                                            return new ZmFragmentPbxSettingCallOutBinding((LinearLayout) view, button, linearLayout, button2,
                                                                                                               zMSettingsCategory, zMSettingsCategory2,
                                                                                                               zMSettingsCategory3, zMCheckedTextView,
                                                                                                               editText, textView, linearLayout2, linearLayout3,
                                                                                                               scrollView, textView2, zMPrismDefaultTopBar,
                                                                                                               textView3, textView4, textView5);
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
        // getResourceName turns the numeric ID in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
