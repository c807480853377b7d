/*
 * Tests PBXMultipartFilesAdapter, which holds files and images waiting to be sent and caps how
 * many it accepts. The adapter helper builds a RecyclerView on a FragmentActivity and attaches the
 * adapter to it, which also gives the list a horizontal layout manager. Files are added with a
 * click listener and read back through fileItems. Images are added with a Glide request manager
 * and a photo-picker callback, read back through imageItems, and counted in itemCount.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import us.zoom.videomeetings.R
import us.zoom.zmsg.photopicker.PhotoPickerCallback

@RunWith(RobolectricTestRunner::class)
class PBXMultipartFilesAdapterTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The same string serves as both name and path, so a repeated file counts as a duplicate
     * whichever of the two fields the adapter compares; every file is 2048 bytes.
     */
    private fun file(path: String) = PBXFilePreSendItem().apply {
        name = path
        this.path = path
        size = 2048
    }

    private fun adapter(max: Int): Pair<PBXMultipartFilesAdapter, RecyclerView> {
        val list = RecyclerView(activity)
        // The list is passed both to the constructor and to attachTo, and max caps how many items
        // the adapter accepts.
        val adapter = PBXMultipartFilesAdapter(activity, list, max)
        adapter.attachTo(list)
        return adapter to list
    }

    @Test
    fun pickedFilesBecomeCardsUpToTheLimitAndATappedCardTellsItsListener() {
        val (adapter, list) = adapter(3)
        val tapped = mutableListOf<PBXFilePreSendItem?>()
        // Only the overload that takes a view is expected to fire on a tap; the other one records
        // nothing.
        val listener = object : PBXFilePreviewView.FileClickListener {
            override fun onFileClick(filePreSendItem: PBXFilePreSendItem?) {}

            override fun onFileClick(view: View, filePreSendItem: PBXFilePreSendItem?) {
                tapped.add(filePreSendItem)
            }
        }
        assertEquals(RecyclerView.HORIZONTAL, (list.layoutManager as LinearLayoutManager).orientation)

        adapter.addFileItems(listOf(file("a.pdf"), file("b.pdf")), listener)
        // A file already shown is not added again; past the limit the rest is dropped with a notice.
        adapter.addFileItems(listOf(file("a.pdf"), file("c.pdf"), file("d.pdf")), listener)
        // With a limit of 3, a.pdf and b.pdf are kept, the second a.pdf is skipped, c.pdf fills
        // the third slot and d.pdf is dropped.
        assertEquals(listOf("a.pdf", "b.pdf", "c.pdf"), adapter.fileItems.map { it.preSendItem.path })
        assertTrue(adapter.isFull())
        // The notice is the plural string formatted with the limit, which is 3.
        assertEquals(
            activity.resources.getQuantityString(R.plurals.zm_lbl_chat_preview_card_number_416255, 3, 3),
            ShadowToast.getTextOfLatestToast()
        )

        // The holder is created and bound by hand, so the file card needs no layout pass.
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        val card = holder.itemView as PBXFilePreviewView
        assertEquals("b.pdf", card.nameView.text.toString())
        card.performClick()
        assertEquals("b.pdf", tapped.single()?.path)

        // Removing position 0 moves b.pdf to the front and frees a slot, so isFull turns false.
        adapter.removeItem(0)
        assertEquals(listOf("b.pdf", "c.pdf"), adapter.fileItems.map { it.preSendItem.path })
        assertFalse(adapter.isFull())
    }

    @Test
    fun pickedPhotosBecomePhotoCardsWhoseDeleteButtonDropsThem() {
        val (adapter, list) = adapter(10)
        val picker = object : PhotoPickerCallback {}
        adapter.addImageItems(
            listOf(SelectedFilePath("/sdcard/a.jpg"), SelectedFilePath("/sdcard/b.jpg")),
            Glide.with(activity), 0, true, null, picker
        )
        assertEquals(2, adapter.getImageItemCount())
        assertEquals(2, adapter.itemCount)

        // A layout pass is needed here because the holder is read from the RecyclerView, which
        // only creates holders while it lays out.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1000, list.measuredHeight)
        val holder = list.findViewHolderForAdapterPosition(0) as PBXMultipartFilesAdapter.ImageVH
        assertNotNull(holder.itemView.findViewById<View>(R.id.iv_photo))
        assertEquals(View.VISIBLE, holder.deleteButton.visibility)
        // The delete button on the first card removes a.jpg from imageItems and lowers itemCount
        // from 2 to 1.
        holder.deleteButton.performClick()
        assertEquals(listOf("/sdcard/b.jpg"), adapter.imageItems.map { it.path })
        assertEquals(1, adapter.itemCount)
    }
}
