/*
 * Binds the vanity URL screen: a LinearLayout root holding an apply button, a meeting room name
 * field, a top bar and two text views. inflate builds the tree detached or inside a parent and
 * passes it to bind, which finds the five children by ID and fails with the resource name of the
 * first missing one. The binding keeps final references, so callers read views through its public
 * fields instead of repeating lookups.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmVanityUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final EditText edtMeetingRoomName;

  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  @NonNull
  public final TextView txtInstructions;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public static ZmVanityUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmVanityUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the
    // parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.zm_vanity_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmVanityUrlBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull EditText edtMeetingRoomName, @NonNull ZMPrismDefaultTopBar topBar,
      @NonNull TextView txtInstructions, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.edtMeetingRoomName = edtMeetingRoomName;
    this.topBar = topBar;
    this.txtInstructions = txtInstructions;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static ZmVanityUrlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order btnApply, edtMeetingRoomName, topBar, txtInstructions, txtMessage,
    // so if topBar and txtMessage are both absent, the message names topBar.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.edtMeetingRoomName;
      EditText edtMeetingRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edtMeetingRoomName == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtInstructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ZmVanityUrlBinding((LinearLayout) rootView, btnApply, edtMeetingRoomName, topBar,
          txtInstructions, txtMessage);
    }
    // Reached only through a break, when id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
