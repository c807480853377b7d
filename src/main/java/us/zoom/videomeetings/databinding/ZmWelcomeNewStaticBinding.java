/*
 * Holds typed references to the fourteen required views of the R.layout.zm_welcome_new_static
 * layout, whose root is a RelativeLayout. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. bind searches the root's tree for
 * each id in turn and stops at the first view it cannot find. The fields are final, so a binding
 * keeps the view objects it found at bind time.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.videomeetings.R;

/** @noinspection unused*/
public final class ZmWelcomeNewStaticBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a RelativeLayout, the type the cast in bind requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZMPrismButton btnJoinConf;

  @NonNull
  public final ZMPrismButton btnLogin;

  @NonNull
  public final ZMPrismButton btnReturnToConf;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ZMPrismButton btnSignup;

  @NonNull
  public final ZMPrismButton loginInternational;

  @NonNull
  public final RelativeLayout panelActions;

  @NonNull
  public final RelativeLayout panelConnecting;

  @NonNull
  public final FrameLayout panelJoinBack;

  @NonNull
  public final RelativeLayout rlSettingIndex;

  @NonNull
  public final TextView survivabilityMode;

  @NonNull
  public final LinearLayout vSignInUp;

  @NonNull
  public final LinearLayout zmWelcomeBottomLayout;

  @NonNull
  public final AppCompatImageView zmWelcomeZoomLogo;

  private ZmWelcomeNewStaticBinding(@NonNull RelativeLayout rootView,
      @NonNull ZMPrismButton btnJoinConf, @NonNull ZMPrismButton btnLogin,
      @NonNull ZMPrismButton btnReturnToConf, @NonNull ImageButton btnSettings,
      @NonNull ZMPrismButton btnSignup, @NonNull ZMPrismButton loginInternational,
      @NonNull RelativeLayout panelActions, @NonNull RelativeLayout panelConnecting,
      @NonNull FrameLayout panelJoinBack, @NonNull RelativeLayout rlSettingIndex,
      @NonNull TextView survivabilityMode, @NonNull LinearLayout vSignInUp,
      @NonNull LinearLayout zmWelcomeBottomLayout, @NonNull AppCompatImageView zmWelcomeZoomLogo) {
    this.rootView = rootView;
    this.btnJoinConf = btnJoinConf;
    this.btnLogin = btnLogin;
    this.btnReturnToConf = btnReturnToConf;
    this.btnSettings = btnSettings;
    this.btnSignup = btnSignup;
    this.loginInternational = loginInternational;
    this.panelActions = panelActions;
    this.panelConnecting = panelConnecting;
    this.panelJoinBack = panelJoinBack;
    this.rlSettingIndex = rlSettingIndex;
    this.survivabilityMode = survivabilityMode;
    this.vSignInUp = vSignInUp;
    this.zmWelcomeBottomLayout = zmWelcomeBottomLayout;
    this.zmWelcomeZoomLogo = zmWelcomeZoomLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmWelcomeNewStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmWelcomeNewStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params, because attach is
    // false here. addView below attaches the root only when the caller asks.
    View root = inflater.inflate(R.layout.zm_welcome_new_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmWelcomeNewStaticBinding bind(@NonNull View rootView) {
    // `id` holds the id of the view being looked up, so a missing one can be named below.
    int id;
    // Any null lookup jumps past the return at the end of this block to the throw. An instance is
    // built only when all fourteen views are present.
    missingId: {
      // Lookups run in a fixed order, and id is set before each one, so the error names the
      // earliest missing view. For example, if btnLogin and btnSignup are both absent, id still
      // holds btnLogin at the break and btnSignup is never searched.
      id = R.id.btnJoinConf;
      ZMPrismButton btnJoinConf = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinConf == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ZMPrismButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnReturnToConf;
      ZMPrismButton btnReturnToConf = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToConf == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      ZMPrismButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.loginInternational;
      ZMPrismButton loginInternational = ViewBindings.findChildViewById(rootView, id);
      if (loginInternational == null) {
        break missingId;
      }

      id = R.id.panelActions;
      RelativeLayout panelActions = ViewBindings.findChildViewById(rootView, id);
      if (panelActions == null) {
        break missingId;
      }

      id = R.id.panelConnecting;
      RelativeLayout panelConnecting = ViewBindings.findChildViewById(rootView, id);
      if (panelConnecting == null) {
        break missingId;
      }

      id = R.id.panelJoinBack;
      FrameLayout panelJoinBack = ViewBindings.findChildViewById(rootView, id);
      if (panelJoinBack == null) {
        break missingId;
      }

      id = R.id.rlSettingIndex;
      RelativeLayout rlSettingIndex = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingIndex == null) {
        break missingId;
      }

      // The field name is the camel-case form of the snake_case id, so survivability_mode becomes
      // survivabilityMode. The same holds for the two zm_welcome ids below.
      id = R.id.survivability_mode;
      TextView survivabilityMode = ViewBindings.findChildViewById(rootView, id);
      if (survivabilityMode == null) {
        break missingId;
      }

      id = R.id.vSignInUp;
      LinearLayout vSignInUp = ViewBindings.findChildViewById(rootView, id);
      if (vSignInUp == null) {
        break missingId;
      }

      id = R.id.zm_welcome_bottom_layout;
      LinearLayout zmWelcomeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zmWelcomeBottomLayout == null) {
        break missingId;
      }

      id = R.id.zm_welcome_zoom_logo;
      AppCompatImageView zmWelcomeZoomLogo = ViewBindings.findChildViewById(rootView, id);
      if (zmWelcomeZoomLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a RelativeLayout,
      // even after every child was found.
      return new ZmWelcomeNewStaticBinding((RelativeLayout) rootView, btnJoinConf, btnLogin,
          btnReturnToConf, btnSettings, btnSignup, loginInternational, panelActions,
          panelConnecting, panelJoinBack, rlSettingIndex, survivabilityMode, vSignInUp,
          zmWelcomeBottomLayout, zmWelcomeZoomLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate or bind see it at
    // runtime without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
