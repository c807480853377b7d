package com.brivitra.patientengagement.core.webservice;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

/**
 * The server address that requests without a signed-in user go to: that of the organization the
 * session is on, where the organization is a phonebook entry; empty when there is none.
 */
public class ServiceUrlProvider {
    private static final ServiceUrlProvider INSTANCE = new ServiceUrlProvider();

    public static ServiceUrlProvider getInstance() {
        return INSTANCE;
    }

    public String getUrlString(UrlType urlType) {
        OrganizationContext context = SessionManager.get().getContext();
        IPEOrganization organization = context == null ? null : context.getOrganization();
        if (organization instanceof PhonebookEntry && ((PhonebookEntry) organization).getUrl() != null) {
            return ((PhonebookEntry) organization).getUrl();
        }
        return "";
    }
}
