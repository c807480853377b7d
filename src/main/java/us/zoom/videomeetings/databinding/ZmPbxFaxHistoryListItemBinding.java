/*
 * Turns the fax-history list item layout into typed view references. inflate builds the tree from
 * R.layout.zm_pbx_fax_history_list_item and hands its root to bind. bind looks up fifteen child
 * views by id and passes them, with the root cast to ZMPrismSwipeLayout, to the private
 * constructor. Because bind is the only caller of that constructor, every instance holds non-null
 * views. A missing id stops binding with a NullPointerException that names the first absent view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismSwipeLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;

public final class ZmPbxFaxHistoryListItemBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It stays private and is reached only through getRoot, which
   * returns it with the narrowed ZMPrismSwipeLayout type.
   */
  @NonNull
  private final ZMPrismSwipeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor. bind returns only after all
   * fifteen lookups succeed, so none of these fields is ever null.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageButton btCheckbox;

  @NonNull
  public final ZMPrismButton btnDelete;

  @NonNull
  public final ZMPrismButton btnMore;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageBlock;

  @NonNull
  public final IMPresenceStateView imgPresence;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final ZMPrismConstraintLayout layoutItem;

  @NonNull
  public final ZMPrismConstraintLayout layoutName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * The arguments arrive positionally from the single call in bind. Adding or reordering a view
   * means changing this parameter list and that call together, or views land in the wrong fields.
   */
  private ZmPbxFaxHistoryListItemBinding(@NonNull ZMPrismSwipeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageButton btCheckbox,
      @NonNull ZMPrismButton btnDelete, @NonNull ZMPrismButton btnMore, @NonNull View divider,
      @NonNull ImageView imageBlock, @NonNull IMPresenceStateView imgPresence,
      @NonNull ImageView imgStatus, @NonNull RelativeLayout layoutAvatar,
      @NonNull ZMPrismConstraintLayout layoutItem, @NonNull ZMPrismConstraintLayout layoutName,
      @NonNull TextView tvDate, @NonNull TextView tvExtra, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btCheckbox = btCheckbox;
    this.btnDelete = btnDelete;
    this.btnMore = btnMore;
    this.divider = divider;
    this.imageBlock = imageBlock;
    this.imgPresence = imgPresence;
    this.imgStatus = imgStatus;
    this.layoutAvatar = layoutAvatar;
    this.layoutItem = layoutItem;
    this.layoutName = layoutName;
    this.tvDate = tvDate;
    this.tvExtra = tvExtra;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ZMPrismSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxFaxHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout parameters are therefore not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxFaxHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, LayoutInflater returns the
    // parent instead of the item root, and the cast in bind would then fail. Passing parent still
    // lets the root's layout parameters be generated for that container.
    View root = inflater.inflate(R.layout.zm_pbx_fax_history_list_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here. With attachToParent true, parent must be non-null because
      // it is dereferenced.
      parent.addView(root);
    }
    // Binding after the optional attach means the returned object refers to views that may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ZmPbxFaxHistoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the earliest is
      // reported. For example, if btnMore and tvName are both missing, the message names btnMore.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btCheckbox;
      ImageButton btCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (btCheckbox == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ZMPrismButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ZMPrismButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageBlock;
      ImageView imageBlock = ViewBindings.findChildViewById(rootView, id);
      if (imageBlock == null) {
        break missingId;
      }

      id = R.id.imgPresence;
      IMPresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ZMPrismConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutName;
      ZMPrismConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException if bind
      // is given the root of some other layout whose top view is not a ZMPrismSwipeLayout.
      return new ZmPbxFaxHistoryListItemBinding((ZMPrismSwipeLayout) rootView, avatarView,
          btCheckbox, btnDelete, btnMore, divider, imageBlock, imgPresence, imgStatus,
          layoutAvatar, layoutItem, layoutName, tvDate, tvExtra, tvName, tvNumber);
    }
    // id still holds the value set just before the failing lookup. getResourceName therefore
    // yields the full package:type/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of inflate as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
