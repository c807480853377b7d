/*
 * Binds the zm_popup_menu layout, a LinearLayout root that must contain a menu list view, to a
 * typed field. The inflate methods create the view tree and call bind. bind either returns a
 * binding holding the root and list view or throws an exception naming the missing id.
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

import us.zoom.uicommon.widget.listview.ZMMenuListView;
import us.zoom.videomeetings.R;

/**
 * The type Zm popup menu binding.
 */
public final class ZmPopupMenuBinding implements ViewBinding {
  /**
   * Root of the layout, typed as the LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Menu list view.
   */
  @NonNull
  public final ZMMenuListView menuListView;

  private ZmPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull ZMMenuListView menuListView) {
    this.rootView = rootView;
    this.menuListView = menuListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate  from the given LayoutInflater.
   */
  @NonNull
  public static ZmPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate  from the given LayoutInflater, and optionally attach it
   */
  @NonNull
  public static ZmPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Attaching is done afterwards only on
    // request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Bind  from the given View.
   */
  @NonNull
  public static ZmPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the failed lookup skip the constructor and fall through to the
    // exception with id still set.
    missingId: {
      id = R.id.menuListView;
      ZMMenuListView menuListView = ViewBindings.findChildViewById(rootView, id);
      if (menuListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not with the
      // missing-view error.
      return new ZmPopupMenuBinding((LinearLayout) rootView, menuListView);
    }
    // Builds the readable resource name that the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
