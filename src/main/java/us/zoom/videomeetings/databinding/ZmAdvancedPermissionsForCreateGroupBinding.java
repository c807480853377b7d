/*
 * Turns the zm_advanced_permissions_for_create_group layout into one object whose public final
 * fields point at one hundred views inside it, with the LinearLayout root kept behind getRoot.
 * Control always ends in bind. The two inflate methods create the hierarchy and pass its root
 * there, and a caller that already holds an inflated hierarchy can call bind directly. bind looks
 * up each id below the root in a fixed order and throws on the first one it cannot find. Otherwise
 * it hands every view to the private constructor, which only stores it. The fields are live
 * references, so changing a view through one changes what the root shows.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMAxCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. The constructor is private, so instances come only from bind, and every instance
 * therefore holds all one hundred views, each already checked to be non-null.
 */
public final class ZmAdvancedPermissionsForCreateGroupBinding implements ViewBinding {
    /**
     * First field in the order that the fields, the constructor parameters, the assignments and
     * the lookups in bind all share. Its id is the first one bind tries, so a hierarchy that is
     * not a ViewGroup fails with a message naming this id.
     */
    @NonNull
    public final ImageView addAppsByAdminImg;
    /**
     * A LinearLayout. The fields named ...Panel do not share one type, because
     * addAppsByEveryonePanel declared a few lines below is a ConstraintLayout. Code that handles
     * panels together can rely only on what those classes have in common.
     */
    @NonNull
    public final LinearLayout addAppsByAdminPanel;
    /**
     * Declared as a plain TextView, so callers get TextView methods only, even if the layout uses
     * a subclass of TextView under this id.
     */
    @NonNull
    public final TextView addAppsByAdminsAndOwnerLabel;
    @NonNull
    public final ImageView addAppsByEveryoneImg;
    @NonNull
    public final TextView addAppsByEveryoneLabel;
    /**
     * One of three ConstraintLayout fields, with optionInviteExternalUsers and
     * panelInstantMeetingByEveryone. If the layout changes this view to another ViewGroup class,
     * the cast in bind throws ClassCastException instead of binding.
     */
    @NonNull
    public final ConstraintLayout addAppsByEveryonePanel;
    @NonNull
    public final TextView addAppsByEveryoneWarning;
    @NonNull
    public final ImageView addAppsByInternalImg;
    @NonNull
    public final LinearLayout addAppsByInternalPanel;
    /**
     * Typed as ZMSettingsCategory. The binding stores only the reference and adds nothing to how
     * the widget behaves or is laid out.
     */
    @NonNull
    public final ZMSettingsCategory addAppsPanel;
    @NonNull
    public final TextView addAppsTxt;
    /**
     * Every field whose name ends in ViewGroup is a LinearLayout, so methods such as
     * setOrientation are available on these fields without a cast.
     */
    @NonNull
    public final LinearLayout addAppsViewGroup;
    @NonNull
    public final ImageView addExternalByAdminImg;
    @NonNull
    public final LinearLayout addExternalByAdminPanel;
    @NonNull
    public final TextView addExternalByAdminText;
    @NonNull
    public final ImageView addExternalByAllImg;
    @NonNull
    public final LinearLayout addExternalByAllPanel;
    @NonNull
    public final ImageView addExternalBySameOrgImg;
    @NonNull
    public final LinearLayout addExternalBySameOrgPanel;
    @NonNull
    public final ImageView addMemberByAdminImg;
    @NonNull
    public final LinearLayout addMemberByAdminPanel;
    @NonNull
    public final TextView addMemberByAdminText;
    @NonNull
    public final ImageView addMemberByAllImg;
    @NonNull
    public final LinearLayout addMemberByAllPanel;
    @NonNull
    public final LinearLayout addMemberPermissionsViewGroup;
    @NonNull
    public final TextView addMembersTitle;
    @NonNull
    public final ImageView addTabsByAdminsImg;
    @NonNull
    public final TextView addTabsByAdminsTxt;
    @NonNull
    public final ImageView addTabsByEveryoneImg;
    @NonNull
    public final LinearLayout addTabsViewGroup;
    /**
     * A ZMCheckedTextView. chkInstantMeetingSetting, chkSetExternal and chkWorkflowSetting are
     * ZMAxCheckedTextView instead, so the chk fields do not share one declared class. Each cast in
     * bind names its own class.
     */
    @NonNull
    public final ZMCheckedTextView chkEveryReply;
    /**
     * One of three ZMAxCheckedTextView fields. The widget the layout puts under this id must be
     * assignable to that class, or bind throws ClassCastException at this lookup.
     */
    @NonNull
    public final ZMAxCheckedTextView chkInstantMeetingSetting;
    @NonNull
    public final ZMAxCheckedTextView chkSetExternal;
    @NonNull
    public final ZMCheckedTextView chkSetInviteExternalUsers;
    /**
     * bind requires this view as strictly as chkSetInviteExternalUsers, so the layout has to keep
     * both ids. Visibility does not matter, because a view set to GONE is still found.
     */
    @NonNull
    public final ZMCheckedTextView chkSetInviteExternalUsersLegacy;
    @NonNull
    public final ZMAxCheckedTextView chkWorkflowSetting;
    @NonNull
    public final TextView disableInviteExternalSubtext;
    /**
     * Second of nine ZMSettingsCategory fields. Like the others it is only a stored reference.
     */
    @NonNull
    public final ZMSettingsCategory externalUserCategory;
    /**
     * Bound from the id external_user_enable_description_text_view. The field name is the
     * camelCase form of that id, so searching the layout for the field name finds nothing.
     */
    @NonNull
    public final TextView externalUserEnableDescriptionTextView;
    /**
     * Bound from external_user_enable_title_text_view. The Legacy field below is bound from the
     * same id with _legacy appended, and bind needs both.
     */
    @NonNull
    public final TextView externalUserEnableTitleTextView;
    @NonNull
    public final TextView externalUserEnableTitleTextViewLegacy;
    /**
     * Bound from external_user_option_title_text_view. It is the last of four fields in a row
     * whose ids use underscores and not the camelCase used by most ids here.
     */
    @NonNull
    public final TextView externalUserOptionTitleTextView;
    @NonNull
    public final ImageView instantMeetingByAdminImg;
    @NonNull
    public final LinearLayout instantMeetingByAdminPanel;
    @NonNull
    public final ImageView instantMeetingByEveryoneImg;
    @NonNull
    public final TextView instantMeetingByEveryoneLabel;
    @NonNull
    public final TextView instantMeetingByEveryoneWarning;
    @NonNull
    public final TextView instantMeetingDisableExplainTxt;
    @NonNull
    public final TextView instantMeetingPermissionTxt;
    /**
     * A ConstraintLayout Guideline, a helper view that positions its siblings and is not itself
     * shown. It is still a View with an id, so bind requires it like any other view.
     */
    @NonNull
    public final Guideline instantMeetingRightGuide;
    @NonNull
    public final TextView instantMeetingTitleTxt;
    @NonNull
    public final LinearLayout instantMeetingViewGroup;
    /**
     * Bound from the id invite_category, one of the underscore ids. Its type is
     * ZMSettingsCategory, the same as panelAddMembers and the other ...Category and ...Panel
     * settings fields.
     */
    @NonNull
    public final ZMSettingsCategory inviteCategory;
    @NonNull
    public final TextView inviteCategoryTitleTextView;
    @NonNull
    public final TextView inviteExternalOnlyForAccAdmin;
    @NonNull
    public final LinearLayout optionIncludeExternal;
    @NonNull
    public final ZMSettingsCategory optionInstantMeetingPanel;
    @NonNull
    public final LinearLayout optionInstantMeetingSetting;
    /**
     * A ConstraintLayout, while optionInviteExternalUsersLegacy just below is a LinearLayout. Code
     * that handles both by a shared type can use only ViewGroup methods.
     */
    @NonNull
    public final ConstraintLayout optionInviteExternalUsers;
    @NonNull
    public final LinearLayout optionInviteExternalUsersLegacy;
    /**
     * Bound from option_invite_require_owner_approval_check and typed ZMCheckedTextView, not the
     * ZMAxCheckedTextView used by three of the chk fields.
     */
    @NonNull
    public final ZMCheckedTextView optionInviteRequireOwnerApprovalCheck;
    /**
     * Bound from option_invite_require_owner_approval_layout, the last underscore id in field
     * order. It is a LinearLayout.
     */
    @NonNull
    public final LinearLayout optionInviteRequireOwnerApprovalLayout;
    @NonNull
    public final ZMSettingsCategory optionWhoCanInstantMeetingPanel;
    @NonNull
    public final LinearLayout optionWorkflowSetting;
    /**
     * Another ...Panel field of a different type. This one is a ZMSettingsCategory, while
     * panelAddTabsByAdmins just after it is a LinearLayout.
     */
    @NonNull
    public final ZMSettingsCategory panelAddMembers;
    @NonNull
    public final LinearLayout panelAddTabsByAdmins;
    @NonNull
    public final LinearLayout panelAddTabsByEveryone;
    @NonNull
    public final LinearLayout panelAllowReply;
    @NonNull
    public final LinearLayout panelExternalDisabled;
    /**
     * Third ConstraintLayout field. A layout that uses MotionLayout here would still bind, since
     * MotionLayout extends ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout panelInstantMeetingByEveryone;
    @NonNull
    public final ZMSettingsCategory panelNotificationFor;
    /**
     * The only ScrollView field. A ScrollView accepts one direct child, and adding a second
     * through addView throws IllegalStateException. Views added at run time have to go into that
     * child, not into panelOptions itself.
     */
    @NonNull
    public final ScrollView panelOptions;
    @NonNull
    public final ZMSettingsCategory panelSetExternal;
    @NonNull
    public final LinearLayout panelUseAtAllByAdmins;
    @NonNull
    public final LinearLayout panelUseAtAllByEveryone;
    @NonNull
    public final LinearLayout panelUseAtAllByNobody;
    @NonNull
    public final LinearLayout panelWorkflowByEveryone;
    @NonNull
    public final ImageView postByAdminImg;
    @NonNull
    public final LinearLayout postByAdminPanel;
    @NonNull
    public final TextView postByAdminText;
    @NonNull
    public final ImageView postByAllImg;
    @NonNull
    public final LinearLayout postByAllPanel;
    /**
     * The second Guideline field, after instantMeetingRightGuide. It is required in the layout for
     * the same reason.
     */
    @NonNull
    public final Guideline rightGuide;
    /**
     * The only field of type ZMPrismDefaultTopBar. As with every field, the binding stores the
     * reference and never configures it.
     */
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final TextView txtExternalUserCanBeAdded;
    @NonNull
    public final TextView txtNotificationFor;
    @NonNull
    public final ImageView useAtAllByAdminsImg;
    @NonNull
    public final TextView useAtAllByAdminsTxt;
    @NonNull
    public final ImageView useAtAllByEveryoneImg;
    @NonNull
    public final ImageView useAtAllByNobodyImg;
    @NonNull
    public final TextView useAtAllByNobodyTxt;
    @NonNull
    public final LinearLayout useAtAllPermissionsViewGroup;
    @NonNull
    public final TextView whoCanInstantMeetingTitleTxt;
    @NonNull
    public final LinearLayout whoCanInstantMeetingViewGroup;
    @NonNull
    public final ImageView workflowByAdminImg;
    @NonNull
    public final LinearLayout workflowByAdminPanel;
    @NonNull
    public final ImageView workflowByEveryoneImg;
    @NonNull
    public final ZMSettingsCategory workflowPanel;
    @NonNull
    public final TextView workflowTxt;
    @NonNull
    public final LinearLayout workflowViewGroup;
    /**
     * Private, unlike the other fields, and reached through getRoot. It is the very view that bind
     * received, cast to LinearLayout. After inflate with attachToParent true, it is also the child
     * that was added to the parent.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Inflates with no parent. LayoutInflater then has no parent to build layout params from, so
     * the root's layout_ attributes from the XML are dropped. Whoever later adds the root to a
     * container supplies the params.
     */
    @NonNull
    public static ZmAdvancedPermissionsForCreateGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and attachToParent false, so the
        // returned root has no parent yet.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. viewGroup must be non-null whenever
     * attachToParent is true, because it is then the receiver of addView. With attachToParent
     * false, a null viewGroup is accepted.
     */
    @NonNull
    public static ZmAdvancedPermissionsForCreateGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false here even when the caller asked to attach. LayoutInflater returns the
        // parent instead of the inflated root when it attaches, and bind needs the root. Passing
        // viewGroup still lets it supply layout params for the root's layout_ attributes.
        View inflate = layoutInflater.inflate(R.layout.zm_advanced_permissions_for_create_group, viewGroup, false);
        // When attachToParent is false, viewGroup is not used after inflation, so a null viewGroup
        // causes no failure on this path.
        if (attachToParent) {
            // Appends the root as the last child of viewGroup, keeping the layout params set
            // during inflation. The view was just inflated without attaching, so it has no other
            // parent and addView does not reject it for that reason.
            viewGroup.addView(inflate);
        }
        // Binding runs after the root is already attached. If an id is missing, the exception is
        // thrown while the root stays a child of viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the stored root, not a wrapper. The return type narrows ViewBinding's View to
     * LinearLayout, so callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only caller, and every argument has passed a null check before it
     * arrives. The parameters must match the argument order in bind one for one. Many neighbours
     * share a type, such as the long runs of LinearLayout and TextView, so swapping two still
     * compiles and wires a field to the wrong view.
     */
    private ZmAdvancedPermissionsForCreateGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView addAppsByAdminImg, @NonNull LinearLayout addAppsByAdminPanel, @NonNull TextView addAppsByAdminsAndOwnerLabel, @NonNull ImageView addAppsByEveryoneImg, @NonNull TextView addAppsByEveryoneLabel, @NonNull ConstraintLayout addAppsByEveryonePanel, @NonNull TextView addAppsByEveryoneWarning, @NonNull ImageView addAppsByInternalImg, @NonNull LinearLayout addAppsByInternalPanel, @NonNull ZMSettingsCategory addAppsPanel, @NonNull TextView addAppsTxt, @NonNull LinearLayout addAppsViewGroup, @NonNull ImageView addExternalByAdminImg, @NonNull LinearLayout addExternalByAdminPanel, @NonNull TextView addExternalByAdminText, @NonNull ImageView addExternalByAllImg, @NonNull LinearLayout addExternalByAllPanel, @NonNull ImageView addExternalBySameOrgImg, @NonNull LinearLayout addExternalBySameOrgPanel, @NonNull ImageView addMemberByAdminImg, @NonNull LinearLayout addMemberByAdminPanel, @NonNull TextView addMemberByAdminText, @NonNull ImageView addMemberByAllImg, @NonNull LinearLayout addMemberByAllPanel, @NonNull LinearLayout addMemberPermissionsViewGroup, @NonNull TextView addMembersTitle, @NonNull ImageView addTabsByAdminsImg, @NonNull TextView addTabsByAdminsTxt, @NonNull ImageView addTabsByEveryoneImg, @NonNull LinearLayout addTabsViewGroup, @NonNull ZMCheckedTextView chkEveryReply, @NonNull ZMAxCheckedTextView chkInstantMeetingSetting, @NonNull ZMAxCheckedTextView chkSetExternal, @NonNull ZMCheckedTextView chkSetInviteExternalUsers, @NonNull ZMCheckedTextView chkSetInviteExternalUsersLegacy, @NonNull ZMAxCheckedTextView chkWorkflowSetting, @NonNull TextView disableInviteExternalSubtext, @NonNull ZMSettingsCategory externalUserCategory, @NonNull TextView externalUserEnableDescriptionTextView, @NonNull TextView externalUserEnableTitleTextView, @NonNull TextView externalUserEnableTitleTextViewLegacy, @NonNull TextView externalUserOptionTitleTextView, @NonNull ImageView instantMeetingByAdminImg, @NonNull LinearLayout instantMeetingByAdminPanel, @NonNull ImageView instantMeetingByEveryoneImg, @NonNull TextView instantMeetingByEveryoneLabel, @NonNull TextView instantMeetingByEveryoneWarning, @NonNull TextView instantMeetingDisableExplainTxt, @NonNull TextView instantMeetingPermissionTxt, @NonNull Guideline instantMeetingRightGuide, @NonNull TextView instantMeetingTitleTxt, @NonNull LinearLayout instantMeetingViewGroup, @NonNull ZMSettingsCategory inviteCategory, @NonNull TextView inviteCategoryTitleTextView, @NonNull TextView inviteExternalOnlyForAccAdmin, @NonNull LinearLayout optionIncludeExternal, @NonNull ZMSettingsCategory optionInstantMeetingPanel, @NonNull LinearLayout optionInstantMeetingSetting, @NonNull ConstraintLayout optionInviteExternalUsers, @NonNull LinearLayout optionInviteExternalUsersLegacy, @NonNull ZMCheckedTextView optionInviteRequireOwnerApprovalCheck, @NonNull LinearLayout optionInviteRequireOwnerApprovalLayout, @NonNull ZMSettingsCategory optionWhoCanInstantMeetingPanel, @NonNull LinearLayout optionWorkflowSetting, @NonNull ZMSettingsCategory panelAddMembers, @NonNull LinearLayout panelAddTabsByAdmins, @NonNull LinearLayout panelAddTabsByEveryone, @NonNull LinearLayout panelAllowReply, @NonNull LinearLayout panelExternalDisabled, @NonNull ConstraintLayout panelInstantMeetingByEveryone, @NonNull ZMSettingsCategory panelNotificationFor, @NonNull ScrollView panelOptions, @NonNull ZMSettingsCategory panelSetExternal, @NonNull LinearLayout panelUseAtAllByAdmins, @NonNull LinearLayout panelUseAtAllByEveryone, @NonNull LinearLayout panelUseAtAllByNobody, @NonNull LinearLayout panelWorkflowByEveryone, @NonNull ImageView postByAdminImg, @NonNull LinearLayout postByAdminPanel, @NonNull TextView postByAdminText, @NonNull ImageView postByAllImg, @NonNull LinearLayout postByAllPanel, @NonNull Guideline rightGuide, @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtExternalUserCanBeAdded, @NonNull TextView txtNotificationFor, @NonNull ImageView useAtAllByAdminsImg, @NonNull TextView useAtAllByAdminsTxt, @NonNull ImageView useAtAllByEveryoneImg, @NonNull ImageView useAtAllByNobodyImg, @NonNull TextView useAtAllByNobodyTxt, @NonNull LinearLayout useAtAllPermissionsViewGroup, @NonNull TextView whoCanInstantMeetingTitleTxt, @NonNull LinearLayout whoCanInstantMeetingViewGroup, @NonNull ImageView workflowByAdminImg, @NonNull LinearLayout workflowByAdminPanel, @NonNull ImageView workflowByEveryoneImg, @NonNull ZMSettingsCategory workflowPanel, @NonNull TextView workflowTxt, @NonNull LinearLayout workflowViewGroup) {
        // Only assignments follow. No view is read or changed, so constructing the binding has no
        // visible effect on the hierarchy.
        this.rootView = rootView;
        // Each field keeps the reference it was given, not a copy. Two bindings made by calling
        // bind twice on the same root point at the same view objects.
        this.addAppsByAdminImg = addAppsByAdminImg;
        this.addAppsByAdminPanel = addAppsByAdminPanel;
        this.addAppsByAdminsAndOwnerLabel = addAppsByAdminsAndOwnerLabel;
        this.addAppsByEveryoneImg = addAppsByEveryoneImg;
        this.addAppsByEveryoneLabel = addAppsByEveryoneLabel;
        this.addAppsByEveryonePanel = addAppsByEveryonePanel;
        this.addAppsByEveryoneWarning = addAppsByEveryoneWarning;
        this.addAppsByInternalImg = addAppsByInternalImg;
        this.addAppsByInternalPanel = addAppsByInternalPanel;
        this.addAppsPanel = addAppsPanel;
        this.addAppsTxt = addAppsTxt;
        this.addAppsViewGroup = addAppsViewGroup;
        this.addExternalByAdminImg = addExternalByAdminImg;
        this.addExternalByAdminPanel = addExternalByAdminPanel;
        this.addExternalByAdminText = addExternalByAdminText;
        this.addExternalByAllImg = addExternalByAllImg;
        this.addExternalByAllPanel = addExternalByAllPanel;
        this.addExternalBySameOrgImg = addExternalBySameOrgImg;
        this.addExternalBySameOrgPanel = addExternalBySameOrgPanel;
        this.addMemberByAdminImg = addMemberByAdminImg;
        this.addMemberByAdminPanel = addMemberByAdminPanel;
        this.addMemberByAdminText = addMemberByAdminText;
        this.addMemberByAllImg = addMemberByAllImg;
        this.addMemberByAllPanel = addMemberByAllPanel;
        this.addMemberPermissionsViewGroup = addMemberPermissionsViewGroup;
        this.addMembersTitle = addMembersTitle;
        this.addTabsByAdminsImg = addTabsByAdminsImg;
        this.addTabsByAdminsTxt = addTabsByAdminsTxt;
        this.addTabsByEveryoneImg = addTabsByEveryoneImg;
        this.addTabsViewGroup = addTabsViewGroup;
        this.chkEveryReply = chkEveryReply;
        this.chkInstantMeetingSetting = chkInstantMeetingSetting;
        this.chkSetExternal = chkSetExternal;
        this.chkSetInviteExternalUsers = chkSetInviteExternalUsers;
        this.chkSetInviteExternalUsersLegacy = chkSetInviteExternalUsersLegacy;
        this.chkWorkflowSetting = chkWorkflowSetting;
        this.disableInviteExternalSubtext = disableInviteExternalSubtext;
        this.externalUserCategory = externalUserCategory;
        this.externalUserEnableDescriptionTextView = externalUserEnableDescriptionTextView;
        this.externalUserEnableTitleTextView = externalUserEnableTitleTextView;
        this.externalUserEnableTitleTextViewLegacy = externalUserEnableTitleTextViewLegacy;
        this.externalUserOptionTitleTextView = externalUserOptionTitleTextView;
        this.instantMeetingByAdminImg = instantMeetingByAdminImg;
        this.instantMeetingByAdminPanel = instantMeetingByAdminPanel;
        this.instantMeetingByEveryoneImg = instantMeetingByEveryoneImg;
        this.instantMeetingByEveryoneLabel = instantMeetingByEveryoneLabel;
        this.instantMeetingByEveryoneWarning = instantMeetingByEveryoneWarning;
        this.instantMeetingDisableExplainTxt = instantMeetingDisableExplainTxt;
        this.instantMeetingPermissionTxt = instantMeetingPermissionTxt;
        this.instantMeetingRightGuide = instantMeetingRightGuide;
        this.instantMeetingTitleTxt = instantMeetingTitleTxt;
        this.instantMeetingViewGroup = instantMeetingViewGroup;
        this.inviteCategory = inviteCategory;
        this.inviteCategoryTitleTextView = inviteCategoryTitleTextView;
        this.inviteExternalOnlyForAccAdmin = inviteExternalOnlyForAccAdmin;
        this.optionIncludeExternal = optionIncludeExternal;
        this.optionInstantMeetingPanel = optionInstantMeetingPanel;
        this.optionInstantMeetingSetting = optionInstantMeetingSetting;
        this.optionInviteExternalUsers = optionInviteExternalUsers;
        this.optionInviteExternalUsersLegacy = optionInviteExternalUsersLegacy;
        this.optionInviteRequireOwnerApprovalCheck = optionInviteRequireOwnerApprovalCheck;
        this.optionInviteRequireOwnerApprovalLayout = optionInviteRequireOwnerApprovalLayout;
        this.optionWhoCanInstantMeetingPanel = optionWhoCanInstantMeetingPanel;
        this.optionWorkflowSetting = optionWorkflowSetting;
        this.panelAddMembers = panelAddMembers;
        this.panelAddTabsByAdmins = panelAddTabsByAdmins;
        this.panelAddTabsByEveryone = panelAddTabsByEveryone;
        this.panelAllowReply = panelAllowReply;
        this.panelExternalDisabled = panelExternalDisabled;
        this.panelInstantMeetingByEveryone = panelInstantMeetingByEveryone;
        this.panelNotificationFor = panelNotificationFor;
        this.panelOptions = panelOptions;
        this.panelSetExternal = panelSetExternal;
        this.panelUseAtAllByAdmins = panelUseAtAllByAdmins;
        this.panelUseAtAllByEveryone = panelUseAtAllByEveryone;
        this.panelUseAtAllByNobody = panelUseAtAllByNobody;
        this.panelWorkflowByEveryone = panelWorkflowByEveryone;
        this.postByAdminImg = postByAdminImg;
        this.postByAdminPanel = postByAdminPanel;
        this.postByAdminText = postByAdminText;
        this.postByAllImg = postByAllImg;
        this.postByAllPanel = postByAllPanel;
        this.rightGuide = rightGuide;
        this.topBar = topBar;
        this.txtExternalUserCanBeAdded = txtExternalUserCanBeAdded;
        this.txtNotificationFor = txtNotificationFor;
        this.useAtAllByAdminsImg = useAtAllByAdminsImg;
        this.useAtAllByAdminsTxt = useAtAllByAdminsTxt;
        this.useAtAllByEveryoneImg = useAtAllByEveryoneImg;
        this.useAtAllByNobodyImg = useAtAllByNobodyImg;
        this.useAtAllByNobodyTxt = useAtAllByNobodyTxt;
        this.useAtAllPermissionsViewGroup = useAtAllPermissionsViewGroup;
        this.whoCanInstantMeetingTitleTxt = whoCanInstantMeetingTitleTxt;
        this.whoCanInstantMeetingViewGroup = whoCanInstantMeetingViewGroup;
        this.workflowByAdminImg = workflowByAdminImg;
        this.workflowByAdminPanel = workflowByAdminPanel;
        this.workflowByEveryoneImg = workflowByEveryoneImg;
        this.workflowPanel = workflowPanel;
        this.workflowTxt = workflowTxt;
        // Last assignment. All fields are final, so from here on no field can be reassigned,
        // though the views they point to stay mutable.
        this.workflowViewGroup = workflowViewGroup;
    }

    /**
     * Binds an already inflated hierarchy whose root must be a LinearLayout with all one hundred
     * ids below it. Each lookup uses ViewBindings.findChildViewById, which searches the root's
     * children and their subtrees but never the root itself, and returns null if view is not a
     * ViewGroup. A found view of the wrong class fails its cast with ClassCastException. A missing
     * id ends in the NullPointerException at the bottom.
     */
    @NonNull
    public static ZmAdvancedPermissionsForCreateGroupBinding bind(@NonNull View view) {
        // i always holds the id being looked up and is reassigned before each lookup. When a
        // lookup returns null, the throw at the end still knows which id failed. Starting i at the
        // first id covers a view that is not a ViewGroup: the very first lookup returns null and
        // the message names addAppsByAdminImg.
        int i = R.id.addAppsByAdminImg;
        ImageView addAppsByAdminImg = (ImageView) ViewBindings.findChildViewById(view, i);
        // Each check nests inside the one before. Control reaches the constructor call only if all
        // one hundred lookups succeed, and the first null skips every later lookup and falls
        // through to the throw.
        if (addAppsByAdminImg != null) {
            i = R.id.addAppsByAdminPanel;
            // If the first lookup succeeded and this one returns null, i already holds
            // R.id.addAppsByAdminPanel, so the message names the panel, not the image. Each
            // failure reports only the first missing id in this order, even when several are
            // missing.
            LinearLayout addAppsByAdminPanel = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (addAppsByAdminPanel != null) {
                i = R.id.addAppsByAdminsAndOwnerLabel;
                // A TextView cast also accepts subclasses such as Button, EditText or
                // CheckedTextView, so the layout may use any of them under this id. Code using the
                // field still sees only TextView methods.
                TextView addAppsByAdminsAndOwnerLabel = (TextView) ViewBindings.findChildViewById(view, i);
                if (addAppsByAdminsAndOwnerLabel != null) {
                    i = R.id.addAppsByEveryoneImg;
                    // An ImageButton under this id would pass the cast, since it extends
                    // ImageView. A plain View would throw ClassCastException here, not the
                    // NullPointerException at the end.
                    ImageView addAppsByEveryoneImg = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (addAppsByEveryoneImg != null) {
                        i = R.id.addAppsByEveryoneLabel;
                        TextView addAppsByEveryoneLabel = (TextView) ViewBindings.findChildViewById(view, i);
                        if (addAppsByEveryoneLabel != null) {
                            i = R.id.addAppsByEveryonePanel;
                            // First of three ConstraintLayout casts. The others are
                            // optionInviteExternalUsers at lookup 59 and
                            // panelInstantMeetingByEveryone at lookup 70.
                            ConstraintLayout addAppsByEveryonePanel = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (addAppsByEveryonePanel != null) {
                                i = R.id.addAppsByEveryoneWarning;
                                // Required whatever its visibility. findViewById also finds views
                                // set to GONE or INVISIBLE, so a view that starts hidden must
                                // still carry this id.
                                TextView addAppsByEveryoneWarning = (TextView) ViewBindings.findChildViewById(view, i);
                                if (addAppsByEveryoneWarning != null) {
                                    i = R.id.addAppsByInternalImg;
                                    // Found at any depth. findChildViewById calls findViewById on
                                    // each direct child of the root, and that search covers the
                                    // child's whole subtree, so moving this image deeper in the
                                    // layout does not affect binding.
                                    ImageView addAppsByInternalImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (addAppsByInternalImg != null) {
                                        i = R.id.addAppsByInternalPanel;
                                        // Each lookup is independent. A view found here may be a
                                        // parent or child of an earlier one, and the binding
                                        // records no such relation, only the reference.
                                        LinearLayout addAppsByInternalPanel = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (addAppsByInternalPanel != null) {
                                            i = R.id.addAppsPanel;
                                            // First of nine ZMSettingsCategory casts. The inflated
                                            // view must be that class or a subclass, so a plain
                                            // LinearLayout under this id fails here with
                                            // ClassCastException.
                                            ZMSettingsCategory addAppsPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                            if (addAppsPanel != null) {
                                                i = R.id.addAppsTxt;
                                                // R.id constants are shared across the app's
                                                // layouts. If this id were removed from this layout
                                                // but still declared in another, the code would
                                                // still compile, and the failure would move to run
                                                // time as the exception at the end of bind.
                                                TextView addAppsTxt = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (addAppsTxt != null) {
                                                    i = R.id.addAppsViewGroup;
                                                    // Lookup 12 and the last of the addApps run that
                                                    // began at lookup 1. Its value waits in a local
                                                    // until the constructor call, since no field can be
                                                    // set before every lookup has passed.
                                                    LinearLayout addAppsViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (addAppsViewGroup != null) {
                                                        i = R.id.addExternalByAdminImg;
                                                        // When the root has several direct children,
                                                        // findChildViewById searches them in index order and
                                                        // the first match wins. If this id occurs under two
                                                        // children, the view under the lower-index child is
                                                        // the one bound.
                                                        ImageView addExternalByAdminImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (addExternalByAdminImg != null) {
                                                            i = R.id.addExternalByAdminPanel;
                                                            // Within one child, findViewById checks the child
                                                            // itself and then its descendants in order, and the
                                                            // binding keeps only the first match. Any later view
                                                            // with the same id is never bound.
                                                            LinearLayout addExternalByAdminPanel = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (addExternalByAdminPanel != null) {
                                                                i = R.id.addExternalByAdminText;
                                                                // The root itself is never matched, because the
                                                                // search starts from its children. Giving the root
                                                                // LinearLayout this id would not satisfy the lookup.
                                                                TextView addExternalByAdminText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (addExternalByAdminText != null) {
                                                                    i = R.id.addExternalByAllImg;
                                                                    // A failure trace: if lookups 1 to 15 succeed and
                                                                    // this returns null, the remaining 84 lookups are
                                                                    // skipped and the message names addExternalByAllImg.
                                                                    ImageView addExternalByAllImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (addExternalByAllImg != null) {
                                                                        i = R.id.addExternalByAllPanel;
                                                                        // The cast is applied to a reference that may be
                                                                        // null. Casting null never throws in Java, so the
                                                                        // null check below is what decides whether binding
                                                                        // continues.
                                                                        LinearLayout addExternalByAllPanel = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (addExternalByAllPanel != null) {
                                                                            i = R.id.addExternalBySameOrgImg;
                                                                            // This ImageView and the LinearLayout looked up next
                                                                            // are stored as two separate fields. Changing one
                                                                            // through the binding does not touch the other.
                                                                            ImageView addExternalBySameOrgImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (addExternalBySameOrgImg != null) {
                                                                                i = R.id.addExternalBySameOrgPanel;
                                                                                // Lookup 19, the last of the addExternal run.
                                                                                // Nothing is assigned to a field yet, so a failure
                                                                                // here leaves no partly filled binding behind.
                                                                                LinearLayout addExternalBySameOrgPanel = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                if (addExternalBySameOrgPanel != null) {
                                                                                    i = R.id.addMemberByAdminImg;
                                                                                    // Starts the addMember run, lookups 20 to 26. A new
                                                                                    // field added in the middle of any run needs its
                                                                                    // lookup, null check, constructor parameter,
                                                                                    // constructor argument and assignment all added at
                                                                                    // the same position.
                                                                                    ImageView addMemberByAdminImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                    if (addMemberByAdminImg != null) {
                                                                                        i = R.id.addMemberByAdminPanel;
                                                                                        LinearLayout addMemberByAdminPanel = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (addMemberByAdminPanel != null) {
                                                                                            i = R.id.addMemberByAdminText;
                                                                                            // If this id is missing, twenty-one other views have
                                                                                            // already been found before the failure. The id in
                                                                                            // the message is the only pointer to which view is
                                                                                            // missing.
                                                                                            TextView addMemberByAdminText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (addMemberByAdminText != null) {
                                                                                                i = R.id.addMemberByAllImg;
                                                                                                ImageView addMemberByAllImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (addMemberByAllImg != null) {
                                                                                                    i = R.id.addMemberByAllPanel;
                                                                                                    // Lookup 24. A LinearLayout cast accepts only
                                                                                                    // LinearLayout or its subclasses, so a FrameLayout
                                                                                                    // under this id would throw ClassCastException.
                                                                                                    LinearLayout addMemberByAllPanel = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                    if (addMemberByAllPanel != null) {
                                                                                                        i = R.id.addMemberPermissionsViewGroup;
                                                                                                        // Cast to LinearLayout, like addAppsViewGroup at
                                                                                                        // lookup 12 and every other id ending in ViewGroup.
                                                                                                        LinearLayout addMemberPermissionsViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                        if (addMemberPermissionsViewGroup != null) {
                                                                                                            i = R.id.addMembersTitle;
                                                                                                            // Lookup 26, the last of the addMember run. A
                                                                                                            // TextView cast, so any TextView subclass in the
                                                                                                            // layout is accepted.
                                                                                                            TextView addMembersTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (addMembersTitle != null) {
                                                                                                                i = R.id.addTabsByAdminsImg;
                                                                                                                // Starts the addTabs run, lookups 27 to 30, which
                                                                                                                // contains no ...Panel id. panelAddTabsByAdmins and
                                                                                                                // panelAddTabsByEveryone come much later, at 66 and
                                                                                                                // 67, because lookups follow field order.
                                                                                                                ImageView addTabsByAdminsImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (addTabsByAdminsImg != null) {
                                                                                                                    i = R.id.addTabsByAdminsTxt;
                                                                                                                    TextView addTabsByAdminsTxt = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (addTabsByAdminsTxt != null) {
                                                                                                                        i = R.id.addTabsByEveryoneImg;
                                                                                                                        // Lookup 29. Its sibling image for admins was found
                                                                                                                        // two lookups earlier, and both are required
                                                                                                                        // independently.
                                                                                                                        ImageView addTabsByEveryoneImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (addTabsByEveryoneImg != null) {
                                                                                                                            i = R.id.addTabsViewGroup;
                                                                                                                            // Lookup 30, closing the addTabs run with a
                                                                                                                            // LinearLayout cast.
                                                                                                                            LinearLayout addTabsViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (addTabsViewGroup != null) {
                                                                                                                                i = R.id.chkEveryReply;
                                                                                                                                // A ZMCheckedTextView cast. Some of the chk lookups
                                                                                                                                // right after it use ZMAxCheckedTextView instead, so
                                                                                                                                // each chk lookup must be checked against its own
                                                                                                                                // declared class when the layout changes.
                                                                                                                                ZMCheckedTextView chkEveryReply = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (chkEveryReply != null) {
                                                                                                                                    i = R.id.chkInstantMeetingSetting;
                                                                                                                                    // A ZMAxCheckedTextView cast, shared only with
                                                                                                                                    // chkSetExternal and chkWorkflowSetting. A layout
                                                                                                                                    // widget here passes only if it is that class or a
                                                                                                                                    // subclass of it.
                                                                                                                                    ZMAxCheckedTextView chkInstantMeetingSetting = (ZMAxCheckedTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (chkInstantMeetingSetting != null) {
                                                                                                                                        i = R.id.chkSetExternal;
                                                                                                                                        // Lookup 33, the second ZMAxCheckedTextView cast.
                                                                                                                                        ZMAxCheckedTextView chkSetExternal = (ZMAxCheckedTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (chkSetExternal != null) {
                                                                                                                                            i = R.id.chkSetInviteExternalUsers;
                                                                                                                                            // A ZMCheckedTextView cast. The Legacy id that
                                                                                                                                            // follows uses the same class.
                                                                                                                                            ZMCheckedTextView chkSetInviteExternalUsers = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (chkSetInviteExternalUsers != null) {
                                                                                                                                                i = R.id.chkSetInviteExternalUsersLegacy;
                                                                                                                                                // Required as strictly as the previous id. A layout
                                                                                                                                                // that keeps only one of the two fails at whichever
                                                                                                                                                // of them is missing.
                                                                                                                                                ZMCheckedTextView chkSetInviteExternalUsersLegacy = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (chkSetInviteExternalUsersLegacy != null) {
                                                                                                                                                    i = R.id.chkWorkflowSetting;
                                                                                                                                                    // Third and last ZMAxCheckedTextView cast, at lookup
                                                                                                                                                    // 36.
                                                                                                                                                    ZMAxCheckedTextView chkWorkflowSetting = (ZMAxCheckedTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (chkWorkflowSetting != null) {
                                                                                                                                                        i = R.id.disableInviteExternalSubtext;
                                                                                                                                                        // Lookup 37, a TextView cast placed between the chk
                                                                                                                                                        // run and the external run only because of field
                                                                                                                                                        // order.
                                                                                                                                                        TextView disableInviteExternalSubtext = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (disableInviteExternalSubtext != null) {
                                                                                                                                                            i = R.id.externalUserCategory;
                                                                                                                                                            // Second ZMSettingsCategory cast, at lookup 38.
                                                                                                                                                            ZMSettingsCategory externalUserCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (externalUserCategory != null) {
                                                                                                                                                                i = R.id.external_user_enable_description_text_view;
                                                                                                                                                                // Looked up by
                                                                                                                                                                // R.id.external_user_enable_description_text_view.
                                                                                                                                                                // The field name is its camelCase form, so the id
                                                                                                                                                                // has to be spelled here exactly as the layout
                                                                                                                                                                // spells it.
                                                                                                                                                                TextView externalUserEnableDescriptionTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (externalUserEnableDescriptionTextView != null) {
                                                                                                                                                                    i = R.id.external_user_enable_title_text_view;
                                                                                                                                                                    // The underscore id
                                                                                                                                                                    // external_user_enable_title_text_view. The next
                                                                                                                                                                    // lookup uses the same id with _legacy appended, and
                                                                                                                                                                    // both must exist.
                                                                                                                                                                    TextView externalUserEnableTitleTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (externalUserEnableTitleTextView != null) {
                                                                                                                                                                        i = R.id.external_user_enable_title_text_view_legacy;
                                                                                                                                                                        // Lookup 41. If only the _legacy id were missing,
                                                                                                                                                                        // the message would name
                                                                                                                                                                        // external_user_enable_title_text_view_legacy, which
                                                                                                                                                                        // tells it apart from the id before it.
                                                                                                                                                                        TextView externalUserEnableTitleTextViewLegacy = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (externalUserEnableTitleTextViewLegacy != null) {
                                                                                                                                                                            i = R.id.external_user_option_title_text_view;
                                                                                                                                                                            // The last of four underscore ids in a row. After it
                                                                                                                                                                            // the ids return to camelCase.
                                                                                                                                                                            TextView externalUserOptionTitleTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (externalUserOptionTitleTextView != null) {
                                                                                                                                                                                i = R.id.instantMeetingByAdminImg;
                                                                                                                                                                                // Starts the instantMeeting run, lookups 43 to 52,
                                                                                                                                                                                // which mixes ImageView, LinearLayout, TextView and
                                                                                                                                                                                // Guideline casts.
                                                                                                                                                                                ImageView instantMeetingByAdminImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                if (instantMeetingByAdminImg != null) {
                                                                                                                                                                                    i = R.id.instantMeetingByAdminPanel;
                                                                                                                                                                                    LinearLayout instantMeetingByAdminPanel = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                    if (instantMeetingByAdminPanel != null) {
                                                                                                                                                                                        i = R.id.instantMeetingByEveryoneImg;
                                                                                                                                                                                        // Lookup 45. The matching admin image was found two
                                                                                                                                                                                        // lookups earlier, and the panel between them is
                                                                                                                                                                                        // typed LinearLayout.
                                                                                                                                                                                        ImageView instantMeetingByEveryoneImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                        if (instantMeetingByEveryoneImg != null) {
                                                                                                                                                                                            i = R.id.instantMeetingByEveryoneLabel;
                                                                                                                                                                                            TextView instantMeetingByEveryoneLabel = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                            if (instantMeetingByEveryoneLabel != null) {
                                                                                                                                                                                                i = R.id.instantMeetingByEveryoneWarning;
                                                                                                                                                                                                // Lookup 47, a TextView cast like the label just
                                                                                                                                                                                                // before it.
                                                                                                                                                                                                TextView instantMeetingByEveryoneWarning = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                if (instantMeetingByEveryoneWarning != null) {
                                                                                                                                                                                                    i = R.id.instantMeetingDisableExplainTxt;
                                                                                                                                                                                                    TextView instantMeetingDisableExplainTxt = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                    if (instantMeetingDisableExplainTxt != null) {
                                                                                                                                                                                                        i = R.id.instantMeetingPermissionTxt;
                                                                                                                                                                                                        // Lookup 49. A failure here would still report its
                                                                                                                                                                                                        // own id, even though the nine lookups before it in
                                                                                                                                                                                                        // the run succeeded.
                                                                                                                                                                                                        TextView instantMeetingPermissionTxt = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                        if (instantMeetingPermissionTxt != null) {
                                                                                                                                                                                                            i = R.id.instantMeetingRightGuide;
                                                                                                                                                                                                            // A Guideline is a View, so findViewById reaches it
                                                                                                                                                                                                            // like any other view. The cast requires
                                                                                                                                                                                                            // androidx.constraintlayout's Guideline class
                                                                                                                                                                                                            // specifically.
                                                                                                                                                                                                            Guideline instantMeetingRightGuide = (Guideline) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                            if (instantMeetingRightGuide != null) {
                                                                                                                                                                                                                i = R.id.instantMeetingTitleTxt;
                                                                                                                                                                                                                // Lookup 51. This TextView comes after the Guideline
                                                                                                                                                                                                                // only because of field order.
                                                                                                                                                                                                                TextView instantMeetingTitleTxt = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                if (instantMeetingTitleTxt != null) {
                                                                                                                                                                                                                    i = R.id.instantMeetingViewGroup;
                                                                                                                                                                                                                    // Lookup 52, closing the instantMeeting run with a
                                                                                                                                                                                                                    // LinearLayout cast.
                                                                                                                                                                                                                    LinearLayout instantMeetingViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                    if (instantMeetingViewGroup != null) {
                                                                                                                                                                                                                        i = R.id.invite_category;
                                                                                                                                                                                                                        // Looked up by the underscore id invite_category and
                                                                                                                                                                                                                        // cast to ZMSettingsCategory, the third such cast.
                                                                                                                                                                                                                        ZMSettingsCategory inviteCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                        if (inviteCategory != null) {
                                                                                                                                                                                                                            i = R.id.invite_category_title_text_view;
                                                                                                                                                                                                                            // The underscore id invite_category_title_text_view.
                                                                                                                                                                                                                            // The next id, inviteExternalOnlyForAccAdmin, is
                                                                                                                                                                                                                            // camelCase again, so both spellings occur side by
                                                                                                                                                                                                                            // side here.
                                                                                                                                                                                                                            TextView inviteCategoryTitleTextView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                            if (inviteCategoryTitleTextView != null) {
                                                                                                                                                                                                                                i = R.id.inviteExternalOnlyForAccAdmin;
                                                                                                                                                                                                                                // Lookup 55, a TextView cast with a camelCase id.
                                                                                                                                                                                                                                TextView inviteExternalOnlyForAccAdmin = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                if (inviteExternalOnlyForAccAdmin != null) {
                                                                                                                                                                                                                                    i = R.id.optionIncludeExternal;
                                                                                                                                                                                                                                    // Starts the option run, lookups 56 to 64.
                                                                                                                                                                                                                                    LinearLayout optionIncludeExternal = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                    if (optionIncludeExternal != null) {
                                                                                                                                                                                                                                        i = R.id.optionInstantMeetingPanel;
                                                                                                                                                                                                                                        // Fourth ZMSettingsCategory cast, at lookup 57.
                                                                                                                                                                                                                                        ZMSettingsCategory optionInstantMeetingPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                        if (optionInstantMeetingPanel != null) {
                                                                                                                                                                                                                                            i = R.id.optionInstantMeetingSetting;
                                                                                                                                                                                                                                            // Lookup 58, a LinearLayout cast.
                                                                                                                                                                                                                                            LinearLayout optionInstantMeetingSetting = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                            if (optionInstantMeetingSetting != null) {
                                                                                                                                                                                                                                                i = R.id.optionInviteExternalUsers;
                                                                                                                                                                                                                                                // Second of three ConstraintLayout casts. The Legacy
                                                                                                                                                                                                                                                // id that follows is cast to LinearLayout, so the
                                                                                                                                                                                                                                                // two must not be swapped in the layout.
                                                                                                                                                                                                                                                ConstraintLayout optionInviteExternalUsers = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                if (optionInviteExternalUsers != null) {
                                                                                                                                                                                                                                                    i = R.id.optionInviteExternalUsersLegacy;
                                                                                                                                                                                                                                                    // Lookup 60. The cast to LinearLayout differs from
                                                                                                                                                                                                                                                    // the ConstraintLayout cast of the id just before
                                                                                                                                                                                                                                                    // it.
                                                                                                                                                                                                                                                    LinearLayout optionInviteExternalUsersLegacy = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                    if (optionInviteExternalUsersLegacy != null) {
                                                                                                                                                                                                                                                        i = R.id.option_invite_require_owner_approval_check;
                                                                                                                                                                                                                                                        // The underscore id
                                                                                                                                                                                                                                                        // option_invite_require_owner_approval_check, cast
                                                                                                                                                                                                                                                        // to ZMCheckedTextView.
                                                                                                                                                                                                                                                        ZMCheckedTextView optionInviteRequireOwnerApprovalCheck = (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                        if (optionInviteRequireOwnerApprovalCheck != null) {
                                                                                                                                                                                                                                                            i = R.id.option_invite_require_owner_approval_layout;
                                                                                                                                                                                                                                                            // The underscore id
                                                                                                                                                                                                                                                            // option_invite_require_owner_approval_layout, the
                                                                                                                                                                                                                                                            // last underscore id in this chain.
                                                                                                                                                                                                                                                            LinearLayout optionInviteRequireOwnerApprovalLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                            if (optionInviteRequireOwnerApprovalLayout != null) {
                                                                                                                                                                                                                                                                i = R.id.optionWhoCanInstantMeetingPanel;
                                                                                                                                                                                                                                                                // Fifth ZMSettingsCategory cast, at lookup 63.
                                                                                                                                                                                                                                                                ZMSettingsCategory optionWhoCanInstantMeetingPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                if (optionWhoCanInstantMeetingPanel != null) {
                                                                                                                                                                                                                                                                    i = R.id.optionWorkflowSetting;
                                                                                                                                                                                                                                                                    // Lookup 64, the last of the option run, cast to
                                                                                                                                                                                                                                                                    // LinearLayout.
                                                                                                                                                                                                                                                                    LinearLayout optionWorkflowSetting = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                    if (optionWorkflowSetting != null) {
                                                                                                                                                                                                                                                                        i = R.id.panelAddMembers;
                                                                                                                                                                                                                                                                        // Starts the panel run, lookups 65 to 77, whose
                                                                                                                                                                                                                                                                        // casts range over ZMSettingsCategory, LinearLayout,
                                                                                                                                                                                                                                                                        // ConstraintLayout and ScrollView.
                                                                                                                                                                                                                                                                        ZMSettingsCategory panelAddMembers = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                        if (panelAddMembers != null) {
                                                                                                                                                                                                                                                                            i = R.id.panelAddTabsByAdmins;
                                                                                                                                                                                                                                                                            // Lookup 66, far from the addTabs run at 27 to 30
                                                                                                                                                                                                                                                                            // because ids are taken in field order.
                                                                                                                                                                                                                                                                            LinearLayout panelAddTabsByAdmins = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                            if (panelAddTabsByAdmins != null) {
                                                                                                                                                                                                                                                                                i = R.id.panelAddTabsByEveryone;
                                                                                                                                                                                                                                                                                LinearLayout panelAddTabsByEveryone = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                if (panelAddTabsByEveryone != null) {
                                                                                                                                                                                                                                                                                    i = R.id.panelAllowReply;
                                                                                                                                                                                                                                                                                    // Lookup 68, a LinearLayout cast.
                                                                                                                                                                                                                                                                                    LinearLayout panelAllowReply = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                    if (panelAllowReply != null) {
                                                                                                                                                                                                                                                                                        i = R.id.panelExternalDisabled;
                                                                                                                                                                                                                                                                                        // Lookup 69. If the layout shows this view only in
                                                                                                                                                                                                                                                                                        // some states, the id must still be present in every
                                                                                                                                                                                                                                                                                        // inflation of this layout.
                                                                                                                                                                                                                                                                                        LinearLayout panelExternalDisabled = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                        if (panelExternalDisabled != null) {
                                                                                                                                                                                                                                                                                            i = R.id.panelInstantMeetingByEveryone;
                                                                                                                                                                                                                                                                                            // Third and last ConstraintLayout cast, at lookup
                                                                                                                                                                                                                                                                                            // 70.
                                                                                                                                                                                                                                                                                            ConstraintLayout panelInstantMeetingByEveryone = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                            if (panelInstantMeetingByEveryone != null) {
                                                                                                                                                                                                                                                                                                i = R.id.panelNotificationFor;
                                                                                                                                                                                                                                                                                                // Sixth ZMSettingsCategory cast, at lookup 71.
                                                                                                                                                                                                                                                                                                ZMSettingsCategory panelNotificationFor = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                if (panelNotificationFor != null) {
                                                                                                                                                                                                                                                                                                    i = R.id.panelOptions;
                                                                                                                                                                                                                                                                                                    // The only ScrollView cast. A HorizontalScrollView
                                                                                                                                                                                                                                                                                                    // does not extend ScrollView, so it would fail this
                                                                                                                                                                                                                                                                                                    // cast.
                                                                                                                                                                                                                                                                                                    ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                    if (panelOptions != null) {
                                                                                                                                                                                                                                                                                                        i = R.id.panelSetExternal;
                                                                                                                                                                                                                                                                                                        // Seventh ZMSettingsCategory cast, at lookup 73.
                                                                                                                                                                                                                                                                                                        ZMSettingsCategory panelSetExternal = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                        if (panelSetExternal != null) {
                                                                                                                                                                                                                                                                                                            i = R.id.panelUseAtAllByAdmins;
                                                                                                                                                                                                                                                                                                            // Starts three useAtAll panel lookups in a row. The
                                                                                                                                                                                                                                                                                                            // matching images and texts come later, at 87 to 91,
                                                                                                                                                                                                                                                                                                            // in field order.
                                                                                                                                                                                                                                                                                                            LinearLayout panelUseAtAllByAdmins = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                            if (panelUseAtAllByAdmins != null) {
                                                                                                                                                                                                                                                                                                                i = R.id.panelUseAtAllByEveryone;
                                                                                                                                                                                                                                                                                                                LinearLayout panelUseAtAllByEveryone = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                if (panelUseAtAllByEveryone != null) {
                                                                                                                                                                                                                                                                                                                    i = R.id.panelUseAtAllByNobody;
                                                                                                                                                                                                                                                                                                                    // Lookup 76. All three useAtAll panels are cast to
                                                                                                                                                                                                                                                                                                                    // LinearLayout.
                                                                                                                                                                                                                                                                                                                    LinearLayout panelUseAtAllByNobody = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                    if (panelUseAtAllByNobody != null) {
                                                                                                                                                                                                                                                                                                                        i = R.id.panelWorkflowByEveryone;
                                                                                                                                                                                                                                                                                                                        // Lookup 77, the last of the panel run.
                                                                                                                                                                                                                                                                                                                        LinearLayout panelWorkflowByEveryone = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                        if (panelWorkflowByEveryone != null) {
                                                                                                                                                                                                                                                                                                                            i = R.id.postByAdminImg;
                                                                                                                                                                                                                                                                                                                            // Starts the post run, lookups 78 to 82.
                                                                                                                                                                                                                                                                                                                            ImageView postByAdminImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                            if (postByAdminImg != null) {
                                                                                                                                                                                                                                                                                                                                i = R.id.postByAdminPanel;
                                                                                                                                                                                                                                                                                                                                LinearLayout postByAdminPanel = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                if (postByAdminPanel != null) {
                                                                                                                                                                                                                                                                                                                                    i = R.id.postByAdminText;
                                                                                                                                                                                                                                                                                                                                    // Lookup 80, a TextView cast between the post images
                                                                                                                                                                                                                                                                                                                                    // and panels.
                                                                                                                                                                                                                                                                                                                                    TextView postByAdminText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                    if (postByAdminText != null) {
                                                                                                                                                                                                                                                                                                                                        i = R.id.postByAllImg;
                                                                                                                                                                                                                                                                                                                                        ImageView postByAllImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                        if (postByAllImg != null) {
                                                                                                                                                                                                                                                                                                                                            i = R.id.postByAllPanel;
                                                                                                                                                                                                                                                                                                                                            // Lookup 82, closing the post run.
                                                                                                                                                                                                                                                                                                                                            LinearLayout postByAllPanel = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                            if (postByAllPanel != null) {
                                                                                                                                                                                                                                                                                                                                                i = R.id.rightGuide;
                                                                                                                                                                                                                                                                                                                                                // Second Guideline lookup, at 83. It has the same
                                                                                                                                                                                                                                                                                                                                                // requirement as instantMeetingRightGuide.
                                                                                                                                                                                                                                                                                                                                                Guideline rightGuide = (Guideline) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                if (rightGuide != null) {
                                                                                                                                                                                                                                                                                                                                                    i = R.id.topBar;
                                                                                                                                                                                                                                                                                                                                                    // Cast to ZMPrismDefaultTopBar, which appears
                                                                                                                                                                                                                                                                                                                                                    // nowhere else in this chain.
                                                                                                                                                                                                                                                                                                                                                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                    if (topBar != null) {
                                                                                                                                                                                                                                                                                                                                                        i = R.id.txtExternalUserCanBeAdded;
                                                                                                                                                                                                                                                                                                                                                        // Lookup 85, a TextView cast.
                                                                                                                                                                                                                                                                                                                                                        TextView txtExternalUserCanBeAdded = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                        if (txtExternalUserCanBeAdded != null) {
                                                                                                                                                                                                                                                                                                                                                            i = R.id.txtNotificationFor;
                                                                                                                                                                                                                                                                                                                                                            // Lookup 86. Only fourteen lookups remain after this
                                                                                                                                                                                                                                                                                                                                                            // one.
                                                                                                                                                                                                                                                                                                                                                            TextView txtNotificationFor = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                            if (txtNotificationFor != null) {
                                                                                                                                                                                                                                                                                                                                                                i = R.id.useAtAllByAdminsImg;
                                                                                                                                                                                                                                                                                                                                                                // Starts the useAtAll run, lookups 87 to 92, holding
                                                                                                                                                                                                                                                                                                                                                                // the images and texts for the panels found at 74 to
                                                                                                                                                                                                                                                                                                                                                                // 76.
                                                                                                                                                                                                                                                                                                                                                                ImageView useAtAllByAdminsImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                if (useAtAllByAdminsImg != null) {
                                                                                                                                                                                                                                                                                                                                                                    i = R.id.useAtAllByAdminsTxt;
                                                                                                                                                                                                                                                                                                                                                                    TextView useAtAllByAdminsTxt = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                    if (useAtAllByAdminsTxt != null) {
                                                                                                                                                                                                                                                                                                                                                                        i = R.id.useAtAllByEveryoneImg;
                                                                                                                                                                                                                                                                                                                                                                        // Lookup 89. No text lookup sits between this image
                                                                                                                                                                                                                                                                                                                                                                        // and the next one, so two ImageView casts come back
                                                                                                                                                                                                                                                                                                                                                                        // to back.
                                                                                                                                                                                                                                                                                                                                                                        ImageView useAtAllByEveryoneImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                        if (useAtAllByEveryoneImg != null) {
                                                                                                                                                                                                                                                                                                                                                                            i = R.id.useAtAllByNobodyImg;
                                                                                                                                                                                                                                                                                                                                                                            ImageView useAtAllByNobodyImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                            if (useAtAllByNobodyImg != null) {
                                                                                                                                                                                                                                                                                                                                                                                i = R.id.useAtAllByNobodyTxt;
                                                                                                                                                                                                                                                                                                                                                                                // Lookup 91, the last TextView of the useAtAll run.
                                                                                                                                                                                                                                                                                                                                                                                TextView useAtAllByNobodyTxt = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                if (useAtAllByNobodyTxt != null) {
                                                                                                                                                                                                                                                                                                                                                                                    i = R.id.useAtAllPermissionsViewGroup;
                                                                                                                                                                                                                                                                                                                                                                                    // Lookup 92, a LinearLayout cast ending in
                                                                                                                                                                                                                                                                                                                                                                                    // ViewGroup, like the other ViewGroup ids.
                                                                                                                                                                                                                                                                                                                                                                                    LinearLayout useAtAllPermissionsViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                    if (useAtAllPermissionsViewGroup != null) {
                                                                                                                                                                                                                                                                                                                                                                                        i = R.id.whoCanInstantMeetingTitleTxt;
                                                                                                                                                                                                                                                                                                                                                                                        // Lookup 93, with the LinearLayout for the same name
                                                                                                                                                                                                                                                                                                                                                                                        // prefix right after it.
                                                                                                                                                                                                                                                                                                                                                                                        TextView whoCanInstantMeetingTitleTxt = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                        if (whoCanInstantMeetingTitleTxt != null) {
                                                                                                                                                                                                                                                                                                                                                                                            i = R.id.whoCanInstantMeetingViewGroup;
                                                                                                                                                                                                                                                                                                                                                                                            LinearLayout whoCanInstantMeetingViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                            if (whoCanInstantMeetingViewGroup != null) {
                                                                                                                                                                                                                                                                                                                                                                                                i = R.id.workflowByAdminImg;
                                                                                                                                                                                                                                                                                                                                                                                                // Starts the workflow run, lookups 95 to 100, the
                                                                                                                                                                                                                                                                                                                                                                                                // last in the chain.
                                                                                                                                                                                                                                                                                                                                                                                                ImageView workflowByAdminImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                if (workflowByAdminImg != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    i = R.id.workflowByAdminPanel;
                                                                                                                                                                                                                                                                                                                                                                                                    LinearLayout workflowByAdminPanel = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                    if (workflowByAdminPanel != null) {
                                                                                                                                                                                                                                                                                                                                                                                                        i = R.id.workflowByEveryoneImg;
                                                                                                                                                                                                                                                                                                                                                                                                        ImageView workflowByEveryoneImg = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                        if (workflowByEveryoneImg != null) {
                                                                                                                                                                                                                                                                                                                                                                                                            i = R.id.workflowPanel;
                                                                                                                                                                                                                                                                                                                                                                                                            // Ninth and last ZMSettingsCategory cast, at lookup
                                                                                                                                                                                                                                                                                                                                                                                                            // 98.
                                                                                                                                                                                                                                                                                                                                                                                                            ZMSettingsCategory workflowPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                            if (workflowPanel != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                i = R.id.workflowTxt;
                                                                                                                                                                                                                                                                                                                                                                                                                TextView workflowTxt = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                                if (workflowTxt != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                    i = R.id.workflowViewGroup;
                                                                                                                                                                                                                                                                                                                                                                                                                    // The final lookup. Only when this is non-null does
                                                                                                                                                                                                                                                                                                                                                                                                                    // control reach the constructor call, and i is not
                                                                                                                                                                                                                                                                                                                                                                                                                    // read on that path.
                                                                                                                                                                                                                                                                                                                                                                                                                    LinearLayout workflowViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                                                                                                                                                                                                                    if (workflowViewGroup != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                        // The root is cast to LinearLayout only here, after
                                                                                                                                                                                                                                                                                                                                                                                                                        // all lookups. A root of another ViewGroup type that
                                                                                                                                                                                                                                                                                                                                                                                                                        // holds every id passes them all and then fails with
                                                                                                                                                                                                                                                                                                                                                                                                                        // ClassCastException. The argument order must match
                                                                                                                                                                                                                                                                                                                                                                                                                        // the constructor's parameters one for one.
                                                                                                                                                                                                                                                                                                                                                                                                                        return new ZmAdvancedPermissionsForCreateGroupBinding((LinearLayout) view, addAppsByAdminImg, addAppsByAdminPanel, addAppsByAdminsAndOwnerLabel, addAppsByEveryoneImg, addAppsByEveryoneLabel, addAppsByEveryonePanel, addAppsByEveryoneWarning, addAppsByInternalImg, addAppsByInternalPanel, addAppsPanel, addAppsTxt, addAppsViewGroup, addExternalByAdminImg, addExternalByAdminPanel, addExternalByAdminText, addExternalByAllImg, addExternalByAllPanel, addExternalBySameOrgImg, addExternalBySameOrgPanel, addMemberByAdminImg, addMemberByAdminPanel, addMemberByAdminText, addMemberByAllImg, addMemberByAllPanel, addMemberPermissionsViewGroup, addMembersTitle, addTabsByAdminsImg, addTabsByAdminsTxt, addTabsByEveryoneImg, addTabsViewGroup, chkEveryReply, chkInstantMeetingSetting, chkSetExternal, chkSetInviteExternalUsers, chkSetInviteExternalUsersLegacy, chkWorkflowSetting, disableInviteExternalSubtext, externalUserCategory, externalUserEnableDescriptionTextView, externalUserEnableTitleTextView, externalUserEnableTitleTextViewLegacy, externalUserOptionTitleTextView, instantMeetingByAdminImg, instantMeetingByAdminPanel, instantMeetingByEveryoneImg, instantMeetingByEveryoneLabel, instantMeetingByEveryoneWarning, instantMeetingDisableExplainTxt, instantMeetingPermissionTxt, instantMeetingRightGuide, instantMeetingTitleTxt, instantMeetingViewGroup, inviteCategory, inviteCategoryTitleTextView, inviteExternalOnlyForAccAdmin, optionIncludeExternal, optionInstantMeetingPanel, optionInstantMeetingSetting, optionInviteExternalUsers, optionInviteExternalUsersLegacy, optionInviteRequireOwnerApprovalCheck, optionInviteRequireOwnerApprovalLayout, optionWhoCanInstantMeetingPanel, optionWorkflowSetting, panelAddMembers, panelAddTabsByAdmins, panelAddTabsByEveryone, panelAllowReply, panelExternalDisabled, panelInstantMeetingByEveryone, panelNotificationFor, panelOptions, panelSetExternal, panelUseAtAllByAdmins, panelUseAtAllByEveryone, panelUseAtAllByNobody, panelWorkflowByEveryone, postByAdminImg, postByAdminPanel, postByAdminText, postByAllImg, postByAllPanel, rightGuide, topBar, txtExternalUserCanBeAdded, txtNotificationFor, useAtAllByAdminsImg, useAtAllByAdminsTxt, useAtAllByEveryoneImg, useAtAllByNobodyImg, useAtAllByNobodyTxt, useAtAllPermissionsViewGroup, whoCanInstantMeetingTitleTxt, whoCanInstantMeetingViewGroup, workflowByAdminImg, workflowByAdminPanel, workflowByEveryoneImg, workflowPanel, workflowTxt, workflowViewGroup);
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
        // Reached from any failed check, since every if falls through to this one statement, and i
        // names the first missing id. getResourceName returns the package:type/entry form, so a
        // missing topBar gives a message ending in id/topBar. If view is not a ViewGroup, the
        // message names addAppsByAdminImg.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
