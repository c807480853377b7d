/*
 * Wraps one backup key input row and keeps a typed reference to its BackupKeyEditText, so callers
 * never repeat the id lookup. Both inflate overloads build the view tree from the layout resource
 * and end in bind, which checks that the field exists before the private constructor stores it
 * with the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.voicemail.encryption.ui.BackupKeyEditText;

import us.zoom.videomeetings.R;

public final class ZmItemEncryptDataBackupKeyInputBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final BackupKeyEditText etBackupKey;

    public static ZmItemEncryptDataBackupKeyInputBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The parent is given to the inflater only so the root gets layout params from it, and the
     * root is then added by hand; if attachToParent is true, viewGroup must not be null, or
     * addView throws.
     */
    public static ZmItemEncryptDataBackupKeyInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_item_encrypt_data_backup_key_input, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmItemEncryptDataBackupKeyInputBinding(FrameLayout rootView, BackupKeyEditText etBackupKey) {
        this.rootView = rootView;
        this.etBackupKey = etBackupKey;
    }

    /**
     * The lookup searches below the root, not the root itself; a missing field throws
     * NullPointerException naming its resource id, and a root that is not a FrameLayout fails the
     * cast.
     */
    public static ZmItemEncryptDataBackupKeyInputBinding bind(View view) {
        int id = R.id.etBackupKey;
        BackupKeyEditText backupKeyEditText = (BackupKeyEditText) ViewBindings.findChildViewById(view, id);
        if (backupKeyEditText != null) {
            return new ZmItemEncryptDataBackupKeyInputBinding((FrameLayout) view, backupKeyEditText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
