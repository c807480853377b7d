/*
 * Binds a room-info row layout: a pair button, an icon image and two text views for room name and
 * room state, inside a LinearLayout root. bind resolves the four children by id in order and
 * throws a NullPointerException naming the first that is missing. The inflate overloads create the
 * layout and funnel it through bind. Holders read the final fields directly instead of searching
 * the tree again.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmItemRoomInfoBinding implements ViewBinding {
  @NonNull
  public final Button zmBtnItemPair;
  
  @NonNull
  public final ImageView zmIcZoom;
  
  @NonNull
  public final ZMCommonTextView zmTvRoomName;
  
  @NonNull
  public final ZMCommonTextView zmTvRoomState;
  
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * Only bind calls this, after each of the four child views has been found.
   */
  private ZmItemRoomInfoBinding(@NonNull LinearLayout rootView, @NonNull Button zmBtnItemPair, @NonNull ImageView zmIcZoom, @NonNull ZMCommonTextView zmTvRoomName, @NonNull ZMCommonTextView zmTvRoomState) {
    this.rootView = rootView;
    this.zmBtnItemPair = zmBtnItemPair;
    this.zmIcZoom = zmIcZoom;
    this.zmTvRoomName = zmTvRoomName;
    this.zmTvRoomState = zmTvRoomState;
  }
  
  @NonNull
  public static ZmItemRoomInfoBinding bind(@NonNull View view) {
    // Lookup order is zm_btn_item_pair, zm_ic_zoom, zm_tv_room_name, zm_tv_room_state. id always
    // holds the view being searched for.
    int id = R.id.zm_btn_item_pair;
    Button button = (Button)ViewBindings.findChildViewById(view, id);
    if (button != null) {
      id = R.id.zm_ic_zoom;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imageView != null) {
        id = R.id.zm_tv_room_name;
        ZMCommonTextView roomNameView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
        if (roomNameView != null) {
          id = R.id.zm_tv_room_state;
          ZMCommonTextView roomStateView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
          // The root is cast to LinearLayout. A differently typed root would fail here with
          // ClassCastException, not with the exception below.
          if (roomStateView != null)
            return new ZmItemRoomInfoBinding((LinearLayout)view, button, imageView, roomNameView, roomStateView); 
        } 
      } 
    } 
    // Reached on the first null lookup. For example, if only zm_tv_room_state is missing, id is
    // R.id.zm_tv_room_state and its resource name ends the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ZmItemRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmItemRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is left to the next step.
    View view = inflater.inflate(R.layout.zm_item_room_info, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
