/*
 * Binds the views of the layout R.layout.zm_advanced_permissions to typed, final fields, so
 * callers can reach them without their own findViewById calls. A caller can inflate the layout
 * through one of the two inflate overloads, which pass the new root to bind. A caller can also
 * pass an already inflated root straight to bind. bind looks up 108 child ids in a fixed order,
 * casts each result to its declared type, and stops with a NullPointerException naming the first
 * id it cannot find. Only when each lookup succeeds does it call the private constructor, which
 * copies the views into the fields; getRoot then returns the LinearLayout root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
 * The class is final and its constructor is private, so an instance can only come from bind,
 * called directly or through inflate. As a result, each public view field of an instance refers to
 * a view that bind actually found below the root, because bind reaches the constructor only after
 * all 108 lookups returned non-null. The instance holds strong references to those views and to
 * the root. Whatever holds this binding therefore keeps the whole inflated view tree reachable for
 * as long as it holds it.
 */
public final class ZmAdvancedPermissionsBinding implements ViewBinding {
    /**
     * The public fields are declared in the same order in which bind looks up their ids and in
     * which the constructor receives them, roughly alphabetical by field name. These lists must
     * stay aligned when a view is added or removed. A new field needs a matching constructor
     * parameter, an assignment, a lookup in bind and an argument at the constructor call. Its
     * lookup position decides which missing id is reported first when several are absent from the
     * layout.
     */
    public final ImageView addAppsByAdminsAndOwnerImg;
    /**
     * Declared as TextView, so bind casts whatever sits at R.id.addAppsByAdminsAndOwnerLabel to
     * TextView. Any subclass of TextView in the layout passes the cast. A view of an unrelated
     * class makes the cast throw ClassCastException inside bind before the null check runs. A type
     * mismatch therefore shows up as that exception, not as the Missing required view message, and
     * the exception does not name the id.
     */
    public final TextView addAppsByAdminsAndOwnerLabel;
    /**
     * A LinearLayout field gives callers LinearLayout methods, such as changing orientation,
     * without a cast. In return, the element at R.id.addAppsByAdminsAndOwnerPanel must stay a
     * LinearLayout or a subclass. Otherwise bind throws ClassCastException at the third lookup,
     * and nothing after it is found.
     */
    public final LinearLayout addAppsByAdminsAndOwnerPanel;
    public final ImageView addAppsByEveryoneImg;
    public final TextView addAppsByEveryoneLabel;
    /**
     * The neighbouring panels are LinearLayout fields, but this one is a ConstraintLayout,
     * matching the cast in bind. If the element at R.id.addAppsByEveryonePanel is changed to
     * another layout class, this declaration, the constructor parameter and the cast in bind must
     * change together. Otherwise binding fails with ClassCastException the first time the layout
     * is bound. The same pairing of field type and cast holds for optionInviteExternalUsers and
     * panelInstantMeetingByEveryone, the other two ConstraintLayout fields.
     */
    public final ConstraintLayout addAppsByEveryonePanel;
    /**
     * bind does not set text, visibility, enabled state or listeners on this view or on any other
     * it finds. Each of those values starts as the layout XML defines it, and only code that holds
     * the binding changes it after binding. Reading this field straight after inflate therefore
     * returns the view in its XML state.
     */
    public final TextView addAppsByEveryoneWarning;
    public final ImageView addAppsByInternalImg;
    public final LinearLayout addAppsByInternalPanel;
    /**
     * Typed as ZMSettingsCategory. The binding only requires the element at R.id.addAppsPanel to
     * be that class or a subclass. Nine fields share this type: addAppsPanel,
     * externalUserCategory, inviteCategory, optionInstantMeetingPanel,
     * optionWhoCanInstantMeetingPanel, panelAddMembers, panelNotificationFor, panelSetExternal and
     * workflowPanel. Each one is checked by its own cast in bind.
     */
    public final ZMSettingsCategory addAppsPanel;
    public final TextView addAppsTxt;
    public final LinearLayout addAppsViewGroup;
    /**
     * The eight addExternal fields form image and panel pairs for the ByAdmin, ByAll and BySameOrg
     * ids, with text views for the first two pairs only. Each view is looked up on its own. bind
     * does not check that an image lies inside its panel, so moving an image elsewhere in the
     * layout still binds as long as its id stays somewhere below the root.
     */
    public final ImageView addExternalByAdminImg;
    public final LinearLayout addExternalByAdminPanel;
    public final TextView addExternalByAdminText;
    public final ImageView addExternalByAllImg;
    public final LinearLayout addExternalByAllPanel;
    public final TextView addExternalByAllText;
    public final ImageView addExternalBySameOrgImg;
    public final LinearLayout addExternalBySameOrgPanel;
    /**
     * The addMember fields follow the same shape: image, panel and text for R.id.addMemberByAdmin,
     * and image and panel for R.id.addMemberByAll. The enclosing addMemberPermissionsViewGroup and
     * the addMembersTitle text come after them. findChildViewById searches the whole subtree under
     * the root, so how these views are nested in the XML does not affect binding. Only the id and
     * the class of the view at that id matter.
     */
    public final ImageView addMemberByAdminImg;
    public final LinearLayout addMemberByAdminPanel;
    public final TextView addMemberByAdminText;
    public final ImageView addMemberByAllImg;
    public final LinearLayout addMemberByAllPanel;
    public final LinearLayout addMemberPermissionsViewGroup;
    public final TextView addMembersTitle;
    /**
     * R.id.addTabsByAdminsImg, R.id.addTabsByAdminsTxt, R.id.addTabsByEveryoneImg and the
     * container addTabsViewGroup are bound here. The fields panelAddTabsByAdmins and
     * panelAddTabsByEveryone are declared much further down, because names starting with panel
     * sort after names starting with add. To find all views of one section, search by substring
     * instead of reading adjacent lines.
     */
    public final ImageView addTabsByAdminsImg;
    public final TextView addTabsByAdminsTxt;
    public final ImageView addTabsByEveryoneImg;
    public final LinearLayout addTabsViewGroup;
    /**
     * The check views use two classes. chkEveryReply, chkSetInviteExternalUsers and
     * chkSetInviteExternalUsersLegacy are ZMCheckedTextView. chkInstantMeetingSetting,
     * chkSetExternal and chkWorkflowSetting are ZMAxCheckedTextView. bind casts each id to exactly
     * its field's class. Switching a widget from one class to the other in the layout means
     * changing the field, the constructor parameter and the cast in bind together.
     */
    public final ZMCheckedTextView chkEveryReply;
    public final ZMAxCheckedTextView chkInstantMeetingSetting;
    public final ZMAxCheckedTextView chkSetExternal;
    public final ZMCheckedTextView chkSetInviteExternalUsers;
    /**
     * Both R.id.chkSetInviteExternalUsers and R.id.chkSetInviteExternalUsersLegacy are required.
     * So are optionInviteExternalUsers and optionInviteExternalUsersLegacy, and the two external
     * user enable title text views. bind therefore expects the layout to contain both variants at
     * once. Nothing here touches visibility, so which variant the user sees is left to the code
     * that uses the binding.
     */
    public final ZMCheckedTextView chkSetInviteExternalUsersLegacy;
    public final ZMAxCheckedTextView chkWorkflowSetting;
    public final TextView disableInviteExternalSubtext;
    public final ZMSettingsCategory externalUserCategory;
    /**
     * This field and the three after it are bound from snake case ids, such as
     * R.id.external_user_enable_description_text_view, while the fields use camel case. When one
     * is missing, the exception message carries the snake case resource name. For example, a
     * missing description view gives a message ending in
     * id/external_user_enable_description_text_view. Searching the code for the field name will
     * not match the text in a crash report.
     */
    public final TextView externalUserEnableDescriptionTextView;
    public final TextView externalUserEnableTitleTextView;
    public final TextView externalUserEnableTitleTextViewLegacy;
    public final TextView externalUserOptionTitleTextView;
    /**
     * R.id.imgAdminPlus is bound here, while panelAdminPlus and panelAdminText sit among the panel
     * fields. bind treats the three as independent lookups and imposes no parent and child
     * relation between them. Moving any of them in the layout does not affect binding as long as
     * each id remains under the root with the same class.
     */
    public final ImageView imgAdminPlus;
    /**
     * Ten fields start with instantMeeting. They are image and panel for the ByAdmin id; image,
     * label and warning for the ByEveryone id; three text views; a guideline; and a container.
     * panelInstantMeetingByEveryone and whoCanInstantMeetingViewGroup have different prefixes, so
     * they are declared and looked up elsewhere in the order.
     */
    public final ImageView instantMeetingByAdminImg;
    public final LinearLayout instantMeetingByAdminPanel;
    public final ImageView instantMeetingByEveryoneImg;
    public final TextView instantMeetingByEveryoneLabel;
    public final TextView instantMeetingByEveryoneWarning;
    public final TextView instantMeetingDisableExplainTxt;
    public final TextView instantMeetingPermissionTxt;
    /**
     * A Guideline is a constraintlayout View that is not drawn; it only positions other children
     * of a ConstraintLayout. bind still treats R.id.instantMeetingRightGuide as required. Removing
     * the guideline from the layout makes binding fail with the Missing required view message,
     * even though nothing visible would change. rightGuide is the other Guideline field and
     * follows the same rule.
     */
    public final Guideline instantMeetingRightGuide;
    public final TextView instantMeetingTitleTxt;
    public final LinearLayout instantMeetingViewGroup;
    /**
     * Bound from R.id.invite_category, and the next field from
     * R.id.invite_category_title_text_view. Like the external user ids, these use snake case. A
     * failure here is reported under the snake case name, not the camel case field name.
     */
    public final ZMSettingsCategory inviteCategory;
    public final TextView inviteCategoryTitleTextView;
    public final TextView inviteExternalOnlyForAccAdmin;
    /**
     * The option fields mix four classes. optionIncludeExternal, optionInstantMeetingSetting,
     * optionInviteExternalUsersLegacy, optionInviteRequireOwnerApprovalLayout and
     * optionWorkflowSetting are LinearLayout. optionInstantMeetingPanel and
     * optionWhoCanInstantMeetingPanel are ZMSettingsCategory. optionInviteExternalUsers is
     * ConstraintLayout, and optionInviteRequireOwnerApprovalCheck is ZMCheckedTextView. Each class
     * is enforced by a cast in bind, so the field type is a contract with the layout file, not
     * just a convenience for callers.
     */
    public final LinearLayout optionIncludeExternal;
    public final ZMSettingsCategory optionInstantMeetingPanel;
    public final LinearLayout optionInstantMeetingSetting;
    public final ConstraintLayout optionInviteExternalUsers;
    public final LinearLayout optionInviteExternalUsersLegacy;
    /**
     * Bound from R.id.option_invite_require_owner_approval_check, and the layout after it from
     * R.id.option_invite_require_owner_approval_layout. A misspelling of either id in the layout
     * shows up only at bind time, as the NullPointerException for the first of the two that is
     * absent. The check view is looked up before its layout, so if both are wrong only the check
     * id is reported.
     */
    public final ZMCheckedTextView optionInviteRequireOwnerApprovalCheck;
    public final LinearLayout optionInviteRequireOwnerApprovalLayout;
    public final ZMSettingsCategory optionWhoCanInstantMeetingPanel;
    public final LinearLayout optionWorkflowSetting;
    /**
     * The panel fields are looked up in this order: panelAddMembers, panelAddTabsByAdmins,
     * panelAddTabsByEveryone, panelAdminPlus, panelAdminText, panelAllowReply,
     * panelExternalDisabled, panelInstantMeetingByEveryone, panelNotificationFor, panelOptions,
     * panelSetExternal, the three panelUseAtAll fields, and panelWorkflowByEveryone. Despite the
     * shared prefix, they span five classes: ZMSettingsCategory, LinearLayout, TextView,
     * ConstraintLayout and ScrollView.
     */
    public final ZMSettingsCategory panelAddMembers;
    public final LinearLayout panelAddTabsByAdmins;
    public final LinearLayout panelAddTabsByEveryone;
    public final LinearLayout panelAdminPlus;
    /**
     * Its name starts with panel, but this field is a TextView, and bind casts R.id.panelAdminText
     * to TextView. TextView is not a ViewGroup, so code that tries to add children through this
     * field would not compile. Turning it into a container means changing the field, the parameter
     * and the cast together.
     */
    public final TextView panelAdminText;
    public final LinearLayout panelAllowReply;
    public final LinearLayout panelExternalDisabled;
    public final ConstraintLayout panelInstantMeetingByEveryone;
    public final ZMSettingsCategory panelNotificationFor;
    /**
     * R.id.panelOptions is cast to ScrollView. A ScrollView accepts at most one direct child, and
     * adding a second one throws IllegalStateException. Views added through this field at run time
     * must therefore go into that existing child, not into the ScrollView itself.
     */
    public final ScrollView panelOptions;
    public final ZMSettingsCategory panelSetExternal;
    /**
     * Three panels are bound here, for R.id.panelUseAtAllByAdmins, ByEveryone and ByNobody. Their
     * images and texts are the useAtAll fields further down. There are images for all three
     * options, but texts only for the admins and nobody options. Each of the eight views is a
     * separate required lookup.
     */
    public final LinearLayout panelUseAtAllByAdmins;
    public final LinearLayout panelUseAtAllByEveryone;
    public final LinearLayout panelUseAtAllByNobody;
    public final LinearLayout panelWorkflowByEveryone;
    /**
     * R.id.postByAdminImg, Panel and Text, and R.id.postByAllImg and Panel, are the last image and
     * panel set in the order. Like the others, each is found on its own anywhere below the root
     * and cast to ImageView, LinearLayout or TextView as declared.
     */
    public final ImageView postByAdminImg;
    public final LinearLayout postByAdminPanel;
    public final TextView postByAdminText;
    public final ImageView postByAllImg;
    public final LinearLayout postByAllPanel;
    /**
     * The second Guideline field, looked up from R.id.rightGuide just before
     * specificPeopleViewGroup. It is required, so a layout that drops this guideline fails at bind
     * time even though nothing visible would change.
     */
    public final Guideline rightGuide;
    public final LinearLayout specificPeopleViewGroup;
    /**
     * Cast to ZMPrismDefaultTopBar, imported from the prism topbar package. bind only checks its
     * class and returns it unchanged like any other view. Any setup of the bar is up to the code
     * that holds the binding.
     */
    public final ZMPrismDefaultTopBar topBar;
    /**
     * txtExternalUserCanBeAdded, txtNotificationFor and txtSpecificNames are plain TextView
     * lookups. The fields hold the views found in the tree, not copies. Setting text through them
     * changes the views on screen immediately.
     */
    public final TextView txtExternalUserCanBeAdded;
    public final TextView txtNotificationFor;
    public final TextView txtSpecificNames;
    public final ImageView useAtAllByAdminsImg;
    public final TextView useAtAllByAdminsTxt;
    public final ImageView useAtAllByEveryoneImg;
    public final ImageView useAtAllByNobodyImg;
    public final TextView useAtAllByNobodyTxt;
    public final LinearLayout useAtAllPermissionsViewGroup;
    /**
     * whoCanInstantMeetingTitleTxt, whoCanInstantMeetingViewGroup and whoCanSendMsgViewGroup are
     * bound from ids spelled exactly like their field names. optionWhoCanInstantMeetingPanel has a
     * different prefix and is a separate ZMSettingsCategory lookup that runs much earlier in bind.
     */
    public final TextView whoCanInstantMeetingTitleTxt;
    public final LinearLayout whoCanInstantMeetingViewGroup;
    public final LinearLayout whoCanSendMsgViewGroup;
    /**
     * The workflow fields run from R.id.workflowByAdminImg to R.id.workflowViewGroup and are the
     * last lookups in bind. If the layout lacks several ids, a missing workflow id is reported
     * only when everything before it is present. panelWorkflowByEveryone, chkWorkflowSetting and
     * optionWorkflowSetting belong to other prefix groups and are looked up earlier.
     */
    public final ImageView workflowByAdminImg;
    public final LinearLayout workflowByAdminPanel;
    public final ImageView workflowByEveryoneImg;
    public final ZMSettingsCategory workflowPanel;
    public final TextView workflowPermissionTxt;
    public final TextView workflowTxt;
    public final LinearLayout workflowViewGroup;
    /**
     * Private, unlike the view fields, and exposed through getRoot. It is the same object that was
     * passed to bind, cast to LinearLayout. A root of any other class fails with
     * ClassCastException only after all 108 child lookups have succeeded, because that cast is in
     * the constructor call at the end of bind.
     */
    private final LinearLayout rootView;

    /**
     * Takes the root first and then the 108 views in declaration order. Arguments are matched by
     * position only, and many neighbours share a type, such as the run of ImageView, TextView and
     * LinearLayout parameters at the start. Swapping two parameters of the same type at the call
     * in bind would still compile and would wire a field to the wrong view. Being private, the
     * constructor makes no null checks of its own and relies on bind having checked each argument.
     */
    private ZmAdvancedPermissionsBinding(LinearLayout rootView, ImageView addAppsByAdminsAndOwnerImg, TextView addAppsByAdminsAndOwnerLabel, LinearLayout addAppsByAdminsAndOwnerPanel, ImageView addAppsByEveryoneImg, TextView addAppsByEveryoneLabel, ConstraintLayout addAppsByEveryonePanel, TextView addAppsByEveryoneWarning, ImageView addAppsByInternalImg, LinearLayout addAppsByInternalPanel, ZMSettingsCategory addAppsPanel, TextView addAppsTxt, LinearLayout addAppsViewGroup, ImageView addExternalByAdminImg, LinearLayout addExternalByAdminPanel, TextView addExternalByAdminText, ImageView addExternalByAllImg, LinearLayout addExternalByAllPanel, TextView addExternalByAllText, ImageView addExternalBySameOrgImg, LinearLayout addExternalBySameOrgPanel, ImageView addMemberByAdminImg, LinearLayout addMemberByAdminPanel, TextView addMemberByAdminText, ImageView addMemberByAllImg, LinearLayout addMemberByAllPanel, LinearLayout addMemberPermissionsViewGroup, TextView addMembersTitle, ImageView addTabsByAdminsImg, TextView addTabsByAdminsTxt, ImageView addTabsByEveryoneImg, LinearLayout addTabsViewGroup, ZMCheckedTextView chkEveryReply, ZMAxCheckedTextView chkInstantMeetingSetting, ZMAxCheckedTextView chkSetExternal, ZMCheckedTextView chkSetInviteExternalUsers, ZMCheckedTextView chkSetInviteExternalUsersLegacy, ZMAxCheckedTextView chkWorkflowSetting, TextView disableInviteExternalSubtext, ZMSettingsCategory externalUserCategory, TextView externalUserEnableDescriptionTextView, TextView externalUserEnableTitleTextView, TextView externalUserEnableTitleTextViewLegacy, TextView externalUserOptionTitleTextView, ImageView imgAdminPlus, ImageView instantMeetingByAdminImg, LinearLayout instantMeetingByAdminPanel, ImageView instantMeetingByEveryoneImg, TextView instantMeetingByEveryoneLabel, TextView instantMeetingByEveryoneWarning, TextView instantMeetingDisableExplainTxt, TextView instantMeetingPermissionTxt, Guideline instantMeetingRightGuide, TextView instantMeetingTitleTxt, LinearLayout instantMeetingViewGroup, ZMSettingsCategory inviteCategory, TextView inviteCategoryTitleTextView, TextView inviteExternalOnlyForAccAdmin, LinearLayout optionIncludeExternal, ZMSettingsCategory optionInstantMeetingPanel, LinearLayout optionInstantMeetingSetting, ConstraintLayout optionInviteExternalUsers, LinearLayout optionInviteExternalUsersLegacy, ZMCheckedTextView optionInviteRequireOwnerApprovalCheck, LinearLayout optionInviteRequireOwnerApprovalLayout, ZMSettingsCategory optionWhoCanInstantMeetingPanel, LinearLayout optionWorkflowSetting, ZMSettingsCategory panelAddMembers, LinearLayout panelAddTabsByAdmins, LinearLayout panelAddTabsByEveryone, LinearLayout panelAdminPlus, TextView panelAdminText, LinearLayout panelAllowReply, LinearLayout panelExternalDisabled, ConstraintLayout panelInstantMeetingByEveryone, ZMSettingsCategory panelNotificationFor, ScrollView panelOptions, ZMSettingsCategory panelSetExternal, LinearLayout panelUseAtAllByAdmins, LinearLayout panelUseAtAllByEveryone, LinearLayout panelUseAtAllByNobody, LinearLayout panelWorkflowByEveryone, ImageView postByAdminImg, LinearLayout postByAdminPanel, TextView postByAdminText, ImageView postByAllImg, LinearLayout postByAllPanel, Guideline rightGuide, LinearLayout specificPeopleViewGroup, ZMPrismDefaultTopBar topBar, TextView txtExternalUserCanBeAdded, TextView txtNotificationFor, TextView txtSpecificNames, ImageView useAtAllByAdminsImg, TextView useAtAllByAdminsTxt, ImageView useAtAllByEveryoneImg, ImageView useAtAllByNobodyImg, TextView useAtAllByNobodyTxt, LinearLayout useAtAllPermissionsViewGroup, TextView whoCanInstantMeetingTitleTxt, LinearLayout whoCanInstantMeetingViewGroup, LinearLayout whoCanSendMsgViewGroup, ImageView workflowByAdminImg, LinearLayout workflowByAdminPanel, ImageView workflowByEveryoneImg, ZMSettingsCategory workflowPanel, TextView workflowPermissionTxt, TextView workflowTxt, LinearLayout workflowViewGroup) {
        // Assigned first although rootView is declared last. The order of these assignments has no
        // effect, since each field is final and is written exactly once here before bind returns
        // the instance.
        this.rootView = rootView;
        // Each remaining line copies one parameter to the field of the same name. A new view added
        // to the binding needs its line here too. Leaving a final field unassigned is a compile
        // error, so a forgotten line is caught, but an assignment from the wrong parameter of the
        // same type is not.
        this.addAppsByAdminsAndOwnerImg = addAppsByAdminsAndOwnerImg;
        this.addAppsByAdminsAndOwnerLabel = addAppsByAdminsAndOwnerLabel;
        this.addAppsByAdminsAndOwnerPanel = addAppsByAdminsAndOwnerPanel;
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
        this.addExternalByAllText = addExternalByAllText;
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
        this.imgAdminPlus = imgAdminPlus;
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
        // The parameters carry the narrower classes, ConstraintLayout for
        // optionInviteExternalUsers and LinearLayout for its Legacy sibling. Each field therefore
        // exposes that class's methods to callers without a cast.
        this.optionInviteExternalUsers = optionInviteExternalUsers;
        this.optionInviteExternalUsersLegacy = optionInviteExternalUsersLegacy;
        this.optionInviteRequireOwnerApprovalCheck = optionInviteRequireOwnerApprovalCheck;
        this.optionInviteRequireOwnerApprovalLayout = optionInviteRequireOwnerApprovalLayout;
        this.optionWhoCanInstantMeetingPanel = optionWhoCanInstantMeetingPanel;
        this.optionWorkflowSetting = optionWorkflowSetting;
        this.panelAddMembers = panelAddMembers;
        this.panelAddTabsByAdmins = panelAddTabsByAdmins;
        this.panelAddTabsByEveryone = panelAddTabsByEveryone;
        this.panelAdminPlus = panelAdminPlus;
        this.panelAdminText = panelAdminText;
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
        this.specificPeopleViewGroup = specificPeopleViewGroup;
        this.topBar = topBar;
        this.txtExternalUserCanBeAdded = txtExternalUserCanBeAdded;
        this.txtNotificationFor = txtNotificationFor;
        this.txtSpecificNames = txtSpecificNames;
        this.useAtAllByAdminsImg = useAtAllByAdminsImg;
        this.useAtAllByAdminsTxt = useAtAllByAdminsTxt;
        this.useAtAllByEveryoneImg = useAtAllByEveryoneImg;
        this.useAtAllByNobodyImg = useAtAllByNobodyImg;
        this.useAtAllByNobodyTxt = useAtAllByNobodyTxt;
        this.useAtAllPermissionsViewGroup = useAtAllPermissionsViewGroup;
        this.whoCanInstantMeetingTitleTxt = whoCanInstantMeetingTitleTxt;
        this.whoCanInstantMeetingViewGroup = whoCanInstantMeetingViewGroup;
        this.whoCanSendMsgViewGroup = whoCanSendMsgViewGroup;
        this.workflowByAdminImg = workflowByAdminImg;
        this.workflowByAdminPanel = workflowByAdminPanel;
        this.workflowByEveryoneImg = workflowByEveryoneImg;
        this.workflowPanel = workflowPanel;
        this.workflowPermissionTxt = workflowPermissionTxt;
        this.workflowTxt = workflowTxt;
        // This is the last assignment. The constructor does not pass the instance anywhere before
        // returning, so code outside it cannot see a field still unset.
        this.workflowViewGroup = workflowViewGroup;
    }

    /**
     * Overrides ViewBinding.getRoot with the covariant return type LinearLayout, so callers get
     * the root's class without a cast. It returns the view passed to bind, which for the inflate
     * overloads is the view just inflated from R.layout.zm_advanced_permissions. It inflates
     * nothing itself and returns the same object on each call.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot
     * turn the root's layout attributes from the XML into layout parameters. The returned root
     * therefore has no layout parameters until it is added to some parent. Use the three-argument
     * form when the parent is known.
     */
    public static ZmAdvancedPermissionsBinding inflate(LayoutInflater layoutInflater) {
        // Passing null together with false keeps the overload below from calling addView on the
        // null parent. Any other combination with null would throw before bind runs.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates R.layout.zm_advanced_permissions and binds it. viewGroup may be null only when
     * attachToParent is false. When attachToParent is true, viewGroup.addView is called directly,
     * and a null parent throws NullPointerException before any binding happens.
     */
    public static ZmAdvancedPermissionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the root's layout attributes from the XML become layout
        // parameters that suit that parent, but attachToRoot is false here. With false,
        // LayoutInflater returns the inflated root itself. With true it would return the parent,
        // and bind would then search and cast the parent instead of the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.zm_advanced_permissions, viewGroup, false);
        // Attaching by hand after inflation gives the same result as letting LayoutInflater
        // attach, while keeping hold of the new root. addView with a single argument appends the
        // view as the last child of viewGroup, using the layout parameters created during
        // inflation.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after attaching. If it throws, the inflated root is already in viewGroup and
        // stays there, and the caller gets the exception instead of a binding.
        return bind(inflate);
    }

    /**
     * Looks up the 108 child views by id with ViewBindings.findChildViewById, in field order,
     * keeping each result in a local. Each lookup sits inside the previous one's non-null check,
     * so the constructor is reached only when all of them succeed. The first failure falls through
     * each enclosing block to the throw at the end. view must contain all these ids below it and
     * must itself be a LinearLayout.
     */
    public static ZmAdvancedPermissionsBinding bind(View view) {
        // id is written before each lookup and read only by the throw at the end. Whenever control
        // leaves the chain, id names the lookup that came back null. Because this is the first id,
        // binding some unrelated layout that has none of these ids produces a message naming
        // addAppsByAdminsAndOwnerImg.
        int id = R.id.addAppsByAdminsAndOwnerImg;
        // findChildViewById searches the children of view and their subtrees, not view itself, so
        // an id placed on the root element would not be found. It returns null when nothing
        // matches. The result is cast before it is checked: null passes any reference cast, but a
        // found view of the wrong class throws ClassCastException at this line.
        ImageView addAppsByAdminsAndOwnerImg = (ImageView) ViewBindings.findChildViewById(view, id);
        // Example: this ImageView is present but R.id.addAppsByAdminsAndOwnerLabel is absent. The
        // label lookup returns null, its check fails, and control leaves each enclosing block to
        // reach the throw with id equal to R.id.addAppsByAdminsAndOwnerLabel. The message then
        // ends in id/addAppsByAdminsAndOwnerLabel, and none of the remaining 106 lookups runs.
        if (addAppsByAdminsAndOwnerImg != null) {
            id = R.id.addAppsByAdminsAndOwnerLabel;
            TextView addAppsByAdminsAndOwnerLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (addAppsByAdminsAndOwnerLabel != null) {
                id = R.id.addAppsByAdminsAndOwnerPanel;
                // Each lookup walks the subtree below the root on its own, and bind repeats this
                // for all 108 ids on each call. Binding once and keeping the instance avoids
                // repeating that work, and the fields cost nothing to read afterwards.
                LinearLayout addAppsByAdminsAndOwnerPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (addAppsByAdminsAndOwnerPanel != null) {
                    id = R.id.addAppsByEveryoneImg;
                    ImageView addAppsByEveryoneImg = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (addAppsByEveryoneImg != null) {
                        id = R.id.addAppsByEveryoneLabel;
                        TextView addAppsByEveryoneLabel = (TextView) ViewBindings.findChildViewById(view, id);
                        if (addAppsByEveryoneLabel != null) {
                            id = R.id.addAppsByEveryonePanel;
                            ConstraintLayout addAppsByEveryonePanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (addAppsByEveryonePanel != null) {
                                id = R.id.addAppsByEveryoneWarning;
                                TextView addAppsByEveryoneWarning = (TextView) ViewBindings.findChildViewById(view, id);
                                if (addAppsByEveryoneWarning != null) {
                                    id = R.id.addAppsByInternalImg;
                                    ImageView addAppsByInternalImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (addAppsByInternalImg != null) {
                                        id = R.id.addAppsByInternalPanel;
                                        // If an id occurs more than once below the root, the
                                        // lookup returns one of those views and the others are not
                                        // bound. Changing a view through this field then leaves
                                        // its duplicates as they were.
                                        LinearLayout addAppsByInternalPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (addAppsByInternalPanel != null) {
                                            id = R.id.addAppsPanel;
                                            // This cast accepts ZMSettingsCategory or a subclass.
                                            // A plain layout class at R.id.addAppsPanel would
                                            // throw ClassCastException here, before the null check
                                            // and before any later lookups run.
                                            ZMSettingsCategory addAppsPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                            if (addAppsPanel != null) {
                                                id = R.id.addAppsTxt;
                                                TextView addAppsTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (addAppsTxt != null) {
                                                    id = R.id.addAppsViewGroup;
                                                    // addAppsViewGroup is the twelfth lookup and
                                                    // workflowTxt the hundred and seventh. Suppose a
                                                    // layout lacked both. bind stops here, reports only
                                                    // addAppsViewGroup, and never reaches workflowTxt.
                                                    // Restoring addAppsViewGroup alone would then move
                                                    // the failure to id/workflowTxt, so fixing a layout
                                                    // can take several rounds, one id per run.
                                                    LinearLayout addAppsViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (addAppsViewGroup != null) {
                                                        id = R.id.addExternalByAdminImg;
                                                        ImageView addExternalByAdminImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (addExternalByAdminImg != null) {
                                                            id = R.id.addExternalByAdminPanel;
                                                            LinearLayout addExternalByAdminPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (addExternalByAdminPanel != null) {
                                                                id = R.id.addExternalByAdminText;
                                                                TextView addExternalByAdminText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (addExternalByAdminText != null) {
                                                                    id = R.id.addExternalByAllImg;
                                                                    ImageView addExternalByAllImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (addExternalByAllImg != null) {
                                                                        id = R.id.addExternalByAllPanel;
                                                                        LinearLayout addExternalByAllPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (addExternalByAllPanel != null) {
                                                                            id = R.id.addExternalByAllText;
                                                                            TextView addExternalByAllText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (addExternalByAllText != null) {
                                                                                id = R.id.addExternalBySameOrgImg;
                                                                                ImageView addExternalBySameOrgImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (addExternalBySameOrgImg != null) {
                                                                                    id = R.id.addExternalBySameOrgPanel;
                                                                                    LinearLayout addExternalBySameOrgPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (addExternalBySameOrgPanel != null) {
                                                                                        id = R.id.addMemberByAdminImg;
                                                                                        ImageView addMemberByAdminImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (addMemberByAdminImg != null) {
                                                                                            id = R.id.addMemberByAdminPanel;
                                                                                            LinearLayout addMemberByAdminPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (addMemberByAdminPanel != null) {
                                                                                                id = R.id.addMemberByAdminText;
                                                                                                TextView addMemberByAdminText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (addMemberByAdminText != null) {
                                                                                                    id = R.id.addMemberByAllImg;
                                                                                                    ImageView addMemberByAllImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (addMemberByAllImg != null) {
                                                                                                        id = R.id.addMemberByAllPanel;
                                                                                                        LinearLayout addMemberByAllPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (addMemberByAllPanel != null) {
                                                                                                            id = R.id.addMemberPermissionsViewGroup;
                                                                                                            LinearLayout addMemberPermissionsViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (addMemberPermissionsViewGroup != null) {
                                                                                                                id = R.id.addMembersTitle;
                                                                                                                TextView addMembersTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (addMembersTitle != null) {
                                                                                                                    id = R.id.addTabsByAdminsImg;
                                                                                                                    ImageView addTabsByAdminsImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (addTabsByAdminsImg != null) {
                                                                                                                        id = R.id.addTabsByAdminsTxt;
                                                                                                                        TextView addTabsByAdminsTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (addTabsByAdminsTxt != null) {
                                                                                                                            id = R.id.addTabsByEveryoneImg;
                                                                                                                            ImageView addTabsByEveryoneImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (addTabsByEveryoneImg != null) {
                                                                                                                                id = R.id.addTabsViewGroup;
                                                                                                                                LinearLayout addTabsViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (addTabsViewGroup != null) {
                                                                                                                                    id = R.id.chkEveryReply;
                                                                                                                                    ZMCheckedTextView chkEveryReply = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (chkEveryReply != null) {
                                                                                                                                        id = R.id.chkInstantMeetingSetting;
                                                                                                                                        // The first of the three ZMAxCheckedTextView
                                                                                                                                        // lookups. An element of class ZMCheckedTextView at
                                                                                                                                        // this id passes the cast only if that class extends
                                                                                                                                        // ZMAxCheckedTextView. The cast is the only type
                                                                                                                                        // check bind makes.
                                                                                                                                        ZMAxCheckedTextView chkInstantMeetingSetting = (ZMAxCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (chkInstantMeetingSetting != null) {
                                                                                                                                            id = R.id.chkSetExternal;
                                                                                                                                            ZMAxCheckedTextView chkSetExternal = (ZMAxCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (chkSetExternal != null) {
                                                                                                                                                id = R.id.chkSetInviteExternalUsers;
                                                                                                                                                ZMCheckedTextView chkSetInviteExternalUsers = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (chkSetInviteExternalUsers != null) {
                                                                                                                                                    id = R.id.chkSetInviteExternalUsersLegacy;
                                                                                                                                                    // Looked up right after its non-Legacy counterpart,
                                                                                                                                                    // and required just as strictly. A layout that keeps
                                                                                                                                                    // only one of the two invite check views fails here,
                                                                                                                                                    // or at the lookup just before, with the missing id
                                                                                                                                                    // named in the message.
                                                                                                                                                    ZMCheckedTextView chkSetInviteExternalUsersLegacy = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (chkSetInviteExternalUsersLegacy != null) {
                                                                                                                                                        id = R.id.chkWorkflowSetting;
                                                                                                                                                        ZMAxCheckedTextView chkWorkflowSetting = (ZMAxCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (chkWorkflowSetting != null) {
                                                                                                                                                            id = R.id.disableInviteExternalSubtext;
                                                                                                                                                            TextView disableInviteExternalSubtext = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (disableInviteExternalSubtext != null) {
                                                                                                                                                                id = R.id.externalUserCategory;
                                                                                                                                                                ZMSettingsCategory externalUserCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (externalUserCategory != null) {
                                                                                                                                                                    // The first of eight lookups that use snake case
                                                                                                                                                                    // ids. If this view is missing, id holds
                                                                                                                                                                    // R.id.external_user_enable_description_text_view
                                                                                                                                                                    // when the throw runs. getResourceName turns it into
                                                                                                                                                                    // a package:type/entry string, so the message ends
                                                                                                                                                                    // in id/external_user_enable_description_text_view,
                                                                                                                                                                    // not in the camel case field name.
                                                                                                                                                                    id = R.id.external_user_enable_description_text_view;
                                                                                                                                                                    TextView externalUserEnableDescriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (externalUserEnableDescriptionTextView != null) {
                                                                                                                                                                        id = R.id.external_user_enable_title_text_view;
                                                                                                                                                                        TextView externalUserEnableTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (externalUserEnableTitleTextView != null) {
                                                                                                                                                                            id = R.id.external_user_enable_title_text_view_legacy;
                                                                                                                                                                            TextView externalUserEnableTitleTextViewLegacy = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (externalUserEnableTitleTextViewLegacy != null) {
                                                                                                                                                                                id = R.id.external_user_option_title_text_view;
                                                                                                                                                                                TextView externalUserOptionTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (externalUserOptionTitleTextView != null) {
                                                                                                                                                                                    id = R.id.imgAdminPlus;
                                                                                                                                                                                    ImageView imgAdminPlus = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (imgAdminPlus != null) {
                                                                                                                                                                                        id = R.id.instantMeetingByAdminImg;
                                                                                                                                                                                        ImageView instantMeetingByAdminImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (instantMeetingByAdminImg != null) {
                                                                                                                                                                                            id = R.id.instantMeetingByAdminPanel;
                                                                                                                                                                                            LinearLayout instantMeetingByAdminPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (instantMeetingByAdminPanel != null) {
                                                                                                                                                                                                id = R.id.instantMeetingByEveryoneImg;
                                                                                                                                                                                                ImageView instantMeetingByEveryoneImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (instantMeetingByEveryoneImg != null) {
                                                                                                                                                                                                    id = R.id.instantMeetingByEveryoneLabel;
                                                                                                                                                                                                    TextView instantMeetingByEveryoneLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (instantMeetingByEveryoneLabel != null) {
                                                                                                                                                                                                        id = R.id.instantMeetingByEveryoneWarning;
                                                                                                                                                                                                        TextView instantMeetingByEveryoneWarning = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (instantMeetingByEveryoneWarning != null) {
                                                                                                                                                                                                            id = R.id.instantMeetingDisableExplainTxt;
                                                                                                                                                                                                            TextView instantMeetingDisableExplainTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (instantMeetingDisableExplainTxt != null) {
                                                                                                                                                                                                                id = R.id.instantMeetingPermissionTxt;
                                                                                                                                                                                                                TextView instantMeetingPermissionTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (instantMeetingPermissionTxt != null) {
                                                                                                                                                                                                                    id = R.id.instantMeetingRightGuide;
                                                                                                                                                                                                                    // A Guideline has no drawn content, but bind still
                                                                                                                                                                                                                    // requires it. Dropping
                                                                                                                                                                                                                    // R.id.instantMeetingRightGuide from the layout
                                                                                                                                                                                                                    // stops binding here, and the later lookups from
                                                                                                                                                                                                                    // instantMeetingTitleTxt onward do not run.
                                                                                                                                                                                                                    Guideline instantMeetingRightGuide = (Guideline) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (instantMeetingRightGuide != null) {
                                                                                                                                                                                                                        id = R.id.instantMeetingTitleTxt;
                                                                                                                                                                                                                        TextView instantMeetingTitleTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (instantMeetingTitleTxt != null) {
                                                                                                                                                                                                                            id = R.id.instantMeetingViewGroup;
                                                                                                                                                                                                                            LinearLayout instantMeetingViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (instantMeetingViewGroup != null) {
                                                                                                                                                                                                                                id = R.id.invite_category;
                                                                                                                                                                                                                                // Snake case ids are used here and in the next
                                                                                                                                                                                                                                // lookup. A missing element is reported as
                                                                                                                                                                                                                                // id/invite_category or
                                                                                                                                                                                                                                // id/invite_category_title_text_view, while the
                                                                                                                                                                                                                                // matching fields are inviteCategory and
                                                                                                                                                                                                                                // inviteCategoryTitleTextView.
                                                                                                                                                                                                                                ZMSettingsCategory inviteCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (inviteCategory != null) {
                                                                                                                                                                                                                                    id = R.id.invite_category_title_text_view;
                                                                                                                                                                                                                                    TextView inviteCategoryTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (inviteCategoryTitleTextView != null) {
                                                                                                                                                                                                                                        id = R.id.inviteExternalOnlyForAccAdmin;
                                                                                                                                                                                                                                        TextView inviteExternalOnlyForAccAdmin = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (inviteExternalOnlyForAccAdmin != null) {
                                                                                                                                                                                                                                            id = R.id.optionIncludeExternal;
                                                                                                                                                                                                                                            LinearLayout optionIncludeExternal = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                            if (optionIncludeExternal != null) {
                                                                                                                                                                                                                                                id = R.id.optionInstantMeetingPanel;
                                                                                                                                                                                                                                                ZMSettingsCategory optionInstantMeetingPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                if (optionInstantMeetingPanel != null) {
                                                                                                                                                                                                                                                    id = R.id.optionInstantMeetingSetting;
                                                                                                                                                                                                                                                    LinearLayout optionInstantMeetingSetting = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                    if (optionInstantMeetingSetting != null) {
                                                                                                                                                                                                                                                        id = R.id.optionInviteExternalUsers;
                                                                                                                                                                                                                                                        // optionInviteExternalUsers is cast to
                                                                                                                                                                                                                                                        // ConstraintLayout, while the Legacy lookup right
                                                                                                                                                                                                                                                        // after it expects a LinearLayout. Exchanging the
                                                                                                                                                                                                                                                        // two classes in the layout breaks binding at this
                                                                                                                                                                                                                                                        // line with ClassCastException.
                                                                                                                                                                                                                                                        ConstraintLayout optionInviteExternalUsers = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                        if (optionInviteExternalUsers != null) {
                                                                                                                                                                                                                                                            id = R.id.optionInviteExternalUsersLegacy;
                                                                                                                                                                                                                                                            LinearLayout optionInviteExternalUsersLegacy = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                            if (optionInviteExternalUsersLegacy != null) {
                                                                                                                                                                                                                                                                id = R.id.option_invite_require_owner_approval_check;
                                                                                                                                                                                                                                                                // The check view is looked up before its layout, so
                                                                                                                                                                                                                                                                // if both snake case ids are missing, only
                                                                                                                                                                                                                                                                // id/option_invite_require_owner_approval_check is
                                                                                                                                                                                                                                                                // reported. The layout id stays unreported until the
                                                                                                                                                                                                                                                                // check view is restored.
                                                                                                                                                                                                                                                                ZMCheckedTextView optionInviteRequireOwnerApprovalCheck = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                if (optionInviteRequireOwnerApprovalCheck != null) {
                                                                                                                                                                                                                                                                    id = R.id.option_invite_require_owner_approval_layout;
                                                                                                                                                                                                                                                                    LinearLayout optionInviteRequireOwnerApprovalLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                    if (optionInviteRequireOwnerApprovalLayout != null) {
                                                                                                                                                                                                                                                                        id = R.id.optionWhoCanInstantMeetingPanel;
                                                                                                                                                                                                                                                                        ZMSettingsCategory optionWhoCanInstantMeetingPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                        if (optionWhoCanInstantMeetingPanel != null) {
                                                                                                                                                                                                                                                                            id = R.id.optionWorkflowSetting;
                                                                                                                                                                                                                                                                            LinearLayout optionWorkflowSetting = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                            if (optionWorkflowSetting != null) {
                                                                                                                                                                                                                                                                                id = R.id.panelAddMembers;
                                                                                                                                                                                                                                                                                ZMSettingsCategory panelAddMembers = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                if (panelAddMembers != null) {
                                                                                                                                                                                                                                                                                    id = R.id.panelAddTabsByAdmins;
                                                                                                                                                                                                                                                                                    LinearLayout panelAddTabsByAdmins = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                    if (panelAddTabsByAdmins != null) {
                                                                                                                                                                                                                                                                                        id = R.id.panelAddTabsByEveryone;
                                                                                                                                                                                                                                                                                        LinearLayout panelAddTabsByEveryone = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                        if (panelAddTabsByEveryone != null) {
                                                                                                                                                                                                                                                                                            id = R.id.panelAdminPlus;
                                                                                                                                                                                                                                                                                            LinearLayout panelAdminPlus = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                            if (panelAdminPlus != null) {
                                                                                                                                                                                                                                                                                                id = R.id.panelAdminText;
                                                                                                                                                                                                                                                                                                // Although it is grouped with the panel lookups,
                                                                                                                                                                                                                                                                                                // this id is cast to TextView. A container element
                                                                                                                                                                                                                                                                                                // at R.id.panelAdminText would fail the cast unless
                                                                                                                                                                                                                                                                                                // its class extends TextView.
                                                                                                                                                                                                                                                                                                TextView panelAdminText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                if (panelAdminText != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.panelAllowReply;
                                                                                                                                                                                                                                                                                                    LinearLayout panelAllowReply = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                    if (panelAllowReply != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.panelExternalDisabled;
                                                                                                                                                                                                                                                                                                        LinearLayout panelExternalDisabled = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                        if (panelExternalDisabled != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.panelInstantMeetingByEveryone;
                                                                                                                                                                                                                                                                                                            ConstraintLayout panelInstantMeetingByEveryone = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                            if (panelInstantMeetingByEveryone != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.panelNotificationFor;
                                                                                                                                                                                                                                                                                                                ZMSettingsCategory panelNotificationFor = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                if (panelNotificationFor != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.panelOptions;
                                                                                                                                                                                                                                                                                                                    // The only ScrollView lookup. A ScrollView subclass
                                                                                                                                                                                                                                                                                                                    // at this id passes the cast. A different scrolling
                                                                                                                                                                                                                                                                                                                    // container fails with ClassCastException, and every
                                                                                                                                                                                                                                                                                                                    // lookup after this one is skipped.
                                                                                                                                                                                                                                                                                                                    ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                    if (panelOptions != null) {
                                                                                                                                                                                                                                                                                                                        id = R.id.panelSetExternal;
                                                                                                                                                                                                                                                                                                                        ZMSettingsCategory panelSetExternal = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                        if (panelSetExternal != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.panelUseAtAllByAdmins;
                                                                                                                                                                                                                                                                                                                            LinearLayout panelUseAtAllByAdmins = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                            if (panelUseAtAllByAdmins != null) {
                                                                                                                                                                                                                                                                                                                                id = R.id.panelUseAtAllByEveryone;
                                                                                                                                                                                                                                                                                                                                LinearLayout panelUseAtAllByEveryone = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                if (panelUseAtAllByEveryone != null) {
                                                                                                                                                                                                                                                                                                                                    id = R.id.panelUseAtAllByNobody;
                                                                                                                                                                                                                                                                                                                                    LinearLayout panelUseAtAllByNobody = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                    if (panelUseAtAllByNobody != null) {
                                                                                                                                                                                                                                                                                                                                        id = R.id.panelWorkflowByEveryone;
                                                                                                                                                                                                                                                                                                                                        LinearLayout panelWorkflowByEveryone = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                        if (panelWorkflowByEveryone != null) {
                                                                                                                                                                                                                                                                                                                                            id = R.id.postByAdminImg;
                                                                                                                                                                                                                                                                                                                                            ImageView postByAdminImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                            if (postByAdminImg != null) {
                                                                                                                                                                                                                                                                                                                                                id = R.id.postByAdminPanel;
                                                                                                                                                                                                                                                                                                                                                LinearLayout postByAdminPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                if (postByAdminPanel != null) {
                                                                                                                                                                                                                                                                                                                                                    id = R.id.postByAdminText;
                                                                                                                                                                                                                                                                                                                                                    TextView postByAdminText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                    if (postByAdminText != null) {
                                                                                                                                                                                                                                                                                                                                                        id = R.id.postByAllImg;
                                                                                                                                                                                                                                                                                                                                                        ImageView postByAllImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                        if (postByAllImg != null) {
                                                                                                                                                                                                                                                                                                                                                            id = R.id.postByAllPanel;
                                                                                                                                                                                                                                                                                                                                                            LinearLayout postByAllPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                            if (postByAllPanel != null) {
                                                                                                                                                                                                                                                                                                                                                                id = R.id.rightGuide;
                                                                                                                                                                                                                                                                                                                                                                // The second Guideline lookup. Like
                                                                                                                                                                                                                                                                                                                                                                // instantMeetingRightGuide, it must be present for
                                                                                                                                                                                                                                                                                                                                                                // bind to reach the constructor.
                                                                                                                                                                                                                                                                                                                                                                Guideline rightGuide = (Guideline) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                if (rightGuide != null) {
                                                                                                                                                                                                                                                                                                                                                                    id = R.id.specificPeopleViewGroup;
                                                                                                                                                                                                                                                                                                                                                                    LinearLayout specificPeopleViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                    if (specificPeopleViewGroup != null) {
                                                                                                                                                                                                                                                                                                                                                                        id = R.id.topBar;
                                                                                                                                                                                                                                                                                                                                                                        // Only the class of the top bar is checked here.
                                                                                                                                                                                                                                                                                                                                                                        // bind returns it without configuring it, so any
                                                                                                                                                                                                                                                                                                                                                                        // titles or click handling must be set up by the
                                                                                                                                                                                                                                                                                                                                                                        // code that holds the binding.
                                                                                                                                                                                                                                                                                                                                                                        ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                        if (topBar != null) {
                                                                                                                                                                                                                                                                                                                                                                            id = R.id.txtExternalUserCanBeAdded;
                                                                                                                                                                                                                                                                                                                                                                            TextView txtExternalUserCanBeAdded = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                            if (txtExternalUserCanBeAdded != null) {
                                                                                                                                                                                                                                                                                                                                                                                id = R.id.txtNotificationFor;
                                                                                                                                                                                                                                                                                                                                                                                TextView txtNotificationFor = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                if (txtNotificationFor != null) {
                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.txtSpecificNames;
                                                                                                                                                                                                                                                                                                                                                                                    TextView txtSpecificNames = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                    if (txtSpecificNames != null) {
                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.useAtAllByAdminsImg;
                                                                                                                                                                                                                                                                                                                                                                                        ImageView useAtAllByAdminsImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                        if (useAtAllByAdminsImg != null) {
                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.useAtAllByAdminsTxt;
                                                                                                                                                                                                                                                                                                                                                                                            TextView useAtAllByAdminsTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                            if (useAtAllByAdminsTxt != null) {
                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.useAtAllByEveryoneImg;
                                                                                                                                                                                                                                                                                                                                                                                                ImageView useAtAllByEveryoneImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                if (useAtAllByEveryoneImg != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.useAtAllByNobodyImg;
                                                                                                                                                                                                                                                                                                                                                                                                    ImageView useAtAllByNobodyImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                    if (useAtAllByNobodyImg != null) {
                                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.useAtAllByNobodyTxt;
                                                                                                                                                                                                                                                                                                                                                                                                        TextView useAtAllByNobodyTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                        if (useAtAllByNobodyTxt != null) {
                                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.useAtAllPermissionsViewGroup;
                                                                                                                                                                                                                                                                                                                                                                                                            LinearLayout useAtAllPermissionsViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                            if (useAtAllPermissionsViewGroup != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.whoCanInstantMeetingTitleTxt;
                                                                                                                                                                                                                                                                                                                                                                                                                TextView whoCanInstantMeetingTitleTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                if (whoCanInstantMeetingTitleTxt != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.whoCanInstantMeetingViewGroup;
                                                                                                                                                                                                                                                                                                                                                                                                                    LinearLayout whoCanInstantMeetingViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                    if (whoCanInstantMeetingViewGroup != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.whoCanSendMsgViewGroup;
                                                                                                                                                                                                                                                                                                                                                                                                                        // whoCanSendMsgViewGroup is among the last lookups.
                                                                                                                                                                                                                                                                                                                                                                                                                        // A failure here means all earlier ids in the order
                                                                                                                                                                                                                                                                                                                                                                                                                        // were found with matching classes.
                                                                                                                                                                                                                                                                                                                                                                                                                        LinearLayout whoCanSendMsgViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                        if (whoCanSendMsgViewGroup != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.workflowByAdminImg;
                                                                                                                                                                                                                                                                                                                                                                                                                            ImageView workflowByAdminImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                            if (workflowByAdminImg != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.workflowByAdminPanel;
                                                                                                                                                                                                                                                                                                                                                                                                                                LinearLayout workflowByAdminPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                if (workflowByAdminPanel != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.workflowByEveryoneImg;
                                                                                                                                                                                                                                                                                                                                                                                                                                    ImageView workflowByEveryoneImg = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                    if (workflowByEveryoneImg != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.workflowPanel;
                                                                                                                                                                                                                                                                                                                                                                                                                                        ZMSettingsCategory workflowPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                        if (workflowPanel != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.workflowPermissionTxt;
                                                                                                                                                                                                                                                                                                                                                                                                                                            TextView workflowPermissionTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                            if (workflowPermissionTxt != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.workflowTxt;
                                                                                                                                                                                                                                                                                                                                                                                                                                                TextView workflowTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                if (workflowTxt != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.workflowViewGroup;
                                                                                                                                                                                                                                                                                                                                                                                                                                                    // The 108th and final lookup. If it returns null, id
                                                                                                                                                                                                                                                                                                                                                                                                                                                    // is R.id.workflowViewGroup at the throw, and the
                                                                                                                                                                                                                                                                                                                                                                                                                                                    // message ends in id/workflowViewGroup.
                                                                                                                                                                                                                                                                                                                                                                                                                                                    LinearLayout workflowViewGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                                                    // This is the innermost check. Passing it means all
                                                                                                                                                                                                                                                                                                                                                                                                                                                    // 108 locals are non-null; failing it takes the same
                                                                                                                                                                                                                                                                                                                                                                                                                                                    // path to the throw as any earlier miss.
                                                                                                                                                                                                                                                                                                                                                                                                                                                    if (workflowViewGroup != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                                                        // The root is cast to LinearLayout only here, after
                                                                                                                                                                                                                                                                                                                                                                                                                                                        // all the child lookups. A root of another class
                                                                                                                                                                                                                                                                                                                                                                                                                                                        // therefore fails with ClassCastException instead of
                                                                                                                                                                                                                                                                                                                                                                                                                                                        // the Missing required view message, and only once
                                                                                                                                                                                                                                                                                                                                                                                                                                                        // the children have been found. The arguments follow
                                                                                                                                                                                                                                                                                                                                                                                                                                                        // the constructor's parameter order one to one, so a
                                                                                                                                                                                                                                                                                                                                                                                                                                                        // view added to the binding must be inserted at the
                                                                                                                                                                                                                                                                                                                                                                                                                                                        // matching position in this call.
                                                                                                                                                                                                                                                                                                                                                                                                                                                        return new ZmAdvancedPermissionsBinding((LinearLayout) view, addAppsByAdminsAndOwnerImg, addAppsByAdminsAndOwnerLabel, addAppsByAdminsAndOwnerPanel, addAppsByEveryoneImg, addAppsByEveryoneLabel, addAppsByEveryonePanel, addAppsByEveryoneWarning, addAppsByInternalImg, addAppsByInternalPanel, addAppsPanel, addAppsTxt, addAppsViewGroup, addExternalByAdminImg, addExternalByAdminPanel, addExternalByAdminText, addExternalByAllImg, addExternalByAllPanel, addExternalByAllText, addExternalBySameOrgImg, addExternalBySameOrgPanel, addMemberByAdminImg, addMemberByAdminPanel, addMemberByAdminText, addMemberByAllImg, addMemberByAllPanel, addMemberPermissionsViewGroup, addMembersTitle, addTabsByAdminsImg, addTabsByAdminsTxt, addTabsByEveryoneImg, addTabsViewGroup, chkEveryReply, chkInstantMeetingSetting, chkSetExternal, chkSetInviteExternalUsers, chkSetInviteExternalUsersLegacy, chkWorkflowSetting, disableInviteExternalSubtext, externalUserCategory, externalUserEnableDescriptionTextView, externalUserEnableTitleTextView, externalUserEnableTitleTextViewLegacy, externalUserOptionTitleTextView, imgAdminPlus, instantMeetingByAdminImg, instantMeetingByAdminPanel, instantMeetingByEveryoneImg, instantMeetingByEveryoneLabel, instantMeetingByEveryoneWarning, instantMeetingDisableExplainTxt, instantMeetingPermissionTxt, instantMeetingRightGuide, instantMeetingTitleTxt, instantMeetingViewGroup, inviteCategory, inviteCategoryTitleTextView, inviteExternalOnlyForAccAdmin, optionIncludeExternal, optionInstantMeetingPanel, optionInstantMeetingSetting, optionInviteExternalUsers, optionInviteExternalUsersLegacy, optionInviteRequireOwnerApprovalCheck, optionInviteRequireOwnerApprovalLayout, optionWhoCanInstantMeetingPanel, optionWorkflowSetting, panelAddMembers, panelAddTabsByAdmins, panelAddTabsByEveryone, panelAdminPlus, panelAdminText, panelAllowReply, panelExternalDisabled, panelInstantMeetingByEveryone, panelNotificationFor, panelOptions, panelSetExternal, panelUseAtAllByAdmins, panelUseAtAllByEveryone, panelUseAtAllByNobody, panelWorkflowByEveryone, postByAdminImg, postByAdminPanel, postByAdminText, postByAllImg, postByAllPanel, rightGuide, specificPeopleViewGroup, topBar, txtExternalUserCanBeAdded, txtNotificationFor, txtSpecificNames, useAtAllByAdminsImg, useAtAllByAdminsTxt, useAtAllByEveryoneImg, useAtAllByNobodyImg, useAtAllByNobodyTxt, useAtAllPermissionsViewGroup, whoCanInstantMeetingTitleTxt, whoCanInstantMeetingViewGroup, whoCanSendMsgViewGroup, workflowByAdminImg, workflowByAdminPanel, workflowByEveryoneImg, workflowPanel, workflowPermissionTxt, workflowTxt, workflowViewGroup);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view id whose lookup returned null
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
