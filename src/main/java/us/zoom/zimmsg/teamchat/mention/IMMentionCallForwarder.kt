/*
 * Forwards mention-group actions from a messenger instance's MentionGroupMgrUI to a
 * MentionGroupActionListener. register attaches one callback object and unregister detaches it.
 * Each callback call passes the action and message id through dispatch to the receiver.
 */
package us.zoom.zimmsg.teamchat.mention

import us.zoom.zmsg.dataflow.nativecall.CallForwarder
import us.zoom.zmsg.model.MentionGroupAction
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.callback.MentionGroupMgrUI

internal class IMMentionCallForwarder(receiver: MentionGroupActionListener) : CallForwarder<MentionGroupActionListener>(receiver) {
  /**
   * Held in a field so unregister removes the same object that register added.
   */
  private val mentionGroupUICallback: MentionGroupMgrUI.MentionGroupUICallback = object : MentionGroupMgrUI.MentionGroupUICallback {
    public override fun onMentionGroupAction(action: MentionGroupAction, messageId: String?): Unit {
      dispatch(object : Function1<MentionGroupActionListener, Unit> {
        public override fun invoke(it: MentionGroupActionListener): Unit = it.onMentionGroupAction(action, messageId)
      })
    }
  }

  override fun register(inst: MessengerInstance): Unit {
    inst.getMentionGroupMgrUI().addListener(mentionGroupUICallback)
  }

  override fun unregister(inst: MessengerInstance): Unit {
    inst.getMentionGroupMgrUI().removeListener(mentionGroupUICallback)
  }
}
