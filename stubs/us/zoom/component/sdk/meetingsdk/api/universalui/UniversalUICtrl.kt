/**
 * Stand-in for the meeting engine's API (no engine runs here): the universalui part of the engine, as its
 * controller hands it out.
 */
package us.zoom.component.sdk.meetingsdk.api.universalui

interface UniversalUICtrl {
    fun getChatUniversalUI(): ChatUniversalUI

    fun getVideoPortUI(): VideoPortUI

    fun getArchiveUI(): ArchiveUI

    fun getProcessEmojiUI(): ProcessEmojiUI

    fun getLayoutUI(): LayoutUI

    fun getPListUI(): PListUI

    fun getUserActionUI(): UserActionUI

    fun getJoinSessionUI(): JoinSessionUI

    fun getAicUniversalUI(): AicUniversalUI

    fun getRaiseHandUI(): RaiseHandUI

    fun getLttUI(): LttUI
}
