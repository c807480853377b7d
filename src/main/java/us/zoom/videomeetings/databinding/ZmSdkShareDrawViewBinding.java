/*
 * Binds the SDK share-draw layout, giving typed access to an AnnoContentView and an AnnoInputView
 * under a ConstraintLayout root. bind resolves annoContentView before annoInputView. If both are
 * missing, the exception names annoContentView, because the lookup stops at the first failure.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.AnnoContentView;
import com.belrozo.annotate.AnnoInputView;

import us.zoom.videomeetings.R;

public final class ZmSdkShareDrawViewBinding implements ViewBinding {
  @NonNull
  public final AnnoContentView annoContentView;

  @NonNull
  public final AnnoInputView annoInputView;

  @NonNull
  private final ConstraintLayout rootView;

  private ZmSdkShareDrawViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnoContentView annoContentView, @NonNull AnnoInputView annoInputView) {
    this.rootView = rootView;
    this.annoContentView = annoContentView;
    this.annoInputView = annoInputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSdkShareDrawViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSdkShareDrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_sdk_share_draw_view, parent, false);
    // bind runs after any attach, but its lookups search only rootView's subtree, so attaching
    // does not change what it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains both annotation ids, not only one from inflate, but
   * the root itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ZmSdkShareDrawViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.annoContentView;
      AnnoContentView annoContentView = ViewBindings.findChildViewById(rootView, id);
      if (annoContentView == null) {
        break missingId;
      }

      id = R.id.annoInputView;
      AnnoInputView annoInputView = ViewBindings.findChildViewById(rootView, id);
      if (annoInputView == null) {
        break missingId;
      }

      return new ZmSdkShareDrawViewBinding((ConstraintLayout) rootView, annoContentView,
          annoInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
