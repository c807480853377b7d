/*
 * Binds zm_anno_toolbar_popup_clear, a LinearLayout root containing three AppCompatTextView
 * entries: tvClearAll, tvClearMine and tvClearViewer. inflate creates the tree and optionally
 * attaches it. bind then looks up the three views in that order and builds the binding, or throws
 * a NullPointerException naming the first ID that was not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAnnoToolbarPopupClearBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * All three text views are required, so a layout variant that omits any one of them cannot be
   * bound by this class.
   */
  @NonNull
  public final AppCompatTextView tvClearAll;

  @NonNull
  public final AppCompatTextView tvClearMine;

  @NonNull
  public final AppCompatTextView tvClearViewer;

  @NonNull
  public static ZmAnnoToolbarPopupClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnoToolbarPopupClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes LayoutParams. Adding the view to the
    // parent is left to the check below.
    View root = inflater.inflate(R.layout.zm_anno_toolbar_popup_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmAnnoToolbarPopupClearBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvClearAll, @NonNull AppCompatTextView tvClearMine,
      @NonNull AppCompatTextView tvClearViewer) {
    this.rootView = rootView;
    this.tvClearAll = tvClearAll;
    this.tvClearMine = tvClearMine;
    this.tvClearViewer = tvClearViewer;
  }

  @NonNull
  public static ZmAnnoToolbarPopupClearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so after a break, id names exactly the view that
    // was missing.
    missingId: {
      id = R.id.tvClearAll;
      AppCompatTextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvClearMine;
      AppCompatTextView tvClearMine = ViewBindings.findChildViewById(rootView, id);
      if (tvClearMine == null) {
        break missingId;
      }

      id = R.id.tvClearViewer;
      AppCompatTextView tvClearViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvClearViewer == null) {
        break missingId;
      }

      // Example: if only tvClearViewer is missing, the first two lookups succeed, id is left as
      // R.id.tvClearViewer, and the throw after the block reports that ID. This constructor runs
      // only when all three views exist.
      return new ZmAnnoToolbarPopupClearBinding((LinearLayout) rootView, tvClearAll, tvClearMine,
          tvClearViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
