/*
 * Carries a provider photo, returned as either raw bytes or a Base64 string, plus a resource
 * ticket, and turns it into a BitmapDrawable. hasData tells whether either form holds content
 * before createPhotoDrawable is called.
 */
package com.brivitra.patientengagement.core.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

/*package*/class ProviderBlobPhotoResponse {


    @SerializedName("BlobResourceTicket")
    private String _blobResourceTicket;

    @SerializedName("ProviderPhoto")
    private byte[] _providerPhoto;

    @SerializedName("ProviderPhotoBase64")
    private String _providerPhotoBase64;


    public ProviderBlobPhotoResponse() {
        //default constructor
    }

    public String getBlobResourceTicket(){
        return _blobResourceTicket;
    }

    public boolean hasData(){
        return (_providerPhoto != null && _providerPhoto.length > 0) || !StringUtils2.isNullOrWhiteSpace(_providerPhotoBase64);
    }

    public BitmapDrawable createPhotoDrawable(Context context){
        byte[] blobData;
        // The Base64 string wins over the byte array, so bytes set through setBlobData are ignored
        // while the string is non-blank.
        if (!StringUtils2.isNullOrWhiteSpace(_providerPhotoBase64)){
            blobData = Base64.decode(_providerPhotoBase64, Base64.DEFAULT);
        }
        else {
            if (_providerPhoto != null) {
                blobData = _providerPhoto;
            } else {
                return null;
            }
        }
        final Bitmap bitmap = BitmapFactory.decodeByteArray(blobData, 0, blobData.length);
        // decodeByteArray yields null for empty or unrecognised image bytes, so callers get null
        // rather than an empty drawable.
        if( bitmap == null ) {
            return null;
        }
        return new BitmapDrawable(context.getResources(),bitmap);
    }


    public void setBlobData(byte[] blobData) {
        this._providerPhoto = blobData;
    }
}
