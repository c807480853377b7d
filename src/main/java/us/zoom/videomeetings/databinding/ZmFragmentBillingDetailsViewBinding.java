/*
 * Binds the billing-details layout to typed references to its views. inflate turns the layout
 * resource into a view tree, bind looks up 27 required children by id below the root, and the
 * private constructor stores them in public final fields next to the root LinearLayout. Callers
 * either inflate through this class or pass an already inflated root to bind. A failed lookup
 * stops bind with a NullPointerException naming the missing resource, so an instance only exists
 * with every field filled, and it holds no other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentBillingDetailsViewBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to LinearLayout; it is not looked up by id itself and is
   * what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, which bind only reaches after
   * every lookup succeeded, so none of them is ever null.
   */
  @NonNull
  public final ImageView arrowEdit;

  @NonNull
  public final Chronometer billableHours;

  @NonNull
  public final ZMPrismButton btAddToContact;

  @NonNull
  public final ZMPrismButton btBillingStatus;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final ZMPrismButton btCreateContact;

  @NonNull
  public final Button btSave;

  /**
   * This and billableHours share the Chronometer type under different ids; nothing in this class
   * starts, stops or links either of them.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final EditText etBillingNotes;

  @NonNull
  public final EditText etClientCode;

  @NonNull
  public final ImageView iconBillableHours;

  @NonNull
  public final ImageView imgBillToArrow;

  /**
   * Container fields are typed by their concrete layout class, so changing a container's tag in
   * the layout means changing the field type, the constructor parameter and the local in bind
   * together, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutBillTo;

  @NonNull
  public final RelativeLayout layoutBillableHours;

  @NonNull
  public final RelativeLayout layoutBillableHoursBanner;

  @NonNull
  public final LinearLayout layoutBillingDetails;

  @NonNull
  public final ConstraintLayout layoutContactBanner;

  @NonNull
  public final ScrollView panelScroll;

  @NonNull
  public final TextView tagBillTo;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final TextView tvBillableHoursPrompt;

  @NonNull
  public final TextView tvPaused;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBillToTarget;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtUnknownContactWarning;

  /**
   * Typed only as View, so any widget class under this id binds without a cast failure, unlike the
   * typed fields above.
   */
  @NonNull
  public final View viewRight;

  /**
   * Private, so bind is the only way to build an instance. Arguments must line up position for
   * position with bind's final call; many share a type (seven TextViews, three ZMPrismButtons), so
   * a swap would still compile and silently mix the fields.
   */
  private ZmFragmentBillingDetailsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowEdit, @NonNull Chronometer billableHours,
      @NonNull ZMPrismButton btAddToContact, @NonNull ZMPrismButton btBillingStatus,
      @NonNull Button btCancel, @NonNull ZMPrismButton btCreateContact, @NonNull Button btSave,
      @NonNull Chronometer chronometer, @NonNull EditText etBillingNotes,
      @NonNull EditText etClientCode, @NonNull ImageView iconBillableHours,
      @NonNull ImageView imgBillToArrow, @NonNull ConstraintLayout layoutBillTo,
      @NonNull RelativeLayout layoutBillableHours,
      @NonNull RelativeLayout layoutBillableHoursBanner,
      @NonNull LinearLayout layoutBillingDetails, @NonNull ConstraintLayout layoutContactBanner,
      @NonNull ScrollView panelScroll, @NonNull TextView tagBillTo,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull TextView tvBillableHoursPrompt,
      @NonNull TextView tvPaused, @NonNull TextView tvTitle, @NonNull TextView txtBillToTarget,
      @NonNull TextView txtLabel, @NonNull TextView txtUnknownContactWarning,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.arrowEdit = arrowEdit;
    this.billableHours = billableHours;
    this.btAddToContact = btAddToContact;
    this.btBillingStatus = btBillingStatus;
    this.btCancel = btCancel;
    this.btCreateContact = btCreateContact;
    this.btSave = btSave;
    this.chronometer = chronometer;
    this.etBillingNotes = etBillingNotes;
    this.etClientCode = etClientCode;
    this.iconBillableHours = iconBillableHours;
    this.imgBillToArrow = imgBillToArrow;
    this.layoutBillTo = layoutBillTo;
    this.layoutBillableHours = layoutBillableHours;
    this.layoutBillableHoursBanner = layoutBillableHoursBanner;
    this.layoutBillingDetails = layoutBillingDetails;
    this.layoutContactBanner = layoutContactBanner;
    this.panelScroll = panelScroll;
    this.tagBillTo = tagBillTo;
    this.titleBar = titleBar;
    this.tvBillableHoursPrompt = tvBillableHoursPrompt;
    this.tvPaused = tvPaused;
    this.tvTitle = tvTitle;
    this.txtBillToTarget = txtBillToTarget;
    this.txtLabel = txtLabel;
    this.txtUnknownContactWarning = txtUnknownContactWarning;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, already narrowed to LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ZmFragmentBillingDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root element have no parent to
    // build them from and are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentBillingDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root rather than the
    // parent, while a non-null parent still lets its LayoutParams be generated for the root;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.zm_fragment_billing_details_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ZmFragmentBillingDetailsViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; id is assigned
    // before every lookup so that, after a break, it still holds the resource that failed.
    missingId: {
      id = R.id.arrow_edit;
      // findChildViewById searches below rootView and returns null on no match; the result is cast
      // to the declared local type, so a view of the wrong class throws ClassCastException here
      // instead of reaching the null check.
      ImageView arrowEdit = ViewBindings.findChildViewById(rootView, id);
      if (arrowEdit == null) {
        break missingId;
      }

      id = R.id.billable_hours;
      Chronometer billableHours = ViewBindings.findChildViewById(rootView, id);
      if (billableHours == null) {
        break missingId;
      }

      id = R.id.bt_add_to_contact;
      ZMPrismButton btAddToContact = ViewBindings.findChildViewById(rootView, id);
      if (btAddToContact == null) {
        break missingId;
      }

      id = R.id.bt_billing_status;
      ZMPrismButton btBillingStatus = ViewBindings.findChildViewById(rootView, id);
      if (btBillingStatus == null) {
        break missingId;
      }

      // Lookups run in field order, which decides what is reported: if bt_cancel and bt_save are
      // both absent, bt_cancel is named and bt_save is never searched.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_create_contact;
      ZMPrismButton btCreateContact = ViewBindings.findChildViewById(rootView, id);
      if (btCreateContact == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.et_billing_notes;
      EditText etBillingNotes = ViewBindings.findChildViewById(rootView, id);
      if (etBillingNotes == null) {
        break missingId;
      }

      id = R.id.et_client_code;
      EditText etClientCode = ViewBindings.findChildViewById(rootView, id);
      if (etClientCode == null) {
        break missingId;
      }

      id = R.id.icon_billable_hours;
      ImageView iconBillableHours = ViewBindings.findChildViewById(rootView, id);
      if (iconBillableHours == null) {
        break missingId;
      }

      // Resource ids here mix snake_case and camelCase; each R.id name is taken verbatim from the
      // layout's android:id, so renaming an id there means renaming it here.
      id = R.id.imgBillToArrow;
      ImageView imgBillToArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBillToArrow == null) {
        break missingId;
      }

      id = R.id.layout_bill_to;
      ConstraintLayout layoutBillTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillTo == null) {
        break missingId;
      }

      id = R.id.layout_billable_hours;
      RelativeLayout layoutBillableHours = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillableHours == null) {
        break missingId;
      }

      id = R.id.layout_billable_hours_banner;
      RelativeLayout layoutBillableHoursBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillableHoursBanner == null) {
        break missingId;
      }

      id = R.id.layout_billing_details;
      LinearLayout layoutBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillingDetails == null) {
        break missingId;
      }

      id = R.id.layout_contact_banner;
      ConstraintLayout layoutContactBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactBanner == null) {
        break missingId;
      }

      id = R.id.panelScroll;
      ScrollView panelScroll = ViewBindings.findChildViewById(rootView, id);
      if (panelScroll == null) {
        break missingId;
      }

      id = R.id.tagBillTo;
      TextView tagBillTo = ViewBindings.findChildViewById(rootView, id);
      if (tagBillTo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_billable_hours_prompt;
      TextView tvBillableHoursPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvBillableHoursPrompt == null) {
        break missingId;
      }

      id = R.id.tv_paused;
      TextView tvPaused = ViewBindings.findChildViewById(rootView, id);
      if (tvPaused == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtBillToTarget;
      TextView txtBillToTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtBillToTarget == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtUnknownContactWarning;
      TextView txtUnknownContactWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtUnknownContactWarning == null) {
        break missingId;
      }

      // Only after this last check have all 27 locals been assigned and proven non-null.
      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type passes every lookup
      // and then fails here with ClassCastException.
      return new ZmFragmentBillingDetailsViewBinding((LinearLayout) rootView, arrowEdit,
          billableHours, btAddToContact, btBillingStatus, btCancel, btCreateContact, btSave,
          chronometer, etBillingNotes, etClientCode, iconBillableHours, imgBillToArrow,
          layoutBillTo, layoutBillableHours, layoutBillableHoursBanner, layoutBillingDetails,
          layoutContactBanner, panelScroll, tagBillTo, titleBar, tvBillableHoursPrompt, tvPaused,
          tvTitle, txtBillToTarget, txtLabel, txtUnknownContactWarning, viewRight);
    }
    // Reached only through a break, so id is the first missing view in lookup order;
    // getResourceName gives its full package:type/entry name, for example the id/tv_paused entry
    // if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and of both inflate
    // overloads, so a layout mismatch fails at bind time rather than later on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
