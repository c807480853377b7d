/*
 * Binds the breakout-room leave menu layout, a ScrollView root holding four buttons and two
 * LinearLayout panels, to typed final fields. Each inflate overload inflates the layout and
 * delegates to bind. bind resolves the six children in a fixed order and throws on the first one
 * that is missing, so a returned binding always has all of them set. The panels are exposed as
 * separate fields so callers can show or hide each one independently.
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

public final class ZmBoLeaveMenuBinding implements ViewBinding {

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
    public final LinearLayout panelConfirmEndMeeting;

    @NonNull
    public final LinearLayout panelNormalEndBO;

    @NonNull
    public static ZmBoLeaveMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This overload inflates without a parent, so no parent LayoutParams are applied to the
        // root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBoLeaveMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always passed attachToParent=false so that it returns the inflated root
        // that bind needs. Passing the parent only supplies LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.zm_bo_leave_menu, viewGroup, false);
        // A null viewGroup combined with attachToParent=true reaches addView on null, so callers
        // that attach must pass a parent.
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
     * This constructor is reachable only through bind, which passes it views it has already
     * null-checked.
     */
    private ZmBoLeaveMenuBinding(@NonNull ScrollView scrollView, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull Button button4, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.rootView = scrollView;
        this.btnConfirmEndMeeting = button;
        this.btnEndMeeting = button2;
        this.btnLeaveBO = button3;
        this.btnLeaveMeeting = button4;
        this.panelConfirmEndMeeting = linearLayout;
        this.panelNormalEndBO = linearLayout2;
    }

    @NonNull
    public static ZmBoLeaveMenuBinding bind(@NonNull View view) {
        // id always holds the ID currently being looked up, which lets the single throw below
        // report whichever lookup failed.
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
                        id = R.id.panelConfirmEndMeeting;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.panelNormalEndBO;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                // The root is cast only after all six children are found, so a
                                // root of the wrong type surfaces as a ClassCastException at this
                                // point.
                                return new ZmBoLeaveMenuBinding((ScrollView) view, button, button2, button3, button4, linearLayout, linearLayout2);
                            }
                        }
                    }
                }
            }
        }
        // For example, if btnLeaveMeeting is absent, the three earlier lookups succeed, id is left
        // at R.id.btnLeaveMeeting, and getResourceName turns it into the full resource name used
        // in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
