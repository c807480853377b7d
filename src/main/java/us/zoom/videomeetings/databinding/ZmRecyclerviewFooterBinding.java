/*
 * Inflates the list footer layout and binds its progress bar and message text under a LinearLayout
 * root. Both inflate overloads go through bind. bind looks each view up by ID in a fixed order and
 * fails on the first one that is absent.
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

public final class ZmRecyclerviewFooterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final TextView txtMsg;

  private ZmRecyclerviewFooterBinding(LinearLayout rootView, ProgressBar progressBar,
      TextView txtMsg) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.txtMsg = txtMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmRecyclerviewFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmRecyclerviewFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching; attaching
    // happens next, and only when asked.
    View root = inflater.inflate(R.layout.zm_recyclerview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmRecyclerviewFooterBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Breaking out of this labelled block skips the return, so id still holds the ID of the view
    // that was not found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view message.
      return new ZmRecyclerviewFooterBinding((LinearLayout) rootView, progressBar, txtMsg);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing txtMsg is reported
    // by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
