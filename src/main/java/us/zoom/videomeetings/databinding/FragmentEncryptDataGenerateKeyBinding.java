/*
 * Binds the seven required children of layout fragment_encrypt_data_generate_key (two buttons, a
 * BackupKeyEditText, a Group, an image, and two text views) to public fields, keeping the
 * ConstraintLayout root for getRoot. The inflate overloads inflate the layout and then call bind.
 * bind is the only path to the private constructor, so an instance exists only when every child
 * was found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.voicemail.encryption.ui.BackupKeyEditText;

import us.zoom.videomeetings.R;

public final class FragmentEncryptDataGenerateKeyBinding implements ViewBinding {
  public final Button btnCopyKey;

  public final Button btnDone;

  public final BackupKeyEditText edtBackupKey;

  /**
   * A ConstraintLayout Group does not hold children. It applies its visibility and elevation to
   * the sibling views it references, so changing this one field can show or hide several views
   * together.
   */
  public final Group gpKeyInfo;

  public final ImageView ivKeyLoading;

  public final TextView prompt;

  public final TextView title;

  private final ConstraintLayout rootView;

  private FragmentEncryptDataGenerateKeyBinding(ConstraintLayout rootView, Button btnCopyKey, Button btnDone, BackupKeyEditText edtBackupKey, Group gpKeyInfo, ImageView ivKeyLoading, TextView prompt, TextView title) {
    this.rootView = rootView;
    this.btnCopyKey = btnCopyKey;
    this.btnDone = btnDone;
    this.edtBackupKey = edtBackupKey;
    this.gpKeyInfo = gpKeyInfo;
    this.ivKeyLoading = ivKeyLoading;
    this.prompt = prompt;
    this.title = title;
  }

  /**
   * Seven lookups are nested in field order, and id is reassigned before each one. Whichever
   * lookup first returns null leaves its ID in id for the exception. Example: if btnCopyKey,
   * btnDone and edtBackupKey resolve but gpKeyInfo does not, the message names gpKeyInfo, and
   * ivKeyLoading, prompt and title are never searched.
   */
  public static FragmentEncryptDataGenerateKeyBinding bind(View rootView) {
    int id = R.id.btnCopyKey;
    Button btnCopyKey = (Button) ViewBindings.findChildViewById(rootView, id);
    if (btnCopyKey != null) {
      id = R.id.btnDone;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone != null) {
        id = R.id.edtBackupKey;
        BackupKeyEditText edtBackupKey = (BackupKeyEditText) ViewBindings.findChildViewById(rootView, id);
        if (edtBackupKey != null) {
          id = R.id.gpKeyInfo;
          Group gpKeyInfo = (Group) ViewBindings.findChildViewById(rootView, id);
          if (gpKeyInfo != null) {
            id = R.id.ivKeyLoading;
            ImageView ivKeyLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivKeyLoading != null) {
              id = R.id.prompt;
              TextView prompt = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (prompt != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null)
                  return new FragmentEncryptDataGenerateKeyBinding((ConstraintLayout) rootView, btnCopyKey, btnDone, edtBackupKey, gpKeyInfo, ivKeyLoading, prompt, title);
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentEncryptDataGenerateKeyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false in every case and attaches afterwards only on request.
   * parent still provides layout params. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  public static FragmentEncryptDataGenerateKeyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_encrypt_data_generate_key, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
