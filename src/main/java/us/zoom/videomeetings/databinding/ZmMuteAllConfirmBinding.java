/*
 * Inflates the zm_mute_all_confirm layout and binds two buttons, a ZMCheckedTextView and a
 * LinearLayout panel to final fields next to the LinearLayout root. inflate hands the new view to
 * bind, which resolves all four ids or throws for the first one it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmMuteAllConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMuteAll;

  @NonNull
  public final ZMCheckedTextView chkAllowUnmute;

  @NonNull
  public final LinearLayout panelAllowUnmute;

  /**
   * Private, reached only from bind once all four views have been found.
   */
  private ZmMuteAllConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMuteAll, @NonNull ZMCheckedTextView chkAllowUnmute,
      @NonNull LinearLayout panelAllowUnmute) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMuteAll = btnMuteAll;
    this.chkAllowUnmute = chkAllowUnmute;
    this.panelAllowUnmute = panelAllowUnmute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMuteAllConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMuteAllConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following addView so that this call returns the inflated root. A
    // true attachToParent with a null parent fails there with an exception.
    View root = inflater.inflate(R.layout.zm_mute_all_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMuteAllConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    // With btnCancel present but btnMuteAll absent, chkAllowUnmute and panelAllowUnmute are never
    // looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMuteAll;
      Button btnMuteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnMuteAll == null) {
        break missingId;
      }

      id = R.id.chkAllowUnmute;
      ZMCheckedTextView chkAllowUnmute = ViewBindings.findChildViewById(rootView, id);
      if (chkAllowUnmute == null) {
        break missingId;
      }

      id = R.id.panelAllowUnmute;
      LinearLayout panelAllowUnmute = ViewBindings.findChildViewById(rootView, id);
      if (panelAllowUnmute == null) {
        break missingId;
      }

      return new ZmMuteAllConfirmBinding((LinearLayout) rootView, btnCancel, btnMuteAll,
          chkAllowUnmute, panelAllowUnmute);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
