/*
 * Inflates the zm_multi_pages_for_whiteboard_old layout and keeps typed references to four
 * required child views and the LinearLayout root. Both inflate overloads end in bind. bind looks
 * the views up by id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmMultiPagesForWhiteboardOldBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the passed root to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCommonTextView idWbTitle;

  @NonNull
  public final ImageView zmBtnCloseWhiteboards;

  @NonNull
  public final ZMCommonTextView zmBtnEditWhiteboards;

  @NonNull
  public final RecyclerView zmShowWhiteboards;

  private ZmMultiPagesForWhiteboardOldBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCommonTextView idWbTitle, @NonNull ImageView zmBtnCloseWhiteboards,
      @NonNull ZMCommonTextView zmBtnEditWhiteboards,
      @NonNull RecyclerView zmShowWhiteboards) {
    this.rootView = rootView;
    this.idWbTitle = idWbTitle;
    this.zmBtnCloseWhiteboards = zmBtnCloseWhiteboards;
    this.zmBtnEditWhiteboards = zmBtnEditWhiteboards;
    this.zmShowWhiteboards = zmShowWhiteboards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMultiPagesForWhiteboardOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMultiPagesForWhiteboardOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the new root
    // instead of the parent, and bind receives the right view. A true attachToParent needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.zm_multi_pages_for_whiteboard_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMultiPagesForWhiteboardOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, which
    // skips the constructor. If zm_btn_close_whiteboards were absent, the two later ids would not
    // be searched and the error would name zm_btn_close_whiteboards.
    missingId: {
      id = R.id.id_wb_title;
      ZMCommonTextView idWbTitle = ViewBindings.findChildViewById(rootView, id);
      if (idWbTitle == null) {
        break missingId;
      }

      id = R.id.zm_btn_close_whiteboards;
      ImageView zmBtnCloseWhiteboards = ViewBindings.findChildViewById(rootView, id);
      if (zmBtnCloseWhiteboards == null) {
        break missingId;
      }

      id = R.id.zm_btn_edit_whiteboards;
      ZMCommonTextView zmBtnEditWhiteboards = ViewBindings.findChildViewById(rootView, id);
      if (zmBtnEditWhiteboards == null) {
        break missingId;
      }

      id = R.id.zm_show_whiteboards;
      RecyclerView zmShowWhiteboards = ViewBindings.findChildViewById(rootView, id);
      if (zmShowWhiteboards == null) {
        break missingId;
      }

      return new ZmMultiPagesForWhiteboardOldBinding((LinearLayout) rootView, idWbTitle,
          zmBtnCloseWhiteboards, zmBtnEditWhiteboards, zmShowWhiteboards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
