/*
 * Wraps the zm_mm_slash_command_popup layout: a LinearLayout root holding a LinearLayout with id
 * progress and a ListView with id slash_command_listView. inflate builds the tree and hands its
 * root to bind. bind resolves both children and fails fast, naming the first one that is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmSlashCommandPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id progress must be a LinearLayout; a view of another class there causes a
   * ClassCastException during the lookup instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final ListView slashCommandListView;

  private ZmMmSlashCommandPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout progress, @NonNull ListView slashCommandListView) {
    this.rootView = rootView;
    this.progress = progress;
    this.slashCommandListView = slashCommandListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmSlashCommandPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmSlashCommandPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; the optional addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_mm_slash_command_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmSlashCommandPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progress first, then the list, and id always holds the id being searched; so
    // when both views are missing, the message names progress.
    missingId: {
      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.slash_command_listView;
      ListView slashCommandListView = ViewBindings.findChildViewById(rootView, id);
      if (slashCommandListView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root.
      return new ZmMmSlashCommandPopupBinding((LinearLayout) rootView, progress,
          slashCommandListView);
    }
    // getResourceName is called only on this failure path to turn the id into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
