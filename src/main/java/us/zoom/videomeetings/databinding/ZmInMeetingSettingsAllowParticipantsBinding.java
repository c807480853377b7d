/*
 * Binds the views of the zm_in_meeting_settings_allow_participants layout to typed, non-null
 * public fields. inflate turns the layout resource into a view tree, adds it to a parent only on
 * request, and passes the root to bind. bind looks up each required descendant by id in a fixed
 * order inside a labeled block. When every lookup succeeds it calls the private constructor; on
 * the first failed lookup it leaves the block and throws a NullPointerException naming that id.
 * The root LinearLayout is held twice: as rootView for getRoot and as hostAllowParticipantsPanel.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

/**
 * Construction goes only through bind, since the constructor is private, so a caller never sees an
 * instance with an unresolved view; every field is final and set once.
 */
public final class ZmInMeetingSettingsAllowParticipantsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the layout's root, the same object stored in
   * hostAllowParticipantsPanel.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id check_box_notes. Field names are camelCase forms of the resource ids, while
   * bind looks each view up by the id's own spelling.
   */
  @NonNull
  public final ZMCheckedTextView checkBoxNotes;

  @NonNull
  public final ZMCheckedTextView chkAllowPanelistCanEnterGRFreely;

  @NonNull
  public final ZMCheckedTextView chkAllowPanelistVideo;

  @NonNull
  public final ZMCheckedTextView chkAllowRename;

  @NonNull
  public final ZMCheckedTextView chkAllowUnmute;

  @NonNull
  public final ZMCheckedTextView chkLocalRecord;

  @NonNull
  public final ZMCheckedTextView chkRecordPermission;

  @NonNull
  public final ZMCheckedTextView chkRequestCloudRecording;

  @NonNull
  public final ZMCheckedTextView chkScreenCapture;

  @NonNull
  public final ZMCheckedTextView chkShareScreen;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout hostAllowParticipantsPanel;

  /**
   * Bound from ll_share_notes. Like every looked-up field, it is found among the root's
   * descendants through findChildViewById, which searches inside each child but never matches the
   * root itself.
   */
  @NonNull
  public final ZMSettingsCategory llShareNotes;

  @NonNull
  public final ZMSettingsCategory optionAllowPanelistCanEnterGRFreely;

  @NonNull
  public final ZMSettingsCategory optionAllowPanelistVideo;

  @NonNull
  public final ZMSettingsCategory optionAllowRename;

  @NonNull
  public final ZMSettingsCategory optionAllowUnmute;

  /**
   * No code here ties an option field to the chk or txt field with a matching name; each is looked
   * up independently by its own id.
   */
  @NonNull
  public final ZMSettingsCategory optionLocalRecord;

  @NonNull
  public final ZMSettingsCategory optionRecordPermission;

  @NonNull
  public final ZMSettingsCategory optionRequestCloudRecording;

  @NonNull
  public final ZMSettingsCategory optionScreenCapture;

  @NonNull
  public final ZMSettingsCategory optionShareScreen;

  @NonNull
  public final ZMSettingsCategory optionWhiteboards;

  @NonNull
  public final ZMSettingsCategory panelAllowParticipantsChatWith;

  /**
   * Bound from tv_notes_title, the snake_case id whose camelCase form is this field's name.
   */
  @NonNull
  public final ZMCommonTextView tvNotesTitle;

  @NonNull
  public final ZMCommonTextView txtAllowPanelistCanEnterGRFreely;

  @NonNull
  public final ZMCommonTextView txtAllowParticipants;

  @NonNull
  public final ZMCommonTextView txtAllowRename;

  @NonNull
  public final ZMCommonTextView txtAllowUnmute;

  @NonNull
  public final ZMCommonTextView txtCurParticipantsPrivildge;

  /**
   * Typed ZMTextView, unlike the neighbouring ZMCommonTextView fields. bind assigns the lookup to
   * this type, so the view with this id must be a ZMTextView or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ZMTextView txtDesignatedLocalRecord;

  @NonNull
  public final ZMTextView txtDesignatedRecordPermission;

  @NonNull
  public final ZMCommonTextView txtLocalRecord;

  @NonNull
  public final ZMCommonTextView txtParticipantsControlAccess;

  @NonNull
  public final ZMCommonTextView txtRecordPermission;

  @NonNull
  public final ZMCommonTextView txtRequestCloudRecording;

  @NonNull
  public final ZMCommonTextView txtWhiteboards;

  /**
   * Takes views in the same order bind passes them. Many arguments share a type, so swapping two
   * of the same type still compiles but binds the wrong view to a field.
   */
  private ZmInMeetingSettingsAllowParticipantsBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCheckedTextView checkBoxNotes,
      @NonNull ZMCheckedTextView chkAllowPanelistCanEnterGRFreely,
      @NonNull ZMCheckedTextView chkAllowPanelistVideo,
      @NonNull ZMCheckedTextView chkAllowRename,
      @NonNull ZMCheckedTextView chkAllowUnmute,
      @NonNull ZMCheckedTextView chkLocalRecord,
      @NonNull ZMCheckedTextView chkRecordPermission,
      @NonNull ZMCheckedTextView chkRequestCloudRecording,
      @NonNull ZMCheckedTextView chkScreenCapture,
      @NonNull ZMCheckedTextView chkShareScreen,
      @NonNull LinearLayout hostAllowParticipantsPanel,
      @NonNull ZMSettingsCategory llShareNotes,
      @NonNull ZMSettingsCategory optionAllowPanelistCanEnterGRFreely,
      @NonNull ZMSettingsCategory optionAllowPanelistVideo,
      @NonNull ZMSettingsCategory optionAllowRename,
      @NonNull ZMSettingsCategory optionAllowUnmute,
      @NonNull ZMSettingsCategory optionLocalRecord,
      @NonNull ZMSettingsCategory optionRecordPermission,
      @NonNull ZMSettingsCategory optionRequestCloudRecording,
      @NonNull ZMSettingsCategory optionScreenCapture,
      @NonNull ZMSettingsCategory optionShareScreen,
      @NonNull ZMSettingsCategory optionWhiteboards,
      @NonNull ZMSettingsCategory panelAllowParticipantsChatWith,
      @NonNull ZMCommonTextView tvNotesTitle,
      @NonNull ZMCommonTextView txtAllowPanelistCanEnterGRFreely,
      @NonNull ZMCommonTextView txtAllowParticipants,
      @NonNull ZMCommonTextView txtAllowRename,
      @NonNull ZMCommonTextView txtAllowUnmute,
      @NonNull ZMCommonTextView txtCurParticipantsPrivildge,
      @NonNull ZMTextView txtDesignatedLocalRecord,
      @NonNull ZMTextView txtDesignatedRecordPermission,
      @NonNull ZMCommonTextView txtLocalRecord,
      @NonNull ZMCommonTextView txtParticipantsControlAccess,
      @NonNull ZMCommonTextView txtRecordPermission,
      @NonNull ZMCommonTextView txtRequestCloudRecording,
      @NonNull ZMCommonTextView txtWhiteboards) {
    // Plain assignments with no checks: bind has already rejected nulls, so the @NonNull
    // annotations hold for every instance.
    this.rootView = rootView;
    this.checkBoxNotes = checkBoxNotes;
    this.chkAllowPanelistCanEnterGRFreely = chkAllowPanelistCanEnterGRFreely;
    this.chkAllowPanelistVideo = chkAllowPanelistVideo;
    this.chkAllowRename = chkAllowRename;
    this.chkAllowUnmute = chkAllowUnmute;
    this.chkLocalRecord = chkLocalRecord;
    this.chkRecordPermission = chkRecordPermission;
    this.chkRequestCloudRecording = chkRequestCloudRecording;
    this.chkScreenCapture = chkScreenCapture;
    this.chkShareScreen = chkShareScreen;
    this.hostAllowParticipantsPanel = hostAllowParticipantsPanel;
    this.llShareNotes = llShareNotes;
    this.optionAllowPanelistCanEnterGRFreely = optionAllowPanelistCanEnterGRFreely;
    this.optionAllowPanelistVideo = optionAllowPanelistVideo;
    this.optionAllowRename = optionAllowRename;
    this.optionAllowUnmute = optionAllowUnmute;
    this.optionLocalRecord = optionLocalRecord;
    this.optionRecordPermission = optionRecordPermission;
    this.optionRequestCloudRecording = optionRequestCloudRecording;
    this.optionScreenCapture = optionScreenCapture;
    this.optionShareScreen = optionShareScreen;
    this.optionWhiteboards = optionWhiteboards;
    this.panelAllowParticipantsChatWith = panelAllowParticipantsChatWith;
    this.tvNotesTitle = tvNotesTitle;
    this.txtAllowPanelistCanEnterGRFreely = txtAllowPanelistCanEnterGRFreely;
    this.txtAllowParticipants = txtAllowParticipants;
    this.txtAllowRename = txtAllowRename;
    this.txtAllowUnmute = txtAllowUnmute;
    this.txtCurParticipantsPrivildge = txtCurParticipantsPrivildge;
    this.txtDesignatedLocalRecord = txtDesignatedLocalRecord;
    this.txtDesignatedRecordPermission = txtDesignatedRecordPermission;
    this.txtLocalRecord = txtLocalRecord;
    this.txtParticipantsControlAccess = txtParticipantsControlAccess;
    this.txtRecordPermission = txtRecordPermission;
    this.txtRequestCloudRecording = txtRequestCloudRecording;
    this.txtWhiteboards = txtWhiteboards;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmInMeetingSettingsAllowParticipantsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInMeetingSettingsAllowParticipantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. addView below does the attaching and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.zm_in_meeting_settings_allow_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached, if asked, before bind runs, so a bind failure leaves the new root
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ZmInMeetingSettingsAllowParticipantsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // names exactly that view. The only way out of the block without throwing is the return at its
    // end.
    missingId: {
      // check_box_notes is searched first; if it is missing, no other id is checked and it alone
      // is reported.
      id = R.id.check_box_notes;
      ZMCheckedTextView checkBoxNotes = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNotes == null) {
        break missingId;
      }

      id = R.id.chkAllowPanelistCanEnterGRFreely;
      ZMCheckedTextView chkAllowPanelistCanEnterGRFreely = ViewBindings.findChildViewById(rootView, id);
      if (chkAllowPanelistCanEnterGRFreely == null) {
        break missingId;
      }

      id = R.id.chkAllowPanelistVideo;
      ZMCheckedTextView chkAllowPanelistVideo = ViewBindings.findChildViewById(rootView, id);
      if (chkAllowPanelistVideo == null) {
        break missingId;
      }

      id = R.id.chkAllowRename;
      ZMCheckedTextView chkAllowRename = ViewBindings.findChildViewById(rootView, id);
      if (chkAllowRename == null) {
        break missingId;
      }

      id = R.id.chkAllowUnmute;
      ZMCheckedTextView chkAllowUnmute = ViewBindings.findChildViewById(rootView, id);
      if (chkAllowUnmute == null) {
        break missingId;
      }

      id = R.id.chkLocalRecord;
      ZMCheckedTextView chkLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (chkLocalRecord == null) {
        break missingId;
      }

      id = R.id.chkRecordPermission;
      ZMCheckedTextView chkRecordPermission = ViewBindings.findChildViewById(rootView, id);
      if (chkRecordPermission == null) {
        break missingId;
      }

      id = R.id.chkRequestCloudRecording;
      ZMCheckedTextView chkRequestCloudRecording = ViewBindings.findChildViewById(rootView, id);
      if (chkRequestCloudRecording == null) {
        break missingId;
      }

      id = R.id.chkScreenCapture;
      ZMCheckedTextView chkScreenCapture = ViewBindings.findChildViewById(rootView, id);
      if (chkScreenCapture == null) {
        break missingId;
      }

      id = R.id.chkShareScreen;
      ZMCheckedTextView chkShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (chkShareScreen == null) {
        break missingId;
      }

      // Sits between the lookups in field order but does no lookup and leaves id unchanged, so the
      // root can never be reported missing. The cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      LinearLayout hostAllowParticipantsPanel = (LinearLayout) rootView;

      // The id ll_share_notes fills llShareNotes; a null here puts ll_share_notes in the message,
      // not the field name.
      id = R.id.ll_share_notes;
      ZMSettingsCategory llShareNotes = ViewBindings.findChildViewById(rootView, id);
      if (llShareNotes == null) {
        break missingId;
      }

      id = R.id.optionAllowPanelistCanEnterGRFreely;
      ZMSettingsCategory optionAllowPanelistCanEnterGRFreely = ViewBindings.findChildViewById(rootView, id);
      if (optionAllowPanelistCanEnterGRFreely == null) {
        break missingId;
      }

      id = R.id.optionAllowPanelistVideo;
      ZMSettingsCategory optionAllowPanelistVideo = ViewBindings.findChildViewById(rootView, id);
      if (optionAllowPanelistVideo == null) {
        break missingId;
      }

      id = R.id.optionAllowRename;
      ZMSettingsCategory optionAllowRename = ViewBindings.findChildViewById(rootView, id);
      if (optionAllowRename == null) {
        break missingId;
      }

      id = R.id.optionAllowUnmute;
      ZMSettingsCategory optionAllowUnmute = ViewBindings.findChildViewById(rootView, id);
      if (optionAllowUnmute == null) {
        break missingId;
      }

      id = R.id.optionLocalRecord;
      ZMSettingsCategory optionLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (optionLocalRecord == null) {
        break missingId;
      }

      id = R.id.optionRecordPermission;
      ZMSettingsCategory optionRecordPermission = ViewBindings.findChildViewById(rootView, id);
      if (optionRecordPermission == null) {
        break missingId;
      }

      id = R.id.optionRequestCloudRecording;
      ZMSettingsCategory optionRequestCloudRecording = ViewBindings.findChildViewById(rootView, id);
      if (optionRequestCloudRecording == null) {
        break missingId;
      }

      id = R.id.optionScreenCapture;
      ZMSettingsCategory optionScreenCapture = ViewBindings.findChildViewById(rootView, id);
      if (optionScreenCapture == null) {
        break missingId;
      }

      id = R.id.optionShareScreen;
      ZMSettingsCategory optionShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (optionShareScreen == null) {
        break missingId;
      }

      id = R.id.optionWhiteboards;
      ZMSettingsCategory optionWhiteboards = ViewBindings.findChildViewById(rootView, id);
      if (optionWhiteboards == null) {
        break missingId;
      }

      // A view of another type under this id is not treated as missing. The assignment to
      // ZMSettingsCategory throws ClassCastException instead of reaching the missing-view message.
      id = R.id.panelAllowParticipantsChatWith;
      ZMSettingsCategory panelAllowParticipantsChatWith = ViewBindings.findChildViewById(rootView, id);
      if (panelAllowParticipantsChatWith == null) {
        break missingId;
      }

      id = R.id.tv_notes_title;
      ZMCommonTextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.txtAllowPanelistCanEnterGRFreely;
      ZMCommonTextView txtAllowPanelistCanEnterGRFreely = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowPanelistCanEnterGRFreely == null) {
        break missingId;
      }

      id = R.id.txtAllowParticipants;
      ZMCommonTextView txtAllowParticipants = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowParticipants == null) {
        break missingId;
      }

      id = R.id.txtAllowRename;
      ZMCommonTextView txtAllowRename = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowRename == null) {
        break missingId;
      }

      id = R.id.txtAllowUnmute;
      ZMCommonTextView txtAllowUnmute = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowUnmute == null) {
        break missingId;
      }

      id = R.id.txtCurParticipantsPrivildge;
      ZMCommonTextView txtCurParticipantsPrivildge = ViewBindings.findChildViewById(rootView, id);
      if (txtCurParticipantsPrivildge == null) {
        break missingId;
      }

      // The lookup result is cast to ZMTextView on assignment, so a view with this id of a
      // different type fails with ClassCastException rather than the missing-view message.
      id = R.id.txtDesignatedLocalRecord;
      ZMTextView txtDesignatedLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignatedLocalRecord == null) {
        break missingId;
      }

      id = R.id.txtDesignatedRecordPermission;
      ZMTextView txtDesignatedRecordPermission = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignatedRecordPermission == null) {
        break missingId;
      }

      id = R.id.txtLocalRecord;
      ZMCommonTextView txtLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalRecord == null) {
        break missingId;
      }

      id = R.id.txtParticipantsControlAccess;
      ZMCommonTextView txtParticipantsControlAccess = ViewBindings.findChildViewById(rootView, id);
      if (txtParticipantsControlAccess == null) {
        break missingId;
      }

      id = R.id.txtRecordPermission;
      ZMCommonTextView txtRecordPermission = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordPermission == null) {
        break missingId;
      }

      id = R.id.txtRequestCloudRecording;
      ZMCommonTextView txtRequestCloudRecording = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestCloudRecording == null) {
        break missingId;
      }

      // Last lookup. If only txtWhiteboards is absent, every earlier check passes, id ends as
      // R.id.txtWhiteboards, and the message ends in id/txtWhiteboards.
      id = R.id.txtWhiteboards;
      ZMCommonTextView txtWhiteboards = ViewBindings.findChildViewById(rootView, id);
      if (txtWhiteboards == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments follow the constructor's
      // order, with the root passed both as rootView and as hostAllowParticipantsPanel.
      return new ZmInMeetingSettingsAllowParticipantsBinding((LinearLayout) rootView,
          checkBoxNotes, chkAllowPanelistCanEnterGRFreely, chkAllowPanelistVideo,
          chkAllowRename, chkAllowUnmute, chkLocalRecord, chkRecordPermission,
          chkRequestCloudRecording, chkScreenCapture, chkShareScreen, hostAllowParticipantsPanel,
          llShareNotes, optionAllowPanelistCanEnterGRFreely, optionAllowPanelistVideo,
          optionAllowRename, optionAllowUnmute, optionLocalRecord, optionRecordPermission,
          optionRequestCloudRecording, optionScreenCapture, optionShareScreen,
          optionWhiteboards, panelAllowParticipantsChatWith, tvNotesTitle,
          txtAllowPanelistCanEnterGRFreely, txtAllowParticipants, txtAllowRename, txtAllowUnmute,
          txtCurParticipantsPrivildge, txtDesignatedLocalRecord, txtDesignatedRecordPermission,
          txtLocalRecord, txtParticipantsControlAccess, txtRecordPermission,
          txtRequestCloudRecording, txtWhiteboards);
    }
    // Reached only through break. getResourceName gives package:type/entry, so with both
    // chkAllowRename and txtWhiteboards missing, the message ends in id/chkAllowRename, because
    // the first failure stops the search. The local name missingId does not clash with the label,
    // since labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null: callers get either a fully bound instance or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
