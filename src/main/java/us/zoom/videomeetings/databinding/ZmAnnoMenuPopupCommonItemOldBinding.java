package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.icon.ShapeIconView;

import us.zoom.videomeetings.R;

/**
 * Binds zm_anno_menu_popup_common_item_old. It shares the ivItem ID with the newer item binding
 * but types it as the com.belrozo.annotate ShapeIconView, so each binding expects its own layout.
 */
public final class ZmAnnoMenuPopupCommonItemOldBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final ShapeIconView ivItem;

  @NonNull
  public static ZmAnnoMenuPopupCommonItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnoMenuPopupCommonItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. A null parent with attachToParent true
    // throws in addView.
    View root = inflater.inflate(R.layout.zm_anno_menu_popup_common_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZmAnnoMenuPopupCommonItemOldBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeIconView ivItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
  }

  @NonNull
  public static ZmAnnoMenuPopupCommonItemOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivItem;
      ShapeIconView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      return new ZmAnnoMenuPopupCommonItemOldBinding((FrameLayout) rootView, ivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
