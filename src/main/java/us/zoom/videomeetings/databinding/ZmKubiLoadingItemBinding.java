/*
 * Wraps the zm_kubi_loading_item layout, a LinearLayout root holding progressBar1 and txtMsg.
 * inflate builds the layout and passes its root to bind. bind looks up both children before the
 * private constructor stores them, so callers reach them through public final fields and the root
 * through getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmKubiLoadingItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar1;

  public final TextView txtMsg;

  public static ZmKubiLoadingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmKubiLoadingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_kubi_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmKubiLoadingItemBinding(LinearLayout rootView, ProgressBar progressBar1,
      TextView txtMsg) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.txtMsg = txtMsg;
  }

  public static ZmKubiLoadingItemBinding bind(View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    // Lookups run in a fixed order, and id always holds the last id tried, so the error names the
    // first missing view. For example, with progressBar1 found but txtMsg absent, the break leaves
    // id as R.id.txtMsg and the message ends in that id's resource name, in the form
    // "package:id/txtMsg".
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views. The root cast fails with
      // ClassCastException for a root that is not a LinearLayout.
      return new ZmKubiLoadingItemBinding((LinearLayout) rootView, progressBar1, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
