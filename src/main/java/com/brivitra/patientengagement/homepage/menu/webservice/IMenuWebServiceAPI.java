/*
 * Declares the contract for building the home-page menu call from a user context, shortcut count,
 * application keys and a dynamic-access flag.
 */
package com.brivitra.patientengagement.homepage.menu.webservice;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;

import java.util.List;

public interface IMenuWebServiceAPI {
    public WebServiceCall<GetMenusResponse> getMenus(UserContext userContext, int totalShortcutButtons, List<String> SupportedApplications, boolean IsDynamicPatientAccessListActive);

}
