/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's WebinarAttendeeUIObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.webinar

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface WebinarAttendeeUIObserver {
    fun onConnectResult(confInstInfo: ConfInstInfo, bConnectSuccess: Boolean) {}

    fun onConnectStart(confInstInfo: ConfInstInfo) {}

    fun onAddAnswer(confInstInfo: ConfInstInfo, answerID: String, bSuccess: Boolean) {}

    fun onAddQuestion(confInstInfo: ConfInstInfo, questionID: String, bSuccess: Boolean) {}

    fun onAnswerSenderNameChanged(confInstInfo: ConfInstInfo, senderJID: String, questionID: String) {}

    fun onAttendeeAudioUnencryptedStatusChanged(confInstInfo: ConfInstInfo, nodeID: Long, audioUnencrypted: Boolean) {}

    fun onAttendeeUserListUpdated(confInstInfo: ConfInstInfo, qaBuddyListAction: Int) {}

    fun onChattedAttendeeUpdated(confInstInfo: ConfInstInfo, nodeID: Long) {}

    fun onQuestionMarkedAsAnswered(confInstInfo: ConfInstInfo, questionID: String) {}

    fun onQuestionMarkedAsDismissed(confInstInfo: ConfInstInfo, questionID: String) {}

    fun onReceiveAnswer(confInstInfo: ConfInstInfo, answerID: String) {}

    fun onReceiveQuestion(confInstInfo: ConfInstInfo, questionID: String) {}

    fun onRefreshQAUI(confInstInfo: ConfInstInfo) {}

    fun onReopenQuestion(confInstInfo: ConfInstInfo, questionID: String) {}

    fun onRevokeUpvoteQuestion(confInstInfo: ConfInstInfo, questionID: String, orderChanged: Boolean) {}

    fun onUpvoteQuestion(confInstInfo: ConfInstInfo, questionID: String, orderChanged: Boolean) {}

    fun onUserComposing(confInstInfo: ConfInstInfo, questionID: String) {}

    fun onUserDeleteAnswers(confInstInfo: ConfInstInfo, operatorJID: String, answerIDs: List<String>) {}

    fun onUserDeleteQuestions(confInstInfo: ConfInstInfo, operatorJID: String, questionIDs: List<String>) {}

    fun onUserEndComposing(confInstInfo: ConfInstInfo, questionID: String) {}

    fun onUserEndLiving(confInstInfo: ConfInstInfo, questionID: String) {}

    fun onUserListUpdated(confInstInfo: ConfInstInfo) {}

    fun onUserLivingReply(confInstInfo: ConfInstInfo, questionID: String) {}

    fun onWebinarAttendeeCompanionModeChanged(confInstInfo: ConfInstInfo, nodeID: Long, bInCompanionMode: Boolean) {}

    fun onWebinarAttendeeGuestStatusChanged(confInstInfo: ConfInstInfo, nodeID: Long, isGuest: Boolean) {}

    fun onWebinarAttendeeLowerHand(confInstInfo: ConfInstInfo, nodeID: Long) {}

    fun onWebinarAttendeeRaisedHand(confInstInfo: ConfInstInfo, nodeID: Long) {}
}
