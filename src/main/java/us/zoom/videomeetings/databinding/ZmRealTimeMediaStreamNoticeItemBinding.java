/*
 * Wraps one inflated notice item layout: a LinearLayout root plus six typed children (a
 * ZMTextButton, an AppCompatImageView, an inner LinearLayout and three TextViews), so callers read
 * fields instead of searching the tree. Both inflate overloads end in bind, which looks up every
 * child by ID in field order and only then calls the private constructor. As a result, an instance
 * exists only when all six children were found. A missing child stops the lookups and throws a
 * NullPointerException naming that ID. A root that is not a LinearLayout throws ClassCastException
 * from the cast.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmRealTimeMediaStreamNoticeItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMTextButton imgOpenUrl;

  @NonNull
  public final AppCompatImageView imgRtmsIcon;

  @NonNull
  public final LinearLayout panelRtmsNotice;

  @NonNull
  public final TextView txtRtmsNoticeName;

  @NonNull
  public final TextView txtRtmsNoticeService;

  @NonNull
  public final TextView txtRtmsNoticeServiceStatus;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private ZmRealTimeMediaStreamNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ZMTextButton imgOpenUrl, @NonNull AppCompatImageView imgRtmsIcon,
      @NonNull LinearLayout panelRtmsNotice, @NonNull TextView txtRtmsNoticeName,
      @NonNull TextView txtRtmsNoticeService, @NonNull TextView txtRtmsNoticeServiceStatus) {
    this.rootView = rootView;
    this.imgOpenUrl = imgOpenUrl;
    this.imgRtmsIcon = imgRtmsIcon;
    this.panelRtmsNotice = panelRtmsNotice;
    this.txtRtmsNoticeName = txtRtmsNoticeName;
    this.txtRtmsNoticeService = txtRtmsNoticeService;
    this.txtRtmsNoticeServiceStatus = txtRtmsNoticeServiceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false. The root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static ZmRealTimeMediaStreamNoticeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRealTimeMediaStreamNoticeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, inflate would return parent instead of
    // the layout root, and bind would search the wrong view. A non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.zm_real_time_media_stream_notice_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRealTimeMediaStreamNoticeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the ID that was
      // not found.
      id = R.id.imgOpenUrl;
      ZMTextButton imgOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenUrl == null) {
        break missingId;
      }

      id = R.id.imgRtmsIcon;
      AppCompatImageView imgRtmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRtmsIcon == null) {
        break missingId;
      }

      id = R.id.panelRtmsNotice;
      LinearLayout panelRtmsNotice = ViewBindings.findChildViewById(rootView, id);
      if (panelRtmsNotice == null) {
        break missingId;
      }

      id = R.id.txtRtmsNoticeName;
      TextView txtRtmsNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (txtRtmsNoticeName == null) {
        break missingId;
      }

      id = R.id.txtRtmsNoticeService;
      TextView txtRtmsNoticeService = ViewBindings.findChildViewById(rootView, id);
      if (txtRtmsNoticeService == null) {
        break missingId;
      }

      id = R.id.txtRtmsNoticeServiceStatus;
      TextView txtRtmsNoticeServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtRtmsNoticeServiceStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ZmRealTimeMediaStreamNoticeItemBinding((LinearLayout) rootView, imgOpenUrl,
          imgRtmsIcon, panelRtmsNotice, txtRtmsNoticeName, txtRtmsNoticeService,
          txtRtmsNoticeServiceStatus);
    }
    // If only txtRtmsNoticeName is absent, the first three lookups pass and id keeps that ID at
    // the break. The last two views are never searched, and the message ends with the full
    // resource name, e.g. something ending in id/txtRtmsNoticeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
