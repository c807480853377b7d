package com.brivitra.patientengagement.core.session;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

/**
 * A person in the session: a signed-in user or a patient whose record the user can see.
 */
public interface Person {
    @NonNull
    String getIdentifier();

    IAuthenticationComponentAPI.IDType getAccountIdType();

    IAuthenticationComponentAPI.FeatureLoadStatus getFeatureLoadStatus();

    String getFullname();

    String getNickname();

    String getNickname(@Nullable Context context, boolean preferRefusalName);

    @NonNull
    String getEncryptedIdentifier();

    @ColorInt
    int getColor(@NonNull Context context);

    @ColorInt
    int getTextColor(@NonNull Context context);

    boolean hasSecurityPoint(String feature);

    @Nullable
    Bitmap getPhoto(@Nullable Context context, @Nullable ImageLoadListener listener);

    @Nullable
    Bitmap getPhoto(@Nullable Context context, boolean useFallback, @Nullable ImageLoadListener listener);

    String getWebServiceUrl(@Nullable UrlType urlType);

    void updateNickname(@Nullable String nickname);

    void updatePhoto(@Nullable Bitmap photo);

    void updateColorIndex(int colorIndex);
}
