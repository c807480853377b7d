/*
 * Describes one scanned file attached to a test result detail: its name, type, scan time and who
 * scanned it, the last as a nested ScannedBy object. Gson fills each field from its
 * @SerializedName key and leaves it null when the key is absent.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Scans {
    /**
     * FileName and FileType are raw strings with no check that they agree, and ScanDateTime is
     * likewise kept as unparsed text.
     */
    @SerializedName("FileName")
    @Expose
    public String fileName;
    @SerializedName("FileType")
    @Expose
    public String fileType;
    @SerializedName("ScanDateTime")
    @Expose
    public String scanDateTime;
    @SerializedName("ScannedBy")
    @Expose
    public ScannedBy scannedBy;

    public String getFileName() {
        return this.fileName;
    }

    public String getFileType() {
        return this.fileType;
    }

    public String getScanDateTime() {
        return this.scanDateTime;
    }

    public ScannedBy getScannedBy() {
        return this.scannedBy;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setScanDateTime(String scanDateTime) {
        this.scanDateTime = scanDateTime;
    }

    public void setScannedBy(ScannedBy scannedBy) {
        this.scannedBy = scannedBy;
    }
}
