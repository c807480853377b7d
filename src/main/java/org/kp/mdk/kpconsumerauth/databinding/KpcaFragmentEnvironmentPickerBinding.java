/*
 * Inflates or wraps the environment-picker layout and hands back typed references to its root, its
 * toolbar and its recycler view, so a screen needs no view lookups of its own. Both inflate
 * overloads end in bind, which finds each required child by ID. An instance exists only once every
 * view has been found; otherwise bind throws and names the first ID it could not find.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Binding for kpca_fragment_environment_picker.
 */
public final class KpcaFragmentEnvironmentPickerBinding implements ViewBinding {
  /**
   * Handed out by getRoot as a LinearLayout, so bind casts the root it is given, and a root of any
   * other view type fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar kpcaTopAppBarEnv;

  @NonNull
  public final RecyclerView kpcaEnvPickerRecyclerView;

  /**
   * Private: bind is the only way an instance is built, so every field is non-null.
   */
  private KpcaFragmentEnvironmentPickerBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar kpcaTopAppBarEnv, @NonNull RecyclerView kpcaEnvPickerRecyclerView) {
    this.rootView = rootView;
    this.kpcaTopAppBarEnv = kpcaTopAppBarEnv;
    this.kpcaEnvPickerRecyclerView = kpcaEnvPickerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentEnvironmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentEnvironmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below, so bind receives the layout's
    // own root either way; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.kpca_fragment_environment_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentEnvironmentPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // toolbar is reported before the list when both are absent.
    missingId: {
      id = R.id.kpca_top_app_bar_env;
      MaterialToolbar kpcaTopAppBarEnv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaTopAppBarEnv == null) {
        break missingId;
      }

      id = R.id.kpca_env_picker_recycler_view;
      RecyclerView kpcaEnvPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kpcaEnvPickerRecyclerView == null) {
        break missingId;
      }

      return new KpcaFragmentEnvironmentPickerBinding((LinearLayout) rootView, kpcaTopAppBarEnv, kpcaEnvPickerRecyclerView);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
