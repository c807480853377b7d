/*
 * Inflates or wraps the zm_captions_setting_fragment layout and keeps typed references to its root
 * and 25 of its child views. Callers reach it through either inflate overload, which inflates the
 * layout and hands the result to bind, or they call bind directly on a view tree inflated
 * elsewhere. bind looks up every child id in a fixed order and builds the object only when all 25
 * are found, otherwise it throws. As a result, anyone holding an instance can use every field
 * without null checks. An instance holds no other state and all its fields are final.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, because the constructor is private; each one wraps the single
 * root passed to bind and the children found under it at that moment.
 */
public final class ZmCaptionsSettingFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, already narrowed to the layout's root class; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final ZMPrismLinearLayout rootView;

  /**
   * Like every public view field below, it is assigned once in the constructor and is non-null
   * because bind refuses to build the binding when its id is absent.
   */
  @NonNull
  public final ZMCheckedTextView OriginalAndTranslatedChx;

  @NonNull
  public final TextView OriginalAndTranslatedTxt;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ZMPrismLinearLayout captionLanguagePanel;

  @NonNull
  public final ImageView captionlanguageArrow;

  @NonNull
  public final ZMPrismLinearLayout optionCaptionLanguage;

  @NonNull
  public final ZMPrismLinearLayout optionHostControlCaptionSetting;

  @NonNull
  public final ZMPrismLinearLayout optionOriginalAndTranslated;

  @NonNull
  public final ZMPrismLinearLayout optionSimuliveLanguage;

  @NonNull
  public final ZMPrismLinearLayout optionSpeakingLanguage;

  @NonNull
  public final ZMPrismLinearLayout optionTranslation;

  @NonNull
  public final ZMPrismLinearLayout optionViewFullTranslation;

  @NonNull
  public final ZMCommonTextView saveBtn;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ZMCheckedTextView translationChx;

  @NonNull
  public final ZMPrismLinearLayout translationOptionPanel;

  @NonNull
  public final TextView translationTxt;

  @NonNull
  public final TextView txtCaptionLanguage;

  @NonNull
  public final ZMCommonTextView txtCurrentCaptionLanguage;

  @NonNull
  public final ZMCommonTextView txtCurrentSimuliveLanguage;

  @NonNull
  public final ZMCommonTextView txtCurrentSpeakingLanguage;

  @NonNull
  public final TextView txtSimuliveLanguage;

  @NonNull
  public final TextView txtSpeakingLanguage;

  @NonNull
  public final ZMCommonTextView txtTitle;

  @NonNull
  public final TextView txtViewFullTranslation;

  /**
   * Stores each argument as given without checking it; the presence and type checks all happen in
   * bind, the only caller.
   */
  private ZmCaptionsSettingFragmentBinding(@NonNull ZMPrismLinearLayout rootView,
      @NonNull ZMCheckedTextView OriginalAndTranslatedChx, @NonNull TextView OriginalAndTranslatedTxt,
      @NonNull ImageButton btnClose, @NonNull ZMPrismLinearLayout captionLanguagePanel,
      @NonNull ImageView captionlanguageArrow, @NonNull ZMPrismLinearLayout optionCaptionLanguage,
      @NonNull ZMPrismLinearLayout optionHostControlCaptionSetting,
      @NonNull ZMPrismLinearLayout optionOriginalAndTranslated,
      @NonNull ZMPrismLinearLayout optionSimuliveLanguage,
      @NonNull ZMPrismLinearLayout optionSpeakingLanguage,
      @NonNull ZMPrismLinearLayout optionTranslation,
      @NonNull ZMPrismLinearLayout optionViewFullTranslation, @NonNull ZMCommonTextView saveBtn,
      @NonNull ConstraintLayout titleBar, @NonNull ZMCheckedTextView translationChx,
      @NonNull ZMPrismLinearLayout translationOptionPanel, @NonNull TextView translationTxt,
      @NonNull TextView txtCaptionLanguage, @NonNull ZMCommonTextView txtCurrentCaptionLanguage,
      @NonNull ZMCommonTextView txtCurrentSimuliveLanguage,
      @NonNull ZMCommonTextView txtCurrentSpeakingLanguage, @NonNull TextView txtSimuliveLanguage,
      @NonNull TextView txtSpeakingLanguage, @NonNull ZMCommonTextView txtTitle,
      @NonNull TextView txtViewFullTranslation) {
    this.rootView = rootView;
    this.OriginalAndTranslatedChx = OriginalAndTranslatedChx;
    this.OriginalAndTranslatedTxt = OriginalAndTranslatedTxt;
    this.btnClose = btnClose;
    this.captionLanguagePanel = captionLanguagePanel;
    this.captionlanguageArrow = captionlanguageArrow;
    this.optionCaptionLanguage = optionCaptionLanguage;
    this.optionHostControlCaptionSetting = optionHostControlCaptionSetting;
    this.optionOriginalAndTranslated = optionOriginalAndTranslated;
    this.optionSimuliveLanguage = optionSimuliveLanguage;
    this.optionSpeakingLanguage = optionSpeakingLanguage;
    this.optionTranslation = optionTranslation;
    this.optionViewFullTranslation = optionViewFullTranslation;
    this.saveBtn = saveBtn;
    this.titleBar = titleBar;
    this.translationChx = translationChx;
    this.translationOptionPanel = translationOptionPanel;
    this.translationTxt = translationTxt;
    this.txtCaptionLanguage = txtCaptionLanguage;
    this.txtCurrentCaptionLanguage = txtCurrentCaptionLanguage;
    this.txtCurrentSimuliveLanguage = txtCurrentSimuliveLanguage;
    this.txtCurrentSpeakingLanguage = txtCurrentSpeakingLanguage;
    this.txtSimuliveLanguage = txtSimuliveLanguage;
    this.txtSpeakingLanguage = txtSpeakingLanguage;
    this.txtTitle = txtTitle;
    this.txtViewFullTranslation = txtViewFullTranslation;
  }

  /**
   * Returns the exact view bind received, typed as the layout's root class so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ZMPrismLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout params and stays detached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ZmCaptionsSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so it only supplies layout
   * params for the root. When attachToParent is true, parent must be non-null, since addView is
   * then called on it.
   */
  @NonNull
  public static ZmCaptionsSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_captions_setting_fragment, parent, false);
    // Attaching here rather than through the inflater matters: LayoutInflater returns the parent
    // when it attaches, and bind needs the inflated root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a required view is missing, the exception is raised after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves the 25 child ids under rootView one at a time in the order below and returns a
   * binding only when all are present. rootView must be a ZMPrismLinearLayout, because it is cast
   * to that class at the end and any other class throws ClassCastException.
   */
  @NonNull
  public static ZmCaptionsSettingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id is reported: if btnClose and saveBtn were both
      // absent, the lookups stop at btnClose, the third one, and saveBtn is never searched.
      id = R.id.OriginalAndTranslatedChx;
      // findChildViewById is generic, so the declared type of the local sets the expected class; a
      // view with this id but of an unrelated class throws ClassCastException here instead of
      // yielding null.
      ZMCheckedTextView OriginalAndTranslatedChx = ViewBindings.findChildViewById(rootView, id);
      if (OriginalAndTranslatedChx == null) {
        break missingId;
      }

      id = R.id.OriginalAndTranslatedTxt;
      TextView OriginalAndTranslatedTxt = ViewBindings.findChildViewById(rootView, id);
      if (OriginalAndTranslatedTxt == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.captionLanguagePanel;
      ZMPrismLinearLayout captionLanguagePanel = ViewBindings.findChildViewById(rootView, id);
      if (captionLanguagePanel == null) {
        break missingId;
      }

      id = R.id.captionlanguageArrow;
      ImageView captionlanguageArrow = ViewBindings.findChildViewById(rootView, id);
      if (captionlanguageArrow == null) {
        break missingId;
      }

      id = R.id.optionCaptionLanguage;
      ZMPrismLinearLayout optionCaptionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (optionCaptionLanguage == null) {
        break missingId;
      }

      id = R.id.optionHostControlCaptionSetting;
      ZMPrismLinearLayout optionHostControlCaptionSetting = ViewBindings.findChildViewById(rootView, id);
      if (optionHostControlCaptionSetting == null) {
        break missingId;
      }

      id = R.id.optionOriginalAndTranslated;
      ZMPrismLinearLayout optionOriginalAndTranslated = ViewBindings.findChildViewById(rootView, id);
      if (optionOriginalAndTranslated == null) {
        break missingId;
      }

      id = R.id.optionSimuliveLanguage;
      ZMPrismLinearLayout optionSimuliveLanguage = ViewBindings.findChildViewById(rootView, id);
      if (optionSimuliveLanguage == null) {
        break missingId;
      }

      id = R.id.optionSpeakingLanguage;
      ZMPrismLinearLayout optionSpeakingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (optionSpeakingLanguage == null) {
        break missingId;
      }

      id = R.id.optionTranslation;
      ZMPrismLinearLayout optionTranslation = ViewBindings.findChildViewById(rootView, id);
      if (optionTranslation == null) {
        break missingId;
      }

      id = R.id.optionViewFullTranslation;
      ZMPrismLinearLayout optionViewFullTranslation = ViewBindings.findChildViewById(rootView, id);
      if (optionViewFullTranslation == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ZMCommonTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Only this lookup expects a ConstraintLayout; changing that view's class in the layout
      // without changing this type would fail the cast described above.
      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.translationChx;
      ZMCheckedTextView translationChx = ViewBindings.findChildViewById(rootView, id);
      if (translationChx == null) {
        break missingId;
      }

      id = R.id.translationOptionPanel;
      ZMPrismLinearLayout translationOptionPanel = ViewBindings.findChildViewById(rootView, id);
      if (translationOptionPanel == null) {
        break missingId;
      }

      id = R.id.translationTxt;
      TextView translationTxt = ViewBindings.findChildViewById(rootView, id);
      if (translationTxt == null) {
        break missingId;
      }

      id = R.id.txtCaptionLanguage;
      TextView txtCaptionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptionLanguage == null) {
        break missingId;
      }

      id = R.id.txtCurrentCaptionLanguage;
      ZMCommonTextView txtCurrentCaptionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCaptionLanguage == null) {
        break missingId;
      }

      id = R.id.txtCurrentSimuliveLanguage;
      ZMCommonTextView txtCurrentSimuliveLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSimuliveLanguage == null) {
        break missingId;
      }

      id = R.id.txtCurrentSpeakingLanguage;
      ZMCommonTextView txtCurrentSpeakingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSpeakingLanguage == null) {
        break missingId;
      }

      id = R.id.txtSimuliveLanguage;
      TextView txtSimuliveLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtSimuliveLanguage == null) {
        break missingId;
      }

      id = R.id.txtSpeakingLanguage;
      TextView txtSpeakingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeakingLanguage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This is the last of the 25 lookups; reaching the return below means every id was found, so
      // no constructor argument can be null.
      id = R.id.txtViewFullTranslation;
      TextView txtViewFullTranslation = ViewBindings.findChildViewById(rootView, id);
      if (txtViewFullTranslation == null) {
        break missingId;
      }

      // The root's class is not checked until this cast, so a root of the wrong class can pass all
      // 25 lookups and still fail here.
      return new ZmCaptionsSettingFragmentBinding((ZMPrismLinearLayout) rootView,
          OriginalAndTranslatedChx, OriginalAndTranslatedTxt, btnClose, captionLanguagePanel,
          captionlanguageArrow, optionCaptionLanguage, optionHostControlCaptionSetting,
          optionOriginalAndTranslated, optionSimuliveLanguage, optionSpeakingLanguage,
          optionTranslation, optionViewFullTranslation, saveBtn, titleBar, translationChx,
          translationOptionPanel, translationTxt, txtCaptionLanguage, txtCurrentCaptionLanguage,
          txtCurrentSimuliveLanguage, txtCurrentSpeakingLanguage, txtSimuliveLanguage,
          txtSpeakingLanguage, txtTitle, txtViewFullTranslation);
    }
    // id still holds the value set just before the lookup that failed, so getResourceName turns it
    // into the package:type/entry form, for example ending in id/saveBtn when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the method's NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
