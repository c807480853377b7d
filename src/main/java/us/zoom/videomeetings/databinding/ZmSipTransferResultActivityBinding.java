/*
 * Binds a RelativeLayout layout holding a result icon, a progress bar, a result text and a timer
 * text, each exposed as a final field. The inflate overloads only create the views. bind then
 * looks up the four children in declaration order and either builds the object or throws, naming
 * the first missing ID. A binding keeps pointing at the same view instances for its whole
 * lifetime.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipTransferResultActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTimer;

  private ZmSipTransferResultActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResult, @NonNull ProgressBar progress, @NonNull TextView tvResult,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.progress = progress;
    this.tvResult = tvResult;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSipTransferResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The caller must still add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSipTransferResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_sip_transfer_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSipTransferResultActivityBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the code after the labeled block can report which view was
    // missing. For example, if both progress and tvTimer are absent, only progress is named
    // because it is checked first.
    int id;
    missingId: {
      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only place an instance is created. The
      // inflate overloads reach it through bind.
      return new ZmSipTransferResultActivityBinding((RelativeLayout) rootView, ivResult, progress,
          tvResult, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
