/*
 * Binds the forgot-user-ID check-your-email screen to typed fields. The screen is a
 * ConstraintLayout root with an app bar, a toolbar, a scroll view, an email icon, several text
 * views and a sign-in button. inflate builds the tree from
 * R.layout.kpca_forgot_user_id_v4_check_your_email and hands the root to bind. bind looks up all
 * nine child views by id in alphabetical field order and only then builds the binding. If any
 * lookup returns null, no binding is made and a NullPointerException names the first missing id.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaForgotUserIdV4CheckYourEmailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, typed as
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView checkYourEmailText;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailInformationText;

  @NonNull
  public final TextView informationText;

  @NonNull
  public final MaterialButton kpcaForgotUserIdNativeSignInButton;

  @NonNull
  public final MaterialToolbar kpcaForgotUserIdV4ToolBar;

  @NonNull
  public final TextView moreEmailInformationText;

  /**
   * Looked up among rootView's descendants like the other views, so the scroll view and every view
   * found inside it are all required; bind fails if any one is absent.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private KpcaForgotUserIdV4CheckYourEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView checkYourEmailText,
      @NonNull ImageView emailIcon, @NonNull TextView emailInformationText,
      @NonNull TextView informationText, @NonNull MaterialButton kpcaForgotUserIdNativeSignInButton,
      @NonNull MaterialToolbar kpcaForgotUserIdV4ToolBar,
      @NonNull TextView moreEmailInformationText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.checkYourEmailText = checkYourEmailText;
    this.emailIcon = emailIcon;
    this.emailInformationText = emailInformationText;
    this.informationText = informationText;
    this.kpcaForgotUserIdNativeSignInButton = kpcaForgotUserIdNativeSignInButton;
    this.kpcaForgotUserIdV4ToolBar = kpcaForgotUserIdV4ToolBar;
    this.moreEmailInformationText = moreEmailInformationText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaForgotUserIdV4CheckYourEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaForgotUserIdV4CheckYourEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added below instead, after the inflater has
    // used parent only to build its LayoutParams.
    View root = inflater.inflate(R.layout.kpca_forgot_user_id_v4_check_your_email, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaForgotUserIdV4CheckYourEmailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the id of the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // ViewBindings.findChildViewById searches the children of rootView, so the root's own id is
      // never matched by these lookups.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.check_your_email_text;
      TextView checkYourEmailText = ViewBindings.findChildViewById(rootView, id);
      if (checkYourEmailText == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_information_text;
      TextView emailInformationText = ViewBindings.findChildViewById(rootView, id);
      if (emailInformationText == null) {
        break missingId;
      }

      id = R.id.information_text;
      TextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_sign_in_button;
      // The result type comes from the assignment; if the view with this id is of another class, a
      // ClassCastException occurs here rather than a null result.
      MaterialButton kpcaForgotUserIdNativeSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeSignInButton == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_tool_bar;
      MaterialToolbar kpcaForgotUserIdV4ToolBar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4ToolBar == null) {
        break missingId;
      }

      id = R.id.more_email_information_text;
      TextView moreEmailInformationText = ViewBindings.findChildViewById(rootView, id);
      if (moreEmailInformationText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new KpcaForgotUserIdV4CheckYourEmailBinding((ConstraintLayout) rootView, appbarLayout,
          checkYourEmailText, emailIcon, emailInformationText, informationText,
          kpcaForgotUserIdNativeSignInButton, kpcaForgotUserIdV4ToolBar, moreEmailInformationText,
          scrollView);
    }
    // Example: if email_icon is absent, the block exits with id equal to R.id.email_icon, and the
    // message ends with that id's resource name in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
