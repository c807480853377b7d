/*
 * Binds the 25 required views of the zm_in_meeting_info_bottom_sheet layout, whose root must be a
 * NestedScrollView, into public final fields: 7 LinearLayout containers and 18 ZMCommonTextView
 * views. Either inflate overload creates the root and passes it to bind. Callers can also call
 * bind directly on a view inflated elsewhere. bind looks up each child by id in a fixed order and
 * calls the private constructor only when all 25 are present, so every field of a built instance
 * is non-null. The class only finds and stores views; it sets no text, visibility or listeners on
 * them.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmInMeetingInfoBottomSheetBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than View, so getRoot hands callers the scroll container
   * without a cast; bind enforces this type with its cast before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each LinearLayout field is found by id under the root and set once in the constructor; it is
   * never reassigned afterwards.
   */
  @NonNull
  public final LinearLayout authContainer;

  /**
   * Each ZMCommonTextView field is stored exactly as found; any later change to its content is
   * made by callers through this public reference.
   */
  @NonNull
  public final ZMCommonTextView authType;

  @NonNull
  public final ZMCommonTextView authVerifyBtn;

  @NonNull
  public final LinearLayout e2eContainer;

  @NonNull
  public final ZMCommonTextView e2eLearnMoreBtn;

  @NonNull
  public final ZMCommonTextView e2eVerifyBtn;

  @NonNull
  public final ZMCommonTextView encryptionExceptions;

  @NonNull
  public final ZMCommonTextView encryptionType;

  @NonNull
  public final LinearLayout eventPageContainer;

  @NonNull
  public final LinearLayout inviteLinkContainer;

  @NonNull
  public final ZMCommonTextView lowVersionClients;

  @NonNull
  public final LinearLayout meetingIdContainer;

  @NonNull
  public final LinearLayout participantIdContainer;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final ZMCommonTextView txtDataCenter;

  @NonNull
  public final ZMCommonTextView txtEventPageContent;

  @NonNull
  public final ZMCommonTextView txtHostContent;

  @NonNull
  public final ZMCommonTextView txtHostTitle;

  @NonNull
  public final ZMCommonTextView txtInviteLinkContent;

  @NonNull
  public final ZMCommonTextView txtMeetingIdContent;

  @NonNull
  public final ZMCommonTextView txtMeetingIdTitle;

  @NonNull
  public final ZMCommonTextView txtMeetingTtitle;

  @NonNull
  public final ZMCommonTextView txtParticipantIdContent;

  @NonNull
  public final ZMCommonTextView txtPasswordContent;

  @NonNull
  public final ZMCommonTextView txtSecuritySettingOverview;

  /**
   * Private, so bind, which has already checked every reference for null, is the only way to build
   * an instance. The parameter order must match the argument order in bind, because many
   * parameters share the same type and a swap would still compile.
   */
  private ZmInMeetingInfoBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout authContainer, @NonNull ZMCommonTextView authType,
      @NonNull ZMCommonTextView authVerifyBtn, @NonNull LinearLayout e2eContainer,
      @NonNull ZMCommonTextView e2eLearnMoreBtn, @NonNull ZMCommonTextView e2eVerifyBtn,
      @NonNull ZMCommonTextView encryptionExceptions, @NonNull ZMCommonTextView encryptionType,
      @NonNull LinearLayout eventPageContainer, @NonNull LinearLayout inviteLinkContainer,
      @NonNull ZMCommonTextView lowVersionClients, @NonNull LinearLayout meetingIdContainer,
      @NonNull LinearLayout participantIdContainer, @NonNull LinearLayout passwordContainer,
      @NonNull ZMCommonTextView txtDataCenter, @NonNull ZMCommonTextView txtEventPageContent,
      @NonNull ZMCommonTextView txtHostContent, @NonNull ZMCommonTextView txtHostTitle,
      @NonNull ZMCommonTextView txtInviteLinkContent, @NonNull ZMCommonTextView txtMeetingIdContent,
      @NonNull ZMCommonTextView txtMeetingIdTitle, @NonNull ZMCommonTextView txtMeetingTtitle,
      @NonNull ZMCommonTextView txtParticipantIdContent, @NonNull ZMCommonTextView txtPasswordContent,
      @NonNull ZMCommonTextView txtSecuritySettingOverview) {
    this.rootView = rootView;
    this.authContainer = authContainer;
    this.authType = authType;
    this.authVerifyBtn = authVerifyBtn;
    this.e2eContainer = e2eContainer;
    this.e2eLearnMoreBtn = e2eLearnMoreBtn;
    this.e2eVerifyBtn = e2eVerifyBtn;
    this.encryptionExceptions = encryptionExceptions;
    this.encryptionType = encryptionType;
    this.eventPageContainer = eventPageContainer;
    this.inviteLinkContainer = inviteLinkContainer;
    this.lowVersionClients = lowVersionClients;
    this.meetingIdContainer = meetingIdContainer;
    this.participantIdContainer = participantIdContainer;
    this.passwordContainer = passwordContainer;
    this.txtDataCenter = txtDataCenter;
    this.txtEventPageContent = txtEventPageContent;
    this.txtHostContent = txtHostContent;
    this.txtHostTitle = txtHostTitle;
    this.txtInviteLinkContent = txtInviteLinkContent;
    this.txtMeetingIdContent = txtMeetingIdContent;
    this.txtMeetingIdTitle = txtMeetingIdTitle;
    this.txtMeetingTtitle = txtMeetingTtitle;
    this.txtParticipantIdContent = txtParticipantIdContent;
    this.txtPasswordContent = txtPasswordContent;
    this.txtSecuritySettingOverview = txtSecuritySettingOverview;
  }

  /**
   * Covariant override of the ViewBinding method; returns the same object that was passed to bind,
   * so a caller gets the scroll view type directly.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmInMeetingInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout attributes on the root that need a
    // parent are not applied, and the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInMeetingInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent.
    // The parent, when present, is still used to build the root's layout params, and the root is
    // added by hand below only if asked.
    View root = inflater.inflate(R.layout.zm_in_meeting_info_bottom_sheet, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id, in the order the fields are declared, and
   * returns a new binding once all 25 are found. findChildViewById searches the views below
   * rootView, not rootView itself, and finds nothing when rootView has no children.
   */
  @NonNull
  public static ZmInMeetingInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before every lookup so that, after a break, it still holds the id of the
      // view that was not found. For example, if both authType and txtDataCenter are absent, the
      // check for authType runs first and the error names authType.
      id = R.id.authContainer;
      LinearLayout authContainer = ViewBindings.findChildViewById(rootView, id);
      if (authContainer == null) {
        break missingId;
      }

      id = R.id.authType;
      ZMCommonTextView authType = ViewBindings.findChildViewById(rootView, id);
      if (authType == null) {
        break missingId;
      }

      id = R.id.authVerifyBtn;
      ZMCommonTextView authVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (authVerifyBtn == null) {
        break missingId;
      }

      id = R.id.e2eContainer;
      // findChildViewById is generic, so a view of a different class under this id fails with
      // ClassCastException at this assignment instead of producing the missing-view error below.
      LinearLayout e2eContainer = ViewBindings.findChildViewById(rootView, id);
      if (e2eContainer == null) {
        break missingId;
      }

      id = R.id.e2eLearnMoreBtn;
      ZMCommonTextView e2eLearnMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (e2eLearnMoreBtn == null) {
        break missingId;
      }

      id = R.id.e2eVerifyBtn;
      ZMCommonTextView e2eVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (e2eVerifyBtn == null) {
        break missingId;
      }

      id = R.id.encryptionExceptions;
      ZMCommonTextView encryptionExceptions = ViewBindings.findChildViewById(rootView, id);
      if (encryptionExceptions == null) {
        break missingId;
      }

      id = R.id.encryptionType;
      ZMCommonTextView encryptionType = ViewBindings.findChildViewById(rootView, id);
      if (encryptionType == null) {
        break missingId;
      }

      id = R.id.eventPageContainer;
      LinearLayout eventPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventPageContainer == null) {
        break missingId;
      }

      id = R.id.inviteLinkContainer;
      LinearLayout inviteLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinkContainer == null) {
        break missingId;
      }

      id = R.id.lowVersionClients;
      ZMCommonTextView lowVersionClients = ViewBindings.findChildViewById(rootView, id);
      if (lowVersionClients == null) {
        break missingId;
      }

      id = R.id.meetingIdContainer;
      LinearLayout meetingIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingIdContainer == null) {
        break missingId;
      }

      id = R.id.participantIdContainer;
      LinearLayout participantIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantIdContainer == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.txtDataCenter;
      ZMCommonTextView txtDataCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtDataCenter == null) {
        break missingId;
      }

      id = R.id.txtEventPageContent;
      ZMCommonTextView txtEventPageContent = ViewBindings.findChildViewById(rootView, id);
      if (txtEventPageContent == null) {
        break missingId;
      }

      id = R.id.txtHostContent;
      ZMCommonTextView txtHostContent = ViewBindings.findChildViewById(rootView, id);
      if (txtHostContent == null) {
        break missingId;
      }

      id = R.id.txtHostTitle;
      ZMCommonTextView txtHostTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHostTitle == null) {
        break missingId;
      }

      id = R.id.txtInviteLinkContent;
      ZMCommonTextView txtInviteLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteLinkContent == null) {
        break missingId;
      }

      id = R.id.txtMeetingIdContent;
      ZMCommonTextView txtMeetingIdContent = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingIdContent == null) {
        break missingId;
      }

      id = R.id.txtMeetingIdTitle;
      ZMCommonTextView txtMeetingIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingIdTitle == null) {
        break missingId;
      }

      // The id constant and the field share the name txtMeetingTtitle; renaming the view id in the
      // layout without changing this line would make the lookup fail at compile time.
      id = R.id.txtMeetingTtitle;
      ZMCommonTextView txtMeetingTtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingTtitle == null) {
        break missingId;
      }

      id = R.id.txtParticipantIdContent;
      ZMCommonTextView txtParticipantIdContent = ViewBindings.findChildViewById(rootView, id);
      if (txtParticipantIdContent == null) {
        break missingId;
      }

      id = R.id.txtPasswordContent;
      ZMCommonTextView txtPasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordContent == null) {
        break missingId;
      }

      // This is the last of the 25 checks; only when it passes does control reach the constructor
      // call instead of the error path.
      id = R.id.txtSecuritySettingOverview;
      ZMCommonTextView txtSecuritySettingOverview = ViewBindings.findChildViewById(rootView, id);
      if (txtSecuritySettingOverview == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView. Any other root type passes every
      // lookup and then throws ClassCastException here.
      return new ZmInMeetingInfoBottomSheetBinding((NestedScrollView) rootView, authContainer,
          authType, authVerifyBtn, e2eContainer, e2eLearnMoreBtn, e2eVerifyBtn, encryptionExceptions,
          encryptionType, eventPageContainer, inviteLinkContainer, lowVersionClients,
          meetingIdContainer, participantIdContainer, passwordContainer, txtDataCenter,
          txtEventPageContent, txtHostContent, txtHostTitle, txtInviteLinkContent, txtMeetingIdContent,
          txtMeetingIdTitle, txtMeetingTtitle, txtParticipantIdContent, txtPasswordContent,
          txtSecuritySettingOverview);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the message
    // identifies the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, and NullPointerException is
    // the only failure type this path raises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
