/*
 * Binds the report-issue form content: a LinearLayout root whose subtree must contain 21 views.
 * These are an EditText, eight FrameLayouts, nine ImageViews including a RoundedImageView, and
 * three ZMCommonTextViews. bind resolves them one at a time, in the same order as the constructor
 * parameters. It returns a holder only when all 21 are found; the first missing ID aborts with an
 * exception that carries its resource name. The inflate overloads only produce the root for bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.roundedview.RoundedImageView;

// ViewBinding for zm_meeting_report_issues_content.xml layout.
public final class ZmMeetingReportIssuesContentBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is assigned once in the private constructor, and bind reaches the
     * constructor only after every lookup has returned non-null.
     */
    @NonNull
    public final EditText ZMReportEmail;

    /**
     * The seven FrameLayouts whose names start with ZMReportIssue are bound independently of each
     * other and of the tick ImageViews; nothing here links a frame to a tick.
     */
    @NonNull
    public final FrameLayout ZMReportIssueCopyright;

    @NonNull
    public final FrameLayout ZMReportIssueImpersonation;

    @NonNull
    public final FrameLayout ZMReportIssueOffensive;

    @NonNull
    public final FrameLayout ZMReportIssueOther;

    @NonNull
    public final FrameLayout ZMReportIssuePrivateInfo;

    @NonNull
    public final FrameLayout ZMReportIssueSpam;

    @NonNull
    public final FrameLayout ZMReportIssueSuicide;

    @NonNull
    public final ZMCommonTextView ZMReportPrivacyDeclaration;

    /**
     * btnAttachPhoto is declared as ZMCommonTextView, so the layout element under its ID must be
     * that class or a subclass for the lookup's cast to succeed.
     */
    @NonNull
    public final ZMCommonTextView btnAttachPhoto;

    @NonNull
    public final ImageView copyrightTick;

    @NonNull
    public final ImageView impersonationTick;

    @NonNull
    public final ImageView offensiveTick;

    @NonNull
    public final ImageView otherTick;

    /**
     * previewContainer, previewDelete and previewImage are each looked up from rootView, so bind
     * does not check that the latter two sit inside previewContainer.
     */
    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final ImageView previewDelete;

    /**
     * This field needs the RoundedImageView class from the zmsg view package; a plain ImageView
     * under this ID would fail the cast in bind.
     */
    @NonNull
    public final RoundedImageView previewImage;

    @NonNull
    public final ImageView privateInfoTick;

    @NonNull
    public final ImageView spamTick;

    @NonNull
    public final ImageView suicideTick;

    @NonNull
    public final ZMCommonTextView txtEmailTitle;

    /**
     * The constructor is private, so bind is the only path that creates instances, and bind passes
     * only views it has already checked for null.
     */
    private ZmMeetingReportIssuesContentBinding(@NonNull LinearLayout rootView,
            @NonNull EditText ZMReportEmail, @NonNull FrameLayout ZMReportIssueCopyright,
            @NonNull FrameLayout ZMReportIssueImpersonation, @NonNull FrameLayout ZMReportIssueOffensive,
            @NonNull FrameLayout ZMReportIssueOther, @NonNull FrameLayout ZMReportIssuePrivateInfo,
            @NonNull FrameLayout ZMReportIssueSpam, @NonNull FrameLayout ZMReportIssueSuicide,
            @NonNull ZMCommonTextView ZMReportPrivacyDeclaration,
            @NonNull ZMCommonTextView btnAttachPhoto, @NonNull ImageView copyrightTick,
            @NonNull ImageView impersonationTick, @NonNull ImageView offensiveTick,
            @NonNull ImageView otherTick, @NonNull FrameLayout previewContainer,
            @NonNull ImageView previewDelete, @NonNull RoundedImageView previewImage,
            @NonNull ImageView privateInfoTick, @NonNull ImageView spamTick,
            @NonNull ImageView suicideTick, @NonNull ZMCommonTextView txtEmailTitle) {
        this.rootView = rootView;
        this.ZMReportEmail = ZMReportEmail;
        this.ZMReportIssueCopyright = ZMReportIssueCopyright;
        this.ZMReportIssueImpersonation = ZMReportIssueImpersonation;
        this.ZMReportIssueOffensive = ZMReportIssueOffensive;
        this.ZMReportIssueOther = ZMReportIssueOther;
        this.ZMReportIssuePrivateInfo = ZMReportIssuePrivateInfo;
        this.ZMReportIssueSpam = ZMReportIssueSpam;
        this.ZMReportIssueSuicide = ZMReportIssueSuicide;
        this.ZMReportPrivacyDeclaration = ZMReportPrivacyDeclaration;
        this.btnAttachPhoto = btnAttachPhoto;
        this.copyrightTick = copyrightTick;
        this.impersonationTick = impersonationTick;
        this.offensiveTick = offensiveTick;
        this.otherTick = otherTick;
        this.previewContainer = previewContainer;
        this.previewDelete = previewDelete;
        this.previewImage = previewImage;
        this.privateInfoTick = privateInfoTick;
        this.spamTick = spamTick;
        this.suicideTick = suicideTick;
        this.txtEmailTitle = txtEmailTitle;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static ZmMeetingReportIssuesContentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ZmMeetingReportIssuesContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the layout root, not parent, reaches bind, while
        // parent can still supply layout params. If attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.zm_meeting_report_issues_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmMeetingReportIssuesContentBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below either breaks out of this block or falls through to the constructor
        // call. The throw after the block is reached only through a break.
        missingId: {
            id = R.id.ZMReportEmail;
            // The generic findChildViewById casts to EditText on assignment, so a view of another
            // class under this ID throws ClassCastException rather than reaching the missing-ID
            // message.
            EditText ZMReportEmail = ViewBindings.findChildViewById(rootView, id);
            if (ZMReportEmail == null) {
                break missingId;
            }

            id = R.id.ZMReportIssueCopyright;
            FrameLayout ZMReportIssueCopyright = ViewBindings.findChildViewById(rootView, id);
            if (ZMReportIssueCopyright == null) {
                break missingId;
            }

            id = R.id.ZMReportIssueImpersonation;
            FrameLayout ZMReportIssueImpersonation = ViewBindings.findChildViewById(rootView, id);
            if (ZMReportIssueImpersonation == null) {
                break missingId;
            }

            id = R.id.ZMReportIssueOffensive;
            FrameLayout ZMReportIssueOffensive = ViewBindings.findChildViewById(rootView, id);
            if (ZMReportIssueOffensive == null) {
                break missingId;
            }

            id = R.id.ZMReportIssueOther;
            FrameLayout ZMReportIssueOther = ViewBindings.findChildViewById(rootView, id);
            if (ZMReportIssueOther == null) {
                break missingId;
            }

            id = R.id.ZMReportIssuePrivateInfo;
            FrameLayout ZMReportIssuePrivateInfo = ViewBindings.findChildViewById(rootView, id);
            if (ZMReportIssuePrivateInfo == null) {
                break missingId;
            }

            id = R.id.ZMReportIssueSpam;
            FrameLayout ZMReportIssueSpam = ViewBindings.findChildViewById(rootView, id);
            if (ZMReportIssueSpam == null) {
                break missingId;
            }

            // ZMReportIssueSuicide is the eighth lookup; if it fails, the seven views found before
            // it are discarded along with the call.
            id = R.id.ZMReportIssueSuicide;
            FrameLayout ZMReportIssueSuicide = ViewBindings.findChildViewById(rootView, id);
            if (ZMReportIssueSuicide == null) {
                break missingId;
            }

            id = R.id.ZMReportPrivacyDeclaration;
            ZMCommonTextView ZMReportPrivacyDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (ZMReportPrivacyDeclaration == null) {
                break missingId;
            }

            id = R.id.btnAttachPhoto;
            ZMCommonTextView btnAttachPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnAttachPhoto == null) {
                break missingId;
            }

            // The seven tick ImageViews are looked up in the same order as the issue frames above,
            // but each is a separate, unrelated lookup.
            id = R.id.copyrightTick;
            ImageView copyrightTick = ViewBindings.findChildViewById(rootView, id);
            if (copyrightTick == null) {
                break missingId;
            }

            id = R.id.impersonationTick;
            ImageView impersonationTick = ViewBindings.findChildViewById(rootView, id);
            if (impersonationTick == null) {
                break missingId;
            }

            id = R.id.offensiveTick;
            ImageView offensiveTick = ViewBindings.findChildViewById(rootView, id);
            if (offensiveTick == null) {
                break missingId;
            }

            id = R.id.otherTick;
            ImageView otherTick = ViewBindings.findChildViewById(rootView, id);
            if (otherTick == null) {
                break missingId;
            }

            id = R.id.previewContainer;
            FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.previewDelete;
            ImageView previewDelete = ViewBindings.findChildViewById(rootView, id);
            if (previewDelete == null) {
                break missingId;
            }

            // For example, if previewImage is absent, it is the 17th lookup: 16 views have been
            // found, the last four are never searched for, and the message names previewImage.
            id = R.id.previewImage;
            RoundedImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.privateInfoTick;
            ImageView privateInfoTick = ViewBindings.findChildViewById(rootView, id);
            if (privateInfoTick == null) {
                break missingId;
            }

            id = R.id.spamTick;
            ImageView spamTick = ViewBindings.findChildViewById(rootView, id);
            if (spamTick == null) {
                break missingId;
            }

            id = R.id.suicideTick;
            ImageView suicideTick = ViewBindings.findChildViewById(rootView, id);
            if (suicideTick == null) {
                break missingId;
            }

            id = R.id.txtEmailTitle;
            ZMCommonTextView txtEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtEmailTitle == null) {
                break missingId;
            }

            // rootView is cast only after all 21 lookups succeed, so a missing child is reported
            // before a root that is not a LinearLayout would throw ClassCastException.
            return new ZmMeetingReportIssuesContentBinding((LinearLayout) rootView, ZMReportEmail,
                    ZMReportIssueCopyright, ZMReportIssueImpersonation, ZMReportIssueOffensive, ZMReportIssueOther,
                    ZMReportIssuePrivateInfo, ZMReportIssueSpam, ZMReportIssueSuicide, ZMReportPrivacyDeclaration,
                    btnAttachPhoto, copyrightTick, impersonationTick, offensiveTick, otherTick, previewContainer,
                    previewDelete, previewImage, privateInfoTick, spamTick, suicideTick, txtEmailTitle);
        }
        // getResourceName converts the int ID left in id into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
