/*
 * Binds a voicemail context menu dialog. The layout is a RelativeLayout root holding cancel and
 * send buttons, a content ConstraintLayout, an empty-state item, a menu list and three text views.
 * bind resolves eight children by id in a fixed order and builds the binding only when all are
 * present; otherwise it throws with the name of the first missing id. dialogView is not a separate
 * child but the root itself, so getRoot and dialogView return the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmDropVoicemailContextMenuDialogBinding implements ViewBinding {
    public final Button btnCancel;
    public final Button btnSend;
    public final ConstraintLayout contentLayout;
    /**
     * Same object as rootView. bind passes the cast root for both, so no lookup by id is made for
     * it.
     */
    public final RelativeLayout dialogView;
    public final LinearLayout emptyItem;
    public final ZMRecyclerView menuList;
    public final TextView menuText;
    private final RelativeLayout rootView;
    public final TextView txtSubTitle;
    public final ZMCommonTextView txtTitle;

    public static ZmDropVoicemailContextMenuDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed only for layout params. The view is attached by hand when
     * attachToParent is true, which then needs a non-null viewGroup.
     */
    public static ZmDropVoicemailContextMenuDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_drop_voicemail_context_menu_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private and reached only from bind, after every child has been found non-null. Both
     * RelativeLayout parameters receive the same root view.
     */
    private ZmDropVoicemailContextMenuDialogBinding(RelativeLayout relativeLayout, Button button, Button button2, ConstraintLayout constraintLayout, RelativeLayout relativeLayout2, LinearLayout linearLayout, ZMRecyclerView zMRecyclerView, TextView textView, TextView textView2, ZMCommonTextView zMCommonTextView) {
        this.rootView = relativeLayout;
        this.btnCancel = button;
        this.btnSend = button2;
        this.contentLayout = constraintLayout;
        this.dialogView = relativeLayout2;
        this.emptyItem = linearLayout;
        this.menuList = zMRecyclerView;
        this.menuText = textView;
        this.txtSubTitle = textView2;
        this.txtTitle = zMCommonTextView;
    }

    /**
     * The order of checks fixes which id is reported when several children are missing. For
     * instance, with both empty_item and menu_list absent, the search stops at empty_item and that
     * name goes into the message.
     */
    public static ZmDropVoicemailContextMenuDialogBinding bind(View view) {
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnSend;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.content_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    // The cast sits between lookups, so it runs only after the two buttons and
                    // content_layout are found. A root that is not a RelativeLayout then fails
                    // with ClassCastException rather than the missing-view message.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    id = R.id.empty_item;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.menu_list;
                        ZMRecyclerView zMRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
                        if (zMRecyclerView != null) {
                            id = R.id.menu_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.txtSubTitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.txtTitle;
                                    ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (zMCommonTextView != null) {
                                        return new ZmDropVoicemailContextMenuDialogBinding(relativeLayout, button, button2, constraintLayout, relativeLayout, linearLayout, zMRecyclerView, textView, textView2, zMCommonTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed null check. id still holds the id that was just
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
