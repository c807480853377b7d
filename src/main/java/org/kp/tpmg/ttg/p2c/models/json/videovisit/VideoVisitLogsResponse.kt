/*
 * Holds a reply whose nested body carries a message text and a numeric status code.
 */
package org.kp.tpmg.ttg.p2c.models.json.videovisit

data class VideoVisitLogsResponse(val response : Response){
    data class Response(val message : String, val statusCode : Int)
}
