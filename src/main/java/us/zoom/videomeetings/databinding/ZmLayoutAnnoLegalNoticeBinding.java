/*
 * Wraps the zm_layout_anno_legal_notice layout, a LinearLayout root holding an image view btnClose
 * and a text view tvLegalNoticeQuestion. inflate builds the layout and passes its root to bind.
 * bind finds both children before the private constructor stores them, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLayoutAnnoLegalNoticeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnClose;

  public final TextView tvLegalNoticeQuestion;

  public static ZmLayoutAnnoLegalNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmLayoutAnnoLegalNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the LinearLayout root that bind
    // casts. addView attaches afterwards only when asked, which fails on a null parent.
    View root = inflater.inflate(R.layout.zm_layout_anno_legal_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmLayoutAnnoLegalNoticeBinding(LinearLayout rootView, ImageView btnClose,
      TextView tvLegalNoticeQuestion) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvLegalNoticeQuestion = tvLegalNoticeQuestion;
  }

  public static ZmLayoutAnnoLegalNoticeBinding bind(View rootView) {
    // A missing required view leaves the block and reports the id it was looking for.
    int id;
    // btnClose is checked before tvLegalNoticeQuestion. With btnClose missing, the second lookup
    // never runs and the message names btnClose even if the text view is also absent.
    missingId: {
      id = R.id.btnClose;
      // The result must be an ImageView. A btnClose declared as another view class in the layout
      // makes this assignment throw ClassCastException.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvLegalNoticeQuestion;
      TextView tvLegalNoticeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalNoticeQuestion == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast rejects any root that is not a
      // LinearLayout with ClassCastException.
      return new ZmLayoutAnnoLegalNoticeBinding((LinearLayout) rootView, btnClose,
          tvLegalNoticeQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
