/*
 * Serializable, mutable record of one member's names, identifiers, image URI and mail count.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

class DMCMembersModel : Serializable{
    /**
     * Every property is nullable and starts null, so callers must null-check before use.
     */
    var memberName:String ? = null
    var memberImageUri:String ? = null
    var mailCount:String ? = null
    var memberID:String ? = null
    var memberGuid:String ? = null
    var memberFirstName:String ? = null
    var memberLastName:String ? = null
    var memberMRN:String ? = null
    var memberRelID:String ? = null
    var memeberType:String ? = null


}
