package com.belrozo.videobox.vm

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.zimmsg.module.MessengerModule

@RunWith(RobolectricTestRunner::class)
class MyProfileViewModelTest {

    @Test
    fun withoutTheChatLinkManagerTheLinkIsNotCopied() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = MyProfileViewModel(app, MessengerModule.getInstance())

        viewModel.copyMyDirectChatLinkToClipboard(app)
        shadowOf(Looper.getMainLooper()).idle()

        // No chat engine signs in here, so there is no link manager to ask: the screen is told it
        // failed, and the clipboard is left alone.
        assertEquals(false, viewModel.directChatLinkResult.value)
        assertNull(viewModel.clipboardCopiedLiveData.value)
        assertFalse((app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).hasPrimaryClip())
    }
}
