package com.brivitra.patientengagement.core.utilities.file;

/**
 * Told how saving a downloaded file ended: saved, declined by the user, or failed.
 */
public interface FileDownloadCallback {
    void onSuccess();

    void onNoClicked();

    void onFailure();
}
