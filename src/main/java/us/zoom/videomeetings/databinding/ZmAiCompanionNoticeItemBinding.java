/*
 * Wraps the zm_ai_companion_notice_item layout, whose root is a LinearLayout, and exposes five of
 * its child views as final fields. The inflate overloads inflate the layout, attach it to a parent
 * only when asked, and hand the root to bind. bind resolves each child id in turn and builds the
 * binding only if every one is found; otherwise it throws with the first missing id's name. The
 * private constructor is reached only through bind, so a returned binding has no null fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAiCompanionNoticeItemBinding implements ViewBinding {
  public final AppCompatImageView imgAiIcon;

  public final ImageButton imgOpenUrl;

  public final LinearLayout panelAiNotice;

  public final TextView txtAiNoticeName;

  public final TextView txtAiNoticeService;

  private final LinearLayout rootView;

  /**
   * Called only from bind once all five lookups succeeded.
   */
  private ZmAiCompanionNoticeItemBinding(LinearLayout rootView,
      AppCompatImageView imgAiIcon, ImageButton imgOpenUrl,
      LinearLayout panelAiNotice, TextView txtAiNoticeName,
      TextView txtAiNoticeService) {
    this.rootView = rootView;
    this.imgAiIcon = imgAiIcon;
    this.imgOpenUrl = imgOpenUrl;
    this.panelAiNotice = panelAiNotice;
    this.txtAiNoticeName = txtAiNoticeName;
    this.txtAiNoticeService = txtAiNoticeService;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayout because bind cast it.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params.
   */
  public static ZmAiCompanionNoticeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmAiCompanionNoticeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.zm_ai_companion_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast in the return, and each id below must resolve to
   * a child of the declared type.
   */
  public static ZmAiCompanionNoticeItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each failed lookup breaks out with id holding the missing id, while success returns from
    // inside the block. The code after the block handles only failure.
    missingId: {
      id = R.id.imgAiIcon;
      // The assignment casts to AppCompatImageView, so a view of another type under imgAiIcon
      // throws ClassCastException here instead of reaching the null check.
      AppCompatImageView imgAiIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAiIcon == null) {
        break missingId;
      }

      id = R.id.imgOpenUrl;
      ImageButton imgOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenUrl == null) {
        break missingId;
      }

      id = R.id.panelAiNotice;
      // panelAiNotice is a LinearLayout looked up by its own id and is kept separately from the
      // root LinearLayout held in rootView.
      LinearLayout panelAiNotice = ViewBindings.findChildViewById(rootView, id);
      if (panelAiNotice == null) {
        break missingId;
      }

      id = R.id.txtAiNoticeName;
      TextView txtAiNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (txtAiNoticeName == null) {
        break missingId;
      }

      id = R.id.txtAiNoticeService;
      TextView txtAiNoticeService = ViewBindings.findChildViewById(rootView, id);
      if (txtAiNoticeService == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, passed in constructor order.
      return new ZmAiCompanionNoticeItemBinding((LinearLayout) rootView, imgAiIcon, imgOpenUrl,
          panelAiNotice, txtAiNoticeName, txtAiNoticeService);
    }
    // Converts the failing id to its resource name for the message. For example, a layout lacking
    // txtAiNoticeService passes the four lookups before it and reports a name ending in
    // id/txtAiNoticeService.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure propagates out of bind or inflate unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
