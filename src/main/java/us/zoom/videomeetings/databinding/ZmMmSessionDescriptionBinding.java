/*
 * Wraps the zm_mm_session_description layout, whose root is a LinearLayout: a
 * ZMPrismDefaultTopBar, a done button, a ZmIMEmojiEditText, a TextView named letterNumber and a
 * RelativeLayout. inflate builds the tree and delegates to bind. bind locates all five children
 * and either returns the filled binding or throws with the first absent ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.emoji.ZmIMEmojiEditText;

public final class ZmMmSessionDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ZmIMEmojiEditText edtDesc;

  @NonNull
  public final TextView letterNumber;

  /**
   * The field name is the camel-case form of the layout ID pannel_Desc, so a search of the layout
   * XML must use that underscore spelling.
   */
  @NonNull
  public final RelativeLayout pannelDesc;

  /**
   * R.id.topBar is the same constant the email and members bindings use; each lookup is confined
   * to its own root, so the layouts do not interfere.
   */
  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  private ZmMmSessionDescriptionBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull ZmIMEmojiEditText edtDesc, @NonNull TextView letterNumber,
      @NonNull RelativeLayout pannelDesc, @NonNull ZMPrismDefaultTopBar topBar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtDesc = edtDesc;
    this.letterNumber = letterNumber;
    this.pannelDesc = pannelDesc;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmSessionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmSessionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated root rather than parent; the
    // addView below still attaches it when asked.
    View root = inflater.inflate(R.layout.zm_mm_session_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmSessionDescriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts binding.
    int id;
    // The order of the lookups decides which ID is reported: if both btnDone and edtDesc are
    // missing, only btnDone appears in the exception.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      ZmIMEmojiEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.letterNumber;
      TextView letterNumber = ViewBindings.findChildViewById(rootView, id);
      if (letterNumber == null) {
        break missingId;
      }

      id = R.id.pannel_Desc;
      RelativeLayout pannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (pannelDesc == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ZmMmSessionDescriptionBinding((LinearLayout) rootView, btnDone, edtDesc,
          letterNumber, pannelDesc, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
