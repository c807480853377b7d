/*
 * Binds a RelativeLayout title bar containing a pull bar image, its container and a summary title
 * text. bind looks up those three descendants by ID and reuses the root itself as a fourth
 * reference, so rlSmartSummaryContainer and getRoot() return the same view. Any missing descendant
 * ends the labeled block and is reported by its resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSmartSummaryTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pullBar;

  @NonNull
  public final LinearLayoutCompat pullBarContainer;

  @NonNull
  public final RelativeLayout rlSmartSummaryContainer;

  @NonNull
  public final AppCompatTextView tvSummaryTitle;

  private ZmSmartSummaryTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pullBar, @NonNull LinearLayoutCompat pullBarContainer,
      @NonNull RelativeLayout rlSmartSummaryContainer,
      @NonNull AppCompatTextView tvSummaryTitle) {
    this.rootView = rootView;
    this.pullBar = pullBar;
    this.pullBarContainer = pullBarContainer;
    this.rlSmartSummaryContainer = rlSmartSummaryContainer;
    this.tvSummaryTitle = tvSummaryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSmartSummaryTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSmartSummaryTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view joins parent only through the addView
    // branch.
    View root = inflater.inflate(R.layout.zm_smart_summary_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSmartSummaryTitlebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the whole subtree of rootView, not the view found before it. So
      // pullBar is found wherever it sits in the layout, whether or not it is inside
      // pullBarContainer.
      id = R.id.pullBar;
      ImageView pullBar = ViewBindings.findChildViewById(rootView, id);
      if (pullBar == null) {
        break missingId;
      }

      id = R.id.pull_bar_container;
      LinearLayoutCompat pullBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (pullBarContainer == null) {
        break missingId;
      }

      // The root itself is the summary container.
      RelativeLayout rlSmartSummaryContainer = (RelativeLayout) rootView;

      id = R.id.tvSummaryTitle;
      AppCompatTextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as rlSmartSummaryContainer. The
      // container comes from a cast made before the tvSummaryTitle lookup. So a root of another
      // type throws ClassCastException even when tvSummaryTitle is also missing.
      return new ZmSmartSummaryTitlebarBinding((RelativeLayout) rootView, pullBar, pullBarContainer,
          rlSmartSummaryContainer, tvSummaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
