/*
 * Gives typed access to the views of the zm_meeting_dial_pad layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * twelve required children, among them a text field, a keyboard view and a thumbnail panel, and
 * stores them in final public fields. Binding is all or nothing: the first child not found ends it
 * with a NullPointerException that names its resource id. Callers then read the fields directly
 * and use getRoot to place or show the whole pad.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderViewPanel;

import us.zoom.uicommon.widget.view.DialKeyboardView;
import us.zoom.videomeetings.R;

public final class ZmMeetingDialPadBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView btnClose;

  public final ImageView btnDial;

  public final LinearLayout content;

  public final LinearLayout panelCallBtns;

  public final DialKeyboardView panelKeybord;

  public final LinearLayout panelRegisterSipNo;

  public final ZmThumbnailRenderViewPanel panelThumbnail;

  public final FrameLayout thumbnailContainer;

  public final TextView txtConnected;

  public final EditText txtDialNum;

  public final TextView txtHideKeyPad;

  public final TextView txtScreamName;

  private ZmMeetingDialPadBinding(RelativeLayout rootView, ImageView btnClose, ImageView btnDial,
      LinearLayout content, LinearLayout panelCallBtns, DialKeyboardView panelKeybord,
      LinearLayout panelRegisterSipNo, ZmThumbnailRenderViewPanel panelThumbnail,
      FrameLayout thumbnailContainer, TextView txtConnected, EditText txtDialNum,
      TextView txtHideKeyPad, TextView txtScreamName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDial = btnDial;
    this.content = content;
    this.panelCallBtns = panelCallBtns;
    this.panelKeybord = panelKeybord;
    this.panelRegisterSipNo = panelRegisterSipNo;
    this.panelThumbnail = panelThumbnail;
    this.thumbnailContainer = thumbnailContainer;
    this.txtConnected = txtConnected;
    this.txtDialNum = txtDialNum;
    this.txtHideKeyPad = txtHideKeyPad;
    this.txtScreamName = txtScreamName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ZmMeetingDialPadBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the pad root is created without container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  public static ZmMeetingDialPadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Adding the view
    // happens below, so the returned view stays the pad root rather than the parent.
    View root = inflater.inflate(R.layout.zm_meeting_dial_pad, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmMeetingDialPadBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run in the order the fields are declared, so when several children are missing only
    // the first is reported. For example, if both btnDial and txtScreamName are absent, the
    // message names btnDial.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDial;
      ImageView btnDial = ViewBindings.findChildViewById(rootView, id);
      if (btnDial == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.panelCallBtns;
      LinearLayout panelCallBtns = ViewBindings.findChildViewById(rootView, id);
      if (panelCallBtns == null) {
        break missingId;
      }

      id = R.id.panelKeybord;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but of another class would throw ClassCastException here rather than the
      // NullPointerException below.
      DialKeyboardView panelKeybord = ViewBindings.findChildViewById(rootView, id);
      if (panelKeybord == null) {
        break missingId;
      }

      id = R.id.panelRegisterSipNo;
      LinearLayout panelRegisterSipNo = ViewBindings.findChildViewById(rootView, id);
      if (panelRegisterSipNo == null) {
        break missingId;
      }

      id = R.id.panelThumbnail;
      ZmThumbnailRenderViewPanel panelThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (panelThumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnailContainer;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.txtConnected;
      TextView txtConnected = ViewBindings.findChildViewById(rootView, id);
      if (txtConnected == null) {
        break missingId;
      }

      id = R.id.txtDialNum;
      // Typed as EditText, so the layout must supply an editable text view with this id.
      EditText txtDialNum = ViewBindings.findChildViewById(rootView, id);
      if (txtDialNum == null) {
        break missingId;
      }

      id = R.id.txtHideKeyPad;
      TextView txtHideKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (txtHideKeyPad == null) {
        break missingId;
      }

      id = R.id.txtScreamName;
      TextView txtScreamName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreamName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new ZmMeetingDialPadBinding((RelativeLayout) rootView, btnClose, btnDial, content,
          panelCallBtns, panelKeybord, panelRegisterSipNo, panelThumbnail, thumbnailContainer,
          txtConnected, txtDialNum, txtHideKeyPad, txtScreamName);
    }
    // getResourceName returns the full name in package:type/entry form, which makes the message
    // point at the exact id. It throws Resources.NotFoundException if the id is not defined in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
