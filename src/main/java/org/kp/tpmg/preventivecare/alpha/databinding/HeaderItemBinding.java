/*
 * Builds the member header row's binding, either by inflating header_item or by wrapping an
 * existing view. Both paths go through bind, which checks that every required child is present
 * before constructing the binding. Each instance holds only the root and three child views, and
 * the constructor is private.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.kp.tpmg.preventivecare.alpha.R;

/**
 * View binding for header_item. The member header row of the action list: picture or initials, and name.
 */
public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apptReferralMemberImg;

  @NonNull
  public final TextView emptyImgTxt;

  @NonNull
  public final TextView apptReferralMembername;

  private HeaderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView apptReferralMemberImg, @NonNull TextView emptyImgTxt, @NonNull TextView apptReferralMembername) {
    this.rootView = rootView;
    this.apptReferralMemberImg = apptReferralMemberImg;
    this.emptyImgTxt = emptyImgTxt;
    this.apptReferralMembername = apptReferralMembername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not applied and
    // the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view to parent afterwards, so bind receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a child is missing the break leaves id naming that child.
    // For example, a missing empty_img_txt produces a message naming that id, not the image's id.
    missingId: {
      id = R.id.appt_referral_member_img;
      ImageView apptReferralMemberImg = ViewBindings.findChildViewById(rootView, id);
      if (apptReferralMemberImg == null) {
        break missingId;
      }

      id = R.id.empty_img_txt;
      TextView emptyImgTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyImgTxt == null) {
        break missingId;
      }

      id = R.id.appt_referral_membername;
      TextView apptReferralMembername = ViewBindings.findChildViewById(rootView, id);
      if (apptReferralMembername == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HeaderItemBinding((RelativeLayout) rootView, apptReferralMemberImg, emptyImgTxt, apptReferralMembername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
