/*
 * Binds a fax details screen layout to typed fields. The inflate overloads build the view tree
 * from R.layout.zm_fax_details_fragment and hand its root to bind. bind looks up 32 required child
 * views by id and passes them, with the root, to the private constructor. Because only bind
 * reaches that constructor, every instance holds non-null references for all of them, and any
 * absent view stops construction with an exception naming its id. Callers read the views through
 * the public final fields and use getRoot to place the whole tree on screen.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;

/**
 * Instances are immutable because every field is final and set once in the constructor, so a
 * freshly inflated layout needs a new binding rather than reassigned fields.
 */
public final class ZmFaxDetailsFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * the concrete layout class.
   */
  @NonNull
  private final ZMPrismConstraintLayout rootView;

  /**
   * The public fields match bind's lookups one to one, so adding a view needs a field, a
   * constructor parameter, an assignment, a lookup in bind and an argument in bind's constructor
   * call, all kept in the same order.
   */
  @NonNull
  public final ZMPrismLinearLayout addressBanner;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ZMPrismButton btAddress;

  @NonNull
  public final ZMPrismButton btBack;

  @NonNull
  public final ZMPrismImageButton btCopy;

  @NonNull
  public final ZMPrismButton btDelete;

  @NonNull
  public final ZMPrismButton btFollowUp;

  @NonNull
  public final ZMPrismButton btMark;

  @NonNull
  public final ZMPrismImageButton btMore;

  @NonNull
  public final ZMPrismImageButton btPhone;

  @NonNull
  public final ZMPrismButton btRecover;

  @NonNull
  public final ZMPrismImageButton btSms;

  @NonNull
  public final ZMPrismButton btView;

  @NonNull
  public final ZMPrismView divider;

  @NonNull
  public final ZMPrismImageView icBlock;

  @NonNull
  public final IMPresenceStateView imgPresence;

  @NonNull
  public final ZMPrismImageView imgPreview;

  @NonNull
  public final ZMPrismRelativeLayout layoutAvatar;

  @NonNull
  public final ZMPrismLinearLayout tabBar;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final ZMPrismLinearLayout topPanel;

  @NonNull
  public final ZMPrismTextView tvFaxPeerNumber;

  @NonNull
  public final ZMPrismTextView tvMyDirection;

  @NonNull
  public final ZMPrismTextView tvMyName;

  @NonNull
  public final ZMPrismTextView tvMyNumber;

  @NonNull
  public final ZMPrismTextView tvName;

  @NonNull
  public final ZMPrismTextView tvPageNumber;

  @NonNull
  public final ZMPrismTextView tvPeerDirection;

  @NonNull
  public final ZMPrismTextView tvPeerName;

  @NonNull
  public final ZMPrismTextView tvPeerNumber;

  @NonNull
  public final ZMPrismTextView tvTime;

  @NonNull
  public final ZMPrismTextView tvTitle;

  /**
   * Private so that a binding can only be created by bind after it has found every view; the
   * constructor stores the references as given, without checking them again.
   */
  private ZmFaxDetailsFragmentBinding(@NonNull ZMPrismConstraintLayout rootView,
      @NonNull ZMPrismLinearLayout addressBanner, @NonNull AvatarView avatarView,
      @NonNull ZMPrismButton btAddress, @NonNull ZMPrismButton btBack,
      @NonNull ZMPrismImageButton btCopy, @NonNull ZMPrismButton btDelete,
      @NonNull ZMPrismButton btFollowUp, @NonNull ZMPrismButton btMark,
      @NonNull ZMPrismImageButton btMore, @NonNull ZMPrismImageButton btPhone,
      @NonNull ZMPrismButton btRecover, @NonNull ZMPrismImageButton btSms,
      @NonNull ZMPrismButton btView, @NonNull ZMPrismView divider, @NonNull ZMPrismImageView icBlock,
      @NonNull IMPresenceStateView imgPresence, @NonNull ZMPrismImageView imgPreview,
      @NonNull ZMPrismRelativeLayout layoutAvatar, @NonNull ZMPrismLinearLayout tabBar,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull ZMPrismLinearLayout topPanel,
      @NonNull ZMPrismTextView tvFaxPeerNumber, @NonNull ZMPrismTextView tvMyDirection,
      @NonNull ZMPrismTextView tvMyName, @NonNull ZMPrismTextView tvMyNumber,
      @NonNull ZMPrismTextView tvName, @NonNull ZMPrismTextView tvPageNumber,
      @NonNull ZMPrismTextView tvPeerDirection, @NonNull ZMPrismTextView tvPeerName,
      @NonNull ZMPrismTextView tvPeerNumber, @NonNull ZMPrismTextView tvTime,
      @NonNull ZMPrismTextView tvTitle) {
    this.rootView = rootView;
    this.addressBanner = addressBanner;
    this.avatarView = avatarView;
    this.btAddress = btAddress;
    this.btBack = btBack;
    this.btCopy = btCopy;
    this.btDelete = btDelete;
    this.btFollowUp = btFollowUp;
    this.btMark = btMark;
    this.btMore = btMore;
    this.btPhone = btPhone;
    this.btRecover = btRecover;
    this.btSms = btSms;
    this.btView = btView;
    this.divider = divider;
    this.icBlock = icBlock;
    this.imgPresence = imgPresence;
    this.imgPreview = imgPreview;
    this.layoutAvatar = layoutAvatar;
    this.tabBar = tabBar;
    this.titleBar = titleBar;
    this.topPanel = topPanel;
    this.tvFaxPeerNumber = tvFaxPeerNumber;
    this.tvMyDirection = tvMyDirection;
    this.tvMyName = tvMyName;
    this.tvMyNumber = tvMyNumber;
    this.tvName = tvName;
    this.tvPageNumber = tvPageNumber;
    this.tvPeerDirection = tvPeerDirection;
    this.tvPeerName = tvPeerName;
    this.tvPeerNumber = tvPeerNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root on every call, and the covariant return type lets callers use
   * ZMPrismConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ZMPrismConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container; the three-argument form is for cases where a parent is known.
   */
  @NonNull
  public static ZmFaxDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ZmFaxDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes parent only so the root gets layout
    // params that suit it. LayoutInflater would otherwise return the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.zm_fax_details_fragment, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the inflated tree is still
      // left inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere, as long as it is a
   * ZMPrismConstraintLayout with every required id below it.
   */
  @NonNull
  public static ZmFaxDetailsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The labeled block stands in for deeply nested ifs. Each check assigns id before the lookup,
    // so a break always leaves the id that failed, and reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.addressBanner;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view with the right id but an
      // unrelated class throws ClassCastException instead of breaking out.
      ZMPrismLinearLayout addressBanner = ViewBindings.findChildViewById(rootView, id);
      if (addressBanner == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, and only the first missing view is reported. For
      // example, with btBack and tvTitle both absent, the message names btBack and says nothing of
      // tvTitle.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btAddress;
      ZMPrismButton btAddress = ViewBindings.findChildViewById(rootView, id);
      if (btAddress == null) {
        break missingId;
      }

      id = R.id.btBack;
      ZMPrismButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btCopy;
      ZMPrismImageButton btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.btDelete;
      ZMPrismButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.btFollowUp;
      ZMPrismButton btFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (btFollowUp == null) {
        break missingId;
      }

      id = R.id.btMark;
      ZMPrismButton btMark = ViewBindings.findChildViewById(rootView, id);
      if (btMark == null) {
        break missingId;
      }

      id = R.id.btMore;
      ZMPrismImageButton btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.btPhone;
      ZMPrismImageButton btPhone = ViewBindings.findChildViewById(rootView, id);
      if (btPhone == null) {
        break missingId;
      }

      id = R.id.btRecover;
      ZMPrismButton btRecover = ViewBindings.findChildViewById(rootView, id);
      if (btRecover == null) {
        break missingId;
      }

      id = R.id.btSms;
      ZMPrismImageButton btSms = ViewBindings.findChildViewById(rootView, id);
      if (btSms == null) {
        break missingId;
      }

      id = R.id.btView;
      ZMPrismButton btView = ViewBindings.findChildViewById(rootView, id);
      if (btView == null) {
        break missingId;
      }

      id = R.id.divider;
      ZMPrismView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icBlock;
      ZMPrismImageView icBlock = ViewBindings.findChildViewById(rootView, id);
      if (icBlock == null) {
        break missingId;
      }

      id = R.id.imgPresence;
      // IMPresenceStateView comes from a different package than the other widgets but is checked
      // the same way, so the layout must declare that class or a subclass for the cast to hold.
      IMPresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ZMPrismImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      ZMPrismRelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.tabBar;
      ZMPrismLinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      ZMPrismLinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tvFaxPeerNumber;
      ZMPrismTextView tvFaxPeerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxPeerNumber == null) {
        break missingId;
      }

      id = R.id.tvMyDirection;
      ZMPrismTextView tvMyDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDirection == null) {
        break missingId;
      }

      id = R.id.tvMyName;
      ZMPrismTextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tvMyNumber;
      ZMPrismTextView tvMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      ZMPrismTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPageNumber;
      ZMPrismTextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tvPeerDirection;
      ZMPrismTextView tvPeerDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerDirection == null) {
        break missingId;
      }

      id = R.id.tvPeerName;
      ZMPrismTextView tvPeerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerName == null) {
        break missingId;
      }

      id = R.id.tvPeerNumber;
      ZMPrismTextView tvPeerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPeerNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ZMPrismTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ZMPrismTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view message. Many neighbouring arguments
      // share a type, so swapping two of them would still compile while binding the wrong views.
      return new ZmFaxDetailsFragmentBinding((ZMPrismConstraintLayout) rootView, addressBanner,
          avatarView, btAddress, btBack, btCopy, btDelete, btFollowUp, btMark, btMore, btPhone,
          btRecover, btSms, btView, divider, icBlock, imgPresence, imgPreview, layoutAvatar, tabBar,
          titleBar, topPanel, tvFaxPeerNumber, tvMyDirection, tvMyName, tvMyNumber, tvName,
          tvPageNumber, tvPeerDirection, tvPeerName, tvPeerNumber, tvTime, tvTitle);
    }
    // getResourceName turns the integer into a name of the form package:type/entry, so the message
    // shows which id is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull promise, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
