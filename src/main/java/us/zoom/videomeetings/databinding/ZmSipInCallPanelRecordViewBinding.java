/*
 * Binds the zm_sip_in_call_panel_record_view layout: a RecordView and a text inside a LinearLayout
 * root that is also exposed as panelView. bind requires both children, and either inflate overload
 * ends in bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.RecordView;

public final class ZmSipInCallPanelRecordViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecordView, not ImageView, so the layout must place a RecordView or a subclass under
   * panelImage. A view of another class under that id makes bind fail with ClassCastException
   * instead of the missing-id error.
   */
  @NonNull
  public final RecordView panelImage;

  @NonNull
  public final TextView panelText;

  @NonNull
  public final LinearLayout panelView;

  private ZmSipInCallPanelRecordViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecordView panelImage, @NonNull TextView panelText,
      @NonNull LinearLayout panelView) {
    this.rootView = rootView;
    this.panelImage = panelImage;
    this.panelText = panelText;
    this.panelView = panelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSipInCallPanelRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSipInCallPanelRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams. When attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.zm_sip_in_call_panel_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSipInCallPanelRecordViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.panelImage;
      RecordView panelImage = ViewBindings.findChildViewById(rootView, id);
      if (panelImage == null) {
        break missingId;
      }

      id = R.id.panelText;
      TextView panelText = ViewBindings.findChildViewById(rootView, id);
      if (panelText == null) {
        break missingId;
      }

      // The same LinearLayout object serves as both rootView and panelView. The cast throws
      // ClassCastException if the root has another type.
      LinearLayout panelView = (LinearLayout) rootView;

      return new ZmSipInCallPanelRecordViewBinding((LinearLayout) rootView, panelImage, panelText,
          panelView);
    }
    // The message names the first missing id; panelImage is reported before panelText when both
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
