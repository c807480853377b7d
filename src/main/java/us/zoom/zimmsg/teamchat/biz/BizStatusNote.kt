/*
 * Binds a status-note view model to a personal note view on a team chat screen. initStatusNote
 * registers observers on the fragment's view lifecycle. alertVisible inflates the note from its
 * stub on first use, or hides it. The more button asks the view model for menu items, which come
 * back through menuItems as a context menu whose clicks go to handleAction. actionEvent then opens
 * the custom status screen. It must be called once the fragment's view exists, since it reads
 * viewLifecycleOwner.
 */
package us.zoom.zimmsg.teamchat.biz

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.module.api.IMainService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.interfaces.OnMenuItemClickListener
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmImTeamChatBinding
import us.zoom.zimmsg.module.BaseChatMenuFragment
import us.zoom.zimmsg.teamchat.viewmodel.IMStatusNoteViewModel
import us.zoom.zmsg.view.SimpleContextMenuDialog

class BizStatusNote(private val statusNoteViewModel: IMStatusNoteViewModel) :
    BaseChatMenuFragment() {

    companion object {
        private const val TAG = "BizStatusNote"
    }

    private var personalNoteView: View? = null
    private var noteTextView: TextView? = null
    private var moreButton: ImageFilterButton? = null


    /**
     * Returns before registering anything when binding is null. The observers end with the
     * fragment's view, not with the fragment.
     */
    fun initStatusNote(fragment: Fragment, binding: ZmImTeamChatBinding?) {
        if (binding == null) {
            Logger2.error(TAG, "binding is null")
            return
        }
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        statusNoteViewModel.menuItems.observe(viewLifecycleOwner) { menuList ->
            showContextMenu(
                menuList,
                OnMenuItemClickListener { anchorView: View?, menuId: Int ->
                    statusNoteViewModel.handleAction(menuId)
                })
        }

        // The event's value is ignored, and nothing opens if no IMainService is registered.
        statusNoteViewModel.actionEvent.observe(viewLifecycleOwner) {
            val mainService = ServiceBridge.getInstance().getService(IMainService::class.java)
            mainService?.showCustomStatusFragment(
                fragment,
                menuFragmentManager,
                0
            )
        }

        // noteTextView stays null until the first true value inflates the note, so text,
        // line-count and description updates that come before that are dropped.
        statusNoteViewModel.alertVisible.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                showPersonalNote(binding.personalNoteViewStub)
            } else {
                hideNote()
            }
        }

        // The line count is only known after the text has been laid out
        statusNoteViewModel.personalNote.observe(viewLifecycleOwner) {
            noteTextView?.run {
                post {
                    statusNoteViewModel.updateSignatureForLines(lineCount)
                }
            }
        }

        statusNoteViewModel.combinedPersonalNote.observe(viewLifecycleOwner) { note ->
            noteTextView?.setText(note)
        }

        statusNoteViewModel.statusMessage.observe(viewLifecycleOwner) { description ->
            noteTextView?.contentDescription = description
        }

        // withResumed runs the refresh once, as soon as the view reaches RESUMED, or at once if it
        // already has. If the view is destroyed first, the coroutine is cancelled and the refresh
        // never runs.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.withResumed {
                statusNoteViewModel.refreshPersonalNoteAlert()
            }
        }
    }

    // Inflates the note view on first use, afterwards only shows it again
    private fun showPersonalNote(stubPersonalNote: ViewStub) {
        // The early return matters because a ViewStub can be inflated only once. A second
        // inflate() would throw, since the stub has already left its parent.
        personalNoteView?.let {
            it.visibility = View.VISIBLE
            return
        }

        val personalNoteView = stubPersonalNote.inflate()
        noteTextView = personalNoteView.findViewById(R.id.tv_personalNote)
        val moreButton = personalNoteView.findViewById<ImageFilterButton>(R.id.btn_more)
        // Only loads the items; the menu itself opens from the menuItems observer.
        moreButton.setOnClickListener(View.OnClickListener {
            statusNoteViewModel.loadMenuItems()
        })
        this.moreButton = moreButton
        personalNoteView.visibility = View.VISIBLE
        this.personalNoteView = personalNoteView
    }


    private fun showContextMenu(menuList: List<ChatAppInfo>, listener: OnMenuItemClickListener) {
        // No dialog is shown when there is no ZMActivity or the list is empty.
        val context: ZMActivity = getZMActivity() ?: return
        if (menuList.isEmpty()) return
        val adapter = ChatAppAdapter(context)
        adapter.addAll(menuList)
        SimpleContextMenuDialog.builder(context)
            .setAdapter(adapter, listener)
            .build()
            .show(menuFragmentManager)
    }

    private fun hideNote() {
        personalNoteView?.visibility = View.GONE
    }
}
