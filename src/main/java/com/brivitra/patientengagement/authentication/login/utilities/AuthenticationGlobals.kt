package com.brivitra.patientengagement.authentication.login.utilities

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI

/** Functions for getting APIs */

internal val authHostingApi: IAuthenticationComponentHostingApplication?
    get() = ComponentRegistry.get(ComponentAPIKey.MyChartRef, Any::class.java) as IAuthenticationComponentHostingApplication?

internal val myChartRefApi: IMyChartRefComponentAPI?
    get() = ComponentRegistry.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
