/*
 * Binds the views of the layout zm_pbx_sms_schedule_msg_date_time_picker_fragment to typed, final
 * fields so callers can reach them without repeated lookups. A caller gets an instance through
 * inflate, which builds the view tree and hands its root to bind, or passes an already inflated
 * root straight to bind. bind looks up fifteen child views by ID in a fixed order. Only when every
 * one is found does it call the private constructor, which stores them. getRoot returns the root,
 * which must be a ConstraintLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Every field is final and set once in the constructor, and nothing reassigns them, so a binding
 * stays tied to the single view tree it was built from; call bind again to get fields for a
 * different tree.
 */
public final class ZmPbxSmsScheduleMsgDateTimePickerFragmentBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final TextView dateTextview;
    @NonNull
    public final ScrollView panelOptions;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final ZMCommonTextView textViewUserTime;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TextView timeTextview;
    @NonNull
    public final LinearLayout timezoneLayout;
    @NonNull
    public final TextView timezoneTextview;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final Button viewRight;
    @NonNull
    public final LinearLayout yourTimeLayout;
    @NonNull
    public final TextView yourTimeTextview;
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ZmPbxSmsScheduleMsgDateTimePickerFragmentBinding(@NonNull ConstraintLayout rootView2, @NonNull ImageButton btnBack2, @NonNull LinearLayout dateLayout2, @NonNull TextView dateTextview2, @NonNull ScrollView panelOptions2, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar2, @NonNull CircularProgressIndicator progressIndicator2, @NonNull ZMCommonTextView textViewUserTime2, @NonNull LinearLayout timeLayout2, @NonNull TextView timeTextview2, @NonNull LinearLayout timezoneLayout2, @NonNull TextView timezoneTextview2, @NonNull ZMDynTextSizeTextView txtTitle2, @NonNull Button viewRight2, @NonNull LinearLayout yourTimeLayout2, @NonNull TextView yourTimeTextview2) {
        this.rootView = rootView2;
        this.btnBack = btnBack2;
        this.dateLayout = dateLayout2;
        this.dateTextview = dateTextview2;
        this.panelOptions = panelOptions2;
        this.panelTitleBar = panelTitleBar2;
        this.progressIndicator = progressIndicator2;
        this.textViewUserTime = textViewUserTime2;
        this.timeLayout = timeLayout2;
        this.timeTextview = timeTextview2;
        this.timezoneLayout = timezoneLayout2;
        this.timezoneTextview = timezoneTextview2;
        this.txtTitle = txtTitle2;
        this.viewRight = viewRight2;
        this.yourTimeLayout = yourTimeLayout2;
        this.yourTimeTextview = yourTimeTextview2;
    }

    /**
     * Returns the same object that was passed to bind, the view a caller places in its hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated without parent layout parameters
     * and left detached for the caller to add.
     */
    @NonNull
    public static ZmPbxSmsScheduleMsgDateTimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly in
     * addView.
     */
    @NonNull
    public static ZmPbxSmsScheduleMsgDateTimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the new layout's root rather
        // than parent, while a non-null parent still supplies layout parameters; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.zm_pbx_sms_schedule_msg_date_time_picker_fragment, parent, false);
        // Adding the view here, after inflation, means bind receives the layout's own root
        // whichever way attachToParent is set.
        if (attachToParent) {
            parent.addView(root);
        }
        // If the inflated layout lacks a required ID, bind throws, and when attachToParent was
        // true the root has already been added to parent by then.
        return bind(root);
    }

    @NonNull
    public static ZmPbxSmsScheduleMsgDateTimePickerFragmentBinding bind(@NonNull View rootView2) {
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the ID that failed; for example, if btnBack and date_layout are found but date_textview
        // is not, control falls out of every enclosing if and id equals R.id.date_textview at the
        // throw.
        int id = R.id.btnBack;
        // The cast means a view that has the right ID but another type fails here with
        // ClassCastException rather than with the missing-view message.
        ImageButton btnBack2 = (ImageButton) ViewBindings.findChildViewById(rootView2, id);
        if (btnBack2 != null) {
            id = R.id.date_layout;
            LinearLayout dateLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
            if (dateLayout2 != null) {
                id = R.id.date_textview;
                TextView dateTextview2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (dateTextview2 != null) {
                    id = R.id.panelOptions;
                    ScrollView panelOptions2 = (ScrollView) ViewBindings.findChildViewById(rootView2, id);
                    if (panelOptions2 != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout panelTitleBar2 = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (panelTitleBar2 != null) {
                            id = R.id.progress_indicator;
                            CircularProgressIndicator progressIndicator2 = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView2, id);
                            if (progressIndicator2 != null) {
                                id = R.id.text_view_user_time;
                                ZMCommonTextView textViewUserTime2 = (ZMCommonTextView) ViewBindings.findChildViewById(rootView2, id);
                                if (textViewUserTime2 != null) {
                                    id = R.id.time_layout;
                                    LinearLayout timeLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                    if (timeLayout2 != null) {
                                        id = R.id.time_textview;
                                        TextView timeTextview2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (timeTextview2 != null) {
                                            id = R.id.timezone_layout;
                                            LinearLayout timezoneLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                            if (timezoneLayout2 != null) {
                                                id = R.id.timezone_textview;
                                                TextView timezoneTextview2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                if (timezoneTextview2 != null) {
                                                    id = R.id.txtTitle;
                                                    ZMDynTextSizeTextView txtTitle2 = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (txtTitle2 != null) {
                                                        id = R.id.viewRight;
                                                        Button viewRight2 = (Button) ViewBindings.findChildViewById(rootView2, id);
                                                        if (viewRight2 != null) {
                                                            id = R.id.your_time_layout;
                                                            LinearLayout yourTimeLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                            if (yourTimeLayout2 != null) {
                                                                id = R.id.your_time_textview;
                                                                TextView yourTimeTextview2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                if (yourTimeTextview2 != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null; the root cast happens here, so a root
                                                                    // that is not a ConstraintLayout fails only after
                                                                    // every child was found, and the arguments must stay
                                                                    // in the constructor's parameter order.
                                                                    return new ZmPbxSmsScheduleMsgDateTimePickerFragmentBinding((ConstraintLayout) rootView2, btnBack2, dateLayout2, dateTextview2, panelOptions2, panelTitleBar2, progressIndicator2, textViewUserTime2, timeLayout2, timeTextview2, timezoneLayout2, timezoneTextview2, txtTitle2, viewRight2, yourTimeLayout2, yourTimeTextview2);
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
        // Reached only when a lookup failed; getResourceName turns the integer held in id into its
        // full name in package:type/entry form, so the message names the first missing view rather
        // than giving a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
