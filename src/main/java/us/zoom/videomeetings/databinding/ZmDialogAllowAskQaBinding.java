/*
 * Binds a dialog layout that holds one ZMCheckedTextView. inflate builds the tree, and bind finds
 * chkAllowAskQA under the root and wraps both in a binding. If the child is absent, bind throws a
 * NullPointerException that names its ID.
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
import us.zoom.videomeetings.R;

public final class ZmDialogAllowAskQaBinding implements ViewBinding {
  @NonNull
  public final ZMCheckedTextView chkAllowAskQA;

  @NonNull
  private final LinearLayout rootView;

  private ZmDialogAllowAskQaBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCheckedTextView chkAllowAskQA) {
    this.rootView = rootView;
    this.chkAllowAskQA = chkAllowAskQA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmDialogAllowAskQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout params but attaches only when asked; attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ZmDialogAllowAskQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_dialog_allow_ask_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmDialogAllowAskQaBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw below can name the lookup that failed.
    int id;
    missingId: {
      id = R.id.chkAllowAskQA;
      ZMCheckedTextView chkAllowAskQA = ViewBindings.findChildViewById(rootView, id);
      if (chkAllowAskQA == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZmDialogAllowAskQaBinding((LinearLayout) rootView, chkAllowAskQA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
