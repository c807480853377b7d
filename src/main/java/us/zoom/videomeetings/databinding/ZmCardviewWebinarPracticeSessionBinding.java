/*
 * Inflates or wraps zm_cardview_webinar_practice_session, a CardView-rooted layout, and exposes
 * four of its child views. Both inflate overloads hand the inflated root to bind. bind looks up
 * each id and throws NullPointerException naming the first missing one, so every instance it
 * builds has all four fields non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

/**
 * Two of its ids, progressBarBroadcasting and zmStartArea, are also read by
 * ZmCardviewLobbyStartBinding; each class looks them up only under the root it was bound to.
 */
public final class ZmCardviewWebinarPracticeSessionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressBarBroadcasting;

  @NonNull
  public final ZMTextButton zmBtnStartWebinar;

  @NonNull
  public final LinearLayout zmStartArea;

  @NonNull
  public final TextView zmStartWebinarTips;

  private ZmCardviewWebinarPracticeSessionBinding(@NonNull CardView rootView,
      @NonNull ProgressBar progressBarBroadcasting, @NonNull ZMTextButton zmBtnStartWebinar,
      @NonNull LinearLayout zmStartArea, @NonNull TextView zmStartWebinarTips) {
    this.rootView = rootView;
    this.progressBarBroadcasting = progressBarBroadcasting;
    this.zmBtnStartWebinar = zmBtnStartWebinar;
    this.zmStartArea = zmStartArea;
    this.zmStartWebinarTips = zmStartWebinarTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmCardviewWebinarPracticeSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true requires a non-null parent, because addView is called on it directly
   * after inflating.
   */
  @NonNull
  public static ZmCardviewWebinarPracticeSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_cardview_webinar_practice_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs four lookups in order; if zmBtnStartWebinar is absent, the method throws after only
   * two searches and names that id. The root must be a CardView, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ZmCardviewWebinarPracticeSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressBarBroadcasting;
      ProgressBar progressBarBroadcasting = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBroadcasting == null) {
        break missingId;
      }

      id = R.id.zmBtnStartWebinar;
      ZMTextButton zmBtnStartWebinar = ViewBindings.findChildViewById(rootView, id);
      if (zmBtnStartWebinar == null) {
        break missingId;
      }

      id = R.id.zmStartArea;
      LinearLayout zmStartArea = ViewBindings.findChildViewById(rootView, id);
      if (zmStartArea == null) {
        break missingId;
      }

      id = R.id.zmStartWebinarTips;
      TextView zmStartWebinarTips = ViewBindings.findChildViewById(rootView, id);
      if (zmStartWebinarTips == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded.
      return new ZmCardviewWebinarPracticeSessionBinding((CardView) rootView,
          progressBarBroadcasting, zmBtnStartWebinar, zmStartArea, zmStartWebinarTips);
    }
    // id holds the id of the lookup that failed; its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
