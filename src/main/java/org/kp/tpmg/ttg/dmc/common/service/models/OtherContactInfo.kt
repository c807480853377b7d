package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

/*
* POJO class for Other Contact Info details
*  */
data class OtherContactInfo(var otherContactDetails: String,
                            var otherContactLabel: String?) : Serializable
