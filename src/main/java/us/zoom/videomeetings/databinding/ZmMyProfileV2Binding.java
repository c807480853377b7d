/*
 * Inflates the zm_my_profile_v2 layout, or takes an already inflated copy, and resolves each
 * required child view into a typed final field so callers reach all of them through one object.
 * Both inflate overloads lead into the three-argument version, which inflates without attaching,
 * optionally adds the root to a parent, and passes the root to bind. bind looks up the ids one
 * after another. It either calls the private constructor with every view it found or throws,
 * naming the first id that was absent. The only state is the final references, which are set once
 * and never reassigned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.panel.ZmAlertDisablePmiPanel;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMEllipsizeTextView;
import us.zoom.videomeetings.R;

/**
 * Holds one reference per required child view plus the root. The constructor is private and is
 * called only from bind after every lookup has succeeded, so any instance that exists has every
 * field filled with a non-null view from the same inflated tree.
 */
public final class ZmMyProfileV2Binding implements ViewBinding {

    /**
     * The layout's top-level view, kept as the LinearLayout that bind cast it to. getRoot returns
     * it, and every other field was looked up beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarImage;

    @NonNull
    public final ZMPrismLinearLayout btnCallinCountry;

    /**
     * Filled from the layout id btn_department rather than a camel-case id, so renaming either the
     * field or the id means changing the matching lookup in bind by hand.
     */
    @NonNull
    public final LinearLayout btnDepartment;

    /**
     * Looked up under the snake-case id btn_job_title. The field name and the id differ only in
     * spelling style, and bind is the one place that maps them.
     */
    @NonNull
    public final LinearLayout btnJobTitle;

    /**
     * Comes from the id btn_location. Its text lives in txtLocation, which is looked up separately
     * and is not reached through this row.
     */
    @NonNull
    public final LinearLayout btnLocation;

    @NonNull
    public final ZMPrismLinearLayout btnLoggedSessions;

    /**
     * Taken from the id btn_manager, one of the snake-case ids in this layout alongside the
     * department, job title and location rows.
     */
    @NonNull
    public final LinearLayout btnManager;

    @NonNull
    public final ZMPrismLinearLayout btnMeetingRoomName;

    @NonNull
    public final ZMPrismLinearLayout btnPMI;

    @NonNull
    public final ZMPrismLinearLayout btnPassword;

    @NonNull
    public final ZMPrismLinearLayout chatCategory;

    @NonNull
    public final ZMCheckedTextView chkOpenFingerprint;

    @NonNull
    public final LinearLayout contextLayout;

    @NonNull
    public final LinearLayout directContainer;

    @NonNull
    public final ImageView displayNameArrow;

    @NonNull
    public final ZMPrismImageView editAvatarImage;

    @NonNull
    public final ImageView imageAccountArrow;

    @NonNull
    public final LinearLayout layoutLoggedSessions;

    @NonNull
    public final ZMPrismLinearLayout optionAccount;

    @NonNull
    public final ZMPrismLinearLayout optionAdvancedEncryption;

    @NonNull
    public final LinearLayout optionCommonAreaExt;

    @NonNull
    public final LinearLayout optionCompanyNumber;

    /**
     * The only row held as a ZMPrismConstraintLayout; the neighbouring option rows are
     * LinearLayout or ZMPrismLinearLayout. The layout must declare a compatible class for this id,
     * or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ZMPrismConstraintLayout optionDirectLink;

    @NonNull
    public final LinearLayout optionDirectNumber;

    @NonNull
    public final ZMPrismLinearLayout optionDisplayName;

    @NonNull
    public final LinearLayout optionFingerprint;

    @NonNull
    public final ZMPrismLinearLayout optionLicense;

    @NonNull
    public final LinearLayout optionPronoun;

    @NonNull
    public final ZMPrismLinearLayout optionSubscription;

    @NonNull
    public final ZmAlertDisablePmiPanel panelDisablePmiAlert;

    @NonNull
    public final LinearLayout pbxCategory;

    @NonNull
    public final LinearLayout pmiCategory;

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

    /**
     * Bound to txt_department. It is paired with btnDepartment only by layout structure; nothing
     * in this class links the two.
     */
    @NonNull
    public final ZMCommonTextView txtDepartment;

    @NonNull
    public final ZMCommonTextView txtDirectLinkTitle;

    @NonNull
    public final ZMCommonTextView txtDisplayName;

    /**
     * Resolved from txt_job_title, the text counterpart of the btn_job_title row.
     */
    @NonNull
    public final ZMCommonTextView txtJobTitle;

    /**
     * Resolved from txt_location and typed as ZMEllipsizeTextView, unlike the other profile text
     * fields. The view declared in the layout for that id must be that class or a subclass.
     */
    @NonNull
    public final ZMEllipsizeTextView txtLocation;

    @NonNull
    public final ZMCommonTextView txtLoggedSessions;

    /**
     * Resolved from txt_manager, the text counterpart of the btn_manager row.
     */
    @NonNull
    public final ZMCommonTextView txtManager;

    @NonNull
    public final ZMCommonTextView txtMeetingId;

    @NonNull
    public final ZMCommonTextView txtMeetingRoomName;

    @NonNull
    public final ZMPrismTextView txtNotificationFor;

    @NonNull
    public final ZMCommonTextView txtPronoun;

    @NonNull
    public final ZMCommonTextView txtTitleDirectNumber;

    @NonNull
    public final ZMCommonTextView txtUserType;

    @NonNull
    public final LinearLayout updatePasswordLayout;

    @NonNull
    public final LinearLayout userInfoLayout;

    @NonNull
    public final ZMPrismTextView userNameText;

    @NonNull
    public final ZMPrismLinearLayout userTypeCategory;

    /**
     * Bound to zm_dlp_enable_linear. Like the txt_ and btn_ ids, its id keeps underscores while
     * the field uses camel case.
     */
    @NonNull
    public final LinearLayout zmDlpEnableLinear;

    /**
     * Bound to zm_dlp_enable_txt, the last view that bind resolves before it builds the instance.
     */
    @NonNull
    public final ZMCommonTextView zmDlpEnableTxt;

    /**
     * Private, so instances come only from bind, which passes the views in exactly this parameter
     * order. Adding a view means adding a field, a parameter, an assignment here, a lookup in bind
     * and an argument in the call, all in matching positions. Many parameters share a type, so a
     * swapped pair would still compile and would silently bind one field to the wrong view.
     */
    private ZmMyProfileV2Binding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatarImage,
            @NonNull ZMPrismLinearLayout btnCallinCountry,
            @NonNull LinearLayout btnDepartment,
            @NonNull LinearLayout btnJobTitle,
            @NonNull LinearLayout btnLocation,
            @NonNull ZMPrismLinearLayout btnLoggedSessions,
            @NonNull LinearLayout btnManager,
            @NonNull ZMPrismLinearLayout btnMeetingRoomName,
            @NonNull ZMPrismLinearLayout btnPMI,
            @NonNull ZMPrismLinearLayout btnPassword,
            @NonNull ZMPrismLinearLayout chatCategory,
            @NonNull ZMCheckedTextView chkOpenFingerprint,
            @NonNull LinearLayout contextLayout,
            @NonNull LinearLayout directContainer,
            @NonNull ImageView displayNameArrow,
            @NonNull ZMPrismImageView editAvatarImage,
            @NonNull ImageView imageAccountArrow,
            @NonNull LinearLayout layoutLoggedSessions,
            @NonNull ZMPrismLinearLayout optionAccount,
            @NonNull ZMPrismLinearLayout optionAdvancedEncryption,
            @NonNull LinearLayout optionCommonAreaExt,
            @NonNull LinearLayout optionCompanyNumber,
            @NonNull ZMPrismConstraintLayout optionDirectLink,
            @NonNull LinearLayout optionDirectNumber,
            @NonNull ZMPrismLinearLayout optionDisplayName,
            @NonNull LinearLayout optionFingerprint,
            @NonNull ZMPrismLinearLayout optionLicense,
            @NonNull LinearLayout optionPronoun,
            @NonNull ZMPrismLinearLayout optionSubscription,
            @NonNull ZmAlertDisablePmiPanel panelDisablePmiAlert,
            @NonNull LinearLayout pbxCategory,
            @NonNull LinearLayout pmiCategory,
            @NonNull ZMPrismDefaultTopBar topBar,
            @NonNull ZMCommonTextView txtAccount,
            @NonNull ZMCommonTextView txtAccountDesp,
            @NonNull ZMCommonTextView txtCallinCountry,
            @NonNull ZMCommonTextView txtCommonAreaExt,
            @NonNull ZMCommonTextView txtCompanyNumber,
            @NonNull ZMCommonTextView txtCompanyNumberTitle,
            @NonNull ZMCommonTextView txtDepartment,
            @NonNull ZMCommonTextView txtDirectLinkTitle,
            @NonNull ZMCommonTextView txtDisplayName,
            @NonNull ZMCommonTextView txtJobTitle,
            @NonNull ZMEllipsizeTextView txtLocation,
            @NonNull ZMCommonTextView txtLoggedSessions,
            @NonNull ZMCommonTextView txtManager,
            @NonNull ZMCommonTextView txtMeetingId,
            @NonNull ZMCommonTextView txtMeetingRoomName,
            @NonNull ZMPrismTextView txtNotificationFor,
            @NonNull ZMCommonTextView txtPronoun,
            @NonNull ZMCommonTextView txtTitleDirectNumber,
            @NonNull ZMCommonTextView txtUserType,
            @NonNull LinearLayout updatePasswordLayout,
            @NonNull LinearLayout userInfoLayout,
            @NonNull ZMPrismTextView userNameText,
            @NonNull ZMPrismLinearLayout userTypeCategory,
            @NonNull LinearLayout zmDlpEnableLinear,
            @NonNull ZMCommonTextView zmDlpEnableTxt) {
        // Plain reference assignments: each field points at the live view found in bind. Changes
        // made through a field act directly on the displayed hierarchy.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.btnCallinCountry = btnCallinCountry;
        this.btnDepartment = btnDepartment;
        this.btnJobTitle = btnJobTitle;
        this.btnLocation = btnLocation;
        this.btnLoggedSessions = btnLoggedSessions;
        this.btnManager = btnManager;
        this.btnMeetingRoomName = btnMeetingRoomName;
        this.btnPMI = btnPMI;
        this.btnPassword = btnPassword;
        this.chatCategory = chatCategory;
        this.chkOpenFingerprint = chkOpenFingerprint;
        this.contextLayout = contextLayout;
        this.directContainer = directContainer;
        this.displayNameArrow = displayNameArrow;
        this.editAvatarImage = editAvatarImage;
        this.imageAccountArrow = imageAccountArrow;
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
        this.optionPronoun = optionPronoun;
        this.optionSubscription = optionSubscription;
        this.panelDisablePmiAlert = panelDisablePmiAlert;
        this.pbxCategory = pbxCategory;
        this.pmiCategory = pmiCategory;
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
        this.txtNotificationFor = txtNotificationFor;
        this.txtPronoun = txtPronoun;
        this.txtTitleDirectNumber = txtTitleDirectNumber;
        this.txtUserType = txtUserType;
        this.updatePasswordLayout = updatePasswordLayout;
        this.userInfoLayout = userInfoLayout;
        this.userNameText = userNameText;
        this.userTypeCategory = userTypeCategory;
        this.zmDlpEnableLinear = zmDlpEnableLinear;
        this.zmDlpEnableTxt = zmDlpEnableTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, narrowed from View so callers need no
        // cast to use it as a LinearLayout.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The returned root is detached, and the caller must
     * add it to a hierarchy before it can be shown.
     */
    @NonNull
    public static ZmMyProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates zm_my_profile_v2 and binds the result. parent is handed to the inflater, while
     * attaching is done separately below so the inflated root, not the parent, is what gets bound.
     */
    @NonNull
    public static ZmMyProfileV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false on purpose. With true, LayoutInflater returns the parent
        // instead of the inflated layout, and bind would then search under the parent and try to
        // cast it to LinearLayout.
        View root = inflater.inflate(R.layout.zm_my_profile_v2, parent, false);
        // The true branch dereferences parent, so a caller passing true must also pass a non-null
        // parent. The root is added before bind runs, so if a required id is missing the exception
        // is thrown after the view is already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes last so that every lookup runs against the fully inflated tree, whether or
        // not it was attached.
        return bind(root);
    }

    /**
     * Takes any view that is meant to be the root of this layout and resolves 58 child ids against
     * it in a fixed order, stopping at the first one that is absent. A view inflated from some
     * other layout normally fails at its first missing id.
     */
    @NonNull
    public static ZmMyProfileV2Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup just failed; the error path below reads it to build the message.
        int id;
        // Labeled block used as an early exit. Every lookup either continues or breaks, and the
        // block ends in a return, so control reaches the code after the block only through a
        // break.
        missingId: {
            // Each step sets id before its lookup, so a failure at any step reports that step's
            // id. The library call is generic, and the assignment to a typed local inserts a cast:
            // a view of an incompatible class with the right id throws ClassCastException here
            // rather than producing the missing-id error.
            id = R.id.avatarImage;
            AvatarView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.btnCallinCountry;
            ZMPrismLinearLayout btnCallinCountry = ViewBindings.findChildViewById(rootView, id);
            if (btnCallinCountry == null) {
                break missingId;
            }

            // From here the lookups for the department, job title, location and manager rows use
            // snake-case ids, as do their text fields further down. The field names are camel
            // case, and the mapping exists only in these id assignments.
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
            ZMPrismLinearLayout btnLoggedSessions = ViewBindings.findChildViewById(rootView, id);
            if (btnLoggedSessions == null) {
                break missingId;
            }

            id = R.id.btn_manager;
            LinearLayout btnManager = ViewBindings.findChildViewById(rootView, id);
            if (btnManager == null) {
                break missingId;
            }

            id = R.id.btnMeetingRoomName;
            ZMPrismLinearLayout btnMeetingRoomName = ViewBindings.findChildViewById(rootView, id);
            if (btnMeetingRoomName == null) {
                break missingId;
            }

            id = R.id.btnPMI;
            ZMPrismLinearLayout btnPMI = ViewBindings.findChildViewById(rootView, id);
            if (btnPMI == null) {
                break missingId;
            }

            id = R.id.btnPassword;
            ZMPrismLinearLayout btnPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnPassword == null) {
                break missingId;
            }

            id = R.id.chatCategory;
            ZMPrismLinearLayout chatCategory = ViewBindings.findChildViewById(rootView, id);
            if (chatCategory == null) {
                break missingId;
            }

            id = R.id.chkOpenFingerprint;
            ZMCheckedTextView chkOpenFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (chkOpenFingerprint == null) {
                break missingId;
            }

            id = R.id.contextLayout;
            LinearLayout contextLayout = ViewBindings.findChildViewById(rootView, id);
            if (contextLayout == null) {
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

            id = R.id.editAvatarImage;
            ZMPrismImageView editAvatarImage = ViewBindings.findChildViewById(rootView, id);
            if (editAvatarImage == null) {
                break missingId;
            }

            id = R.id.imageAccountArrow;
            ImageView imageAccountArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageAccountArrow == null) {
                break missingId;
            }

            id = R.id.layoutLoggedSessions;
            LinearLayout layoutLoggedSessions = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoggedSessions == null) {
                break missingId;
            }

            id = R.id.optionAccount;
            ZMPrismLinearLayout optionAccount = ViewBindings.findChildViewById(rootView, id);
            if (optionAccount == null) {
                break missingId;
            }

            id = R.id.optionAdvancedEncryption;
            ZMPrismLinearLayout optionAdvancedEncryption = ViewBindings.findChildViewById(rootView, id);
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

            // This lookup's local is typed as ZMPrismConstraintLayout, so the layout must supply
            // that class or a subclass here, not the linear containers used by most rows.
            id = R.id.optionDirectLink;
            ZMPrismConstraintLayout optionDirectLink = ViewBindings.findChildViewById(rootView, id);
            if (optionDirectLink == null) {
                break missingId;
            }

            id = R.id.optionDirectNumber;
            LinearLayout optionDirectNumber = ViewBindings.findChildViewById(rootView, id);
            if (optionDirectNumber == null) {
                break missingId;
            }

            id = R.id.optionDisplayName;
            ZMPrismLinearLayout optionDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (optionDisplayName == null) {
                break missingId;
            }

            id = R.id.optionFingerprint;
            LinearLayout optionFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (optionFingerprint == null) {
                break missingId;
            }

            id = R.id.optionLicense;
            ZMPrismLinearLayout optionLicense = ViewBindings.findChildViewById(rootView, id);
            if (optionLicense == null) {
                break missingId;
            }

            id = R.id.optionPronoun;
            LinearLayout optionPronoun = ViewBindings.findChildViewById(rootView, id);
            if (optionPronoun == null) {
                break missingId;
            }

            id = R.id.optionSubscription;
            ZMPrismLinearLayout optionSubscription = ViewBindings.findChildViewById(rootView, id);
            if (optionSubscription == null) {
                break missingId;
            }

            // The panel is looked up like any plain view. Finding it proves only that the id is
            // present and of a compatible class; nothing here configures it.
            id = R.id.panelDisablePmiAlert;
            ZmAlertDisablePmiPanel panelDisablePmiAlert = ViewBindings.findChildViewById(rootView, id);
            if (panelDisablePmiAlert == null) {
                break missingId;
            }

            id = R.id.pbxCategory;
            LinearLayout pbxCategory = ViewBindings.findChildViewById(rootView, id);
            if (pbxCategory == null) {
                break missingId;
            }

            id = R.id.pmiCategory;
            LinearLayout pmiCategory = ViewBindings.findChildViewById(rootView, id);
            if (pmiCategory == null) {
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

            // The first of the snake-case text ids. If it is missing, the thrown message names
            // txt_department, not the field name txtDepartment.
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

            // The only lookup typed as ZMEllipsizeTextView. The other text lookups accept
            // ZMCommonTextView or ZMPrismTextView.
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

            id = R.id.txtNotificationFor;
            ZMPrismTextView txtNotificationFor = ViewBindings.findChildViewById(rootView, id);
            if (txtNotificationFor == null) {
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

            id = R.id.updatePasswordLayout;
            LinearLayout updatePasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (updatePasswordLayout == null) {
                break missingId;
            }

            id = R.id.userInfoLayout;
            LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            id = R.id.userNameText;
            ZMPrismTextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.userTypeCategory;
            ZMPrismLinearLayout userTypeCategory = ViewBindings.findChildViewById(rootView, id);
            if (userTypeCategory == null) {
                break missingId;
            }

            id = R.id.zm_dlp_enable_linear;
            LinearLayout zmDlpEnableLinear = ViewBindings.findChildViewById(rootView, id);
            if (zmDlpEnableLinear == null) {
                break missingId;
            }

            // Last lookup. Once it succeeds, every local declared in this block is non-null, which
            // is what lets the constructor's @NonNull parameters hold.
            id = R.id.zm_dlp_enable_txt;
            ZMCommonTextView zmDlpEnableTxt = ViewBindings.findChildViewById(rootView, id);
            if (zmDlpEnableTxt == null) {
                break missingId;
            }

            // The cast is the only check on rootView's own type; a root that is not a LinearLayout
            // throws ClassCastException after all lookups have passed. The arguments are
            // positional and must follow the constructor's parameter order one for one.
            return new ZmMyProfileV2Binding((LinearLayout) rootView, avatarImage, btnCallinCountry,
                    btnDepartment, btnJobTitle, btnLocation, btnLoggedSessions, btnManager,
                    btnMeetingRoomName, btnPMI, btnPassword, chatCategory, chkOpenFingerprint,
                    contextLayout, directContainer, displayNameArrow, editAvatarImage,
                    imageAccountArrow, layoutLoggedSessions, optionAccount, optionAdvancedEncryption,
                    optionCommonAreaExt, optionCompanyNumber, optionDirectLink, optionDirectNumber,
                    optionDisplayName, optionFingerprint, optionLicense, optionPronoun,
                    optionSubscription, panelDisablePmiAlert, pbxCategory, pmiCategory, topBar,
                    txtAccount, txtAccountDesp, txtCallinCountry, txtCommonAreaExt, txtCompanyNumber,
                    txtCompanyNumberTitle, txtDepartment, txtDirectLinkTitle, txtDisplayName,
                    txtJobTitle, txtLocation, txtLoggedSessions, txtManager, txtMeetingId,
                    txtMeetingRoomName, txtNotificationFor, txtPronoun, txtTitleDirectNumber,
                    txtUserType, updatePasswordLayout, userInfoLayout, userNameText, userTypeCategory,
                    zmDlpEnableLinear, zmDlpEnableTxt);
        }
        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:type/entry. For example, if every lookup through btnMeetingRoomName
        // succeeds but btnPMI is absent, id still equals R.id.btnPMI and the name ends in
        // id/btnPMI.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so bind and both inflate overloads either return
        // a complete binding or fail. Code that inflates a layout lacking any one of these ids
        // cannot use this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
