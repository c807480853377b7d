/*
 * Pairs an inbox message detail response with a sent-message wrapper; either one may be null.
 */
package org.kp.tpmg.preventivecare.alpha.messages.model

import org.kp.tpmg.preventivecare.alpha.model.SentMessageDetailsWrapperClass

data class BFFMessageDetailsWrapper(
    var bffInboxMessageDetailRootResponse: BFFInboxMessageDetailRootResponse?,
    var sentMessageWrapperclassResponse: SentMessageDetailsWrapperClass?)
