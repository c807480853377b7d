/*
 * Defines the ways a user can supply a file: take or choose a photo, take or choose a video, or
 * choose any file. Each constant carries an integer code, a button-text string resource and a
 * permission-error string resource. fromValue turns a stored code back into a constant. For the
 * current constant, hasNecessaryHardware checks the camera and external storage, and
 * getMissingPermissions returns only the camera or storage permissions the context has not been
 * granted.
 */
package com.brivitra.patientengagement.core.utilities.file;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains logic that all the different file choosers rely on
 */
public enum FileChooserType {

    /**
     * The first argument is the code that getValue returns and fromValue reads back, so codes 10
     * to 14 must stay in step with the switch in fromValue.
     */
    ImageTaker(10, R.string.wp_core_filechooser_takenewphoto, R.string.wp_core_permissions_photo_take_error_message),
    ImageChooser(11, R.string.wp_core_filechooser_choosephoto, R.string.wp_core_permissions_photo_select_error_message),
    VideoTaker(12, R.string.wp_core_filechooser_takenewvideo, R.string.wp_core_permissions_video_take_error_message),
    VideoChooser(13, R.string.wp_core_filechooser_choosevideo, R.string.wp_core_permissions_video_select_error_message),
    FileChooser(14, R.string.wp_core_filechooser_choosefile, R.string.wp_core_permissions_file_select_error_message);

    private final int _value;
    private final int _buttonText;
    private final int _permissionErrorMessage;

    FileChooserType(int value, int buttonText, int permissionErrorMessage) {
        _value = value;
        _buttonText = buttonText;
        _permissionErrorMessage = permissionErrorMessage;
    }

    /**
     * Any code outside 10 to 14 gives null, for example fromValue(15), so callers must check the
     * result before using it.
     */
    public static FileChooserType fromValue(int value) {
        switch (value) {
            case 10:
                return ImageTaker;
            case 11:
                return ImageChooser;
            case 12:
                return VideoTaker;
            case 13:
                return VideoChooser;
            case 14:
                return FileChooser;
            default:
                return null;
        }
    }

    /**
     * Capture types need the camera group and chooser types need the storage group; the final
     * return null is reached only by a constant that has no case here.
     */
    private String[] getRequiredPermissions() {
        switch (this) {
            case ImageTaker:
            case VideoTaker: {
                return PermissionGroup.CAMERA.getPermissions();
            }
            case ImageChooser:
            case VideoChooser:
            case FileChooser: {
                return PermissionGroup.STORAGE.getPermissions();
            }
        }
        return null;
    }

    /**
     * Capture types need a camera and mounted external storage, while choosers need only mounted
     * storage; on a device with no camera but mounted storage, ImageTaker gives false and
     * ImageChooser gives true.
     */
    public boolean hasNecessaryHardware(Context context) {
        String storageState = Environment.getExternalStorageState();
        switch (this) {
            case ImageTaker:
            case VideoTaker: {
                return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) && storageState.equals(Environment.MEDIA_MOUNTED);
            }
            case ImageChooser:
            case VideoChooser:
            case FileChooser: {
                return storageState.equals(Environment.MEDIA_MOUNTED);
            }
        }
        return false;
    }

    /**
     * Returns an empty array, never null, when the context is null or no permission group applies.
     */
    public String[] getMissingPermissions(Context context) {
        String[] allPermissions = getRequiredPermissions();
        List<String> missingPermissions = new ArrayList<>();
        if (context != null && allPermissions != null) {
            for (String permission : allPermissions) {
                int permissionCheck = ContextCompat.checkSelfPermission(
                        context, permission);
                // Zero is PackageManager.PERMISSION_GRANTED, so any other result, such as denied,
                // counts as missing.
                if (permissionCheck != 0) {
                    missingPermissions.add(permission);
                }
            }
            return missingPermissions.toArray(new String[0]);
        } else {
            return missingPermissions.toArray(new String[0]);
        }
    }

    public int getButtonText() {
        return _buttonText;
    }

    public int getPermissionErrorMessage() {
        return _permissionErrorMessage;
    }

    /**
     * Every type shares this one title resource; only the message differs per type.
     */
    public int getPermissionErrorTitle() {
        return R.string.wp_core_permissions_error_title;
    }

    public int getValue() {
        return _value;
    }

}
