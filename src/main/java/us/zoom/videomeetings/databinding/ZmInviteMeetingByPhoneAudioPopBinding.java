/*
 * Gives typed access to the views of the zm_invite_meeting_by_phone_audio_pop layout, whose
 * ConstraintLayout root holds a barrier and two matching groups of layout, phone icon, check icon
 * and title, one suffixed stay and one disconnect. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child by id and builds the binding through the private
 * constructor. Callers may also call bind on a tree they inflated themselves; the binding only
 * keeps the view references.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmInviteMeetingByPhoneAudioPopBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with its concrete ConstraintLayout type; bind sets it
   * by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView checkedIconDisconnect;

  @NonNull
  public final ImageView checkedIconStay;

  @NonNull
  public final RelativeLayout disconnectLayout;

  @NonNull
  public final ImageView phoneIconDisconnect;

  @NonNull
  public final ImageView phoneIconStay;

  @NonNull
  public final RelativeLayout stayLayout;

  @NonNull
  public final TextView titleDisconnect;

  @NonNull
  public final TextView titleStay;

  @NonNull
  public static ZmInviteMeetingByPhoneAudioPopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInviteMeetingByPhoneAudioPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent but
    // still return the inflated root; with true it would return parent, and bind would search and
    // cast the wrong view. If attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.zm_invite_meeting_by_phone_audio_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so a binding exists only after bind has found every view; the arguments are stored as
   * given.
   */
  private ZmInviteMeetingByPhoneAudioPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView checkedIconDisconnect,
      @NonNull ImageView checkedIconStay, @NonNull RelativeLayout disconnectLayout,
      @NonNull ImageView phoneIconDisconnect, @NonNull ImageView phoneIconStay,
      @NonNull RelativeLayout stayLayout, @NonNull TextView titleDisconnect,
      @NonNull TextView titleStay) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkedIconDisconnect = checkedIconDisconnect;
    this.checkedIconStay = checkedIconStay;
    this.disconnectLayout = disconnectLayout;
    this.phoneIconDisconnect = phoneIconDisconnect;
    this.phoneIconStay = phoneIconStay;
    this.stayLayout = stayLayout;
    this.titleDisconnect = titleDisconnect;
    this.titleStay = titleStay;
  }

  @NonNull
  public static ZmInviteMeetingByPhoneAudioPopBinding bind(@NonNull View rootView) {
    // id is set before each lookup and kept outside the labelled block, so after a break it names
    // the view that failed. For example, if barrier and checked_icon_disconnect are found but
    // checked_icon_stay is not, id is left as R.id.checked_icon_stay and the later ids are never
    // searched.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checked_icon_disconnect;
      ImageView checkedIconDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (checkedIconDisconnect == null) {
        break missingId;
      }

      id = R.id.checked_icon_stay;
      ImageView checkedIconStay = ViewBindings.findChildViewById(rootView, id);
      if (checkedIconStay == null) {
        break missingId;
      }

      id = R.id.disconnect_layout;
      RelativeLayout disconnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (disconnectLayout == null) {
        break missingId;
      }

      id = R.id.phone_icon_disconnect;
      ImageView phoneIconDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconDisconnect == null) {
        break missingId;
      }

      id = R.id.phone_icon_stay;
      ImageView phoneIconStay = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconStay == null) {
        break missingId;
      }

      id = R.id.stay_layout;
      RelativeLayout stayLayout = ViewBindings.findChildViewById(rootView, id);
      if (stayLayout == null) {
        break missingId;
      }

      id = R.id.title_disconnect;
      TextView titleDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (titleDisconnect == null) {
        break missingId;
      }

      id = R.id.title_stay;
      TextView titleStay = ViewBindings.findChildViewById(rootView, id);
      if (titleStay == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new ZmInviteMeetingByPhoneAudioPopBinding((ConstraintLayout) rootView, barrier,
          checkedIconDisconnect, checkedIconStay, disconnectLayout, phoneIconDisconnect,
          phoneIconStay, stayLayout, titleDisconnect, titleStay);
    }
    // getResourceName turns the failed id into a full name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
