/*
 * Holds typed references to the zm_aic_plus_turn_off_layout layout: cancel and stop buttons, a
 * delete-assets checked view, two option panels and several text views. The inflate overloads
 * create the view tree and pass its root to bind, which also stores that root as
 * actionSheetContainer. Bind then finds all ten required children in a fixed order and builds the
 * instance only when each is present. If a child is missing, bind throws a NullPointerException
 * naming the first absent id. Resource ids use underscore names while the fields use camel case,
 * so the two spellings differ in each lookup.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class ZmAicPlusTurnOffLayoutBinding implements ViewBinding {
  /**
   * Filled with the root itself, so it and getRoot refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout actionSheetContainer;

  /**
   * AppCompatButton rather than Button. A view with this id of a type that is not an
   * AppCompatButton fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnAicPlusTurnOffCancel;

  @NonNull
  public final AppCompatButton btnAicPlusTurnOffStop;

  @NonNull
  public final ZMCheckedTextView checkAicPlusTurnOffDeleteAssets;

  @NonNull
  public final LinearLayout llAicPlusTurnOffDeleteAssets;

  @NonNull
  public final LinearLayout llAicPlusTurnOffRecording;

  @NonNull
  public final ZMCommonTextView menuAicPlusTurnOffFeaturesList;

  @NonNull
  public final LinearLayout startTitlePanel;

  @NonNull
  public final ZMCommonTextView tvAicPlusSettingItemTitle;

  @NonNull
  public final ZMDynTextSizeTextView tvAicPlusTurnOffTitle;

  @NonNull
  public final ZMCommonTextView tvAicPlusTurnOffWarningMsg;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private; bind is the only caller, and it passes the views in the order the fields are
   * declared.
   */
  private ZmAicPlusTurnOffLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionSheetContainer,
      @NonNull AppCompatButton btnAicPlusTurnOffCancel,
      @NonNull AppCompatButton btnAicPlusTurnOffStop,
      @NonNull ZMCheckedTextView checkAicPlusTurnOffDeleteAssets,
      @NonNull LinearLayout llAicPlusTurnOffDeleteAssets,
      @NonNull LinearLayout llAicPlusTurnOffRecording,
      @NonNull ZMCommonTextView menuAicPlusTurnOffFeaturesList,
      @NonNull LinearLayout startTitlePanel,
      @NonNull ZMCommonTextView tvAicPlusSettingItemTitle,
      @NonNull ZMDynTextSizeTextView tvAicPlusTurnOffTitle,
      @NonNull ZMCommonTextView tvAicPlusTurnOffWarningMsg) {
    this.rootView = rootView;
    this.actionSheetContainer = actionSheetContainer;
    this.btnAicPlusTurnOffCancel = btnAicPlusTurnOffCancel;
    this.btnAicPlusTurnOffStop = btnAicPlusTurnOffStop;
    this.checkAicPlusTurnOffDeleteAssets = checkAicPlusTurnOffDeleteAssets;
    this.llAicPlusTurnOffDeleteAssets = llAicPlusTurnOffDeleteAssets;
    this.llAicPlusTurnOffRecording = llAicPlusTurnOffRecording;
    this.menuAicPlusTurnOffFeaturesList = menuAicPlusTurnOffFeaturesList;
    this.startTitlePanel = startTitlePanel;
    this.tvAicPlusSettingItemTitle = tvAicPlusSettingItemTitle;
    this.tvAicPlusTurnOffTitle = tvAicPlusTurnOffTitle;
    this.tvAicPlusTurnOffWarningMsg = tvAicPlusTurnOffWarningMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAicPlusTurnOffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAicPlusTurnOffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the layout root. The separate addView call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_aic_plus_turn_off_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAicPlusTurnOffLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code, with id left at
    // the lookup that failed. Every id after it is skipped.
    missingId: {
      // Runs before the lookups, so a non-ConstraintLayout root fails with ClassCastException
      // before any child error can be reported.
      ConstraintLayout actionSheetContainer = (ConstraintLayout) rootView;

      id = R.id.btn_aic_plus_turn_off_cancel;
      AppCompatButton btnAicPlusTurnOffCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAicPlusTurnOffCancel == null) {
        break missingId;
      }

      id = R.id.btn_aic_plus_turn_off_stop;
      AppCompatButton btnAicPlusTurnOffStop = ViewBindings.findChildViewById(rootView, id);
      if (btnAicPlusTurnOffStop == null) {
        break missingId;
      }

      id = R.id.check_aic_plus_turn_off_delete_assets;
      // Null here, for example, leaves id as R.id.check_aic_plus_turn_off_delete_assets, and the
      // message then ends with id/check_aic_plus_turn_off_delete_assets.
      ZMCheckedTextView checkAicPlusTurnOffDeleteAssets = ViewBindings.findChildViewById(rootView, id);
      if (checkAicPlusTurnOffDeleteAssets == null) {
        break missingId;
      }

      id = R.id.ll_aic_plus_turn_off_delete_assets;
      LinearLayout llAicPlusTurnOffDeleteAssets = ViewBindings.findChildViewById(rootView, id);
      if (llAicPlusTurnOffDeleteAssets == null) {
        break missingId;
      }

      id = R.id.ll_aic_plus_turn_off_recording;
      LinearLayout llAicPlusTurnOffRecording = ViewBindings.findChildViewById(rootView, id);
      if (llAicPlusTurnOffRecording == null) {
        break missingId;
      }

      id = R.id.menu_aic_plus_turn_off_features_list;
      // Typed as a common text view, so its contents are set as text and not supplied through an
      // adapter.
      ZMCommonTextView menuAicPlusTurnOffFeaturesList = ViewBindings.findChildViewById(rootView, id);
      if (menuAicPlusTurnOffFeaturesList == null) {
        break missingId;
      }

      id = R.id.startTitlePanel;
      LinearLayout startTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (startTitlePanel == null) {
        break missingId;
      }

      id = R.id.tv_aic_plus_setting_item_title;
      ZMCommonTextView tvAicPlusSettingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAicPlusSettingItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_aic_plus_turn_off_title;
      ZMDynTextSizeTextView tvAicPlusTurnOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAicPlusTurnOffTitle == null) {
        break missingId;
      }

      id = R.id.tv_aic_plus_turn_off_warning_msg;
      ZMCommonTextView tvAicPlusTurnOffWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAicPlusTurnOffWarningMsg == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ZmAicPlusTurnOffLayoutBinding((ConstraintLayout) rootView, actionSheetContainer,
          btnAicPlusTurnOffCancel, btnAicPlusTurnOffStop, checkAicPlusTurnOffDeleteAssets,
          llAicPlusTurnOffDeleteAssets, llAicPlusTurnOffRecording, menuAicPlusTurnOffFeaturesList,
          startTitlePanel, tvAicPlusSettingItemTitle, tvAicPlusTurnOffTitle,
          tvAicPlusTurnOffWarningMsg);
    }
    // getResourceName converts the id left by the failing lookup into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
