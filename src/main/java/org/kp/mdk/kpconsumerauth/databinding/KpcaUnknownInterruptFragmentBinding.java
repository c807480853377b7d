/*
 * Holds typed references to the views of the kpca_unknown_interrupt_fragment layout: a
 * LinearLayout root, an AppBarLayout, a MaterialToolbar, an ImageView, a message TextView and a
 * MaterialButton. inflate creates the layout and hands its root to bind, and bind can also wrap a
 * root inflated elsewhere. bind looks up the five children by id in order. It either returns a
 * binding with every field non-null or throws a NullPointerException naming the first id it could
 * not find.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaUnknownInterruptFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * The view under kpca_clipboard_icon_container must be an ImageView, or the lookup in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ImageView kpcaClipboardIconContainer;

  @NonNull
  public final TextView kpcaInterruptMessage;

  @NonNull
  public final MaterialToolbar unknownInterruptAppbar;

  @NonNull
  public final AppBarLayout unknownInterruptAppbarLayout;

  /**
   * Called only from bind once all five views are found. The argument order must match bind's
   * call, because a mismatch between the two toolbar-related parameters would not compile, but
   * other reorders of same-typed views could.
   */
  private KpcaUnknownInterruptFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull ImageView kpcaClipboardIconContainer,
      @NonNull TextView kpcaInterruptMessage, @NonNull MaterialToolbar unknownInterruptAppbar,
      @NonNull AppBarLayout unknownInterruptAppbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.kpcaClipboardIconContainer = kpcaClipboardIconContainer;
    this.kpcaInterruptMessage = kpcaInterruptMessage;
    this.unknownInterruptAppbar = unknownInterruptAppbar;
    this.unknownInterruptAppbarLayout = unknownInterruptAppbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaUnknownInterruptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaUnknownInterruptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the root itself with layout params from
    // parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.kpca_unknown_interrupt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaUnknownInterruptFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view. For example,
    // with both the done button and the message absent, done_button is reported.
    missingId: {
      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.kpca_clipboard_icon_container;
      ImageView kpcaClipboardIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaClipboardIconContainer == null) {
        break missingId;
      }

      id = R.id.kpca_interrupt_message;
      TextView kpcaInterruptMessage = ViewBindings.findChildViewById(rootView, id);
      if (kpcaInterruptMessage == null) {
        break missingId;
      }

      id = R.id.unknown_interrupt_appbar;
      MaterialToolbar unknownInterruptAppbar = ViewBindings.findChildViewById(rootView, id);
      if (unknownInterruptAppbar == null) {
        break missingId;
      }

      id = R.id.unknown_interrupt_appbar_layout;
      AppBarLayout unknownInterruptAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (unknownInterruptAppbarLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; otherwise it throws
      // ClassCastException after all lookups have passed.
      return new KpcaUnknownInterruptFragmentBinding((LinearLayout) rootView, doneButton,
          kpcaClipboardIconContainer, kpcaInterruptMessage, unknownInterruptAppbar,
          unknownInterruptAppbarLayout);
    }
    // getResourceName renders id as package:type/entry for the message, or throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
