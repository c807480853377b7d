/*
 * Serializable, mutable entitlement decision record whose status, id, decision, MRN and relId
 * fields are all nullable.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

class EntitlementDecisions : Serializable{

     var status:String?= null
     var id:String?= null
     var idType:String?= null
     var decision:String?= null
     var mrn:String?= null
     var relId:String?= null
}
