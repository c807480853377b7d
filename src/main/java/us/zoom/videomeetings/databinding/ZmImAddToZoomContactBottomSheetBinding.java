/*
 * Binds the zm_im_add_to_zoom_contact_bottom_sheet layout, whose NestedScrollView root holds a
 * send button and three text views for a contact's email, name and description. inflate creates
 * the tree and bind resolves the four ids in order before building the holder.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmImAddToZoomContactBottomSheetBinding implements ViewBinding {
  /**
   * A NestedScrollView accepts a single direct child, so the four views found by bind lie inside
   * that child. The lookup still reaches them because it searches the full subtree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView textContactEmail;

  @NonNull
  public final TextView textContactName;

  @NonNull
  public final TextView textDesc;

  private ZmImAddToZoomContactBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSend, @NonNull TextView textContactEmail,
      @NonNull TextView textContactName, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.textContactEmail = textContactEmail;
    this.textContactName = textContactName;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmImAddToZoomContactBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmImAddToZoomContactBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_im_add_to_zoom_contact_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmImAddToZoomContactBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first. If it is absent, the three text views are not searched and
      // the error names btnSend.
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.textContactEmail;
      TextView textContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (textContactEmail == null) {
        break missingId;
      }

      id = R.id.textContactName;
      TextView textContactName = ViewBindings.findChildViewById(rootView, id);
      if (textContactName == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The three TextViews are passed in email, name, description order to match the constructor.
      // Because they share a type, a swapped pair would still compile.
      return new ZmImAddToZoomContactBottomSheetBinding((NestedScrollView) rootView, btnSend,
          textContactEmail, textContactName, textDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
