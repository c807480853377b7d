/*
 * Binds zm_anno_more_tip, a FrameLayout root that holds an AppCompatImageView, two TextViews, a
 * FrameLayout and two RelativeLayouts. inflate builds the tree and optionally attaches it. bind
 * then resolves each view by ID in field-declaration order and returns a binding only when all six
 * are present. Field names are camel-case forms of the layout IDs: for example,
 * id_more_tip_page_num becomes idMoreTipPageNum and id_pageManagement becomes idPageManagement.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAnnoMoreTipBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView idMoreTipCreate;

  /**
   * idMoreTipPageNum and idMoreTipPageNumLayout are looked up independently by ID. bind does not
   * check how they are nested within each other.
   */
  @NonNull
  public final TextView idMoreTipPageNum;

  @NonNull
  public final FrameLayout idMoreTipPageNumLayout;

  @NonNull
  public final TextView idPageManagement;

  @NonNull
  public final RelativeLayout itemNewWhiteBoard;

  @NonNull
  public final RelativeLayout itemViewAllWhiteBoard;

  @NonNull
  public static ZmAnnoMoreTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnoMoreTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here. Attachment is a separate step, so
    // passing a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.zm_anno_more_tip, parent, false);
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

  private ZmAnnoMoreTipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView idMoreTipCreate, @NonNull TextView idMoreTipPageNum,
      @NonNull FrameLayout idMoreTipPageNumLayout, @NonNull TextView idPageManagement,
      @NonNull RelativeLayout itemNewWhiteBoard, @NonNull RelativeLayout itemViewAllWhiteBoard) {
    this.rootView = rootView;
    this.idMoreTipCreate = idMoreTipCreate;
    this.idMoreTipPageNum = idMoreTipPageNum;
    this.idMoreTipPageNumLayout = idMoreTipPageNumLayout;
    this.idPageManagement = idPageManagement;
    this.itemNewWhiteBoard = itemNewWhiteBoard;
    this.itemViewAllWhiteBoard = itemViewAllWhiteBoard;
  }

  @NonNull
  public static ZmAnnoMoreTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any miss, id holds the ID that failed. For example, a layout lacking
    // item_view_all_white_board passes the first five lookups, and the exception names that last
    // ID.
    missingId: {
      id = R.id.id_more_tip_create;
      AppCompatImageView idMoreTipCreate = ViewBindings.findChildViewById(rootView, id);
      if (idMoreTipCreate == null) {
        break missingId;
      }

      id = R.id.id_more_tip_page_num;
      TextView idMoreTipPageNum = ViewBindings.findChildViewById(rootView, id);
      if (idMoreTipPageNum == null) {
        break missingId;
      }

      id = R.id.id_more_tip_page_num_layout;
      FrameLayout idMoreTipPageNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (idMoreTipPageNumLayout == null) {
        break missingId;
      }

      id = R.id.id_pageManagement;
      TextView idPageManagement = ViewBindings.findChildViewById(rootView, id);
      if (idPageManagement == null) {
        break missingId;
      }

      id = R.id.item_new_white_board;
      RelativeLayout itemNewWhiteBoard = ViewBindings.findChildViewById(rootView, id);
      if (itemNewWhiteBoard == null) {
        break missingId;
      }

      id = R.id.item_view_all_white_board;
      RelativeLayout itemViewAllWhiteBoard = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAllWhiteBoard == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new ZmAnnoMoreTipBinding((FrameLayout) rootView, idMoreTipCreate, idMoreTipPageNum,
          idMoreTipPageNumLayout, idPageManagement, itemNewWhiteBoard, itemViewAllWhiteBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
