/*
 * Binds the track-field value option layout, which holds back, edit and OK controls, a title bar
 * with title text, a list, field and value labels, a selection image, an add-value label and an
 * input panel. bind checks eleven children in a fixed order, from btnBack to zmInputValuePanel,
 * and builds the holder only when all of them are present; the first absent child produces an
 * exception naming it. The linear-layout root is reached through getRoot, while panelTitleBar is a
 * separate child, not the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmTrackFieldValueItemOptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    /**
     * Typed as the common text view class rather than Button; bind casts to that type, so the
     * layout's btnEdit element must be that class or a subclass.
     */
    public final ZMCommonTextView btnEdit;
    public final Button btnOK;
    public final ImageView imgSelected;
    /**
     * Found among the root's descendants, unlike the simple titlebar binding, where the root
     * itself is the title bar.
     */
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final RecyclerView recyclerView;
    public final ZMCommonTextView txtAddValue;
    public final ZMDynTextSizeTextView txtTitle;
    public final ZMCommonTextView txtTrackField;
    public final ZMCommonTextView txtTrackValue;
    public final LinearLayout zmInputValuePanel;

    public static ZmTrackFieldValueItemOptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmTrackFieldValueItemOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root, which bind casts
        // to LinearLayout. When a parent is passed, it still supplies layout params, and with
        // attachToParent true the parent must be non-null.
        View root = layoutInflater.inflate(R.layout.zm_track_field_value_item_option, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every one
     * of the eleven lookups has succeeded.
     */
    private ZmTrackFieldValueItemOptionBinding(LinearLayout rootView, ImageButton btnBack, ZMCommonTextView btnEdit, Button btnOK, ImageView imgSelected, ZMIOSStyleTitlebarLayout panelTitleBar, RecyclerView recyclerView, ZMCommonTextView txtAddValue, ZMDynTextSizeTextView txtTitle, ZMCommonTextView txtTrackField, ZMCommonTextView txtTrackValue, LinearLayout zmInputValuePanel) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnEdit = btnEdit;
        this.btnOK = btnOK;
        this.imgSelected = imgSelected;
        this.panelTitleBar = panelTitleBar;
        this.recyclerView = recyclerView;
        this.txtAddValue = txtAddValue;
        this.txtTitle = txtTitle;
        this.txtTrackField = txtTrackField;
        this.txtTrackValue = txtTrackValue;
        this.zmInputValuePanel = zmInputValuePanel;
    }

    public static ZmTrackFieldValueItemOptionBinding bind(View view) {
        // id is updated before each of the eleven lookups, so the exception names the first one
        // that fails. For example, if the first four children are found but panelTitleBar is not,
        // the message names panelTitleBar, and recyclerView and every later child are never
        // searched.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnEdit;
            ZMCommonTextView btnEdit = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (btnEdit != null) {
                id = R.id.btnOK;
                Button btnOK = (Button) ViewBindings.findChildViewById(view, id);
                if (btnOK != null) {
                    id = R.id.imgSelected;
                    ImageView imgSelected = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgSelected != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                        if (panelTitleBar != null) {
                            id = R.id.recyclerView;
                            // bind only locates the list; this class sets no adapter or layout
                            // manager on it.
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.txtAddValue;
                                ZMCommonTextView txtAddValue = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                if (txtAddValue != null) {
                                    id = R.id.txtTitle;
                                    ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                    if (txtTitle != null) {
                                        id = R.id.txtTrackField;
                                        ZMCommonTextView txtTrackField = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                        if (txtTrackField != null) {
                                            id = R.id.txtTrackValue;
                                            ZMCommonTextView txtTrackValue = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                            if (txtTrackValue != null) {
                                                id = R.id.zmInputValuePanel;
                                                LinearLayout zmInputValuePanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (zmInputValuePanel != null) {
                                                    // The root is cast only after every child is found;
                                                    // a view of another type throws ClassCastException
                                                    // here.
                                                    return new ZmTrackFieldValueItemOptionBinding((LinearLayout) view, btnBack, btnEdit, btnOK, imgSelected, panelTitleBar, recyclerView, txtAddValue, txtTitle, txtTrackField, txtTrackValue, zmInputValuePanel);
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
        // Reached whenever any lookup above returned null; the resource name of the failing id
        // makes the message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
