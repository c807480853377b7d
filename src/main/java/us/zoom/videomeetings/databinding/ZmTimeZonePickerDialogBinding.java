/*
 * Wraps the R.layout.zm_time_zone_picker_dialog tree: a FrameLayout root with one required
 * TimeZoneListView found by id. inflate builds the views and passes the root to bind, which also
 * binds a root inflated elsewhere. bind returns an instance only once the list view is found;
 * otherwise it throws.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.TimeZoneListView;
import us.zoom.videomeetings.R;

public final class ZmTimeZonePickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TimeZoneListView timeZoneListview;

  private ZmTimeZonePickerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TimeZoneListView timeZoneListview) {
    this.rootView = rootView;
    this.timeZoneListview = timeZoneListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmTimeZonePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmTimeZonePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_time_zone_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmTimeZonePickerDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The layout id is time_zone_listview, so a missing view is reported under that name rather
      // than the field name timeZoneListview.
      id = R.id.time_zone_listview;
      TimeZoneListView timeZoneListview = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneListview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ZmTimeZonePickerDialogBinding((FrameLayout) rootView, timeZoneListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
