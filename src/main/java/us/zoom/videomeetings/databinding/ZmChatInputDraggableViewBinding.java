/*
 * Binds the single indicator image of the draggable chat input layout. That layout's views are
 * added straight into a caller-supplied parent, and the parent then serves as the binding's root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmChatInputDraggableViewBinding implements ViewBinding {
  private final View rootView;

  public final ImageView indicatorView;

  private ZmChatInputDraggableViewBinding(final View rootView,
      final ImageView indicatorView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the three-argument inflate of the other bindings, this one always attaches, so a parent
   * is required and null fails right away.
   */
  public static ZmChatInputDraggableViewBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are added directly into parent, which is why bind is given parent rather
    // than the inflater's return value. getRoot therefore returns the caller's own ViewGroup.
    inflater.inflate(R.layout.zm_chat_input_draggable_view, parent);
    return bind(parent);
  }

  /**
   * rootView may be any view whose children include indicatorView. If it has none, the exception
   * names indicatorView.
   */
  public static ZmChatInputDraggableViewBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.indicatorView;
      final ImageView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      return new ZmChatInputDraggableViewBinding(rootView, indicatorView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
