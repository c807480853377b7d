/*
 * Binds the five child views of the zm_pmi_modify_id layout, which has a LinearLayout as its root,
 * to public fields. Either inflate overload produces the layout's own root and passes it to bind.
 * bind looks the views up in a fixed order and either returns a binding holding all of them or
 * throws, naming the first one that is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ConfNumberEditText;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmPmiModifyIdBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnApply;

  /**
   * The lookup's generic result is assigned to ConfNumberEditText. A view of another class under
   * this ID fails at that assignment with ClassCastException.
   */
  public final ConfNumberEditText edtConfNumber;

  public final ZMPrismDefaultTopBar topBar;

  public final TextView txtInstructions;

  public final TextView txtMessage;

  public static ZmPmiModifyIdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPmiModifyIdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false so that inflate returns the layout root, not parent. The root is
    // attached by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_pmi_modify_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPmiModifyIdBinding bind(View rootView) {
    int id;
    // Lookup order is btnApply, edtConfNumber, topBar, txtInstructions, txtMessage, and only the
    // first missing one is reported.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.edtConfNumber;
      ConfNumberEditText edtConfNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtConfNumber == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtInstructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new ZmPmiModifyIdBinding((LinearLayout) rootView, btnApply, edtConfNumber, topBar,
          txtInstructions, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ZmPmiModifyIdBinding(LinearLayout rootView, Button btnApply,
      ConfNumberEditText edtConfNumber, ZMPrismDefaultTopBar topBar, TextView txtInstructions,
      TextView txtMessage) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.edtConfNumber = edtConfNumber;
    this.topBar = topBar;
    this.txtInstructions = txtInstructions;
    this.txtMessage = txtMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
