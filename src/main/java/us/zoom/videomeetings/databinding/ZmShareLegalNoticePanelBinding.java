/*
 * Wraps the zm_share_legal_notice_panel layout, whose root is itself a
 * ZmOldLegalNoticeAnnotationPanel, so the binding exposes only that root. inflate creates the view
 * and passes it to bind, which does no child lookups.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrozo.videobox.conference.ui.view.share.ZmOldLegalNoticeAnnotationPanel;

import us.zoom.videomeetings.R;

public final class ZmShareLegalNoticePanelBinding implements ViewBinding {
  @NonNull
  private final ZmOldLegalNoticeAnnotationPanel rootView;

  private ZmShareLegalNoticePanelBinding(@NonNull ZmOldLegalNoticeAnnotationPanel rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZmOldLegalNoticeAnnotationPanel getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmShareLegalNoticePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmShareLegalNoticePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_share_legal_notice_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmShareLegalNoticePanelBinding bind(@NonNull View rootView) {
    // With no child lookups here, this check is what rejects a null root; the cast below throws
    // ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZmShareLegalNoticePanelBinding((ZmOldLegalNoticeAnnotationPanel) rootView);
  }
}
