package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.checkbox.ZMPrismCheckBox;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

/**
 * Binding for a single item layout: the CardView root, its optionCheckbox and its optionTitle.
 */
public final class RecyclerviewItemOptionBottomSheetChangeHostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ZMPrismCheckBox optionCheckbox;

  @NonNull
  public final ZMPrismTextView optionTitle;

  private RecyclerviewItemOptionBottomSheetChangeHostBinding(@NonNull CardView rootView,
      @NonNull ZMPrismCheckBox optionCheckbox, @NonNull ZMPrismTextView optionTitle) {
    this.rootView = rootView;
    this.optionCheckbox = optionCheckbox;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemOptionBottomSheetChangeHostBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached item view whose root layout params are not resolved against any parent.
    // The caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemOptionBottomSheetChangeHostBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from parent,
    // while the CardView stays the returned root. attachToParent true then adds it explicitly and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_item_option_bottom_sheet_change_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemOptionBottomSheetChangeHostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.optionCheckbox;
      ZMPrismCheckBox optionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckbox == null) {
        break missingId;
      }

      id = R.id.optionTitle;
      ZMPrismTextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // Casting to CardView means bind only accepts a view whose top element is a CardView.
      // Otherwise ClassCastException is thrown after both lookups succeed.
      return new RecyclerviewItemOptionBottomSheetChangeHostBinding((CardView) rootView,
          optionCheckbox, optionTitle);
    }
    // The message carries the full resource name, for example package:id/optionTitle when only the
    // title is absent, because the checkbox lookup passed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
