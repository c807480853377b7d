/*
 * Binds the zm_forgetpwd screen, rooted in a LinearLayout, to typed fields. These include a back
 * button, a send button, an email EditText, a terms link text, a title bar with its title text and
 * a plain view. Both inflate overloads hand the inflated root to bind. bind requires all seven
 * children, resolving them in field order, and throws a NullPointerException naming the first one
 * absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmForgetpwdBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton btnBack;

  public final Button btnSendEmail;

  public final EditText edtEmail;

  public final TextView linkAcceptTerms;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final TextView txtTitle;

  /**
   * Typed as plain View, so any view class with the viewRight id satisfies the binding.
   */
  public final View viewRight;

  public static ZmForgetpwdBinding inflate(LayoutInflater inflater) {
    // Produces a detached tree with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  public static ZmForgetpwdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView does that afterwards, and bind is always
    // given the layout root.
    View root = inflater.inflate(R.layout.zm_forgetpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmForgetpwdBinding(LinearLayout rootView, ImageButton btnBack,
      Button btnSendEmail, EditText edtEmail, TextView linkAcceptTerms,
      ZMIOSStyleTitlebarLayout panelTitleBar, TextView txtTitle,
      View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSendEmail = btnSendEmail;
    this.edtEmail = edtEmail;
    this.linkAcceptTerms = linkAcceptTerms;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  public static ZmForgetpwdBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      Button btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.linkAcceptTerms;
      TextView linkAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (linkAcceptTerms == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      // This lookup uses the title-bar class, so a view with this id but of another class fails
      // with a ClassCastException instead of returning null.
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      // As the last lookup, this is reached only after the six earlier children were all found.
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed, so a wrong root type
      // throws a ClassCastException.
      return new ZmForgetpwdBinding((LinearLayout) rootView, btnBack, btnSendEmail, edtEmail,
          linkAcceptTerms, panelTitleBar, txtTitle, viewRight);
    }
    // id holds the lookup that broke out. If edtEmail is missing after btnBack and btnSendEmail
    // are found, the message names edtEmail and the remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
