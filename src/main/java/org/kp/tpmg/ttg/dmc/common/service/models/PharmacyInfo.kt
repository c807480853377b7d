package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

/*
* POJO class for Pharmacy Info details
*  */
data class PharmacyInfo(var rxBIN: String, var rxGroupId: String, var rxPCN: String) : Serializable
