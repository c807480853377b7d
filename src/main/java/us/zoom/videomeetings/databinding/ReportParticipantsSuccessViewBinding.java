/*
 * Holds the LinearLayout root of report_participants_success_view and four children: two
 * LinearLayouts, btnDone and btnRemove, and two TextViews, txtMessage and txtRemove. Both inflate
 * overloads create the view detached and pass it to bind. bind looks up the four ids in order,
 * throws naming the first one missing, and otherwise casts the root to LinearLayout. Because the
 * constructor runs only after every lookup succeeds, no public field is ever null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ReportParticipantsSuccessViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a Button. Code using it can rely only on ViewGroup and View
   * behaviour.
   */
  @NonNull
  public final LinearLayout btnDone;

  @NonNull
  public final LinearLayout btnRemove;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRemove;

  private ReportParticipantsSuccessViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDone, @NonNull LinearLayout btnRemove, @NonNull TextView txtMessage,
      @NonNull TextView txtRemove) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnRemove = btnRemove;
    this.txtMessage = txtMessage;
    this.txtRemove = txtRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportParticipantsSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with its layout params not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportParticipantsSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.report_participants_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportParticipantsSuccessViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Order is btnDone, btnRemove, txtMessage, txtRemove. If txtMessage and txtRemove are both
      // absent, the message names only txtMessage.
      id = R.id.btnDone;
      LinearLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      LinearLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtRemove;
      TextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      // The top element must be a LinearLayout. Otherwise this cast throws ClassCastException
      // after all four lookups have passed.
      return new ReportParticipantsSuccessViewBinding((LinearLayout) rootView, btnDone, btnRemove,
          txtMessage, txtRemove);
    }
    // The full resource name appears in the message, for example package:id/txtRemove when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
