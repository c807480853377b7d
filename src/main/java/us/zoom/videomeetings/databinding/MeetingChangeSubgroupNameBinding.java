/*
 * Binds a small layout whose LinearLayout root holds one required EditText. bind performs the
 * single lookup and either returns the binding or throws naming that ID. The inflate overloads
 * create the tree and delegate to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MeetingChangeSubgroupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtChatTopic;

  private MeetingChangeSubgroupNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtChatTopic) {
    this.rootView = rootView;
    this.edtChatTopic = edtChatTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingChangeSubgroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingChangeSubgroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; it is added manually when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.meeting_change_subgroup_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingChangeSubgroupNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, leaving the block by break can only happen with id set to
      // R.id.edtChatTopic, so the exception always names that ID.
      id = R.id.edtChatTopic;
      EditText edtChatTopic = ViewBindings.findChildViewById(rootView, id);
      if (edtChatTopic == null) {
        break missingId;
      }

      return new MeetingChangeSubgroupNameBinding((LinearLayout) rootView, edtChatTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
