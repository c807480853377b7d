/*
 * Gives direct, typed access to the views of the layout for creating a new group, so callers can
 * reach each one without searching the tree again. Either inflate overload builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by
 * resource id, in field order, and calls the private constructor only once all twenty-three
 * lookups have succeeded. If any lookup fails it throws instead, so every public field of a
 * returned instance is non-null. The instance keeps no other state: its fields are final and point
 * at live views inside the hierarchy that was passed to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind checks each
 * view first; getRoot exposes the LinearLayout at the top of the hierarchy that holds every other
 * field.
 */
public final class ZmMmCreateNewGroupBinding implements ViewBinding {

    /**
     * Top of the bound hierarchy. bind casts the view it receives to LinearLayout, so a layout
     * whose root is another type fails with ClassCastException when the instance is built.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The capital first letter matches the case of the resource id R.id.PanelAccessHistory used in
     * bind; keep the two in step when renaming.
     */
    @NonNull
    public final ZMSettingsCategory PanelAccessHistory;

    @NonNull
    public final ZMSettingsCategory PanelClassificationLevel;

    @NonNull
    public final LinearLayout advancedPermissionBtn;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final LinearLayout btnPassword;

    @NonNull
    public final ZMCheckedTextView chkAccessHistory;

    @NonNull
    public final ZMCheckedTextView chkOnlyOrganization;

    @NonNull
    public final EditText edtGroupName;

    @NonNull
    public final ImageView imgPrivateGroupType;

    @NonNull
    public final ImageView imgPublicGroupType;

    /**
     * Looked up by R.id.layout_txt_classification_level; the underscores of the id become camel
     * case in this field name.
     */
    @NonNull
    public final LinearLayout layoutTxtClassificationLevel;

    @NonNull
    public final LinearLayout optionClassificationLevel;

    @NonNull
    public final LinearLayout optionOnlyOrganization;

    @NonNull
    public final LinearLayout panelPrivateGroup;

    @NonNull
    public final LinearLayout panelPublicGroup;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final TextView tvPrivate;

    @NonNull
    public final TextView tvPublic;

    @NonNull
    public final TextView txtClassificationLevel;

    @NonNull
    public final TextView txtDefaultClassificationLevel;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final TextView txtUnreadHintDes;

    /**
     * Stores each argument as given, with no checks of its own; it relies on bind having already
     * rejected any view that was not found.
     */
    private ZmMmCreateNewGroupBinding(@NonNull LinearLayout rootView,
            @NonNull ZMSettingsCategory PanelAccessHistory,
            @NonNull ZMSettingsCategory PanelClassificationLevel,
            @NonNull LinearLayout advancedPermissionBtn, @NonNull Button btnCancel,
            @NonNull Button btnNext, @NonNull LinearLayout btnPassword,
            @NonNull ZMCheckedTextView chkAccessHistory,
            @NonNull ZMCheckedTextView chkOnlyOrganization, @NonNull EditText edtGroupName,
            @NonNull ImageView imgPrivateGroupType, @NonNull ImageView imgPublicGroupType,
            @NonNull LinearLayout layoutTxtClassificationLevel,
            @NonNull LinearLayout optionClassificationLevel,
            @NonNull LinearLayout optionOnlyOrganization, @NonNull LinearLayout panelPrivateGroup,
            @NonNull LinearLayout panelPublicGroup,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView tvPrivate,
            @NonNull TextView tvPublic, @NonNull TextView txtClassificationLevel,
            @NonNull TextView txtDefaultClassificationLevel,
            @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView txtUnreadHintDes) {
        this.rootView = rootView;
        this.PanelAccessHistory = PanelAccessHistory;
        this.PanelClassificationLevel = PanelClassificationLevel;
        this.advancedPermissionBtn = advancedPermissionBtn;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.btnPassword = btnPassword;
        this.chkAccessHistory = chkAccessHistory;
        this.chkOnlyOrganization = chkOnlyOrganization;
        this.edtGroupName = edtGroupName;
        this.imgPrivateGroupType = imgPrivateGroupType;
        this.imgPublicGroupType = imgPublicGroupType;
        this.layoutTxtClassificationLevel = layoutTxtClassificationLevel;
        this.optionClassificationLevel = optionClassificationLevel;
        this.optionOnlyOrganization = optionOnlyOrganization;
        this.panelPrivateGroup = panelPrivateGroup;
        this.panelPublicGroup = panelPublicGroup;
        this.panelTitleBar = panelTitleBar;
        this.tvPrivate = tvPrivate;
        this.tvPublic = tvPublic;
        this.txtClassificationLevel = txtClassificationLevel;
        this.txtDefaultClassificationLevel = txtDefaultClassificationLevel;
        this.txtTitle = txtTitle;
        this.txtUnreadHintDes = txtUnreadHintDes;
    }

    /**
     * Returns the same root view on every call; this is the view a caller adds to a window or
     * container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add getRoot to a parent itself.
     */
    @NonNull
    public static ZmMmCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree and, when attachToParent is true, appends the new root as the last child of
     * parent before binding.
     */
    @NonNull
    public static ZmMmCreateNewGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, which
        // is the view bind needs; a non-null parent is still used to create the root's layout
        // params.
        View root = inflater.inflate(R.layout.zm_mm_create_new_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks that every required view exists under rootView, then builds the binding. Lookups run
     * in field order, so when several views are absent, the first one in that order is the one
     * reported.
     */
    @NonNull
    public static ZmMmCreateNewGroupBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        // A full set of lookups returns from inside the block, so the code after it runs only when
        // one lookup has failed.
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that was
            // not found; the error path reads it for its message.
            id = R.id.PanelAccessHistory;
            // The generic lookup casts to the declared type on assignment, so an id that sits on a
            // view of another class throws ClassCastException instead of reaching the missing-view
            // error.
            ZMSettingsCategory PanelAccessHistory = ViewBindings.findChildViewById(rootView, id);
            if (PanelAccessHistory == null) {
                break missingId;
            }

            id = R.id.PanelClassificationLevel;
            ZMSettingsCategory PanelClassificationLevel = ViewBindings.findChildViewById(rootView, id);
            if (PanelClassificationLevel == null) {
                break missingId;
            }

            id = R.id.advancedPermissionBtn;
            LinearLayout advancedPermissionBtn = ViewBindings.findChildViewById(rootView, id);
            if (advancedPermissionBtn == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPassword;
            LinearLayout btnPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnPassword == null) {
                break missingId;
            }

            id = R.id.chkAccessHistory;
            ZMCheckedTextView chkAccessHistory = ViewBindings.findChildViewById(rootView, id);
            if (chkAccessHistory == null) {
                break missingId;
            }

            id = R.id.chkOnlyOrganization;
            ZMCheckedTextView chkOnlyOrganization = ViewBindings.findChildViewById(rootView, id);
            if (chkOnlyOrganization == null) {
                break missingId;
            }

            id = R.id.edtGroupName;
            EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
            if (edtGroupName == null) {
                break missingId;
            }

            id = R.id.imgPrivateGroupType;
            ImageView imgPrivateGroupType = ViewBindings.findChildViewById(rootView, id);
            if (imgPrivateGroupType == null) {
                break missingId;
            }

            id = R.id.imgPublicGroupType;
            ImageView imgPublicGroupType = ViewBindings.findChildViewById(rootView, id);
            if (imgPublicGroupType == null) {
                break missingId;
            }

            id = R.id.layout_txt_classification_level;
            LinearLayout layoutTxtClassificationLevel = ViewBindings.findChildViewById(rootView, id);
            if (layoutTxtClassificationLevel == null) {
                break missingId;
            }

            id = R.id.optionClassificationLevel;
            LinearLayout optionClassificationLevel = ViewBindings.findChildViewById(rootView, id);
            if (optionClassificationLevel == null) {
                break missingId;
            }

            id = R.id.optionOnlyOrganization;
            LinearLayout optionOnlyOrganization = ViewBindings.findChildViewById(rootView, id);
            if (optionOnlyOrganization == null) {
                break missingId;
            }

            id = R.id.panelPrivateGroup;
            LinearLayout panelPrivateGroup = ViewBindings.findChildViewById(rootView, id);
            if (panelPrivateGroup == null) {
                break missingId;
            }

            id = R.id.panelPublicGroup;
            LinearLayout panelPublicGroup = ViewBindings.findChildViewById(rootView, id);
            if (panelPublicGroup == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.tvPrivate;
            TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivate == null) {
                break missingId;
            }

            id = R.id.tvPublic;
            TextView tvPublic = ViewBindings.findChildViewById(rootView, id);
            if (tvPublic == null) {
                break missingId;
            }

            id = R.id.txt_classification_level;
            TextView txtClassificationLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtClassificationLevel == null) {
                break missingId;
            }

            id = R.id.txt_default_classification_level;
            TextView txtDefaultClassificationLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtDefaultClassificationLevel == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtUnreadHintDes;
            TextView txtUnreadHintDes = ViewBindings.findChildViewById(rootView, id);
            if (txtUnreadHintDes == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout happens only here, after all children were
            // found; a root of another type therefore passes every lookup and fails at this point.
            return new ZmMmCreateNewGroupBinding((LinearLayout) rootView, PanelAccessHistory,
                    PanelClassificationLevel, advancedPermissionBtn, btnCancel, btnNext,
                    btnPassword, chkAccessHistory, chkOnlyOrganization, edtGroupName,
                    imgPrivateGroupType, imgPublicGroupType, layoutTxtClassificationLevel,
                    optionClassificationLevel, optionOnlyOrganization, panelPrivateGroup,
                    panelPublicGroup, panelTitleBar, tvPrivate, tvPublic, txtClassificationLevel,
                    txtDefaultClassificationLevel, txtTitle, txtUnreadHintDes);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry;
        // with only btnNext absent, the message ends in id/btnNext.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding ends with this exception; a partly filled instance is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
