/*
 * Wraps one mutable, non-null photo indicator string as a serializable value.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class MemberPhotoIndicator(
    var photoIndicator:String):Serializable{

}
