/*
 * Gives typed access to one row of the zm_file_list_item layout, whose root is a LinearLayout. The
 * row holds a checked text view, file and folder icons, an info container, a separator and text
 * fields for date, name and size. inflate creates the row and hands it to bind, which is also
 * usable on its own for a row that is already inflated. bind requires all eight children and
 * throws on the first one absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmFileListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ZMCheckedTextView check;

  public final ImageView fileIcon;

  public final LinearLayout fileInfo;

  public final ImageView folderIndicator;

  public final TextView separator;

  public final TextView txtDate;

  public final TextView txtFileName;

  public final TextView txtFileSize;

  public static ZmFileListItemBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent means the root of the layout gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ZmFileListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured through addView after inflation rather than by the inflater, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.zm_file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmFileListItemBinding(LinearLayout rootView, ZMCheckedTextView check,
      ImageView fileIcon, LinearLayout fileInfo,
      ImageView folderIndicator, TextView separator, TextView txtDate,
      TextView txtFileName, TextView txtFileSize) {
    this.rootView = rootView;
    this.check = check;
    this.fileIcon = fileIcon;
    this.fileInfo = fileInfo;
    this.folderIndicator = folderIndicator;
    this.separator = separator;
    this.txtDate = txtDate;
    this.txtFileName = txtFileName;
    this.txtFileSize = txtFileSize;
  }

  public static ZmFileListItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are resolved in a fixed order. check is looked up first, so a row missing both
      // check and txtFileSize reports only check.
      id = R.id.check;
      ZMCheckedTextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileInfo;
      LinearLayout fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.folderIndicator;
      ImageView folderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (folderIndicator == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is bound as a TextView, so the view with this id must be a TextView or subclass,
      // otherwise the lookup fails with a ClassCastException.
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtFileSize;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A root that is not a LinearLayout
      // then throws a ClassCastException, not the missing-view exception.
      return new ZmFileListItemBinding((LinearLayout) rootView, check, fileIcon, fileInfo,
          folderIndicator, separator, txtDate, txtFileName, txtFileSize);
    }
    // The label block is left only by a break, so id here is the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
