/*
 * Holds typed references to the views of the kpca_sign_in_help_fragment layout: a FrameLayout
 * root, a Toolbar, a static display container, and five groups of views named for call assistance,
 * deactivate, forgot password, forgot user and register, each with a container, a chevron image
 * and a text view. inflate creates the layout and hands the root to bind, and bind may also be
 * called on a root inflated elsewhere. bind looks up the seventeen child views by id in a fixed
 * order. It either returns a binding with every field set or throws a NullPointerException naming
 * the first id it could not find.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaSignInHelpFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView callAssistanceChevron;

  /**
   * The container types differ: ConstraintLayout here and for the forgot rows, LinearLayout for
   * deactivate and register. The lookup result is cast to the declared type, so changing a
   * container's type in the layout also needs this field's type changed, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout callAssistanceContainer;

  @NonNull
  public final ImageView deactivateChevron;

  @NonNull
  public final LinearLayout deactivateContainer;

  @NonNull
  public final TextView faqCallAssistanceTextview;

  @NonNull
  public final TextView faqDeactivateTextview;

  @NonNull
  public final TextView faqForgotPasswordTextview;

  @NonNull
  public final TextView faqForgotUserIdTextview;

  @NonNull
  public final TextView faqRegisterTextview;

  @NonNull
  public final ImageView forgotPasswordChevron;

  @NonNull
  public final ConstraintLayout forgotPasswordContainer;

  @NonNull
  public final ImageView forgotUserChevron;

  @NonNull
  public final ConstraintLayout forgotUserContainer;

  /**
   * This is the same object as rootView. bind sets it from the root directly, so no lookup or null
   * check guards it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView registerChevron;

  @NonNull
  public final LinearLayout registerContainer;

  @NonNull
  public final LinearLayout staticDisplayContainer;

  /**
   * This is the AndroidX appcompat Toolbar, not the framework class. The view under R.id.toolbar
   * must be an instance of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind after all lookups succeed. The argument order must match the order bind
   * passes them in: many parameters share a type, so a swapped pair would still compile but bind
   * the wrong views.
   */
  private KpcaSignInHelpFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView callAssistanceChevron,
      @NonNull ConstraintLayout callAssistanceContainer, @NonNull ImageView deactivateChevron,
      @NonNull LinearLayout deactivateContainer, @NonNull TextView faqCallAssistanceTextview,
      @NonNull TextView faqDeactivateTextview, @NonNull TextView faqForgotPasswordTextview,
      @NonNull TextView faqForgotUserIdTextview, @NonNull TextView faqRegisterTextview,
      @NonNull ImageView forgotPasswordChevron,
      @NonNull ConstraintLayout forgotPasswordContainer, @NonNull ImageView forgotUserChevron,
      @NonNull ConstraintLayout forgotUserContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView registerChevron, @NonNull LinearLayout registerContainer,
      @NonNull LinearLayout staticDisplayContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.callAssistanceChevron = callAssistanceChevron;
    this.callAssistanceContainer = callAssistanceContainer;
    this.deactivateChevron = deactivateChevron;
    this.deactivateContainer = deactivateContainer;
    this.faqCallAssistanceTextview = faqCallAssistanceTextview;
    this.faqDeactivateTextview = faqDeactivateTextview;
    this.faqForgotPasswordTextview = faqForgotPasswordTextview;
    this.faqForgotUserIdTextview = faqForgotUserIdTextview;
    this.faqRegisterTextview = faqRegisterTextview;
    this.forgotPasswordChevron = forgotPasswordChevron;
    this.forgotPasswordContainer = forgotPasswordContainer;
    this.forgotUserChevron = forgotUserChevron;
    this.forgotUserContainer = forgotUserContainer;
    this.fragmentContainer = fragmentContainer;
    this.registerChevron = registerChevron;
    this.registerContainer = registerContainer;
    this.staticDisplayContainer = staticDisplayContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaSignInHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaSignInHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent and returns the
    // root itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.kpca_sign_in_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaSignInHelpFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block with id set to the view just sought. Checks run
    // in the written order, so if both deactivate_chevron and toolbar are missing, only
    // deactivate_chevron is named.
    missingId: {
      id = R.id.call_assistance_chevron;
      ImageView callAssistanceChevron = ViewBindings.findChildViewById(rootView, id);
      if (callAssistanceChevron == null) {
        break missingId;
      }

      id = R.id.call_assistance_container;
      ConstraintLayout callAssistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (callAssistanceContainer == null) {
        break missingId;
      }

      id = R.id.deactivate_chevron;
      ImageView deactivateChevron = ViewBindings.findChildViewById(rootView, id);
      if (deactivateChevron == null) {
        break missingId;
      }

      id = R.id.deactivate_container;
      LinearLayout deactivateContainer = ViewBindings.findChildViewById(rootView, id);
      if (deactivateContainer == null) {
        break missingId;
      }

      id = R.id.faq_call_assistance_textview;
      TextView faqCallAssistanceTextview = ViewBindings.findChildViewById(rootView, id);
      if (faqCallAssistanceTextview == null) {
        break missingId;
      }

      id = R.id.faq_deactivate_textview;
      TextView faqDeactivateTextview = ViewBindings.findChildViewById(rootView, id);
      if (faqDeactivateTextview == null) {
        break missingId;
      }

      id = R.id.faq_forgot_password_textview;
      TextView faqForgotPasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (faqForgotPasswordTextview == null) {
        break missingId;
      }

      id = R.id.faq_forgot_user_id_textview;
      TextView faqForgotUserIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (faqForgotUserIdTextview == null) {
        break missingId;
      }

      id = R.id.faq_register_textview;
      TextView faqRegisterTextview = ViewBindings.findChildViewById(rootView, id);
      if (faqRegisterTextview == null) {
        break missingId;
      }

      id = R.id.forgot_password_chevron;
      ImageView forgotPasswordChevron = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordChevron == null) {
        break missingId;
      }

      id = R.id.forgot_password_container;
      ConstraintLayout forgotPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordContainer == null) {
        break missingId;
      }

      id = R.id.forgot_user_chevron;
      ImageView forgotUserChevron = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserChevron == null) {
        break missingId;
      }

      id = R.id.forgot_user_container;
      ConstraintLayout forgotUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserContainer == null) {
        break missingId;
      }

      // Unlike the other fields, this one is not looked up: it is the root itself, so it cannot be
      // missing, and id is not updated before it. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.register_chevron;
      ImageView registerChevron = ViewBindings.findChildViewById(rootView, id);
      if (registerChevron == null) {
        break missingId;
      }

      id = R.id.register_container;
      LinearLayout registerContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
        break missingId;
      }

      id = R.id.static_display_container;
      LinearLayout staticDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticDisplayContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The first argument and fragmentContainer are the same view.
      return new KpcaSignInHelpFragmentBinding((FrameLayout) rootView, callAssistanceChevron,
          callAssistanceContainer, deactivateChevron, deactivateContainer, faqCallAssistanceTextview,
          faqDeactivateTextview, faqForgotPasswordTextview, faqForgotUserIdTextview,
          faqRegisterTextview, forgotPasswordChevron, forgotPasswordContainer, forgotUserChevron,
          forgotUserContainer, fragmentContainer, registerChevron, registerContainer,
          staticDisplayContainer, toolbar);
    }
    // getResourceName renders the failing id as package:type/entry. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
