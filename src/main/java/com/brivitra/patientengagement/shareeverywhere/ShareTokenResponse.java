package com.brivitra.patientengagement.shareeverywhere;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The server's answer to a share token request: the address (with the code) that the patient gives
 * to whoever should see the record, and when it stops working.
 */
public class ShareTokenResponse {
    @SerializedName("ShareTokenURL")
    private String _shareTokenUrl;
    @SerializedName("ExpirationISOTime")
    private String _expirationISOTime;

    public String getShareTokenUrl() {
        return _shareTokenUrl;
    }

    @Nullable
    public Date getExpirationDate() {
        return DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(_expirationISOTime);
    }
}
