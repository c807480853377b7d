/*
 * Binds the breakout-room leave panel layout to typed fields: four buttons, two LinearLayout
 * panels, and the ScrollView root. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the six children in a fixed order and constructs the binding only if every
 * one is present. leaveBoContainer is not looked up as a child; it is the same ScrollView object
 * as rootView.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBoLeavePanelBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnConfirmEndMeeting;

    @NonNull
    public final Button btnEndMeeting;

    @NonNull
    public final Button btnLeaveBO;

    @NonNull
    public final Button btnLeaveMeeting;

    @NonNull
    public final ScrollView leaveBoContainer;

    @NonNull
    public final LinearLayout panelConfirmEndMeeting;

    @NonNull
    public final LinearLayout panelNormalEndBO;

    @NonNull
    public static ZmBoLeavePanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the root receives no LayoutParams from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBoLeavePanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false is passed so the inflater returns the inflated root rather than the parent. The
        // parent argument only shapes the root's LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.zm_bo_leave_panel, viewGroup, false);
        // Attaching with a null viewGroup would call addView on null, so attachToParent=true
        // requires a real parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so every instance comes from bind, and the two ScrollView
     * arguments are the same root object.
     */
    private ZmBoLeavePanelBinding(@NonNull ScrollView scrollView, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull Button button4, @NonNull ScrollView scrollView2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.rootView = scrollView;
        this.btnConfirmEndMeeting = button;
        this.btnEndMeeting = button2;
        this.btnLeaveBO = button3;
        this.btnLeaveMeeting = button4;
        this.leaveBoContainer = scrollView2;
        this.panelConfirmEndMeeting = linearLayout;
        this.panelNormalEndBO = linearLayout2;
    }

    @NonNull
    public static ZmBoLeavePanelBinding bind(@NonNull View view) {
        // Each lookup first stores its ID in id, so when a view is missing, id names exactly the
        // first one not found.
        int id = R.id.btnConfirmEndMeeting;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnEndMeeting;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.btnLeaveBO;
                Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                if (button3 != null) {
                    id = R.id.btnLeaveMeeting;
                    Button button4 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button4 != null) {
                        // The root cast sits between the button and panel lookups. A wrong root
                        // type therefore throws ClassCastException only after all four buttons are
                        // found, while a missing button still produces the NullPointerException
                        // below.
                        ScrollView scrollView = (ScrollView) view;
                        id = R.id.panelConfirmEndMeeting;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.panelNormalEndBO;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                // scrollView is passed for both rootView and leaveBoContainer.
                                return new ZmBoLeavePanelBinding(scrollView, button, button2, button3, button4, scrollView, linearLayout, linearLayout2);
                            }
                        }
                    }
                }
            }
        }
        // For example, if panelConfirmEndMeeting is missing, the buttons and the cast succeed, id
        // equals R.id.panelConfirmEndMeeting, and the message carries its resource name in
        // package:id/entry form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
