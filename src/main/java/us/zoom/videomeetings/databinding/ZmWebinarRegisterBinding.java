/*
 * Gives typed access to the views of the zm_webinar_register layout, whose root is a FrameLayout.
 * Twelve descendants are resolved: two image buttons, a button, two text inputs, three panels and
 * four text views. Callers inflate through either overload, both of which end in bind, or pass an
 * existing root straight to bind. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first one absent. When all twelve are present, every field of
 * the returned instance is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

public final class ZmWebinarRegisterBinding implements ViewBinding {
  /**
   * Reached through getRoot. The cast in bind requires the root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnContinue;

  /**
   * Plain EditText; this binding only holds the reference and neither reads nor checks its text.
   */
  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtScreenName;

  @NonNull
  public final LinearLayout panelLegelNotice;

  /**
   * Name kept as it stands. Its id, R.id.panelLegelNoticeQuesion, must match the layout exactly,
   * or bind fails on this lookup.
   */
  @NonNull
  public final ZmLegelNoticeQuestionPanel panelLegelNoticeQuesion;

  @NonNull
  public final LinearLayout panelRegisterInfo;

  @NonNull
  public final ZMCommonTextView txTitle;

  @NonNull
  public final ZMCommonTextView txtEmailAlert;

  @NonNull
  public final ZMCommonTextView txtLegalNotice;

  @NonNull
  public final ZMCommonTextView txtLegalNoticeTitle;

  private ZmWebinarRegisterBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnClose, @NonNull Button btnContinue, @NonNull EditText edtEmail,
      @NonNull EditText edtScreenName, @NonNull LinearLayout panelLegelNotice,
      @NonNull ZmLegelNoticeQuestionPanel panelLegelNoticeQuesion,
      @NonNull LinearLayout panelRegisterInfo, @NonNull ZMCommonTextView txTitle,
      @NonNull ZMCommonTextView txtEmailAlert, @NonNull ZMCommonTextView txtLegalNotice,
      @NonNull ZMCommonTextView txtLegalNoticeTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.edtEmail = edtEmail;
    this.edtScreenName = edtScreenName;
    this.panelLegelNotice = panelLegelNotice;
    this.panelLegelNoticeQuesion = panelLegelNoticeQuesion;
    this.panelRegisterInfo = panelRegisterInfo;
    this.txTitle = txTitle;
    this.txtEmailAlert = txtEmailAlert;
    this.txtLegalNotice = txtLegalNotice;
    this.txtLegalNoticeTitle = txtLegalNoticeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmWebinarRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmWebinarRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than the parent; the
    // parent, when present, only sets layout params.
    View root = inflater.inflate(R.layout.zm_webinar_register, parent, false);
    // parent must be non-null when this is true, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmWebinarRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this labeled block. The statements after it run only on
    // such a failure.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches only below the root and yields null if no descendant has this
      // id.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      // The generic result is cast to EditText on assignment, so a view of an unrelated class with
      // this id throws ClassCastException, not the missing-view error.
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtScreenName;
      EditText edtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (edtScreenName == null) {
        break missingId;
      }

      id = R.id.panelLegelNotice;
      LinearLayout panelLegelNotice = ViewBindings.findChildViewById(rootView, id);
      if (panelLegelNotice == null) {
        break missingId;
      }

      id = R.id.panelLegelNoticeQuesion;
      // The lookup must use the same id spelling as the layout; any other spelling stops bind
      // here.
      ZmLegelNoticeQuestionPanel panelLegelNoticeQuesion = ViewBindings.findChildViewById(rootView, id);
      if (panelLegelNoticeQuesion == null) {
        break missingId;
      }

      id = R.id.panelRegisterInfo;
      LinearLayout panelRegisterInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelRegisterInfo == null) {
        break missingId;
      }

      id = R.id.txTitle;
      ZMCommonTextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.txtEmailAlert;
      ZMCommonTextView txtEmailAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailAlert == null) {
        break missingId;
      }

      id = R.id.txtLegalNotice;
      ZMCommonTextView txtLegalNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalNotice == null) {
        break missingId;
      }

      id = R.id.txtLegalNoticeTitle;
      ZMCommonTextView txtLegalNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalNoticeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout. Arguments match the
      // constructor's order.
      return new ZmWebinarRegisterBinding((FrameLayout) rootView, btnBack, btnClose, btnContinue,
          edtEmail, edtScreenName, panelLegelNotice, panelLegelNoticeQuesion, panelRegisterInfo,
          txTitle, txtEmailAlert, txtLegalNotice, txtLegalNoticeTitle);
    }
    // Example: if every lookup through txtEmailAlert succeeds but txtLegalNotice is absent, id is
    // R.id.txtLegalNotice. The message then names package:id/txtLegalNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
