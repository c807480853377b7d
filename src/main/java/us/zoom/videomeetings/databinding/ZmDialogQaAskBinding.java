/*
 * Binds the Q&A ask dialog layout, exposing its five required children and RelativeLayout root
 * through final fields. Callers inflate the layout or pass an already inflated root to bind. bind
 * resolves btnSend, chkAnonymously, edtQuestion, imgClose and optionAnonymously in that order and
 * throws NullPointerException naming the first one absent, so no field of a returned binding is
 * null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmDialogQaAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZMTextButton btnSend;

  @NonNull
  public final CheckBox chkAnonymously;

  @NonNull
  public final EditText edtQuestion;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout optionAnonymously;

  @NonNull
  public static ZmDialogQaAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmDialogQaAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, with attachToParent false;
    // the addView below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_dialog_qa_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ZmDialogQaAskBinding(@NonNull RelativeLayout rootView, @NonNull ZMTextButton btnSend,
      @NonNull CheckBox chkAnonymously, @NonNull EditText edtQuestion, @NonNull ImageView imgClose,
      @NonNull LinearLayout optionAnonymously) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.chkAnonymously = chkAnonymously;
    this.edtQuestion = edtQuestion;
    this.imgClose = imgClose;
    this.optionAnonymously = optionAnonymously;
  }

  @NonNull
  public static ZmDialogQaAskBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id left at the missing view; falling
    // through to the return means all five were found.
    missingId: {
      id = R.id.btnSend;
      ZMTextButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chkAnonymously;
      CheckBox chkAnonymously = ViewBindings.findChildViewById(rootView, id);
      if (chkAnonymously == null) {
        break missingId;
      }

      id = R.id.edtQuestion;
      EditText edtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edtQuestion == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.optionAnonymously;
      LinearLayout optionAnonymously = ViewBindings.findChildViewById(rootView, id);
      if (optionAnonymously == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ZmDialogQaAskBinding((RelativeLayout) rootView, btnSend, chkAnonymously,
          edtQuestion, imgClose, optionAnonymously);
    }
    // If only optionAnonymously is missing, the four earlier lookups succeed, id is
    // R.id.optionAnonymously, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
