/*
 * Maps the nested "version" JSON object of a token reply to two string fields through Gson, with
 * plain accessors. A missing key leaves its field null.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("pseudo_version")
    @Expose
    public String pseudoVersion;
    @SerializedName("version_id")
    @Expose
    public String versionId;

    public String getPseudoVersion() {
        return pseudoVersion;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setPseudoVersion(String pseudoVersion) {
        this.pseudoVersion = pseudoVersion;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

}
