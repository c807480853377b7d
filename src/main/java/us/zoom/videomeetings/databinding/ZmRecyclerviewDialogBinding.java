/*
 * Binds the layout inflated from zm_recyclerview_dialog, whose root is itself a RecyclerView with
 * no required children. inflate creates the view and calls bind. bind only checks for null and
 * casts, so both the root and the recyclerView field refer to the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmRecyclerviewDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, exposed publicly under a descriptive field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ZmRecyclerviewDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmRecyclerviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRecyclerviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RecyclerView itself rather than parent, which bind then
    // casts.
    View root = inflater.inflate(R.layout.zm_recyclerview_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRecyclerviewDialogBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so this explicit check is what stops a binding being
    // built around a null root; it throws with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a RecyclerView; there is no ID lookup, since
    // the root is the only view needed.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ZmRecyclerviewDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
