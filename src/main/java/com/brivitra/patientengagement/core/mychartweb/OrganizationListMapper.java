package com.brivitra.patientengagement.core.mychartweb;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;

import java.util.Collections;
import java.util.List;

/**
 * The organizations a web page's records come from, as the data-source dialog lists them: the one
 * organization whose content the page shows (none when it has none).
 */
public final class OrganizationListMapper {

    private OrganizationListMapper() {
    }

    public static List<PEOrganizationInfo> map(@Nullable PEOrganizationInfo organization) {
        return organization == null ? Collections.emptyList() : Collections.singletonList(organization);
    }
}
