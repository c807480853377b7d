/*
 * Binds a prompt item whose ConstraintLayout root contains a single text view, exposed as
 * tvPrompt. Either inflate overload creates the view and passes it to bind. bind looks up the text
 * view by the tv_prompt ID and fails with its resource name if it is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxLiveTranscriptPromptItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrompt;

  private ZmPbxLiveTranscriptPromptItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxLiveTranscriptPromptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxLiveTranscriptPromptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root is returned; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.zm_pbx_live_transcript_prompt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxLiveTranscriptPromptItemBinding bind(@NonNull View rootView) {
    // The child view is required; if missing it is reported by its resource name.
    int id;
    missingId: {
      // The field is tvPrompt but the layout ID is tv_prompt, so a renamed ID in the layout must
      // be matched here.
      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Only the child lookup is checked above. The root must still be a ConstraintLayout for this
      // cast to succeed.
      return new ZmPbxLiveTranscriptPromptItemBinding((ConstraintLayout) rootView, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
