package com.brivitra.patientengagement.core.images;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.OrganizationData;

/**
 * A provider's photo: loaded from its URL, or from the organization's photo store (the blob) by
 * the provider's ID where the server keeps it there.
 */
public interface ProviderImageSource extends ImageSource {

    @Nullable
    String getImageURL();

    String getProviderID();

    boolean isProviderIdEncrypted();

    boolean hasImageOnBlob();

    @Nullable
    OrganizationData getOrganization();
}
