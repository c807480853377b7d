package com.brivitra.patientengagement.core.mychartweb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.utilities.file.FileChooserType;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;

import java.util.Set;

/**
 * The chrome client of a web page that may ask for a file to upload: it asks the user how to pick
 * the file (camera, photos, videos, files, as the page's accepted types allow), hands the fragment
 * the intent that picks it, and gives the page the chosen file, or nothing when the user gave up.
 */
public class FileUploadHandler<T extends Fragment & FileUtil.FileChooserListener> extends WebChromeClient {

    protected final T _fragment;

    @Nullable
    private ValueCallback<Uri[]> _uploadCallback;

    @Nullable
    private String[] _acceptTypes;

    /** Where the camera writes the photo or video it takes. */
    @Nullable
    private Uri _captureUri;

    public FileUploadHandler(T fragment) {
        _fragment = fragment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser still open from before is given up first, as the page only waits for the last.
        cancelUpload();
        _uploadCallback = filePathCallback;
        _acceptTypes = fileChooserParams != null ? fileChooserParams.getAcceptTypes() : null;
        Set<FileChooserType> types = FileUtil.fileChooserTypesForAllowedMIMETypes(_acceptTypes);
        if (types.isEmpty()) {
            types.add(FileChooserType.FileChooser);
        }
        FileUtil.getFileChooserTypeSelectionForFragment(_fragment, types);
        return true;
    }

    /**
     * The intent that picks a file the chosen way; null when it can't be made.
     */
    @Nullable
    public Intent getUploadIntent(FileChooserType type) {
        Context context = _fragment.getContext();
        if (context == null || type == null) {
            return null;
        }
        switch (type) {
            case ImageTaker:
                _captureUri = FileUtil.makeTempImageFile(context);
                return _captureUri != null ? FileUtil.getImageTakerIntent(_captureUri) : null;
            case VideoTaker:
                _captureUri = FileUtil.makeTempVideoFile(context);
                return _captureUri != null ? FileUtil.getVideoTakerIntent(_captureUri) : null;
            case ImageChooser:
                return FileUtil.getImageChooserIntent(_acceptTypes);
            case VideoChooser:
                return FileUtil.getVideoChooserIntent(_acceptTypes);
            default:
                return FileUtil.getFileChooserIntent();
        }
    }

    /**
     * The picking activity's answer: the page gets the file when it succeeded, else nothing.
     */
    public void onFileUploadActivityFinished(ActivityResult result, @Nullable FileChooserType type) {
        if (type != null && result.getResultCode() == Activity.RESULT_OK) {
            onFileReceived(type, result.getData());
        } else {
            cancelUpload();
        }
    }

    /**
     * Gives the page the file picked the given way: the camera's file for a photo or video taken,
     * else the file the intent names.
     */
    public void onFileReceived(FileChooserType type, @Nullable Intent data) {
        Uri uri = (type == FileChooserType.ImageTaker || type == FileChooserType.VideoTaker)
                ? _captureUri
                : (data != null ? data.getData() : null);
        ValueCallback<Uri[]> callback = _uploadCallback;
        _uploadCallback = null;
        _captureUri = null;
        if (callback != null) {
            callback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
        }
    }

    /**
     * Tells the page that no file was picked.
     */
    public void cancelUpload() {
        ValueCallback<Uri[]> callback = _uploadCallback;
        _uploadCallback = null;
        _captureUri = null;
        if (callback != null) {
            callback.onReceiveValue(null);
        }
    }
}
