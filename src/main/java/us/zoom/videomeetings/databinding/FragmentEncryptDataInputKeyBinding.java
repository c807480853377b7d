/*
 * Gives typed access to the six required children of layout fragment_encrypt_data_input_key: two
 * buttons, a BackupKeyEditText, an image view and two text views under a ConstraintLayout root.
 * Inflating through either inflate overload always ends in bind, which checks that each child
 * exists before calling the private constructor. As a result, all fields of a live instance are
 * non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.voicemail.encryption.ui.BackupKeyEditText;

import us.zoom.videomeetings.R;

public final class FragmentEncryptDataInputKeyBinding implements ViewBinding {
  public final Button btnCancel;

  public final Button btnNext;

  public final BackupKeyEditText etBackupKey;

  public final ImageView ivInputLoading;

  public final TextView prompt;

  public final TextView title;

  private final ConstraintLayout rootView;

  private FragmentEncryptDataInputKeyBinding(ConstraintLayout rootView, Button btnCancel, Button btnNext, BackupKeyEditText etBackupKey, ImageView ivInputLoading, TextView prompt, TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etBackupKey = etBackupKey;
    this.ivInputLoading = ivInputLoading;
    this.prompt = prompt;
    this.title = title;
  }

  /**
   * Each lookup runs only after the previous one succeeds, and id is set just before each search.
   * The failure path therefore reports the first absent view. Example: if btnCancel and btnNext
   * exist but etBackupKey does not, the exception names etBackupKey.
   */
  public static FragmentEncryptDataInputKeyBinding bind(View rootView) {
    int id = R.id.btnCancel;
    Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
    if (btnCancel != null) {
      id = R.id.btnNext;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext != null) {
        id = R.id.etBackupKey;
        BackupKeyEditText etBackupKey = (BackupKeyEditText) ViewBindings.findChildViewById(rootView, id);
        if (etBackupKey != null) {
          id = R.id.ivInputLoading;
          ImageView ivInputLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivInputLoading != null) {
            id = R.id.prompt;
            TextView prompt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (prompt != null) {
              id = R.id.title;
              TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (title != null)
                return new FragmentEncryptDataInputKeyBinding((ConstraintLayout) rootView, btnCancel, btnNext, etBackupKey, ivInputLoading, prompt, title);
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentEncryptDataInputKeyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. When attachToParent is true the root is added by
   * hand, so parent must then be non-null, or addView throws NullPointerException.
   */
  public static FragmentEncryptDataInputKeyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_encrypt_data_input_key, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
