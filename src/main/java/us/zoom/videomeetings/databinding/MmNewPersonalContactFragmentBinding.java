/*
 * Holds typed references to every required view of the new-personal-contact layout, so callers can
 * reach those views without looking them up themselves. A binding is made either by inflate, which
 * builds the layout and passes the new tree to bind, or by calling bind on an existing tree. bind
 * looks up each id in a fixed order and stops at the first id it cannot find, throwing an
 * exception that carries that id's resource name. As a result, an instance exists only once all
 * thirty-six views have been found. The root must be a LinearLayout, because bind casts it before
 * building the instance.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Each public field is final and is assigned once in the constructor, so a binding keeps pointing
 * at the views of the tree it was bound to. Binding a different tree requires a new instance.
 */
public final class MmNewPersonalContactFragmentBinding implements ViewBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ZMSettingsCategory catClientCode;

  @NonNull
  public final ZMSettingsCategory catCompany;

  @NonNull
  public final ZMSettingsCategory catEmail;

  @NonNull
  public final ZMSettingsCategory catName;

  @NonNull
  public final ZMSettingsCategory catNumber;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final EditText edtClientCode;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFaxNumber;

  @NonNull
  public final EditText edtHomeNumber;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtOfficeNumber;

  @NonNull
  public final EditText edtOtherNumber;

  @NonNull
  public final ScrollView panelScroll;

  /**
   * This is a ConstraintLayout helper, and it is treated like any other required view: bind fails
   * if the layout lacks it.
   */
  @NonNull
  public final Barrier tagBarrier;

  @NonNull
  public final TextView tagFax;

  @NonNull
  public final TextView tagHome;

  @NonNull
  public final TextView tagMobile;

  @NonNull
  public final TextView tagOffice;

  @NonNull
  public final TextView tagOther;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final TextView titleClientCode;

  @NonNull
  public final TextView titleCompany;

  @NonNull
  public final TextView titleEmail;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleNumber;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewRight;

  /**
   * The root is kept private and exposed only through getRoot. It is typed as LinearLayout so
   * callers get that type without a cast.
   */
  private final LinearLayout rootView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The constructor itself checks nothing.
   */
  private MmNewPersonalContactFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnDone, @NonNull ZMSettingsCategory catClientCode,
      @NonNull ZMSettingsCategory catCompany, @NonNull ZMSettingsCategory catEmail,
      @NonNull ZMSettingsCategory catName, @NonNull ZMSettingsCategory catNumber,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull EditText edtClientCode,
      @NonNull EditText edtCompany, @NonNull EditText edtEmail, @NonNull EditText edtFaxNumber,
      @NonNull EditText edtHomeNumber, @NonNull EditText edtMobileNumber, @NonNull EditText edtName,
      @NonNull EditText edtOfficeNumber, @NonNull EditText edtOtherNumber,
      @NonNull ScrollView panelScroll, @NonNull Barrier tagBarrier, @NonNull TextView tagFax,
      @NonNull TextView tagHome, @NonNull TextView tagMobile, @NonNull TextView tagOffice,
      @NonNull TextView tagOther, @NonNull ZMIOSStyleTitlebarLayout titleBar,
      @NonNull TextView titleClientCode, @NonNull TextView titleCompany,
      @NonNull TextView titleEmail, @NonNull TextView titleName, @NonNull TextView titleNumber,
      @NonNull TextView txtTitle, @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.catClientCode = catClientCode;
    this.catCompany = catCompany;
    this.catEmail = catEmail;
    this.catName = catName;
    this.catNumber = catNumber;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.edtClientCode = edtClientCode;
    this.edtCompany = edtCompany;
    this.edtEmail = edtEmail;
    this.edtFaxNumber = edtFaxNumber;
    this.edtHomeNumber = edtHomeNumber;
    this.edtMobileNumber = edtMobileNumber;
    this.edtName = edtName;
    this.edtOfficeNumber = edtOfficeNumber;
    this.edtOtherNumber = edtOtherNumber;
    this.panelScroll = panelScroll;
    this.tagBarrier = tagBarrier;
    this.tagFax = tagFax;
    this.tagHome = tagHome;
    this.tagMobile = tagMobile;
    this.tagOffice = tagOffice;
    this.tagOther = tagOther;
    this.titleBar = titleBar;
    this.titleClientCode = titleClientCode;
    this.titleCompany = titleCompany;
    this.titleEmail = titleEmail;
    this.titleName = titleName;
    this.titleNumber = titleNumber;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  /**
   * Returns the same object that was passed to bind. Callers set this view as content or add it to
   * a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add it somewhere or return it, for example from a fragment.
   */
  @NonNull
  public static MmNewPersonalContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmNewPersonalContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build the root's layout params
    // from parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.mm_new_personal_contact_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // root is added before bind runs, so if bind throws, the new root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind. The two inflate overloads differ only in how the tree is
    // obtained.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout with every required id below it. A missing id
   * ends in a NullPointerException, and a root of the wrong type ends in a ClassCastException at
   * the final cast.
   */
  @NonNull
  public static MmNewPersonalContactFragmentBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its resource id in {@code id}.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. The block
    // can only be left normally through its final return.
    missingId: {
      // id is assigned before each lookup, so when a lookup returns null, id still holds the
      // resource id that was missing.
      id = R.id.btnBack;
      // findChildViewById is generic and its result is cast to the declared type on assignment. A
      // view with this id but of another type therefore fails with ClassCastException rather than
      // the missing-view error.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written, and only the first missing view is reported. For
      // example, if both btnDone and edtEmail were absent, the message names btnDone alone.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.catClientCode;
      ZMSettingsCategory catClientCode = ViewBindings.findChildViewById(rootView, id);
      if (catClientCode == null) {
        break missingId;
      }

      id = R.id.catCompany;
      ZMSettingsCategory catCompany = ViewBindings.findChildViewById(rootView, id);
      if (catCompany == null) {
        break missingId;
      }

      id = R.id.catEmail;
      ZMSettingsCategory catEmail = ViewBindings.findChildViewById(rootView, id);
      if (catEmail == null) {
        break missingId;
      }

      id = R.id.catName;
      ZMSettingsCategory catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.catNumber;
      ZMSettingsCategory catNumber = ViewBindings.findChildViewById(rootView, id);
      if (catNumber == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.edtClientCode;
      EditText edtClientCode = ViewBindings.findChildViewById(rootView, id);
      if (edtClientCode == null) {
        break missingId;
      }

      id = R.id.edtCompany;
      EditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFaxNumber;
      EditText edtFaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtFaxNumber == null) {
        break missingId;
      }

      id = R.id.edtHomeNumber;
      EditText edtHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtHomeNumber == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtOfficeNumber;
      EditText edtOfficeNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtOfficeNumber == null) {
        break missingId;
      }

      id = R.id.edtOtherNumber;
      EditText edtOtherNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherNumber == null) {
        break missingId;
      }

      id = R.id.panelScroll;
      ScrollView panelScroll = ViewBindings.findChildViewById(rootView, id);
      if (panelScroll == null) {
        break missingId;
      }

      // The resource id is tag_barrier while the field is tagBarrier, so searching the layout for
      // the field name will not find this view.
      id = R.id.tag_barrier;
      Barrier tagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagBarrier == null) {
        break missingId;
      }

      id = R.id.tagFax;
      TextView tagFax = ViewBindings.findChildViewById(rootView, id);
      if (tagFax == null) {
        break missingId;
      }

      id = R.id.tagHome;
      TextView tagHome = ViewBindings.findChildViewById(rootView, id);
      if (tagHome == null) {
        break missingId;
      }

      id = R.id.tagMobile;
      TextView tagMobile = ViewBindings.findChildViewById(rootView, id);
      if (tagMobile == null) {
        break missingId;
      }

      id = R.id.tagOffice;
      TextView tagOffice = ViewBindings.findChildViewById(rootView, id);
      if (tagOffice == null) {
        break missingId;
      }

      id = R.id.tagOther;
      TextView tagOther = ViewBindings.findChildViewById(rootView, id);
      if (tagOther == null) {
        break missingId;
      }

      // As with tag_barrier, the resource id title_bar differs from the field name titleBar.
      id = R.id.title_bar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleClientCode;
      TextView titleClientCode = ViewBindings.findChildViewById(rootView, id);
      if (titleClientCode == null) {
        break missingId;
      }

      id = R.id.titleCompany;
      TextView titleCompany = ViewBindings.findChildViewById(rootView, id);
      if (titleCompany == null) {
        break missingId;
      }

      id = R.id.titleEmail;
      TextView titleEmail = ViewBindings.findChildViewById(rootView, id);
      if (titleEmail == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titleNumber;
      TextView titleNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleNumber == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups returned views. The root is cast here, so a root
      // that is not a LinearLayout fails at this point, after every lookup has succeeded.
      return new MmNewPersonalContactFragmentBinding((LinearLayout) rootView, btnBack, btnDone,
          catClientCode, catCompany, catEmail, catName, catNumber, divider1, divider2, divider3,
          divider4, divider5, edtClientCode, edtCompany, edtEmail, edtFaxNumber, edtHomeNumber,
          edtMobileNumber, edtName, edtOfficeNumber, edtOtherNumber, panelScroll, tagBarrier,
          tagFax, tagHome, tagMobile, tagOffice, tagOther, titleBar, titleClientCode, titleCompany,
          titleEmail, titleName, titleNumber, txtTitle, viewRight);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string, for example one
    // ending in ":id/btnDone" when btnDone was missing. This lets the message name the view
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that wants to handle a failed
    // bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
