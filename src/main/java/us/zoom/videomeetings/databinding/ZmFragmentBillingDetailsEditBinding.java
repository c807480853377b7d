/*
 * Binds the views of the zm_fragment_billing_details_edit layout to typed public fields so callers
 * can use them without their own lookups. Either inflate overload creates the view tree and passes
 * it to bind. bind finds each of nineteen required children by resource id, casts each one, and
 * passes them with the root to the private constructor. A missing id makes bind throw a
 * NullPointerException naming that id, so no partial binding ever exists. The fields are final, so
 * each binding stays tied to the one tree it was built from.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.billing.view.BillingHoursTimePicker;

/**
 * Holds one final reference per required view. Buttons, text fields and layout containers are
 * exposed directly; the root is reached through getRoot.
 */
public final class ZmFragmentBillingDetailsEditBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so a layout whose root is any other type
     * fails with a ClassCastException.
     */
    private final LinearLayout rootView;
    public final Chronometer billableHours;
    /**
     * BillingHoursTimePicker is a custom view class, so the cast in bind needs the layout to
     * declare this class or a subclass for billing_hours_time_picker.
     */
    public final BillingHoursTimePicker billingHoursTimePicker;
    public final ZMPrismButton btAddToContact;
    public final Button btCancel;
    public final ZMPrismButton btCreateContact;
    public final Button btSave;
    public final EditText etBillingNotes;
    public final EditText etClientCode;
    public final ImageView imgBillToArrow;
    public final ConstraintLayout layoutBillTo;
    public final RelativeLayout layoutBillableHours;
    public final LinearLayout layoutBillingDetails;
    public final ConstraintLayout layoutContactBanner;
    public final TextView tagBillTo;
    public final ZMIOSStyleTitlebarLayout titleBar;
    public final TextView tvTitle;
    public final TextView txtBillToTarget;
    public final TextView txtUnknownContactWarning;
    /**
     * Kept as a plain View: it is the only lookup in bind that is not cast, so any view type under
     * viewRight is accepted.
     */
    public final View viewRight;

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * container itself.
     */
    public static ZmFragmentBillingDetailsEditBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent set to true with a null viewGroup fails at the addView call, after inflation
     * has already happened.
     */
    public static ZmFragmentBillingDetailsEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The false argument is required because attachment is done by the explicit addView below.
        // This keeps the value handed to bind as the inflated root, not the parent.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_billing_details_edit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind. Parameters are in field order after the root,
     * which bind follows when it calls this constructor.
     */
    private ZmFragmentBillingDetailsEditBinding(LinearLayout linearLayout, Chronometer chronometer, BillingHoursTimePicker billingHoursTimePicker, ZMPrismButton zMPrismButton, Button button, ZMPrismButton zMPrismButton2, Button button2, EditText editText, EditText editText2, ImageView imageView, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, TextView textView, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, TextView textView2, TextView textView3, TextView textView4, View view) {
        this.rootView = linearLayout;
        this.billableHours = chronometer;
        this.billingHoursTimePicker = billingHoursTimePicker;
        this.btAddToContact = zMPrismButton;
        this.btCancel = button;
        this.btCreateContact = zMPrismButton2;
        this.btSave = button2;
        this.etBillingNotes = editText;
        this.etClientCode = editText2;
        this.imgBillToArrow = imageView;
        this.layoutBillTo = constraintLayout;
        this.layoutBillableHours = relativeLayout;
        this.layoutBillingDetails = linearLayout2;
        this.layoutContactBanner = constraintLayout2;
        this.tagBillTo = textView;
        this.titleBar = zMIOSStyleTitlebarLayout;
        this.tvTitle = textView2;
        this.txtBillToTarget = textView3;
        this.txtUnknownContactWarning = textView4;
        this.viewRight = view;
    }

    /**
     * Checks the ids one at a time in a fixed order. Each lookup runs only when the previous one
     * succeeded, so only the first absent view is reported. Each found view is cast to its field
     * type; a view of the wrong type under a matching id throws a ClassCastException instead.
     */
    public static ZmFragmentBillingDetailsEditBinding bind(View view) {
        // id always holds the id currently being searched for, so when a lookup fails the throw
        // below can report that exact id.
        int id = R.id.billable_hours;
        Chronometer chronometer = (Chronometer) ViewBindings.findChildViewById(view, id);
        if (chronometer != null) {
            id = R.id.billing_hours_time_picker;
            BillingHoursTimePicker billingHoursTimePicker = (BillingHoursTimePicker) ViewBindings.findChildViewById(view, id);
            if (billingHoursTimePicker != null) {
                id = R.id.bt_add_to_contact;
                // ZMPrismButton is used for the two contact buttons, while cancel and save are
                // bound as plain Button. Each cast must match the class declared in the layout.
                ZMPrismButton zMPrismButton = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                if (zMPrismButton != null) {
                    id = R.id.bt_cancel;
                    Button button = (Button) ViewBindings.findChildViewById(view, id);
                    if (button != null) {
                        id = R.id.bt_create_contact;
                        ZMPrismButton zMPrismButton2 = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                        if (zMPrismButton2 != null) {
                            id = R.id.bt_save;
                            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                            if (button2 != null) {
                                id = R.id.et_billing_notes;
                                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                                if (editText != null) {
                                    id = R.id.et_client_code;
                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
                                    if (editText2 != null) {
                                        id = R.id.imgBillToArrow;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView != null) {
                                            id = R.id.layout_bill_to;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (constraintLayout != null) {
                                                id = R.id.layout_billable_hours;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (relativeLayout != null) {
                                                    id = R.id.layout_billing_details;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout != null) {
                                                        id = R.id.layout_contact_banner;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (constraintLayout2 != null) {
                                                            id = R.id.tagBillTo;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView != null) {
                                                                id = R.id.title_bar;
                                                                // The title bar must be a ZMIOSStyleTitlebarLayout
                                                                // or a subclass, or the cast fails.
                                                                ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                                if (zMIOSStyleTitlebarLayout != null) {
                                                                    id = R.id.tv_title;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView2 != null) {
                                                                        id = R.id.txtBillToTarget;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView3 != null) {
                                                                            id = R.id.txtUnknownContactWarning;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView4 != null) {
                                                                                id = R.id.viewRight;
                                                                                // No cast is applied here, so this check only tests
                                                                                // that the id exists somewhere under the root.
                                                                                View viewRight = ViewBindings.findChildViewById(view, id);
                                                                                if (viewRight != null) {
                                                                                    // Reached only when all nineteen lookups have found
                                                                                    // a view. The root is cast directly instead of being
                                                                                    // looked up by id.
                                                                                    return new ZmFragmentBillingDetailsEditBinding((LinearLayout) view, chronometer, billingHoursTimePicker, zMPrismButton, button, zMPrismButton2, button2, editText, editText2, imageView, constraintLayout, relativeLayout, linearLayout, constraintLayout2, textView, zMIOSStyleTitlebarLayout, textView2, textView3, textView4, viewRight);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName maps id to its full resource
        // name. For example, a layout without tagBillTo stops the chain at that step with id equal
        // to R.id.tagBillTo, and the title bar and later views are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
