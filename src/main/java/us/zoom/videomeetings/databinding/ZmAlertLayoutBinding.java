/*
 * Binds the generic alert dialog layout, rooted at a ZMDialogRootLayout, to final typed fields.
 * These cover its icon, title and message texts, three groups of three buttons with their panels,
 * the content and custom panels, and a scroll view. inflate creates the tree and passes the root
 * to bind, which looks up 25 children by id in field order and builds the binding only if every
 * one is present. The dialogRootLayout field is not looked up; it is the root itself, so it and
 * getRoot() refer to the same view. Because every child is required, the layout must contain all
 * panels and all nine buttons.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDialogRootLayout;
import us.zoom.videomeetings.R;

public final class ZmAlertLayoutBinding implements ViewBinding {

    /**
     * Exposed through getRoot with the ZMDialogRootLayout type, which narrows the View declared by
     * ViewBinding so callers need no cast.
     */
    @NonNull
    private final ZMDialogRootLayout rootView;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final TextView alertOptionTitle;

    @NonNull
    public final TextView alertSubTitle;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final TextView alertdialogmsg;

    /**
     * button1 to button3 are bound alongside the V and VR groups. All nine buttons are required,
     * so a layout variant lacking any group makes bind throw instead of leaving a field null.
     */
    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    /**
     * buttonPanel and the three sub-panels after it are each found by their own id. The binding
     * records no parent-child relation among them and does not change their visibility.
     */
    @NonNull
    public final LinearLayout buttonPanel;

    @NonNull
    public final RelativeLayout buttonPanelHorizontal;

    @NonNull
    public final LinearLayout buttonPanelVertical;

    @NonNull
    public final LinearLayout buttonPanelVerticalRound;

    @NonNull
    public final Button buttonV1;

    @NonNull
    public final Button buttonV2;

    @NonNull
    public final Button buttonV3;

    @NonNull
    public final Button buttonVR1;

    @NonNull
    public final Button buttonVR2;

    @NonNull
    public final Button buttonVR3;

    @NonNull
    public final LinearLayout contentPanel;

    /**
     * customPanel and customView are both FrameLayouts found by separate ids. The binding only
     * holds references and adds no views to either.
     */
    @NonNull
    public final FrameLayout customPanel;

    @NonNull
    public final LinearLayout customPanelBottomGap;

    @NonNull
    public final LinearLayout customTopPanel;

    @NonNull
    public final FrameLayout customView;

    /**
     * Same instance as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ZMDialogRootLayout dialogRootLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public static ZmAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is returned detached, with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only supplies layout params.
        // attachToParent true therefore needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.zm_alert_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed bind leaves the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    @Override
    public ZMDialogRootLayout getRoot() {
        return rootView;
    }

    /**
     * Private: the only caller is bind, after all lookups succeed, so each of the 25 looked-up
     * arguments has been checked non-null. Both rootView and dialogRootLayout receive the root.
     */
    private ZmAlertLayoutBinding(@NonNull ZMDialogRootLayout rootView, @NonNull ImageView alertIcon,
            @NonNull TextView alertOptionTitle, @NonNull TextView alertSubTitle, @NonNull TextView alertTitle,
            @NonNull TextView alertdialogmsg, @NonNull Button button1, @NonNull Button button2,
            @NonNull Button button3, @NonNull LinearLayout buttonPanel,
            @NonNull RelativeLayout buttonPanelHorizontal, @NonNull LinearLayout buttonPanelVertical,
            @NonNull LinearLayout buttonPanelVerticalRound, @NonNull Button buttonV1, @NonNull Button buttonV2,
            @NonNull Button buttonV3, @NonNull Button buttonVR1, @NonNull Button buttonVR2,
            @NonNull Button buttonVR3, @NonNull LinearLayout contentPanel, @NonNull FrameLayout customPanel,
            @NonNull LinearLayout customPanelBottomGap, @NonNull LinearLayout customTopPanel,
            @NonNull FrameLayout customView, @NonNull ZMDialogRootLayout dialogRootLayout,
            @NonNull ScrollView scrollView, @NonNull LinearLayout topPanel) {
        this.rootView = rootView;
        this.alertIcon = alertIcon;
        this.alertOptionTitle = alertOptionTitle;
        this.alertSubTitle = alertSubTitle;
        this.alertTitle = alertTitle;
        this.alertdialogmsg = alertdialogmsg;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.buttonPanel = buttonPanel;
        this.buttonPanelHorizontal = buttonPanelHorizontal;
        this.buttonPanelVertical = buttonPanelVertical;
        this.buttonPanelVerticalRound = buttonPanelVerticalRound;
        this.buttonV1 = buttonV1;
        this.buttonV2 = buttonV2;
        this.buttonV3 = buttonV3;
        this.buttonVR1 = buttonVR1;
        this.buttonVR2 = buttonVR2;
        this.buttonVR3 = buttonVR3;
        this.contentPanel = contentPanel;
        this.customPanel = customPanel;
        this.customPanelBottomGap = customPanelBottomGap;
        this.customTopPanel = customTopPanel;
        this.customView = customView;
        this.dialogRootLayout = dialogRootLayout;
        this.scrollView = scrollView;
        this.topPanel = topPanel;
    }

    @NonNull
    public static ZmAlertLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The first null stops the sequence. With both alertTitle and button1 missing, the
            // message names alertTitle, and nothing after it is searched.
            id = R.id.alertIcon;
            ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
            if (alertIcon == null) {
                break missingId;
            }

            id = R.id.alertOptionTitle;
            TextView alertOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertOptionTitle == null) {
                break missingId;
            }

            id = R.id.alertSubTitle;
            TextView alertSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertSubTitle == null) {
                break missingId;
            }

            id = R.id.alertTitle;
            TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.alertdialogmsg;
            TextView alertdialogmsg = ViewBindings.findChildViewById(rootView, id);
            if (alertdialogmsg == null) {
                break missingId;
            }

            // Example: if only buttonV2 is missing, the thirteen lookups before it succeed, id
            // becomes R.id.buttonV2, its lookup returns null, and the thrown message names
            // buttonV2.
            id = R.id.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.buttonPanel;
            LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
            if (buttonPanel == null) {
                break missingId;
            }

            id = R.id.buttonPanelHorizontal;
            RelativeLayout buttonPanelHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (buttonPanelHorizontal == null) {
                break missingId;
            }

            id = R.id.buttonPanelVertical;
            LinearLayout buttonPanelVertical = ViewBindings.findChildViewById(rootView, id);
            if (buttonPanelVertical == null) {
                break missingId;
            }

            // Each lookup sets id before searching. The single throw after the labelled block
            // relies on this to report the right view.
            id = R.id.buttonPanelVerticalRound;
            LinearLayout buttonPanelVerticalRound = ViewBindings.findChildViewById(rootView, id);
            if (buttonPanelVerticalRound == null) {
                break missingId;
            }

            id = R.id.buttonV1;
            Button buttonV1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonV1 == null) {
                break missingId;
            }

            id = R.id.buttonV2;
            Button buttonV2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonV2 == null) {
                break missingId;
            }

            id = R.id.buttonV3;
            Button buttonV3 = ViewBindings.findChildViewById(rootView, id);
            if (buttonV3 == null) {
                break missingId;
            }

            id = R.id.buttonVR1;
            Button buttonVR1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonVR1 == null) {
                break missingId;
            }

            id = R.id.buttonVR2;
            Button buttonVR2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonVR2 == null) {
                break missingId;
            }

            id = R.id.buttonVR3;
            Button buttonVR3 = ViewBindings.findChildViewById(rootView, id);
            if (buttonVR3 == null) {
                break missingId;
            }

            id = R.id.contentPanel;
            LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.customPanel;
            FrameLayout customPanel = ViewBindings.findChildViewById(rootView, id);
            if (customPanel == null) {
                break missingId;
            }

            id = R.id.customPanelBottomGap;
            LinearLayout customPanelBottomGap = ViewBindings.findChildViewById(rootView, id);
            if (customPanelBottomGap == null) {
                break missingId;
            }

            id = R.id.customTopPanel;
            LinearLayout customTopPanel = ViewBindings.findChildViewById(rootView, id);
            if (customTopPanel == null) {
                break missingId;
            }

            id = R.id.customView;
            FrameLayout customView = ViewBindings.findChildViewById(rootView, id);
            if (customView == null) {
                break missingId;
            }

            // The root is cast midway, after customView and before scrollView. A root of another
            // type still lets a missing earlier child be reported, but it throws
            // ClassCastException before scrollView or topPanel is checked.
            ZMDialogRootLayout dialogRootLayout = (ZMDialogRootLayout) rootView;

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.topPanel;
            LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // rootView is cast again for the constructor, so rootView and dialogRootLayout end up
            // as the same object.
            return new ZmAlertLayoutBinding((ZMDialogRootLayout) rootView, alertIcon, alertOptionTitle,
                    alertSubTitle, alertTitle, alertdialogmsg, button1, button2, button3, buttonPanel,
                    buttonPanelHorizontal, buttonPanelVertical, buttonPanelVerticalRound, buttonV1, buttonV2,
                    buttonV3, buttonVR1, buttonVR2, buttonVR3, contentPanel, customPanel, customPanelBottomGap,
                    customTopPanel, customView, dialogRootLayout, scrollView, topPanel);
        }
        // Reached only through a break, so id holds the id whose lookup returned null.
        // getResourceName turns it into a package:type/entry name, thrown inside a
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
