/*
 * Binds the zm_manage_account layout to typed references for its LinearLayout root and four child
 * views. Callers use inflate, or bind on an existing root. bind looks up optionDeleteAccount,
 * panelDeleteAccount, panelOptions and topBar in that order and throws at the first one not found.
 * A returned binding therefore has all four fields non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmManageAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionDeleteAccount;

  @NonNull
  public final ZMSettingsCategory panelDeleteAccount;

  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  /**
   * Private, so only bind builds an instance, after every lookup has succeeded.
   */
  private ZmManageAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionDeleteAccount,
      @NonNull ZMSettingsCategory panelDeleteAccount, @NonNull ScrollView panelOptions,
      @NonNull ZMPrismDefaultTopBar topBar) {
    this.rootView = rootView;
    this.optionDeleteAccount = optionDeleteAccount;
    this.panelDeleteAccount = panelDeleteAccount;
    this.panelOptions = panelOptions;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not parent, which is what bind
    // receives. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.zm_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmManageAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the first missing id out of the block. For
    // example, if only topBar is absent, the three earlier lookups succeed and the message names
    // topBar.
    missingId: {
      id = R.id.optionDeleteAccount;
      LinearLayout optionDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (optionDeleteAccount == null) {
        break missingId;
      }

      id = R.id.panelDeleteAccount;
      ZMSettingsCategory panelDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (panelDeleteAccount == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root class throws ClassCastException.
      return new ZmManageAccountBinding((LinearLayout) rootView, optionDeleteAccount,
          panelDeleteAccount, panelOptions, topBar);
    }
    // getResourceName turns the int id into the package:id/entry form, so the message shows a
    // readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
