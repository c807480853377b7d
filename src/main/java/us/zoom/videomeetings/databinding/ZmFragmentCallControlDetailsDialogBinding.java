/*
 * Binds a layout whose root is a LinearLayout to four required child views. inflate builds the
 * view tree and hands it to bind, which looks up each child by id and passes them to the private
 * constructor. A missing child ends bind with a NullPointerException naming its resource, so every
 * field of a built instance is set.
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

public final class ZmFragmentCallControlDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View splitBottom;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this; tvBack, tvMessage and tvTitle share a type, so their argument order must
   * match the call in bind exactly.
   */
  private ZmFragmentCallControlDetailsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View splitBottom, @NonNull TextView tvBack, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.splitBottom = splitBottom;
    this.tvBack = tvBack;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentCallControlDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentCallControlDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; parent, when given, only
    // supplies LayoutParams, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.zm_fragment_call_control_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentCallControlDetailsDialogBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so a break leaves it naming the first view not found; with both
    // tvBack and tvTitle absent, tvBack is reported.
    missingId: {
      id = R.id.splitBottom;
      View splitBottom = ViewBindings.findChildViewById(rootView, id);
      if (splitBottom == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookups and fails this cast with
      // ClassCastException.
      return new ZmFragmentCallControlDetailsDialogBinding((LinearLayout) rootView, splitBottom,
          tvBack, tvMessage, tvTitle);
    }
    // Reports the missing view by its full resource name, so bind never returns a partly filled
    // instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
