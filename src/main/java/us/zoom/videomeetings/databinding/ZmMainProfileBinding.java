/*
 * Binds the zm_main_profile layout to one object holding twenty-two typed child views plus its
 * LinearLayout root. The inflate overloads build the tree, then pass its root to bind. bind looks
 * up each child by id in the same alphabetical order as the fields. It stops at the first view not
 * found and throws instead of returning a partial binding. A returned binding therefore always has
 * every field set, and callers read the views straight from the public final fields. The fields
 * are never reassigned, so the binding keeps pointing at the views present when bind ran.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.RoundedPrismLinearLayout;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;

public final class ZmMainProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout is accepted.
   */
  @NonNull
  public final View ancherView;

  /**
   * The lookup result is assigned to these declared types. A view with the right id but an
   * incompatible class throws ClassCastException at that assignment inside bind.
   */
  @NonNull
  public final IMPresenceStateView availabilityText;

  @NonNull
  public final AvatarView avatarImage;

  @NonNull
  public final ZMPrismLinearLayout contactPanelLayut;

  @NonNull
  public final ZMPrismImageView dlpMark;

  @NonNull
  public final ZMPrismTextView locationText;

  @NonNull
  public final RoundedPrismLinearLayout moreMenusLayout;

  @NonNull
  public final FrameLayout myProfileLayout;

  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMPrismDefaultTopBar panelTitleBar;

  @NonNull
  public final LinearLayout presenceLayout;

  @NonNull
  public final LinearLayout presenceParentLayout;

  @NonNull
  public final TextView presenceText;

  @NonNull
  public final ZMPrismButton qrImage;

  @NonNull
  public final FrameLayout settingsLayout;

  @NonNull
  public final LinearLayout statusParentLayout;

  @NonNull
  public final ZMPrismTextView statusText;

  /**
   * bind locates the stub by id, so the stub must still be in the tree at that moment.
   * ViewStub.inflate() removes the stub from its parent, so after that this field refers to a
   * detached stub, not to the inflated content.
   */
  @NonNull
  public final ViewStub subscriptionStubView;

  @NonNull
  public final ZMPrismTextView userEmailText;

  @NonNull
  public final ZMPrismTextView userNameText;

  @NonNull
  public final ZMPrismImageView userTypeMarkImage;

  @NonNull
  public final LinearLayout workLocationParentLayout;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all twenty-two
   * lookups succeed.
   */
  private ZmMainProfileBinding(@NonNull LinearLayout rootView, @NonNull View ancherView,
      @NonNull IMPresenceStateView availabilityText, @NonNull AvatarView avatarImage,
      @NonNull ZMPrismLinearLayout contactPanelLayut, @NonNull ZMPrismImageView dlpMark,
      @NonNull ZMPrismTextView locationText, @NonNull RoundedPrismLinearLayout moreMenusLayout,
      @NonNull FrameLayout myProfileLayout, @NonNull ScrollView panelOptions,
      @NonNull ZMPrismDefaultTopBar panelTitleBar, @NonNull LinearLayout presenceLayout,
      @NonNull LinearLayout presenceParentLayout, @NonNull TextView presenceText,
      @NonNull ZMPrismButton qrImage, @NonNull FrameLayout settingsLayout,
      @NonNull LinearLayout statusParentLayout, @NonNull ZMPrismTextView statusText,
      @NonNull ViewStub subscriptionStubView, @NonNull ZMPrismTextView userEmailText,
      @NonNull ZMPrismTextView userNameText, @NonNull ZMPrismImageView userTypeMarkImage,
      @NonNull LinearLayout workLocationParentLayout) {
    this.rootView = rootView;
    this.ancherView = ancherView;
    this.availabilityText = availabilityText;
    this.avatarImage = avatarImage;
    this.contactPanelLayut = contactPanelLayut;
    this.dlpMark = dlpMark;
    this.locationText = locationText;
    this.moreMenusLayout = moreMenusLayout;
    this.myProfileLayout = myProfileLayout;
    this.panelOptions = panelOptions;
    this.panelTitleBar = panelTitleBar;
    this.presenceLayout = presenceLayout;
    this.presenceParentLayout = presenceParentLayout;
    this.presenceText = presenceText;
    this.qrImage = qrImage;
    this.settingsLayout = settingsLayout;
    this.statusParentLayout = statusParentLayout;
    this.statusText = statusText;
    this.subscriptionStubView = subscriptionStubView;
    this.userEmailText = userEmailText;
    this.userNameText = userNameText;
    this.userTypeMarkImage = userTypeMarkImage;
    this.workLocationParentLayout = workLocationParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMainProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent. Passing
    // parent still lets the inflater size the root's layout params for it. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zm_main_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMainProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break exits
    // the block.
    int id;
    // Each lookup writes id before searching and breaks on null. On exit, id is the earliest
    // missing view in field order. For example, with both dlpMark and qrImage absent, the error
    // names dlpMark, and nothing after it is searched.
    missingId: {
      id = R.id.ancherView;
      View ancherView = ViewBindings.findChildViewById(rootView, id);
      if (ancherView == null) {
        break missingId;
      }

      id = R.id.availabilityText;
      IMPresenceStateView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AvatarView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.contactPanelLayut;
      ZMPrismLinearLayout contactPanelLayut = ViewBindings.findChildViewById(rootView, id);
      if (contactPanelLayut == null) {
        break missingId;
      }

      id = R.id.dlpMark;
      ZMPrismImageView dlpMark = ViewBindings.findChildViewById(rootView, id);
      if (dlpMark == null) {
        break missingId;
      }

      id = R.id.locationText;
      ZMPrismTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.moreMenusLayout;
      RoundedPrismLinearLayout moreMenusLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreMenusLayout == null) {
        break missingId;
      }

      id = R.id.myProfileLayout;
      FrameLayout myProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (myProfileLayout == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMPrismDefaultTopBar panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.presenceLayout;
      LinearLayout presenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (presenceLayout == null) {
        break missingId;
      }

      id = R.id.presenceParentLayout;
      LinearLayout presenceParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (presenceParentLayout == null) {
        break missingId;
      }

      id = R.id.presenceText;
      TextView presenceText = ViewBindings.findChildViewById(rootView, id);
      if (presenceText == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ZMPrismButton qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      FrameLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.statusParentLayout;
      LinearLayout statusParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusParentLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      ZMPrismTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The stub is checked like any other view. An earlier ViewStub.inflate() on this tree makes
      // this lookup fail and the whole bind throw.
      id = R.id.subscriptionStubView;
      ViewStub subscriptionStubView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStubView == null) {
        break missingId;
      }

      id = R.id.userEmailText;
      ZMPrismTextView userEmailText = ViewBindings.findChildViewById(rootView, id);
      if (userEmailText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      ZMPrismTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.userTypeMarkImage;
      ZMPrismImageView userTypeMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (userTypeMarkImage == null) {
        break missingId;
      }

      id = R.id.workLocationParentLayout;
      LinearLayout workLocationParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLocationParentLayout == null) {
        break missingId;
      }

      // Reached only when all lookups are non-null. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ZmMainProfileBinding((LinearLayout) rootView, ancherView, availabilityText,
          avatarImage, contactPanelLayut, dlpMark, locationText, moreMenusLayout, myProfileLayout,
          panelOptions, panelTitleBar, presenceLayout, presenceParentLayout, presenceText, qrImage,
          settingsLayout, statusParentLayout, statusText, subscriptionStubView, userEmailText,
          userNameText, userTypeMarkImage, workLocationParentLayout);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. The message
    // therefore names the view, for example ending in id/workLocationParentLayout when only the
    // last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
