/*
 * Gives typed access to the views of the convert-to-channel screen's layout, so callers never look
 * them up by id themselves. Either inflate method builds the view tree from the layout resource
 * and hands its root to bind. bind finds five children by id and passes them, with the
 * ConstraintLayout root, to the private constructor. A binding is created only after every lookup
 * succeeds, so no field is ever null, and the fields never change afterwards.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmMmConvertToChannelFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConvert;

  @NonNull
  public final ImageButton clearAllButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final EditText editChatTopic;

  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  /**
   * Private, so only bind can create an instance, and only after all five lookups have succeeded.
   */
  private ZmMmConvertToChannelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConvert, @NonNull ImageButton clearAllButton, @NonNull TextView descText,
      @NonNull EditText editChatTopic, @NonNull ZMPrismDefaultTopBar topBar) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.clearAllButton = clearAllButton;
    this.descText = descText;
    this.editChatTopic = editChatTopic;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmConvertToChannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmConvertToChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent is used only to build layout params, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.zm_mm_convert_to_channel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmConvertToChannelFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, so only that view's id is
      // reported.
      id = R.id.btnConvert;
      Button btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.clearAllButton;
      ImageButton clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.editChatTopic;
      // The variable's type makes the lookup cast the result, so a plain TextView under
      // editChatTopic throws ClassCastException here.
      EditText editChatTopic = ViewBindings.findChildViewById(rootView, id);
      if (editChatTopic == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ZmMmConvertToChannelFragmentBinding((ConstraintLayout) rootView, btnConvert,
          clearAllButton, descText, editChatTopic, topBar);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
