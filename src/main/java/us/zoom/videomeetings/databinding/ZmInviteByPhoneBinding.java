/*
 * Wraps the inflated invite-by-phone layout and holds a typed, non-null reference to the root and
 * to each of its twenty-two named child views. Callers get an instance from either inflate
 * overload, which inflates the layout resource and hands the root to bind, or by calling bind on a
 * view already inflated from that layout. bind looks up each child by ID in a fixed order and
 * builds the instance only when all of them are present. The first missing child stops the lookup
 * with an exception that names its resource. All fields are final and set once in the private
 * constructor, so a binding never changes which views it points to.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmInviteByPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set only by the constructor, after bind has found a view under the
   * matching ID, so none is null in a built binding.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnHangup;

  @NonNull
  public final LinearLayout btnSelectCountryCode;

  @NonNull
  public final ImageView btnSelectPhoneNumber;

  @NonNull
  public final LinearLayout callerId;

  @NonNull
  public final ZMCheckedTextView chkGreeting;

  @NonNull
  public final ZMCheckedTextView chkPressOne;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView icCallerDropdown;

  @NonNull
  public final LinearLayout optionGreeting;

  @NonNull
  public final LinearLayout optionPressOne;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView txtCallerLabel;

  @NonNull
  public final TextView txtCallerNumber;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final ZMAlertView txtMessage;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final View viewRight;

  /**
   * Private so that instances come only from bind, which has already checked every argument; it
   * only stores references and runs no checks of its own.
   */
  private ZmInviteByPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnCall, @NonNull Button btnHangup,
      @NonNull LinearLayout btnSelectCountryCode, @NonNull ImageView btnSelectPhoneNumber,
      @NonNull LinearLayout callerId, @NonNull ZMCheckedTextView chkGreeting,
      @NonNull ZMCheckedTextView chkPressOne, @NonNull EditText edtName, @NonNull EditText edtNumber,
      @NonNull ImageView icCallerDropdown, @NonNull LinearLayout optionGreeting,
      @NonNull LinearLayout optionPressOne, @NonNull LinearLayout options,
      @NonNull ScrollView panelOptions, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull TextView txtCallerLabel, @NonNull TextView txtCallerNumber,
      @NonNull TextView txtCountryCode, @NonNull ZMAlertView txtMessage,
      @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.btnHangup = btnHangup;
    this.btnSelectCountryCode = btnSelectCountryCode;
    this.btnSelectPhoneNumber = btnSelectPhoneNumber;
    this.callerId = callerId;
    this.chkGreeting = chkGreeting;
    this.chkPressOne = chkPressOne;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.icCallerDropdown = icCallerDropdown;
    this.optionGreeting = optionGreeting;
    this.optionPressOne = optionPressOne;
    this.options = options;
    this.panelOptions = panelOptions;
    this.panelTitleBar = panelTitleBar;
    this.txtCallerLabel = txtCallerLabel;
    this.txtCallerNumber = txtCallerNumber;
    this.txtCountryCode = txtCountryCode;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  /**
   * Returns the same instance on every call: the view passed to bind, or the one inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no container to apply to and
   * the caller must attach the view.
   */
  @NonNull
  public static ZmInviteByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInviteByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // needs; the parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.zm_invite_by_phone, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only resolves children under an existing root and inflates nothing, so rootView must already
   * be the root of this layout.
   */
  @NonNull
  public static ZmInviteByPhoneBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was missing.
    int id;
    // Labeled block that gives failure a single exit: any null lookup breaks to the shared error
    // path below, and success returns from inside.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when no view has the ID; the generic result is cast to the
      // declared type, so a view of another class under this ID throws ClassCastException.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnHangup;
      Button btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.btnSelectCountryCode;
      LinearLayout btnSelectCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCountryCode == null) {
        break missingId;
      }

      id = R.id.btnSelectPhoneNumber;
      ImageView btnSelectPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPhoneNumber == null) {
        break missingId;
      }

      id = R.id.callerId;
      LinearLayout callerId = ViewBindings.findChildViewById(rootView, id);
      if (callerId == null) {
        break missingId;
      }

      id = R.id.chkGreeting;
      ZMCheckedTextView chkGreeting = ViewBindings.findChildViewById(rootView, id);
      if (chkGreeting == null) {
        break missingId;
      }

      id = R.id.chkPressOne;
      ZMCheckedTextView chkPressOne = ViewBindings.findChildViewById(rootView, id);
      if (chkPressOne == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.icCallerDropdown;
      ImageView icCallerDropdown = ViewBindings.findChildViewById(rootView, id);
      if (icCallerDropdown == null) {
        break missingId;
      }

      id = R.id.optionGreeting;
      LinearLayout optionGreeting = ViewBindings.findChildViewById(rootView, id);
      if (optionGreeting == null) {
        break missingId;
      }

      id = R.id.optionPressOne;
      LinearLayout optionPressOne = ViewBindings.findChildViewById(rootView, id);
      if (optionPressOne == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtCallerLabel;
      TextView txtCallerLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCallerLabel == null) {
        break missingId;
      }

      id = R.id.txtCallerNumber;
      TextView txtCallerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCallerNumber == null) {
        break missingId;
      }

      id = R.id.txtCountryCode;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      ZMAlertView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type with this ID is accepted.
      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root cast comes after them, so a
      // missing child is reported before a wrong root type.
      return new ZmInviteByPhoneBinding((LinearLayout) rootView, btnBack, btnCall, btnHangup,
          btnSelectCountryCode, btnSelectPhoneNumber, callerId, chkGreeting, chkPressOne, edtName,
          edtNumber, icCallerDropdown, optionGreeting, optionPressOne, options, panelOptions,
          panelTitleBar, txtCallerLabel, txtCallerNumber, txtCountryCode, txtMessage, txtTitle,
          viewRight);
    }
    // Turns the numeric ID into its package:type/entry name; for example, a missing edtNumber
    // gives a name ending in id/edtNumber, which follows "Missing required view with ID: " in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
