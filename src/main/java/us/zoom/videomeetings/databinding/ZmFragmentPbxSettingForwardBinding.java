/*
 * Holds direct references to the views of the R.layout.zm_fragment_pbx_setting_forward layout so
 * callers can read and change them without searching by id again. Either inflate overload builds
 * the layout and passes its root to bind. bind looks up every required child id in a fixed order
 * and builds the holder only when all of them are found; otherwise it throws, naming the first id
 * that was missing. Fields are set once in the private constructor, and getRoot hands back the top
 * LinearLayout for a fragment or activity to display.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Since bind refuses to build a holder while any lookup returns null, every field is non-null for
 * the life of the object.
 */
public final class ZmFragmentPbxSettingForwardBinding implements ViewBinding {
    /**
     * Each public field below is final and points at a view inside rootView's tree. The references
     * cannot be reassigned, but the views stay mutable, so callers change text, checked state or
     * visibility through them.
     */
    @NonNull
    public final ImageView btnCallForwardTargetClear;
    @NonNull
    public final ZMSettingsCategory catCallForwardTarget;
    @NonNull
    public final ZMSettingsCategory catCallForwardToMail;
    @NonNull
    public final ZMSettingsCategory catTimeLimit;
    @NonNull
    public final ZMSettingsCategory catTogglePlayGreeting;
    @NonNull
    public final ZMSettingsCategory catTogglePress1;
    @NonNull
    public final ZMCheckedTextView checkTogglePlayGreeting;
    @NonNull
    public final ZMCheckedTextView checkTogglePress1;
    @NonNull
    public final LinearLayout optionCallForwardTarget;
    @NonNull
    public final LinearLayout optionCallForwardTargetNoSetTip;
    @NonNull
    public final LinearLayout optionCallForwardToMail;
    @NonNull
    public final LinearLayout optionTimeLimit;
    @NonNull
    public final LinearLayout optionTogglePlayGreeting;
    @NonNull
    public final LinearLayout optionTogglePress1;
    @NonNull
    public final ScrollView panelOptions;
    @NonNull
    public final RadioButton radioCallForwardToContacts;
    @NonNull
    public final RadioButton radioCallForwardToMail;
    @NonNull
    public final RadioButton radioCallForwardToNumber;
    @NonNull
    public final RadioButton radioCallForwardTurnOff;
    @NonNull
    public final RadioGroup radioGroupCallForwrdType;
    @NonNull
    public final ZMPrismButton rightButton;
    /**
     * Kept private and reached only through getRoot; it is the same object that was passed to
     * bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final TextView txtCallForwardTargetNoSetTip;
    @NonNull
    public final TextView txtCallForwardTargetValue;
    @NonNull
    public final TextView txtCallForwardToMailTips;
    @NonNull
    public final TextView txtForwardToMailGreetingName;
    @NonNull
    public final TextView txtTimeLimitValue;
    @NonNull
    public final TextView txtTogglePlayGreetingTips;
    @NonNull
    public final TextView txtTogglePress1Tips;

    /**
     * Stores the root and all 29 child views in one step. Argument order must match the call in
     * bind exactly: several parameters share a type (five ZMSettingsCategory, six LinearLayout,
     * four RadioButton, seven TextView), so a swapped pair would still compile but point a field
     * at the wrong view.
     */
    private ZmFragmentPbxSettingForwardBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCallForwardTargetClear, @NonNull ZMSettingsCategory catCallForwardTarget, @NonNull ZMSettingsCategory catCallForwardToMail, @NonNull ZMSettingsCategory catTimeLimit, @NonNull ZMSettingsCategory catTogglePlayGreeting, @NonNull ZMSettingsCategory catTogglePress1, @NonNull ZMCheckedTextView checkTogglePlayGreeting, @NonNull ZMCheckedTextView checkTogglePress1, @NonNull LinearLayout optionCallForwardTarget, @NonNull LinearLayout optionCallForwardTargetNoSetTip, @NonNull LinearLayout optionCallForwardToMail, @NonNull LinearLayout optionTimeLimit, @NonNull LinearLayout optionTogglePlayGreeting, @NonNull LinearLayout optionTogglePress1, @NonNull ScrollView panelOptions, @NonNull RadioButton radioCallForwardToContacts, @NonNull RadioButton radioCallForwardToMail, @NonNull RadioButton radioCallForwardToNumber, @NonNull RadioButton radioCallForwardTurnOff, @NonNull RadioGroup radioGroupCallForwrdType, @NonNull ZMPrismButton rightButton, @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtCallForwardTargetNoSetTip, @NonNull TextView txtCallForwardTargetValue, @NonNull TextView txtCallForwardToMailTips, @NonNull TextView txtForwardToMailGreetingName, @NonNull TextView txtTimeLimitValue, @NonNull TextView txtTogglePlayGreetingTips, @NonNull TextView txtTogglePress1Tips) {
        this.rootView = rootView;
        this.btnCallForwardTargetClear = btnCallForwardTargetClear;
        this.catCallForwardTarget = catCallForwardTarget;
        this.catCallForwardToMail = catCallForwardToMail;
        this.catTimeLimit = catTimeLimit;
        this.catTogglePlayGreeting = catTogglePlayGreeting;
        this.catTogglePress1 = catTogglePress1;
        this.checkTogglePlayGreeting = checkTogglePlayGreeting;
        this.checkTogglePress1 = checkTogglePress1;
        this.optionCallForwardTarget = optionCallForwardTarget;
        this.optionCallForwardTargetNoSetTip = optionCallForwardTargetNoSetTip;
        this.optionCallForwardToMail = optionCallForwardToMail;
        this.optionTimeLimit = optionTimeLimit;
        this.optionTogglePlayGreeting = optionTogglePlayGreeting;
        this.optionTogglePress1 = optionTogglePress1;
        this.panelOptions = panelOptions;
        this.radioCallForwardToContacts = radioCallForwardToContacts;
        this.radioCallForwardToMail = radioCallForwardToMail;
        this.radioCallForwardToNumber = radioCallForwardToNumber;
        this.radioCallForwardTurnOff = radioCallForwardTurnOff;
        this.radioGroupCallForwrdType = radioGroupCallForwrdType;
        this.rightButton = rightButton;
        this.topBar = topBar;
        this.txtCallForwardTargetNoSetTip = txtCallForwardTargetNoSetTip;
        this.txtCallForwardTargetValue = txtCallForwardTargetValue;
        this.txtCallForwardToMailTips = txtCallForwardToMailTips;
        this.txtForwardToMailGreetingName = txtForwardToMailGreetingName;
        this.txtTimeLimitValue = txtTimeLimitValue;
        this.txtTogglePlayGreetingTips = txtTogglePlayGreetingTips;
        this.txtTogglePress1Tips = txtTogglePress1Tips;
    }

    /**
     * Inflates with no parent, so LayoutInflater ignores the layout_ attributes of the layout's
     * root element and attaches nothing. The caller must place getRoot() into the hierarchy
     * itself.
     */
    @NonNull
    public static ZmFragmentPbxSettingForwardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because it receives the new view.
     * When attachToParent is false, viewGroup may be null and is passed only to the inflater.
     */
    @NonNull
    public static ZmFragmentPbxSettingForwardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated root rather than viewGroup, and
        // bind needs that root. A non-null viewGroup still lets the root's layout_ attributes
        // become layout params suited to that container.
        View root = layoutInflater.inflate(R.layout.zm_fragment_pbx_setting_forward, viewGroup, false);
        if (attachToParent) {
            // Adding the view after inflation gives the same attached result as inflating with
            // attach set to true, while keeping the new root as the value to bind.
            viewGroup.addView(root);
        }
        // bind runs after any addView above, so a missing id throws while the root is already
        // inside viewGroup.
        return bind(root);
    }

    /**
     * Checks each required id in turn, in alphabetical order of the field names, with one nested
     * if per lookup, so the holder is built only at the innermost level once all 29 views exist.
     * Any null falls out of every enclosing block to the throw at the end. A view found under an
     * id but of another type fails its cast with ClassCastException instead, and the final cast
     * requires the root itself to be a LinearLayout.
     */
    @NonNull
    public static ZmFragmentPbxSettingForwardBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be named in the exception
        int id = R.id.btnCallForwardTargetClear;
        // ViewBindings.findChildViewById returns null when no child of view carries the id.
        // Because id was set just above, a null here is reported as btnCallForwardTargetClear.
        ImageView btnCallForwardTargetClear = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCallForwardTargetClear);
        if (btnCallForwardTargetClear != null) {
            // Each id assignment comes before its lookup, and that order is what lets the single
            // throw name the right view. Example: if catCallForwardTarget and catTimeLimit are
            // both absent, the chain stops at the first one with id equal to
            // R.id.catCallForwardTarget, and catTimeLimit is never checked.
            id = R.id.catCallForwardTarget;
            ZMSettingsCategory catCallForwardTarget = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.catCallForwardTarget);
            if (catCallForwardTarget != null) {
                id = R.id.catCallForwardToMail;
                ZMSettingsCategory catCallForwardToMail = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.catCallForwardToMail);
                if (catCallForwardToMail != null) {
                    id = R.id.catTimeLimit;
                    ZMSettingsCategory catTimeLimit = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.catTimeLimit);
                    if (catTimeLimit != null) {
                        id = R.id.catTogglePlayGreeting;
                        ZMSettingsCategory catTogglePlayGreeting = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.catTogglePlayGreeting);
                        if (catTogglePlayGreeting != null) {
                            id = R.id.catTogglePress1;
                            ZMSettingsCategory catTogglePress1 = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.catTogglePress1);
                            if (catTogglePress1 != null) {
                                // The two ZMCheckedTextView toggles come after the five
                                // categories. Adding a view to the layout means adding a field, a
                                // constructor parameter and one more nested check here, with its
                                // id assignment placed before the lookup.
                                id = R.id.checkTogglePlayGreeting;
                                ZMCheckedTextView checkTogglePlayGreeting = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.checkTogglePlayGreeting);
                                if (checkTogglePlayGreeting != null) {
                                    id = R.id.checkTogglePress1;
                                    ZMCheckedTextView checkTogglePress1 = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.checkTogglePress1);
                                    if (checkTogglePress1 != null) {
                                        // The six LinearLayout option views are checked next, in
                                        // name order, so optionCallForwardTargetNoSetTip is
                                        // reported before optionCallForwardToMail if both are
                                        // missing.
                                        id = R.id.optionCallForwardTarget;
                                        LinearLayout optionCallForwardTarget = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optionCallForwardTarget);
                                        if (optionCallForwardTarget != null) {
                                            id = R.id.optionCallForwardTargetNoSetTip;
                                            LinearLayout optionCallForwardTargetNoSetTip = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optionCallForwardTargetNoSetTip);
                                            if (optionCallForwardTargetNoSetTip != null) {
                                                id = R.id.optionCallForwardToMail;
                                                LinearLayout optionCallForwardToMail = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optionCallForwardToMail);
                                                if (optionCallForwardToMail != null) {
                                                    id = R.id.optionTimeLimit;
                                                    LinearLayout optionTimeLimit = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optionTimeLimit);
                                                    if (optionTimeLimit != null) {
                                                        id = R.id.optionTogglePlayGreeting;
                                                        LinearLayout optionTogglePlayGreeting = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optionTogglePlayGreeting);
                                                        if (optionTogglePlayGreeting != null) {
                                                            id = R.id.optionTogglePress1;
                                                            LinearLayout optionTogglePress1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optionTogglePress1);
                                                            if (optionTogglePress1 != null) {
                                                                // panelOptions must be a ScrollView; finding a view
                                                                // of another type under this id ends bind with
                                                                // ClassCastException rather than the message below.
                                                                id = R.id.panelOptions;
                                                                ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, R.id.panelOptions);
                                                                if (panelOptions != null) {
                                                                    // The four radio buttons are checked before their
                                                                    // RadioGroup only because of name order; the lookup
                                                                    // does not depend on which view contains which.
                                                                    id = R.id.radioCallForwardToContacts;
                                                                    RadioButton radioCallForwardToContacts = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioCallForwardToContacts);
                                                                    if (radioCallForwardToContacts != null) {
                                                                        id = R.id.radioCallForwardToMail;
                                                                        RadioButton radioCallForwardToMail = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioCallForwardToMail);
                                                                        if (radioCallForwardToMail != null) {
                                                                            id = R.id.radioCallForwardToNumber;
                                                                            RadioButton radioCallForwardToNumber = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioCallForwardToNumber);
                                                                            if (radioCallForwardToNumber != null) {
                                                                                id = R.id.radioCallForwardTurnOff;
                                                                                RadioButton radioCallForwardTurnOff = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioCallForwardTurnOff);
                                                                                if (radioCallForwardTurnOff != null) {
                                                                                    id = R.id.radioGroupCallForwrdType;
                                                                                    RadioGroup radioGroupCallForwrdType = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroupCallForwrdType);
                                                                                    if (radioGroupCallForwrdType != null) {
                                                                                        // rightButton and topBar sit between the radio views
                                                                                        // and the text views in name order, so a missing
                                                                                        // topBar is reported ahead of any missing TextView.
                                                                                        id = R.id.rightButton;
                                                                                        ZMPrismButton rightButton = (ZMPrismButton) ViewBindings.findChildViewById(view, R.id.rightButton);
                                                                                        if (rightButton != null) {
                                                                                            id = R.id.topBar;
                                                                                            ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, R.id.topBar);
                                                                                            if (topBar != null) {
                                                                                                // The seven TextView lookups end the chain;
                                                                                                // txtTogglePress1Tips is the last id, so it is
                                                                                                // reported only when every other view was found.
                                                                                                id = R.id.txtCallForwardTargetNoSetTip;
                                                                                                TextView txtCallForwardTargetNoSetTip = (TextView) ViewBindings.findChildViewById(view, R.id.txtCallForwardTargetNoSetTip);
                                                                                                if (txtCallForwardTargetNoSetTip != null) {
                                                                                                    id = R.id.txtCallForwardTargetValue;
                                                                                                    TextView txtCallForwardTargetValue = (TextView) ViewBindings.findChildViewById(view, R.id.txtCallForwardTargetValue);
                                                                                                    if (txtCallForwardTargetValue != null) {
                                                                                                        id = R.id.txtCallForwardToMailTips;
                                                                                                        TextView txtCallForwardToMailTips = (TextView) ViewBindings.findChildViewById(view, R.id.txtCallForwardToMailTips);
                                                                                                        if (txtCallForwardToMailTips != null) {
                                                                                                            id = R.id.txtForwardToMailGreetingName;
                                                                                                            TextView txtForwardToMailGreetingName = (TextView) ViewBindings.findChildViewById(view, R.id.txtForwardToMailGreetingName);
                                                                                                            if (txtForwardToMailGreetingName != null) {
                                                                                                                id = R.id.txtTimeLimitValue;
                                                                                                                TextView txtTimeLimitValue = (TextView) ViewBindings.findChildViewById(view, R.id.txtTimeLimitValue);
                                                                                                                if (txtTimeLimitValue != null) {
                                                                                                                    id = R.id.txtTogglePlayGreetingTips;
                                                                                                                    TextView txtTogglePlayGreetingTips = (TextView) ViewBindings.findChildViewById(view, R.id.txtTogglePlayGreetingTips);
                                                                                                                    if (txtTogglePlayGreetingTips != null) {
                                                                                                                        id = R.id.txtTogglePress1Tips;
                                                                                                                        TextView txtTogglePress1Tips = (TextView) ViewBindings.findChildViewById(view, R.id.txtTogglePress1Tips);
                                                                                                                        if (txtTogglePress1Tips != null) {
                                                                                                                            // Reached only when all 29 lookups returned
                                                                                                                            // non-null. The view passed in becomes rootView, so
                                                                                                                            // getRoot returns that exact object.
                                                                                                                            return new ZmFragmentPbxSettingForwardBinding((LinearLayout) view, btnCallForwardTargetClear, catCallForwardTarget, catCallForwardToMail, catTimeLimit, catTogglePlayGreeting, catTogglePress1, checkTogglePlayGreeting, checkTogglePress1, optionCallForwardTarget, optionCallForwardTargetNoSetTip, optionCallForwardToMail, optionTimeLimit, optionTogglePlayGreeting, optionTogglePress1, panelOptions, radioCallForwardToContacts, radioCallForwardToMail, radioCallForwardToNumber, radioCallForwardTurnOff, radioGroupCallForwrdType, rightButton, topBar, txtCallForwardTargetNoSetTip, txtCallForwardTargetValue, txtCallForwardToMailTips, txtForwardToMailGreetingName, txtTimeLimitValue, txtTogglePlayGreetingTips, txtTogglePress1Tips);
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
        // Reached when any lookup returns null; id then holds the first missing id.
        // getResourceName turns it into the full resource name for the message, for example a name
        // ending in id/topBar when topBar is the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the LinearLayout given to bind. ViewBinding declares getRoot as returning View, and
     * this override narrows the return type so callers get a LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
