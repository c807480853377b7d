/*
 * Binds the zm_mitel_cf_dropdown_context_menu_dialog layout, whose root is a RelativeLayout, to
 * typed fields for its buttons, containers, list, switch and three text views. The inflate
 * overloads build the layout detached, optionally add it to a parent, and pass the result to bind.
 * bind looks up nine required children in a fixed order, casting the root partway through. If a
 * child is missing, it throws a NullPointerException naming the first missing ID. The root is
 * exposed both through getRoot and as dialogView.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.prismswitch.ZMPrismSwitch;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmMitelCfDropdownContextMenuDialogBinding implements ViewBinding {
    public final Button btnCancel;
    public final Button btnSend;
    public final ConstraintLayout contentLayout;
    /**
     * Same object as rootView: bind fills both from the single cast of the root view.
     */
    public final RelativeLayout dialogView;
    public final ConstraintLayout layoutCallForwardToggle;
    public final ZMRecyclerView menuList;
    /**
     * Returned by getRoot; declared among the public fields but private, so outside code reaches
     * it only through getRoot or dialogView.
     */
    private final RelativeLayout rootView;
    public final ZMPrismSwitch switchCallForwardToggle;
    public final ZMPrismTextView tvCallForwardToggleLabel;
    public final ZMPrismTextView tvCallForwardToggleType;
    public final ZMPrismTextView txtTitle;

    private ZmMitelCfDropdownContextMenuDialogBinding(RelativeLayout relativeLayout, Button button, Button button2, ConstraintLayout constraintLayout, RelativeLayout relativeLayout2, ConstraintLayout constraintLayout2, ZMRecyclerView zMRecyclerView, ZMPrismSwitch zMPrismSwitch, ZMPrismTextView zMPrismTextView, ZMPrismTextView zMPrismTextView2, ZMPrismTextView zMPrismTextView3) {
        this.rootView = relativeLayout;
        this.btnCancel = button;
        this.btnSend = button2;
        this.contentLayout = constraintLayout;
        this.dialogView = relativeLayout2;
        this.layoutCallForwardToggle = constraintLayout2;
        this.menuList = zMRecyclerView;
        this.switchCallForwardToggle = zMPrismSwitch;
        this.tvCallForwardToggleLabel = zMPrismTextView;
        this.tvCallForwardToggleType = zMPrismTextView2;
        this.txtTitle = zMPrismTextView3;
    }

    /**
     * Lookup order is btnCancel, btnSend, content_layout, layoutCallForwardToggle, menu_list,
     * switchCallForwardToggle, tvCallForwardToggleLabel, tvCallForwardToggleType, txtTitle. Each
     * success opens the next nested check, and each failure sets i in its own else branch.
     */
    public static ZmMitelCfDropdownContextMenuDialogBinding bind(View view) {
        // Receives the ID of the first absent child; the success path returns before it is read.
        int i;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (button != null) {
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnSend);
            if (button2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
                if (constraintLayout != null) {
                    // The root cast runs after the first three lookups succeed; a root that is not
                    // a RelativeLayout throws a ClassCastException at this point.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutCallForwardToggle);
                    if (constraintLayout2 != null) {
                        ZMRecyclerView zMRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(view, R.id.menu_list);
                        if (zMRecyclerView != null) {
                            ZMPrismSwitch zMPrismSwitch = (ZMPrismSwitch) ViewBindings.findChildViewById(view, R.id.switchCallForwardToggle);
                            if (zMPrismSwitch != null) {
                                ZMPrismTextView zMPrismTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, R.id.tvCallForwardToggleLabel);
                                if (zMPrismTextView != null) {
                                    ZMPrismTextView zMPrismTextView2 = (ZMPrismTextView) ViewBindings.findChildViewById(view, R.id.tvCallForwardToggleType);
                                    if (zMPrismTextView2 != null) {
                                        ZMPrismTextView zMPrismTextView3 = (ZMPrismTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                        if (zMPrismTextView3 != null) {
                                            // relativeLayout is passed twice because the root
                                            // fills both rootView and dialogView. The other
                                            // arguments follow the field order of the constructor.
                                            return new ZmMitelCfDropdownContextMenuDialogBinding(relativeLayout, button, button2, constraintLayout, relativeLayout, constraintLayout2, zMRecyclerView, zMPrismSwitch, zMPrismTextView, zMPrismTextView2, zMPrismTextView3);
                                        }
                                        i = R.id.txtTitle;
                                    } else {
                                        i = R.id.tvCallForwardToggleType;
                                    }
                                } else {
                                    i = R.id.tvCallForwardToggleLabel;
                                }
                            } else {
                                i = R.id.switchCallForwardToggle;
                            }
                        } else {
                            i = R.id.menu_list;
                        }
                    } else {
                        i = R.id.layoutCallForwardToggle;
                    }
                } else {
                    i = R.id.content_layout;
                }
            } else {
                i = R.id.btnSend;
            }
        } else {
            i = R.id.btnCancel;
        }
        // For example, if both menu_list and txtTitle are missing, the chain stops at menu_list,
        // so the message reports only id/menu_list.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delegates with a null parent and z false, so the dialog root is inflated with no container
     * layout parameters and is never attached.
     */
    public static ZmMitelCfDropdownContextMenuDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent, when given, only supplies layout parameters during inflation; attachment happens
     * through addView and only when z is true, which then requires a non-null viewGroup.
     */
    public static ZmMitelCfDropdownContextMenuDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_mitel_cf_dropdown_context_menu_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
