/*
 * Turns the more-options screen layout into typed view references. Either inflate overload builds
 * the tree from R.layout.zm_mm_session_more_options and can add it to a parent, then passes the
 * root to bind. bind looks up each required child by ID in a fixed order and hands all of them,
 * with the root, to the private constructor. Callers then use the public final fields for
 * individual views and getRoot for the whole tree. The binding keeps no state besides these
 * references, which are fixed at construction. If any lookup comes back empty, bind throws instead
 * of returning a partly filled binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Every field is final and assigned once by the private constructor, so a binding always points at
 * the same view objects. The views themselves can still be changed, shown, hidden or given
 * listeners through these references.
 */
public final class ZmMmSessionMoreOptionsBinding implements ViewBinding {
    /**
     * Holds the same view object that was passed to bind, cast to LinearLayout. It is private and
     * reached only through getRoot, unlike the child views, which are public fields.
     */
    private final LinearLayout rootView;
    /**
     * The child references are exposed as public final fields rather than getters. None of them is
     * ever null on a constructed binding, because bind checks each lookup before it calls the
     * constructor.
     */
    public final LinearLayout advancedPermissionBtn;
    public final ZMSettingsCategory advancedPermissionPanel;
    /**
     * The btn* references are typed as LinearLayout, not as button widgets. Code that wires them
     * works with plain layouts. If the XML declares a view of another type under the same ID, the
     * cast in bind fails with a ClassCastException.
     */
    public final LinearLayout btnArchiveGroup;
    public final LinearLayout btnChangeChannelType;
    public final LinearLayout btnClearHistory;
    public final LinearLayout btnConvertToChannel;
    public final LinearLayout btnDeleteGroup;
    public final LinearLayout btnQuitGroup;
    public final LinearLayout btnTransferAdmin;
    public final LinearLayout btnUnArchiveGroup;
    public final ZMSettingsCategory channelAppsPanel;
    public final LinearLayout channelTypeContainer;
    public final ZMSettingsCategory channelWorkflowsPanel;
    /**
     * chkAccessHistory and chkSyncedChannel use the custom ZMCheckedTextView type. A plain
     * TextView or CheckedTextView with these IDs in the layout would fail the cast during bind.
     */
    public final ZMCheckedTextView chkAccessHistory;
    public final ZMCheckedTextView chkSyncedChannel;
    public final ImageView imgChannelTypeArrow;
    public final LinearLayout optionAccessHistory;
    public final ZMSettingsCategory panelAccessHistory;
    public final ZMSettingsCategory panelChangeChannelType;
    public final ZMSettingsCategory panelConvertToChannel;
    public final ZMSettingsCategory panelQuitGroup;
    public final LinearLayout panelSharedSpaceSyncedOpenChannel;
    public final ZMSettingsCategory panelTransferAdmin;
    /**
     * The three reset-invite-link fields come from snake_case layout IDs
     * (reset_invite_link_category, reset_invite_link_layout, reset_invite_link_text_view), as the
     * lookups in bind show. Search the layout for the underscore form, not the field name.
     */
    public final ZMSettingsCategory resetInviteLinkCategory;
    public final LinearLayout resetInviteLinkLayout;
    public final TextView resetInviteLinkTextView;
    /**
     * topBar is a ZMPrismDefaultTopBar, so the layout must declare that exact widget class, or a
     * subclass of it, under R.id.topBar for the cast in bind to succeed.
     */
    public final ZMPrismDefaultTopBar topBar;
    public final TextView txtArchiveGroup;
    public final TextView txtChannelType;
    public final TextView txtClearHistory;
    public final TextView txtConvertToChannel;
    public final TextView txtDeleteGroup;
    public final TextView txtQuitGroup;
    public final TextView txtUnArchiveGroup;

    /**
     * Delegates with a null parent and attachToParent false. The inflater has no parent to build
     * layout params from, so the root's own layout_* attributes are not applied. The caller must
     * add the returned root to a hierarchy itself.
     */
    public static ZmMmSessionMoreOptionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must not be null, because it is dereferenced by
     * addView. When attachToParent is false, viewGroup may be null and is used only during
     * inflation.
     */
    public static ZmMmSessionMoreOptionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup but with attachToRoot false lets the parent build layout
        // params for the root without adding it yet. The call also returns the inflated root
        // rather than the parent, and bind needs that root.
        View root = layoutInflater.inflate(R.layout.zm_mm_session_more_options, viewGroup, false);
        if (attachToParent) {
            // Attachment is done here, after inflation, so the value passed to bind is always the
            // inflated root, whether or not it was attached.
            viewGroup.addView(root);
        }
        // Any required ID missing from the inflated layout makes bind throw. With attachToParent
        // true, the root is then already in viewGroup even though no binding is returned.
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout, not only one produced by inflate. The view must
     * be a LinearLayout and must contain all 34 required child IDs, each with a compatible widget
     * type.
     */
    public static ZmMmSessionMoreOptionsBinding bind(View view) {
        // id always holds the ID currently being looked up. It is reassigned before each lookup,
        // so when the chain of ifs falls through, the throw at the end reports exactly the ID that
        // failed. For example, if btnArchiveGroup is absent, id is R.id.btnArchiveGroup at that
        // point, and the message names that resource.
        int id = R.id.advancedPermissionBtn;
        // ViewBindings.findChildViewById searches the children of view and returns null when none
        // carries the ID. The cast runs right away, so a wrongly typed view raises
        // ClassCastException here rather than the missing-view exception.
        LinearLayout advancedPermissionBtn = (LinearLayout) ViewBindings.findChildViewById(view, id);
        // Each nested if guards the next lookup, so lookups stop at the first null. If several IDs
        // are missing, only the earliest one in this order is reported, and the rest are not
        // looked up.
        if (advancedPermissionBtn != null) {
            id = R.id.advancedPermissionPanel;
            ZMSettingsCategory advancedPermissionPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
            if (advancedPermissionPanel != null) {
                id = R.id.btnArchiveGroup;
                LinearLayout btnArchiveGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (btnArchiveGroup != null) {
                    id = R.id.btnChangeChannelType;
                    LinearLayout btnChangeChannelType = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (btnChangeChannelType != null) {
                        id = R.id.btnClearHistory;
                        LinearLayout btnClearHistory = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (btnClearHistory != null) {
                            id = R.id.btnConvertToChannel;
                            LinearLayout btnConvertToChannel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (btnConvertToChannel != null) {
                                id = R.id.btnDeleteGroup;
                                LinearLayout btnDeleteGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (btnDeleteGroup != null) {
                                    id = R.id.btnQuitGroup;
                                    LinearLayout btnQuitGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (btnQuitGroup != null) {
                                        id = R.id.btnTransferAdmin;
                                        LinearLayout btnTransferAdmin = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (btnTransferAdmin != null) {
                                            id = R.id.btnUnArchiveGroup;
                                            LinearLayout btnUnArchiveGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (btnUnArchiveGroup != null) {
                                                // The ZMSettingsCategory lookups are strict too. A
                                                // panel that the screen may hide at runtime still
                                                // has to exist in the layout, or bind throws.
                                                id = R.id.channelAppsPanel;
                                                ZMSettingsCategory channelAppsPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                if (channelAppsPanel != null) {
                                                    id = R.id.channelTypeContainer;
                                                    LinearLayout channelTypeContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (channelTypeContainer != null) {
                                                        id = R.id.channelWorkflowsPanel;
                                                        ZMSettingsCategory channelWorkflowsPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                        if (channelWorkflowsPanel != null) {
                                                            id = R.id.chkAccessHistory;
                                                            ZMCheckedTextView chkAccessHistory = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                            if (chkAccessHistory != null) {
                                                                id = R.id.chkSyncedChannel;
                                                                ZMCheckedTextView chkSyncedChannel = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                                if (chkSyncedChannel != null) {
                                                                    id = R.id.imgChannelTypeArrow;
                                                                    ImageView imgChannelTypeArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (imgChannelTypeArrow != null) {
                                                                        id = R.id.optionAccessHistory;
                                                                        LinearLayout optionAccessHistory = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (optionAccessHistory != null) {
                                                                            id = R.id.panelAccessHistory;
                                                                            ZMSettingsCategory panelAccessHistory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                            if (panelAccessHistory != null) {
                                                                                id = R.id.panelChangeChannelType;
                                                                                ZMSettingsCategory panelChangeChannelType = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                if (panelChangeChannelType != null) {
                                                                                    id = R.id.panelConvertToChannel;
                                                                                    ZMSettingsCategory panelConvertToChannel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                    if (panelConvertToChannel != null) {
                                                                                        id = R.id.panelQuitGroup;
                                                                                        ZMSettingsCategory panelQuitGroup = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                        if (panelQuitGroup != null) {
                                                                                            id = R.id.panelSharedSpaceSyncedOpenChannel;
                                                                                            LinearLayout panelSharedSpaceSyncedOpenChannel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (panelSharedSpaceSyncedOpenChannel != null) {
                                                                                                id = R.id.panelTransferAdmin;
                                                                                                ZMSettingsCategory panelTransferAdmin = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                if (panelTransferAdmin != null) {
                                                                                                    // Unlike the camelCase IDs around it, these three
                                                                                                    // IDs are snake_case. The field names do not match
                                                                                                    // the R.id names letter for letter.
                                                                                                    id = R.id.reset_invite_link_category;
                                                                                                    ZMSettingsCategory resetInviteLinkCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                    if (resetInviteLinkCategory != null) {
                                                                                                        id = R.id.reset_invite_link_layout;
                                                                                                        LinearLayout resetInviteLinkLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (resetInviteLinkLayout != null) {
                                                                                                            id = R.id.reset_invite_link_text_view;
                                                                                                            TextView resetInviteLinkTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (resetInviteLinkTextView != null) {
                                                                                                                id = R.id.topBar;
                                                                                                                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                                                                                if (topBar != null) {
                                                                                                                    id = R.id.txtArchiveGroup;
                                                                                                                    TextView txtArchiveGroup = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (txtArchiveGroup != null) {
                                                                                                                        id = R.id.txtChannelType;
                                                                                                                        TextView txtChannelType = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (txtChannelType != null) {
                                                                                                                            id = R.id.txtClearHistory;
                                                                                                                            TextView txtClearHistory = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (txtClearHistory != null) {
                                                                                                                                id = R.id.txtConvertToChannel;
                                                                                                                                TextView txtConvertToChannel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (txtConvertToChannel != null) {
                                                                                                                                    id = R.id.txtDeleteGroup;
                                                                                                                                    TextView txtDeleteGroup = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (txtDeleteGroup != null) {
                                                                                                                                        id = R.id.txtQuitGroup;
                                                                                                                                        TextView txtQuitGroup = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (txtQuitGroup != null) {
                                                                                                                                            id = R.id.txtUnArchiveGroup;
                                                                                                                                            TextView txtUnArchiveGroup = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (txtUnArchiveGroup != null) {
                                                                                                                                                // Reached only when all 34 lookups have returned
                                                                                                                                                // non-null views. The root is cast to LinearLayout
                                                                                                                                                // only here, so a root of another type passes every
                                                                                                                                                // child lookup and then fails with
                                                                                                                                                // ClassCastException at this point.
                                                                                                                                                return new ZmMmSessionMoreOptionsBinding((LinearLayout) view, advancedPermissionBtn, advancedPermissionPanel, btnArchiveGroup, btnChangeChannelType, btnClearHistory, btnConvertToChannel, btnDeleteGroup, btnQuitGroup, btnTransferAdmin, btnUnArchiveGroup, channelAppsPanel, channelTypeContainer, channelWorkflowsPanel, chkAccessHistory, chkSyncedChannel, imgChannelTypeArrow, optionAccessHistory, panelAccessHistory, panelChangeChannelType, panelConvertToChannel, panelQuitGroup, panelSharedSpaceSyncedOpenChannel, panelTransferAdmin, resetInviteLinkCategory, resetInviteLinkLayout, resetInviteLinkTextView, topBar, txtArchiveGroup, txtChannelType, txtClearHistory, txtConvertToChannel, txtDeleteGroup, txtQuitGroup, txtUnArchiveGroup);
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
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup, with id naming the first missing view.
        // getResourceName converts the numeric ID to its package:type/entry name, so the message
        // names the missing resource instead of a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Private, so instances come only from bind, which guarantees every argument is non-null and
     * correctly typed. The argument order must match the call in bind exactly: root first, then
     * the fields in declaration order.
     */
    private ZmMmSessionMoreOptionsBinding(LinearLayout rootView, LinearLayout advancedPermissionBtn, ZMSettingsCategory advancedPermissionPanel, LinearLayout btnArchiveGroup, LinearLayout btnChangeChannelType, LinearLayout btnClearHistory, LinearLayout btnConvertToChannel, LinearLayout btnDeleteGroup, LinearLayout btnQuitGroup, LinearLayout btnTransferAdmin, LinearLayout btnUnArchiveGroup, ZMSettingsCategory channelAppsPanel, LinearLayout channelTypeContainer, ZMSettingsCategory channelWorkflowsPanel, ZMCheckedTextView chkAccessHistory, ZMCheckedTextView chkSyncedChannel, ImageView imgChannelTypeArrow, LinearLayout optionAccessHistory, ZMSettingsCategory panelAccessHistory, ZMSettingsCategory panelChangeChannelType, ZMSettingsCategory panelConvertToChannel, ZMSettingsCategory panelQuitGroup, LinearLayout panelSharedSpaceSyncedOpenChannel, ZMSettingsCategory panelTransferAdmin, ZMSettingsCategory resetInviteLinkCategory, LinearLayout resetInviteLinkLayout, TextView resetInviteLinkTextView, ZMPrismDefaultTopBar topBar, TextView txtArchiveGroup, TextView txtChannelType, TextView txtClearHistory, TextView txtConvertToChannel, TextView txtDeleteGroup, TextView txtQuitGroup, TextView txtUnArchiveGroup) {
        this.rootView = rootView;
        this.advancedPermissionBtn = advancedPermissionBtn;
        this.advancedPermissionPanel = advancedPermissionPanel;
        this.btnArchiveGroup = btnArchiveGroup;
        this.btnChangeChannelType = btnChangeChannelType;
        this.btnClearHistory = btnClearHistory;
        this.btnConvertToChannel = btnConvertToChannel;
        this.btnDeleteGroup = btnDeleteGroup;
        this.btnQuitGroup = btnQuitGroup;
        this.btnTransferAdmin = btnTransferAdmin;
        this.btnUnArchiveGroup = btnUnArchiveGroup;
        this.channelAppsPanel = channelAppsPanel;
        this.channelTypeContainer = channelTypeContainer;
        this.channelWorkflowsPanel = channelWorkflowsPanel;
        this.chkAccessHistory = chkAccessHistory;
        this.chkSyncedChannel = chkSyncedChannel;
        this.imgChannelTypeArrow = imgChannelTypeArrow;
        this.optionAccessHistory = optionAccessHistory;
        this.panelAccessHistory = panelAccessHistory;
        this.panelChangeChannelType = panelChangeChannelType;
        this.panelConvertToChannel = panelConvertToChannel;
        this.panelQuitGroup = panelQuitGroup;
        this.panelSharedSpaceSyncedOpenChannel = panelSharedSpaceSyncedOpenChannel;
        this.panelTransferAdmin = panelTransferAdmin;
        this.resetInviteLinkCategory = resetInviteLinkCategory;
        this.resetInviteLinkLayout = resetInviteLinkLayout;
        this.resetInviteLinkTextView = resetInviteLinkTextView;
        this.topBar = topBar;
        this.txtArchiveGroup = txtArchiveGroup;
        this.txtChannelType = txtChannelType;
        this.txtClearHistory = txtClearHistory;
        this.txtConvertToChannel = txtConvertToChannel;
        this.txtDeleteGroup = txtDeleteGroup;
        this.txtQuitGroup = txtQuitGroup;
        this.txtUnArchiveGroup = txtUnArchiveGroup;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use the
     * root without a cast. It is the same object that was passed to bind.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
