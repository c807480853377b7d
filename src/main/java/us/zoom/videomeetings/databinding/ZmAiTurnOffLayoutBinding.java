/*
 * Holds typed references to the views of the zm_ai_turn_off_layout layout: back and off buttons, a
 * checked text view, several panels and text views. The inflate overloads create the view tree and
 * pass its root to bind. Bind finds all eleven required children by id and builds the instance
 * only if each lookup succeeds. The root itself serves as actionSheetContainer. If a child is
 * absent, bind stops at the first missing id and throws a NullPointerException carrying that id's
 * resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class ZmAiTurnOffLayoutBinding implements ViewBinding {
  /**
   * Not a separate child: bind fills it with the root view, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout actionSheetContainer;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOff;

  @NonNull
  public final ZMCheckedTextView chkDelete;

  /**
   * Typed as a common text view here, so callers set text on it rather than attaching an adapter.
   */
  @NonNull
  public final ZMCommonTextView menuList;

  @NonNull
  public final LinearLayout optionDeleteData;

  @NonNull
  public final LinearLayout panelTitleBar;

  @NonNull
  public final LinearLayout recordingAlert;

  @NonNull
  public final LinearLayout startTitlePanel;

  /**
   * Plain TextView, so any TextView subclass carrying this id satisfies the lookup.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final ZMCommonTextView txtAIDeleteWarningMsg;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reachable only through bind, after every view has been found; the parameters are in the same
   * order as the assignments below.
   */
  private ZmAiTurnOffLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionSheetContainer, @NonNull Button btnBack, @NonNull Button btnOff,
      @NonNull ZMCheckedTextView chkDelete, @NonNull ZMCommonTextView menuList,
      @NonNull LinearLayout optionDeleteData, @NonNull LinearLayout panelTitleBar,
      @NonNull LinearLayout recordingAlert, @NonNull LinearLayout startTitlePanel,
      @NonNull TextView textView5, @NonNull ZMCommonTextView txtAIDeleteWarningMsg,
      @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.actionSheetContainer = actionSheetContainer;
    this.btnBack = btnBack;
    this.btnOff = btnOff;
    this.chkDelete = chkDelete;
    this.menuList = menuList;
    this.optionDeleteData = optionDeleteData;
    this.panelTitleBar = panelTitleBar;
    this.recordingAlert = recordingAlert;
    this.startTitlePanel = startTitlePanel;
    this.textView5 = textView5;
    this.txtAIDeleteWarningMsg = txtAIDeleteWarningMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAiTurnOffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so any layout params come only from the layout's
    // own root attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAiTurnOffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the inflated root as the return value, so bind gets the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.zm_ai_turn_off_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAiTurnOffLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id is updated before each one. If both chkDelete and
    // textView5 are missing, the error names chkDelete because it is checked first.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any child
      // is searched.
      ConstraintLayout actionSheetContainer = (ConstraintLayout) rootView;

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOff;
      Button btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.chkDelete;
      // The result is cast to ZMCheckedTextView on assignment, so a view of another type with this
      // id fails with ClassCastException, not the missing-view error.
      ZMCheckedTextView chkDelete = ViewBindings.findChildViewById(rootView, id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ZMCommonTextView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.optionDeleteData;
      LinearLayout optionDeleteData = ViewBindings.findChildViewById(rootView, id);
      if (optionDeleteData == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      LinearLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.recordingAlert;
      LinearLayout recordingAlert = ViewBindings.findChildViewById(rootView, id);
      if (recordingAlert == null) {
        break missingId;
      }

      id = R.id.startTitlePanel;
      LinearLayout startTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (startTitlePanel == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtAIDeleteWarningMsg;
      ZMCommonTextView txtAIDeleteWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtAIDeleteWarningMsg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ZmAiTurnOffLayoutBinding((ConstraintLayout) rootView, actionSheetContainer, btnBack,
          btnOff, chkDelete, menuList, optionDeleteData, panelTitleBar, recordingAlert,
          startTitlePanel, textView5, txtAIDeleteWarningMsg, txtTitle);
    }
    // Only reached on a break. getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
