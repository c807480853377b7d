/*
 * Binds the zm_join_conf_meeting_fragment layout to typed references for seventeen views under a
 * FrameLayout root. inflate builds the tree from the layout and always finishes in bind, which
 * runs seventeen lookups by id in alphabetical order of the field names and calls the private
 * constructor only when all succeed. A missing view ends bind with a NullPointerException naming
 * the earliest absent id in that order, and a view of the wrong class ends it with a
 * ClassCastException at its lookup. The holder only stores references and needs no call order
 * beyond being created through inflate or bind.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ConfNumberAutoCompleteTextView;
import com.belrozo.videobox.view.VanityUrlAutoCompleteTextView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmJoinConfMeetingFragmentBinding implements ViewBinding {
  /**
   * Top of the tree passed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnConfNumberDropdown;

  @NonNull
  public final ImageButton btnConfVanityUrlDropdown;

  @NonNull
  public final ZMCommonTextView btnGotoMeetingId;

  @NonNull
  public final ZMCommonTextView btnGotoVanityUrl;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ZMCheckedTextView chkNoAudio;

  @NonNull
  public final ZMCheckedTextView chkNoVideo;

  /**
   * Declared as ConfNumberAutoCompleteTextView, so the element with id edtConfNumber must be that
   * class or a subclass, otherwise its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConfNumberAutoCompleteTextView edtConfNumber;

  @NonNull
  public final VanityUrlAutoCompleteTextView edtConfVanityUrl;

  /**
   * Only a plain EditText is required, so any EditText subclass in the layout binds here.
   */
  @NonNull
  public final EditText edtScreenName;

  /**
   * optionNoAudio and optionNoVideo are separate views from chkNoAudio and chkNoVideo; each of the
   * four is found by its own id, so the layout must contain all of them.
   */
  @NonNull
  public final LinearLayout optionNoAudio;

  @NonNull
  public final LinearLayout optionNoVideo;

  @NonNull
  public final ZMSettingsCategory panelActions;

  @NonNull
  public final RelativeLayout panelConfNumber;

  @NonNull
  public final LinearLayout panelConfVanityUrl;

  @NonNull
  public final LinearLayout panelScreenName;

  /**
   * Last in lookup order, so its absence is reported only when all sixteen views before it were
   * found.
   */
  @NonNull
  public final ZMCommonTextView txtMsgTermsAndPrivacy;

  /**
   * bind passes the seventeen views positionally; several parameters share a type, such as the two
   * ImageButtons, the three ZMCommonTextViews and the four LinearLayouts, so swapping two of them
   * in a call compiles and silently crosses the fields.
   */
  private ZmJoinConfMeetingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnConfNumberDropdown, @NonNull ImageButton btnConfVanityUrlDropdown,
      @NonNull ZMCommonTextView btnGotoMeetingId, @NonNull ZMCommonTextView btnGotoVanityUrl,
      @NonNull Button btnJoin, @NonNull ZMCheckedTextView chkNoAudio,
      @NonNull ZMCheckedTextView chkNoVideo, @NonNull ConfNumberAutoCompleteTextView edtConfNumber,
      @NonNull VanityUrlAutoCompleteTextView edtConfVanityUrl, @NonNull EditText edtScreenName,
      @NonNull LinearLayout optionNoAudio, @NonNull LinearLayout optionNoVideo,
      @NonNull ZMSettingsCategory panelActions, @NonNull RelativeLayout panelConfNumber,
      @NonNull LinearLayout panelConfVanityUrl, @NonNull LinearLayout panelScreenName,
      @NonNull ZMCommonTextView txtMsgTermsAndPrivacy) {
    this.rootView = rootView;
    this.btnConfNumberDropdown = btnConfNumberDropdown;
    this.btnConfVanityUrlDropdown = btnConfVanityUrlDropdown;
    this.btnGotoMeetingId = btnGotoMeetingId;
    this.btnGotoVanityUrl = btnGotoVanityUrl;
    this.btnJoin = btnJoin;
    this.chkNoAudio = chkNoAudio;
    this.chkNoVideo = chkNoVideo;
    this.edtConfNumber = edtConfNumber;
    this.edtConfVanityUrl = edtConfVanityUrl;
    this.edtScreenName = edtScreenName;
    this.optionNoAudio = optionNoAudio;
    this.optionNoVideo = optionNoVideo;
    this.panelActions = panelActions;
    this.panelConfNumber = panelConfNumber;
    this.panelConfVanityUrl = panelConfVanityUrl;
    this.panelScreenName = panelScreenName;
    this.txtMsgTermsAndPrivacy = txtMsgTermsAndPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinConfMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's declared layout parameters are dropped, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinConfMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only to resolve the root's layout parameters; attaching is
    // done by addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.zm_join_conf_meeting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinConfMeetingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnConfNumberDropdown;
      // Each step sets id before searching, so when a check breaks out, id still holds the id of
      // the view that was not found rather than the next one.
      ImageButton btnConfNumberDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnConfNumberDropdown == null) {
        break missingId;
      }

      id = R.id.btnConfVanityUrlDropdown;
      ImageButton btnConfVanityUrlDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnConfVanityUrlDropdown == null) {
        break missingId;
      }

      id = R.id.btnGotoMeetingId;
      ZMCommonTextView btnGotoMeetingId = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoMeetingId == null) {
        break missingId;
      }

      id = R.id.btnGotoVanityUrl;
      ZMCommonTextView btnGotoVanityUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoVanityUrl == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.chkNoAudio;
      ZMCheckedTextView chkNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (chkNoAudio == null) {
        break missingId;
      }

      id = R.id.chkNoVideo;
      ZMCheckedTextView chkNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (chkNoVideo == null) {
        break missingId;
      }

      id = R.id.edtConfNumber;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException here, before any later id is checked.
      ConfNumberAutoCompleteTextView edtConfNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtConfNumber == null) {
        break missingId;
      }

      id = R.id.edtConfVanityUrl;
      VanityUrlAutoCompleteTextView edtConfVanityUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtConfVanityUrl == null) {
        break missingId;
      }

      id = R.id.edtScreenName;
      EditText edtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (edtScreenName == null) {
        break missingId;
      }

      id = R.id.optionNoAudio;
      LinearLayout optionNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (optionNoAudio == null) {
        break missingId;
      }

      id = R.id.optionNoVideo;
      LinearLayout optionNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (optionNoVideo == null) {
        break missingId;
      }

      id = R.id.panelActions;
      ZMSettingsCategory panelActions = ViewBindings.findChildViewById(rootView, id);
      if (panelActions == null) {
        break missingId;
      }

      id = R.id.panelConfNumber;
      RelativeLayout panelConfNumber = ViewBindings.findChildViewById(rootView, id);
      if (panelConfNumber == null) {
        break missingId;
      }

      id = R.id.panelConfVanityUrl;
      LinearLayout panelConfVanityUrl = ViewBindings.findChildViewById(rootView, id);
      if (panelConfVanityUrl == null) {
        break missingId;
      }

      id = R.id.panelScreenName;
      LinearLayout panelScreenName = ViewBindings.findChildViewById(rootView, id);
      if (panelScreenName == null) {
        break missingId;
      }

      id = R.id.txtMsgTermsAndPrivacy;
      ZMCommonTextView txtMsgTermsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgTermsAndPrivacy == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all seventeen views were found; a root of another
      // class throws ClassCastException instead of the missing-view error.
      return new ZmJoinConfMeetingFragmentBinding((FrameLayout) rootView, btnConfNumberDropdown,
          btnConfVanityUrlDropdown, btnGotoMeetingId, btnGotoVanityUrl, btnJoin, chkNoAudio,
          chkNoVideo, edtConfNumber, edtConfVanityUrl, edtScreenName, optionNoAudio, optionNoVideo,
          panelActions, panelConfNumber, panelConfVanityUrl, panelScreenName, txtMsgTermsAndPrivacy);
    }
    // Example: if chkNoVideo and panelScreenName are both missing, the seventh lookup breaks first
    // and only the resource name of chkNoVideo appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
