/*
 * Holds typed references to the 66 child views of the zm_my_profile layout, whose root must be a
 * LinearLayout, so callers reach each view through a final field instead of looking it up by id.
 * Control enters through either inflate overload, which inflates the layout and hands its root to
 * bind, or through bind directly when a caller already has the inflated root. bind fetches every
 * child in a fixed order inside a labeled block and calls the private constructor only once all of
 * them are present. The first absent view aborts with a NullPointerException naming its resource.
 * Once built, an instance has no mutable state: every field is final and is set once by the
 * constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.panel.ZmAlertDisablePmiPanel;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMEllipsizeTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The binding does not
 * own the views; it only keeps references to views in the hierarchy under rootView, so while a
 * binding is reachable, that whole hierarchy stays reachable too.
 */
public final class ZmMyProfileBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object that was passed into
     * bind, narrowed to LinearLayout by the cast there.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * avatarArrow, displayNameArrow and imageAccountArrow are the only plain ImageView references.
     * Because they share a type, the compiler cannot catch a mix-up between them in the
     * constructor call.
     */
    @NonNull
    public final ImageView avatarArrow;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final LinearLayout btnCallinCountry;
    /**
     * Bound to the resource id btn_department, not btnDepartment. btnDepartment, btnJobTitle,
     * btnLocation and btnManager, and their txt counterparts, map snake_case ids to camelCase
     * names, so the ids used in bind and these names must be changed together.
     */
    @NonNull
    public final LinearLayout btnDepartment;
    @NonNull
    public final LinearLayout btnJobTitle;
    @NonNull
    public final LinearLayout btnLocation;
    @NonNull
    public final LinearLayout btnLoggedSessions;
    @NonNull
    public final LinearLayout btnManager;
    @NonNull
    public final LinearLayout btnMeetingRoomName;
    @NonNull
    public final LinearLayout btnPMI;
    @NonNull
    public final LinearLayout btnPassword;
    @NonNull
    public final LinearLayout btnSignout;
    @NonNull
    public final LinearLayout btnSwitchAccount;
    /**
     * catAdvancedEncryption, chatCategory, jobInfoCategory, layoutLoggedSessions,
     * optionFingerprint, pbxCategory, pmiCategory and userTypeCategory all share the
     * ZMSettingsCategory type. A swap among them in the constructor call would still compile.
     */
    @NonNull
    public final ZMSettingsCategory catAdvancedEncryption;
    @NonNull
    public final ZMSettingsCategory chatCategory;
    /**
     * The only ZMCheckedTextView in this binding. bind's lookup for it is typed the same way, so
     * the layout must declare that class or a subclass under this id.
     */
    @NonNull
    public final ZMCheckedTextView chkOpenFingerprint;
    @NonNull
    public final LinearLayout directContainer;
    @NonNull
    public final ImageView displayNameArrow;
    @NonNull
    public final ImageView imageAccountArrow;
    @NonNull
    public final ZMSettingsCategory jobInfoCategory;
    @NonNull
    public final ZMSettingsCategory layoutLoggedSessions;
    @NonNull
    public final LinearLayout optionAccount;
    @NonNull
    public final LinearLayout optionAdvancedEncryption;
    @NonNull
    public final LinearLayout optionCommonAreaExt;
    @NonNull
    public final LinearLayout optionCompanyNumber;
    /**
     * The only ConstraintLayout reference. Every other option* field is a LinearLayout except
     * optionFingerprint, so code treating all option* fields as one type has to handle these two
     * apart.
     */
    @NonNull
    public final ConstraintLayout optionDirectLink;
    @NonNull
    public final LinearLayout optionDirectNumber;
    @NonNull
    public final LinearLayout optionDisplayName;
    /**
     * Typed as ZMSettingsCategory despite sharing the option prefix with the LinearLayout rows
     * around it. Code that calls LinearLayout-only methods on every option* field will not compile
     * against this one.
     */
    @NonNull
    public final ZMSettingsCategory optionFingerprint;
    @NonNull
    public final LinearLayout optionLicense;
    @NonNull
    public final LinearLayout optionProfilePhoto;
    @NonNull
    public final LinearLayout optionPronoun;
    @NonNull
    public final LinearLayout optionSubscription;
    @NonNull
    public final ZmAlertDisablePmiPanel panelDisablePmiAlert;
    /**
     * A ScrollView. The other panel* fields are LinearLayouts, apart from panelDisablePmiAlert,
     * which has its own panel type.
     */
    @NonNull
    public final ScrollView panelOptions;
    @NonNull
    public final LinearLayout panelPersonalNote;
    @NonNull
    public final LinearLayout panelPresence;
    @NonNull
    public final LinearLayout panelWorkLocation;
    @NonNull
    public final ZMSettingsCategory pbxCategory;
    @NonNull
    public final ZMSettingsCategory pmiCategory;
    @NonNull
    public final IMPresenceStateView presenceStateView;
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final ZMCommonTextView txtAccount;
    @NonNull
    public final ZMCommonTextView txtAccountDesp;
    @NonNull
    public final ZMCommonTextView txtCallinCountry;
    @NonNull
    public final ZMCommonTextView txtCommonAreaExt;
    @NonNull
    public final ZMCommonTextView txtCompanyNumber;
    @NonNull
    public final ZMCommonTextView txtCompanyNumberTitle;
    @NonNull
    public final ZMCommonTextView txtDepartment;
    @NonNull
    public final ZMCommonTextView txtDirectLinkTitle;
    @NonNull
    public final ZMCommonTextView txtDisplayName;
    @NonNull
    public final ZMCommonTextView txtJobTitle;
    /**
     * The only ZMEllipsizeTextView among the txt* fields; every other txt* field is a
     * ZMCommonTextView. Code that handles text fields by type has to treat this one apart.
     */
    @NonNull
    public final ZMEllipsizeTextView txtLocation;
    @NonNull
    public final ZMCommonTextView txtLoggedSessions;
    @NonNull
    public final ZMCommonTextView txtManager;
    @NonNull
    public final ZMCommonTextView txtMeetingId;
    @NonNull
    public final ZMCommonTextView txtMeetingRoomName;
    @NonNull
    public final ZMCommonTextView txtPersonalNote;
    @NonNull
    public final ZMCommonTextView txtPresence;
    @NonNull
    public final ZMCommonTextView txtPronoun;
    @NonNull
    public final ZMCommonTextView txtTitleDirectNumber;
    @NonNull
    public final ZMCommonTextView txtUserType;
    @NonNull
    public final ZMCommonTextView txtWorkLocation;
    @NonNull
    public final ZMSettingsCategory userTypeCategory;
    /**
     * Looked up by the id zm_dlp_enable_linear. With zmDlpEnableTxt it forms the last pair checked
     * in bind, so it is reported missing only when every earlier view was found.
     */
    @NonNull
    public final LinearLayout zmDlpEnableLinear;
    @NonNull
    public final ZMCommonTextView zmDlpEnableTxt;

    /**
     * Uses a null parent and no attachment. With a null parent, LayoutInflater builds no
     * LayoutParams for the root from its layout_ attributes, so the caller must supply params, or
     * let a container assign defaults, when adding the root somewhere.
     */
    @NonNull
    public static ZmMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates zm_my_profile and binds it in one step. When parent is given, it is used at
     * inflation only to build the root's LayoutParams; attachment is a separate step below. When
     * attachToParent is true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ZmMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here even when the caller asks to attach. With attachToRoot
        // true, LayoutInflater returns the parent rather than the inflated view, and bind needs
        // the layout's own root LinearLayout.
        View root = inflater.inflate(R.layout.zm_my_profile, parent, false);
        // Checked after inflation, so the root gets parent-based LayoutParams whenever parent is
        // non-null, whether or not it is then attached.
        if (attachToParent) {
            // Appends the root as the last child of parent. addView keeps the LayoutParams the
            // root already received during inflation.
            parent.addView(root);
        }
        // bind runs after attaching. If a view is missing, the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast. It returns the
     * field set by the constructor, the very view passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so in the shown code instances come only from bind, which passes each view after
     * checking that it is non-null; the constructor stores its arguments without checks of its
     * own. The parameter order must match the argument list in bind exactly. Long runs share a
     * type, such as the LinearLayouts from btnCallinCountry to btnSwitchAccount or the
     * ZMCommonTextViews from txtAccount to txtWorkLocation, so swapping two neighbours would
     * compile and silently bind one field to another view.
     */
    private ZmMyProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarArrow,
            @NonNull AvatarView avatarView, @NonNull LinearLayout btnCallinCountry,
            @NonNull LinearLayout btnDepartment, @NonNull LinearLayout btnJobTitle,
            @NonNull LinearLayout btnLocation, @NonNull LinearLayout btnLoggedSessions,
            @NonNull LinearLayout btnManager, @NonNull LinearLayout btnMeetingRoomName,
            @NonNull LinearLayout btnPMI, @NonNull LinearLayout btnPassword,
            @NonNull LinearLayout btnSignout, @NonNull LinearLayout btnSwitchAccount,
            @NonNull ZMSettingsCategory catAdvancedEncryption, @NonNull ZMSettingsCategory chatCategory,
            @NonNull ZMCheckedTextView chkOpenFingerprint, @NonNull LinearLayout directContainer,
            @NonNull ImageView displayNameArrow, @NonNull ImageView imageAccountArrow,
            @NonNull ZMSettingsCategory jobInfoCategory,
            @NonNull ZMSettingsCategory layoutLoggedSessions, @NonNull LinearLayout optionAccount,
            @NonNull LinearLayout optionAdvancedEncryption,
            @NonNull LinearLayout optionCommonAreaExt, @NonNull LinearLayout optionCompanyNumber,
            @NonNull ConstraintLayout optionDirectLink, @NonNull LinearLayout optionDirectNumber,
            @NonNull LinearLayout optionDisplayName, @NonNull ZMSettingsCategory optionFingerprint,
            @NonNull LinearLayout optionLicense, @NonNull LinearLayout optionProfilePhoto,
            @NonNull LinearLayout optionPronoun, @NonNull LinearLayout optionSubscription,
            @NonNull ZmAlertDisablePmiPanel panelDisablePmiAlert, @NonNull ScrollView panelOptions,
            @NonNull LinearLayout panelPersonalNote, @NonNull LinearLayout panelPresence,
            @NonNull LinearLayout panelWorkLocation, @NonNull ZMSettingsCategory pbxCategory,
            @NonNull ZMSettingsCategory pmiCategory,
            @NonNull IMPresenceStateView presenceStateView, @NonNull ZMPrismDefaultTopBar topBar,
            @NonNull ZMCommonTextView txtAccount, @NonNull ZMCommonTextView txtAccountDesp,
            @NonNull ZMCommonTextView txtCallinCountry, @NonNull ZMCommonTextView txtCommonAreaExt,
            @NonNull ZMCommonTextView txtCompanyNumber,
            @NonNull ZMCommonTextView txtCompanyNumberTitle,
            @NonNull ZMCommonTextView txtDepartment,
            @NonNull ZMCommonTextView txtDirectLinkTitle,
            @NonNull ZMCommonTextView txtDisplayName, @NonNull ZMCommonTextView txtJobTitle,
            @NonNull ZMEllipsizeTextView txtLocation, @NonNull ZMCommonTextView txtLoggedSessions,
            @NonNull ZMCommonTextView txtManager, @NonNull ZMCommonTextView txtMeetingId,
            @NonNull ZMCommonTextView txtMeetingRoomName,
            @NonNull ZMCommonTextView txtPersonalNote, @NonNull ZMCommonTextView txtPresence,
            @NonNull ZMCommonTextView txtPronoun,
            @NonNull ZMCommonTextView txtTitleDirectNumber, @NonNull ZMCommonTextView txtUserType,
            @NonNull ZMCommonTextView txtWorkLocation,
            @NonNull ZMSettingsCategory userTypeCategory,
            @NonNull LinearLayout zmDlpEnableLinear, @NonNull ZMCommonTextView zmDlpEnableTxt) {
        // One assignment per parameter, in declaration order. Keeping the field list, the
        // parameter list and this block in the same order lets a reader check by eye that none is
        // skipped or duplicated.
        this.rootView = rootView;
        this.avatarArrow = avatarArrow;
        this.avatarView = avatarView;
        this.btnCallinCountry = btnCallinCountry;
        this.btnDepartment = btnDepartment;
        this.btnJobTitle = btnJobTitle;
        this.btnLocation = btnLocation;
        this.btnLoggedSessions = btnLoggedSessions;
        this.btnManager = btnManager;
        this.btnMeetingRoomName = btnMeetingRoomName;
        this.btnPMI = btnPMI;
        this.btnPassword = btnPassword;
        this.btnSignout = btnSignout;
        this.btnSwitchAccount = btnSwitchAccount;
        this.catAdvancedEncryption = catAdvancedEncryption;
        this.chatCategory = chatCategory;
        this.chkOpenFingerprint = chkOpenFingerprint;
        this.directContainer = directContainer;
        this.displayNameArrow = displayNameArrow;
        this.imageAccountArrow = imageAccountArrow;
        this.jobInfoCategory = jobInfoCategory;
        this.layoutLoggedSessions = layoutLoggedSessions;
        this.optionAccount = optionAccount;
        this.optionAdvancedEncryption = optionAdvancedEncryption;
        this.optionCommonAreaExt = optionCommonAreaExt;
        this.optionCompanyNumber = optionCompanyNumber;
        this.optionDirectLink = optionDirectLink;
        this.optionDirectNumber = optionDirectNumber;
        this.optionDisplayName = optionDisplayName;
        this.optionFingerprint = optionFingerprint;
        this.optionLicense = optionLicense;
        this.optionProfilePhoto = optionProfilePhoto;
        this.optionPronoun = optionPronoun;
        this.optionSubscription = optionSubscription;
        this.panelDisablePmiAlert = panelDisablePmiAlert;
        this.panelOptions = panelOptions;
        this.panelPersonalNote = panelPersonalNote;
        this.panelPresence = panelPresence;
        this.panelWorkLocation = panelWorkLocation;
        this.pbxCategory = pbxCategory;
        this.pmiCategory = pmiCategory;
        this.presenceStateView = presenceStateView;
        this.topBar = topBar;
        this.txtAccount = txtAccount;
        this.txtAccountDesp = txtAccountDesp;
        this.txtCallinCountry = txtCallinCountry;
        this.txtCommonAreaExt = txtCommonAreaExt;
        this.txtCompanyNumber = txtCompanyNumber;
        this.txtCompanyNumberTitle = txtCompanyNumberTitle;
        this.txtDepartment = txtDepartment;
        this.txtDirectLinkTitle = txtDirectLinkTitle;
        this.txtDisplayName = txtDisplayName;
        this.txtJobTitle = txtJobTitle;
        this.txtLocation = txtLocation;
        this.txtLoggedSessions = txtLoggedSessions;
        this.txtManager = txtManager;
        this.txtMeetingId = txtMeetingId;
        this.txtMeetingRoomName = txtMeetingRoomName;
        this.txtPersonalNote = txtPersonalNote;
        this.txtPresence = txtPresence;
        this.txtPronoun = txtPronoun;
        this.txtTitleDirectNumber = txtTitleDirectNumber;
        this.txtUserType = txtUserType;
        this.txtWorkLocation = txtWorkLocation;
        this.userTypeCategory = userTypeCategory;
        this.zmDlpEnableLinear = zmDlpEnableLinear;
        this.zmDlpEnableTxt = zmDlpEnableTxt;
    }

    /**
     * Builds a binding from a root that is already inflated. Each child is fetched with
     * ViewBindings.findChildViewById, which returns null when no view under rootView has that id.
     * The result goes into a typed local, so a view of the wrong class throws ClassCastException
     * at that assignment, before the null check. Lookups follow field order, and the first miss
     * ends the search, so only one missing id is reported even when several are absent.
     */
    @NonNull
    public static ZmMyProfileBinding bind(@NonNull View rootView) {
        // The first child view that is not found leaves the block with its id in "id".
        int id;
        // A labeled block, not a loop. Each break missingId jumps straight past the return to the
        // failure code below, carrying whichever id was assigned last. The block cannot complete
        // normally, because its final statement returns the binding.
        missingId: {
            // id is set before each lookup, not after, so that on a miss it already names the view
            // that failed. Moving an assignment below its lookup would make the message name the
            // previous view instead.
            id = R.id.avatarArrow;
            ImageView avatarArrow = ViewBindings.findChildViewById(rootView, id);
            if (avatarArrow == null) {
                break missingId;
            }

            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // Worked case: if avatarArrow and avatarView are found but btnCallinCountry is not, id
            // equals R.id.btnCallinCountry at the break, and the thrown message ends with
            // id/btnCallinCountry.
            id = R.id.btnCallinCountry;
            LinearLayout btnCallinCountry = ViewBindings.findChildViewById(rootView, id);
            if (btnCallinCountry == null) {
                break missingId;
            }

            // Uses the snake_case id btn_department, although the local and the field are named
            // btnDepartment. The same holds for btn_job_title, btn_location and btn_manager below.
            id = R.id.btn_department;
            LinearLayout btnDepartment = ViewBindings.findChildViewById(rootView, id);
            if (btnDepartment == null) {
                break missingId;
            }

            id = R.id.btn_job_title;
            LinearLayout btnJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (btnJobTitle == null) {
                break missingId;
            }

            id = R.id.btn_location;
            LinearLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnLocation == null) {
                break missingId;
            }

            id = R.id.btnLoggedSessions;
            LinearLayout btnLoggedSessions = ViewBindings.findChildViewById(rootView, id);
            if (btnLoggedSessions == null) {
                break missingId;
            }

            id = R.id.btn_manager;
            LinearLayout btnManager = ViewBindings.findChildViewById(rootView, id);
            if (btnManager == null) {
                break missingId;
            }

            id = R.id.btnMeetingRoomName;
            LinearLayout btnMeetingRoomName = ViewBindings.findChildViewById(rootView, id);
            if (btnMeetingRoomName == null) {
                break missingId;
            }

            id = R.id.btnPMI;
            LinearLayout btnPMI = ViewBindings.findChildViewById(rootView, id);
            if (btnPMI == null) {
                break missingId;
            }

            id = R.id.btnPassword;
            LinearLayout btnPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnPassword == null) {
                break missingId;
            }

            id = R.id.btnSignout;
            LinearLayout btnSignout = ViewBindings.findChildViewById(rootView, id);
            if (btnSignout == null) {
                break missingId;
            }

            id = R.id.btnSwitchAccount;
            LinearLayout btnSwitchAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchAccount == null) {
                break missingId;
            }

            id = R.id.catAdvancedEncryption;
            ZMSettingsCategory catAdvancedEncryption = ViewBindings.findChildViewById(rootView, id);
            if (catAdvancedEncryption == null) {
                break missingId;
            }

            id = R.id.chatCategory;
            ZMSettingsCategory chatCategory = ViewBindings.findChildViewById(rootView, id);
            if (chatCategory == null) {
                break missingId;
            }

            id = R.id.chkOpenFingerprint;
            ZMCheckedTextView chkOpenFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (chkOpenFingerprint == null) {
                break missingId;
            }

            id = R.id.directContainer;
            LinearLayout directContainer = ViewBindings.findChildViewById(rootView, id);
            if (directContainer == null) {
                break missingId;
            }

            id = R.id.displayNameArrow;
            ImageView displayNameArrow = ViewBindings.findChildViewById(rootView, id);
            if (displayNameArrow == null) {
                break missingId;
            }

            id = R.id.imageAccountArrow;
            ImageView imageAccountArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageAccountArrow == null) {
                break missingId;
            }

            id = R.id.jobInfoCategory;
            ZMSettingsCategory jobInfoCategory = ViewBindings.findChildViewById(rootView, id);
            if (jobInfoCategory == null) {
                break missingId;
            }

            id = R.id.layoutLoggedSessions;
            ZMSettingsCategory layoutLoggedSessions = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoggedSessions == null) {
                break missingId;
            }

            id = R.id.optionAccount;
            LinearLayout optionAccount = ViewBindings.findChildViewById(rootView, id);
            if (optionAccount == null) {
                break missingId;
            }

            id = R.id.optionAdvancedEncryption;
            LinearLayout optionAdvancedEncryption = ViewBindings.findChildViewById(rootView, id);
            if (optionAdvancedEncryption == null) {
                break missingId;
            }

            id = R.id.optionCommonAreaExt;
            LinearLayout optionCommonAreaExt = ViewBindings.findChildViewById(rootView, id);
            if (optionCommonAreaExt == null) {
                break missingId;
            }

            id = R.id.optionCompanyNumber;
            LinearLayout optionCompanyNumber = ViewBindings.findChildViewById(rootView, id);
            if (optionCompanyNumber == null) {
                break missingId;
            }

            // If a view with this id exists but is not a ConstraintLayout, the assignment throws
            // ClassCastException, and the missing-view message below is never produced for it.
            id = R.id.optionDirectLink;
            ConstraintLayout optionDirectLink = ViewBindings.findChildViewById(rootView, id);
            if (optionDirectLink == null) {
                break missingId;
            }

            id = R.id.optionDirectNumber;
            LinearLayout optionDirectNumber = ViewBindings.findChildViewById(rootView, id);
            if (optionDirectNumber == null) {
                break missingId;
            }

            id = R.id.optionDisplayName;
            LinearLayout optionDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (optionDisplayName == null) {
                break missingId;
            }

            // Typed to ZMSettingsCategory, so the layout must use that class, or a subclass, for
            // optionFingerprint even though neighbouring option rows are LinearLayouts.
            id = R.id.optionFingerprint;
            ZMSettingsCategory optionFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (optionFingerprint == null) {
                break missingId;
            }

            id = R.id.optionLicense;
            LinearLayout optionLicense = ViewBindings.findChildViewById(rootView, id);
            if (optionLicense == null) {
                break missingId;
            }

            id = R.id.optionProfilePhoto;
            LinearLayout optionProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (optionProfilePhoto == null) {
                break missingId;
            }

            id = R.id.optionPronoun;
            LinearLayout optionPronoun = ViewBindings.findChildViewById(rootView, id);
            if (optionPronoun == null) {
                break missingId;
            }

            id = R.id.optionSubscription;
            LinearLayout optionSubscription = ViewBindings.findChildViewById(rootView, id);
            if (optionSubscription == null) {
                break missingId;
            }

            id = R.id.panelDisablePmiAlert;
            ZmAlertDisablePmiPanel panelDisablePmiAlert = ViewBindings.findChildViewById(rootView, id);
            if (panelDisablePmiAlert == null) {
                break missingId;
            }

            // A ScrollView lookup. Views nested inside it are still found, because the search
            // covers all descendants of rootView, not only its direct children.
            id = R.id.panelOptions;
            ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
            if (panelOptions == null) {
                break missingId;
            }

            id = R.id.panelPersonalNote;
            LinearLayout panelPersonalNote = ViewBindings.findChildViewById(rootView, id);
            if (panelPersonalNote == null) {
                break missingId;
            }

            id = R.id.panelPresence;
            LinearLayout panelPresence = ViewBindings.findChildViewById(rootView, id);
            if (panelPresence == null) {
                break missingId;
            }

            id = R.id.panelWorkLocation;
            LinearLayout panelWorkLocation = ViewBindings.findChildViewById(rootView, id);
            if (panelWorkLocation == null) {
                break missingId;
            }

            id = R.id.pbxCategory;
            ZMSettingsCategory pbxCategory = ViewBindings.findChildViewById(rootView, id);
            if (pbxCategory == null) {
                break missingId;
            }

            id = R.id.pmiCategory;
            ZMSettingsCategory pmiCategory = ViewBindings.findChildViewById(rootView, id);
            if (pmiCategory == null) {
                break missingId;
            }

            id = R.id.presenceStateView;
            IMPresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, id);
            if (presenceStateView == null) {
                break missingId;
            }

            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.txtAccount;
            ZMCommonTextView txtAccount = ViewBindings.findChildViewById(rootView, id);
            if (txtAccount == null) {
                break missingId;
            }

            id = R.id.txtAccountDesp;
            ZMCommonTextView txtAccountDesp = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountDesp == null) {
                break missingId;
            }

            id = R.id.txtCallinCountry;
            ZMCommonTextView txtCallinCountry = ViewBindings.findChildViewById(rootView, id);
            if (txtCallinCountry == null) {
                break missingId;
            }

            id = R.id.txtCommonAreaExt;
            ZMCommonTextView txtCommonAreaExt = ViewBindings.findChildViewById(rootView, id);
            if (txtCommonAreaExt == null) {
                break missingId;
            }

            id = R.id.txtCompanyNumber;
            ZMCommonTextView txtCompanyNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtCompanyNumber == null) {
                break missingId;
            }

            id = R.id.txtCompanyNumberTitle;
            ZMCommonTextView txtCompanyNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCompanyNumberTitle == null) {
                break missingId;
            }

            // txt_department, txt_job_title, txt_location and txt_manager are the snake_case text
            // ids paired with the btn_ rows looked up earlier.
            id = R.id.txt_department;
            ZMCommonTextView txtDepartment = ViewBindings.findChildViewById(rootView, id);
            if (txtDepartment == null) {
                break missingId;
            }

            id = R.id.txtDirectLinkTitle;
            ZMCommonTextView txtDirectLinkTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtDirectLinkTitle == null) {
                break missingId;
            }

            id = R.id.txtDisplayName;
            ZMCommonTextView txtDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (txtDisplayName == null) {
                break missingId;
            }

            id = R.id.txt_job_title;
            ZMCommonTextView txtJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtJobTitle == null) {
                break missingId;
            }

            // The only lookup typed to ZMEllipsizeTextView. If the layout declares a
            // ZMCommonTextView under txt_location instead, this line throws ClassCastException.
            id = R.id.txt_location;
            ZMEllipsizeTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtLocation == null) {
                break missingId;
            }

            id = R.id.txtLoggedSessions;
            ZMCommonTextView txtLoggedSessions = ViewBindings.findChildViewById(rootView, id);
            if (txtLoggedSessions == null) {
                break missingId;
            }

            id = R.id.txt_manager;
            ZMCommonTextView txtManager = ViewBindings.findChildViewById(rootView, id);
            if (txtManager == null) {
                break missingId;
            }

            id = R.id.txtMeetingId;
            ZMCommonTextView txtMeetingId = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingId == null) {
                break missingId;
            }

            id = R.id.txtMeetingRoomName;
            ZMCommonTextView txtMeetingRoomName = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingRoomName == null) {
                break missingId;
            }

            id = R.id.txtPersonalNote;
            ZMCommonTextView txtPersonalNote = ViewBindings.findChildViewById(rootView, id);
            if (txtPersonalNote == null) {
                break missingId;
            }

            id = R.id.txtPresence;
            ZMCommonTextView txtPresence = ViewBindings.findChildViewById(rootView, id);
            if (txtPresence == null) {
                break missingId;
            }

            id = R.id.txtPronoun;
            ZMCommonTextView txtPronoun = ViewBindings.findChildViewById(rootView, id);
            if (txtPronoun == null) {
                break missingId;
            }

            id = R.id.txtTitleDirectNumber;
            ZMCommonTextView txtTitleDirectNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleDirectNumber == null) {
                break missingId;
            }

            id = R.id.txtUserType;
            ZMCommonTextView txtUserType = ViewBindings.findChildViewById(rootView, id);
            if (txtUserType == null) {
                break missingId;
            }

            id = R.id.txtWorkLocation;
            ZMCommonTextView txtWorkLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtWorkLocation == null) {
                break missingId;
            }

            id = R.id.userTypeCategory;
            ZMSettingsCategory userTypeCategory = ViewBindings.findChildViewById(rootView, id);
            if (userTypeCategory == null) {
                break missingId;
            }

            // The last two lookups use the ids zm_dlp_enable_linear and zm_dlp_enable_txt. A
            // layout missing only these still has every earlier lookup performed before failing.
            id = R.id.zm_dlp_enable_linear;
            LinearLayout zmDlpEnableLinear = ViewBindings.findChildViewById(rootView, id);
            if (zmDlpEnableLinear == null) {
                break missingId;
            }

            id = R.id.zm_dlp_enable_txt;
            ZMCommonTextView zmDlpEnableTxt = ViewBindings.findChildViewById(rootView, id);
            if (zmDlpEnableTxt == null) {
                break missingId;
            }

            // Reached only when all 66 lookups succeeded. The cast requires the root itself to be
            // a LinearLayout; a root of another class with all children present throws
            // ClassCastException here, not the missing-view exception. The argument order mirrors
            // the constructor's parameter list one for one.
            return new ZmMyProfileBinding((LinearLayout) rootView, avatarArrow, avatarView,
                    btnCallinCountry, btnDepartment, btnJobTitle, btnLocation, btnLoggedSessions,
                    btnManager, btnMeetingRoomName, btnPMI, btnPassword, btnSignout,
                    btnSwitchAccount, catAdvancedEncryption, chatCategory, chkOpenFingerprint,
                    directContainer, displayNameArrow, imageAccountArrow, jobInfoCategory,
                    layoutLoggedSessions, optionAccount, optionAdvancedEncryption,
                    optionCommonAreaExt, optionCompanyNumber, optionDirectLink, optionDirectNumber,
                    optionDisplayName, optionFingerprint, optionLicense, optionProfilePhoto,
                    optionPronoun, optionSubscription, panelDisablePmiAlert, panelOptions,
                    panelPersonalNote, panelPresence, panelWorkLocation, pbxCategory, pmiCategory,
                    presenceStateView, topBar, txtAccount, txtAccountDesp, txtCallinCountry,
                    txtCommonAreaExt, txtCompanyNumber, txtCompanyNumberTitle, txtDepartment,
                    txtDirectLinkTitle, txtDisplayName, txtJobTitle, txtLocation,
                    txtLoggedSessions, txtManager, txtMeetingId, txtMeetingRoomName,
                    txtPersonalNote, txtPresence, txtPronoun, txtTitleDirectNumber, txtUserType,
                    txtWorkLocation, userTypeCategory, zmDlpEnableLinear, zmDlpEnableTxt);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, for the
        // message. The lookup runs only on this failure path, so a successful bind does no name
        // resolution.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a binding with a null field, which keeps the @NonNull
        // promise on every field. Callers that can cope with an incomplete layout must catch the
        // exception themselves.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
