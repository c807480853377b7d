/*
 * Binds the views of the zm_file_list layout, whose root is a FrameLayout, to typed public fields.
 * The fields cover title-bar controls, a list view, a prompt area and a waiting indicator. Both
 * inflate overloads funnel into bind, which resolves thirteen required children in a fixed order
 * and passes them to the private constructor. Binding either returns a complete holder or throws.
 * A NullPointerException names the first id not found, and a ClassCastException is thrown if the
 * root is not a FrameLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFileListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageButton btnBack;

  public final Button btnClose;

  public final Button btnExit;

  public final LinearLayout btnLeft;

  public final LinearLayout btnRight;

  public final Button btnSelect;

  public final ListView fileList;

  public final LinearLayout fileListPrompt;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final TextView promptMessage;

  public final ZMDynTextSizeTextView txtTitle;

  public final TextView txtWaitingPromt;

  public final LinearLayout waitingProgress;

  public static ZmFileListBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static ZmFileListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attachment happens through addView instead. The
    // returned view is therefore the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.zm_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZmFileListBinding(FrameLayout rootView, ImageButton btnBack,
      Button btnClose, Button btnExit, LinearLayout btnLeft,
      LinearLayout btnRight, Button btnSelect, ListView fileList,
      LinearLayout fileListPrompt, ZMIOSStyleTitlebarLayout panelTitleBar,
      TextView promptMessage, ZMDynTextSizeTextView txtTitle,
      TextView txtWaitingPromt, LinearLayout waitingProgress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnExit = btnExit;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSelect = btnSelect;
    this.fileList = fileList;
    this.fileListPrompt = fileListPrompt;
    this.panelTitleBar = panelTitleBar;
    this.promptMessage = promptMessage;
    this.txtTitle = txtTitle;
    this.txtWaitingPromt = txtWaitingPromt;
    this.waitingProgress = waitingProgress;
  }

  public static ZmFileListBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. Later ids are never checked, so
      // only one missing id is reported per failure even if several are absent.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      LinearLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      LinearLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // Resource ids use underscores while the fields are camel case: file_list, file_list_prompt
      // and prompt_message map to fileList, fileListPrompt and promptMessage.
      id = R.id.file_list;
      ListView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.file_list_prompt;
      LinearLayout fileListPrompt = ViewBindings.findChildViewById(rootView, id);
      if (fileListPrompt == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      // findChildViewById returns the found view typed to the variable, so a view with this id but
      // of another class fails with a ClassCastException here rather than a null.
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.prompt_message;
      TextView promptMessage = ViewBindings.findChildViewById(rootView, id);
      if (promptMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWaitingPromt;
      TextView txtWaitingPromt = ViewBindings.findChildViewById(rootView, id);
      if (txtWaitingPromt == null) {
        break missingId;
      }

      id = R.id.waitingProgress;
      LinearLayout waitingProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitingProgress == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds. A non-FrameLayout root that
      // contains all thirteen ids therefore fails here with a ClassCastException.
      return new ZmFileListBinding((FrameLayout) rootView, btnBack, btnClose, btnExit, btnLeft,
          btnRight, btnSelect, fileList, fileListPrompt, panelTitleBar, promptMessage, txtTitle,
          txtWaitingPromt, waitingProgress);
    }
    // id still holds the lookup that failed. If btnBack through btnSelect are found but file_list
    // is not, the message ends with the file_list resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
