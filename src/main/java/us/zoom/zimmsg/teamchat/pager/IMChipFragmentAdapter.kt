/*
 * Backs a fragment pager with a list of ItemPage entries and keeps that list and the view model's
 * pageList in step on every add, remove and clear. Public add and remove calls change both lists,
 * adjust currentPosition, and then send an event through an internal ChipDataObserver. That
 * observer forwards the event to the optional external observer before notifying the adapter. Item
 * ids are the pages' pageId values, so id lookup, validity checks and recycling decisions all read
 * itemPages.
 */
package us.zoom.zimmsg.teamchat.pager

import androidx.fragment.app.Fragment
import us.zoom.core.helper.Logger2
import us.zoom.zimmsg.teamchat.TeamChatBodyCompose
import us.zoom.zmsg.view.viewpager.FragmentPagerStateAdapter
import us.zoom.zmsg.view.viewpager.PageViewHolder

class IMChipFragmentAdapter(private val parentFragment: Fragment, private val teamChatCompose: TeamChatBodyCompose) :
    FragmentPagerStateAdapter(parentFragment) {
    companion object {

        private const val TAG = "ChipFragmentAdapter"

    }

    val itemPages = mutableListOf<ItemPage>()

    /**
     * The setter ignores null, so once an observer is set it can be replaced but not cleared.
     */
    var observer: ChipDataObserver? = null
        set(value) {
            field = value ?: return

        }

    /**
     * Each callback informs the external observer first and the adapter second; insert and move
     * callbacks notify only a single position, whatever itemCount is.
     */
    private val mDefaultObservable: ChipDataObserver by lazy {

        object : ChipDataObserver() {
            override fun onChanged() {
                observer?.onChanged()
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                observer?.onItemRangeChanged(positionStart, itemCount)
                notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeChanged(
                positionStart: Int,
                itemCount: Int,
                payload: Any?
            ) {
                observer?.onItemRangeChanged(positionStart, itemCount, payload)
                notifyItemRangeChanged(positionStart, itemCount, payload)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                observer?.onItemRangeInserted(positionStart, itemCount)
                notifyItemInserted(positionStart)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                observer?.onItemRangeRemoved(positionStart, itemCount)
                notifyItemRangeRemoved(positionStart, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                observer?.onItemRangeMoved(fromPosition, toPosition, itemCount)
                notifyItemMoved(fromPosition, toPosition)
            }

        }
    }

    /**
     * This returns false and sends no event when an equal page is already in the list.
     */
    fun addItemPage(itemPage: ItemPage, index: Int): Boolean =
            if (insertItemPage(itemPage, index)) {

            Logger2.info(TAG, "[addItemPage] itemPage[${itemPage.title}] index = $index")

            mDefaultObservable.onItemRangeInserted(index, 1)

            true

        } else {

            false

        }


    /**
     * The index must lie within 0..size or add throws. For example, with currentPosition 2,
     * inserting at 1 moves it to 3 so the same page stays current, while inserting at 3 leaves it
     * at 2.
     */
    private fun insertItemPage(newItemPage: ItemPage, index: Int): Boolean = if (newItemPage !in itemPages) {

        itemPages.add(index, newItemPage)
        teamChatCompose.pagerViewModel.pageList.add(index, newItemPage.page)

        if (index != -1 && index <= currentPosition) {
            currentPosition++

        }

        true

    } else {

        Logger2.info(TAG, "[addItemPage] itemPage[${newItemPage.title} has been added.")
        false

    }

    fun removeItemPage(itemPage: ItemPage): Boolean {


        // The index is captured before detaching, because the removal event needs the old
        // position.
        val index = itemPages.indexOf(itemPage)

        return if (detachItemPage(itemPage)) {

            Logger2.info(TAG, "[removeItemPage] itemPage[${itemPage.title}] index = $index")

            mDefaultObservable.onItemRangeRemoved(index, 1)
            true

        } else {
            false
        }

    }

    private fun detachItemPage(itemPage: ItemPage): Boolean = if (itemPage in itemPages) {
        val index = itemPages.indexOf(itemPage)
        itemPages.removeAt(index)

        // The view model list is pruned by pageId, so every entry with that id goes, not only the
        // one at index.
        teamChatCompose.pagerViewModel.pageList.removeAll { it.pageId == itemPage.page.pageId }

        true.also {

            // Removing the current page sets currentPosition to -1, and removing an earlier page
            // shifts it down; for example, current 4 with index 1 removed becomes 3.
            when (currentPosition) {
                index -> {
                    currentPosition = -1
                }

                else -> {

                    if (index < currentPosition) {
                        currentPosition--
                    }

                }
            }

        }
    } else {
        false
    }


    /**
     * An unknown id yields -1.
     */
    override fun itemIdToPosition(itemId: Long): Int {

        return itemPages.indexOfFirst {
            itemId == it.page.pageId
        }

    }


    /**
     * Positions outside 0 until itemCount map to -1L instead of throwing.
     */
    override fun getItemId(position: Int): Long {
        return if (
            position > -1 &&
            position < itemCount
        ) {
            itemPages.let {
                it[position].page.pageId
            }
        } else {
            -1L
        }
    }

    /**
     * A fresh list of all ids is built on every call, so the cost grows with the page count.
     */
    override fun isValidItemId(itemId: Long): Boolean =
        itemId in itemPages.map { it.page.pageId }


    /**
     * This returns the fragment already held by the page rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment = itemPages[position].page.fragment


    override fun getItemCount(): Int = itemPages.size

    /**
     * A known page decides recyclability itself and sets the holder's flag to match; an unknown id
     * falls back to the base rule.
     */
    override fun canRecycleItem(itemId: Long, itemHolder: PageViewHolder?): Boolean =
        itemPages.firstOrNull{
            it.page.pageId == itemId
        }?.let {

            itemHolder?.setIsRecyclable(it.isRecyclable)

            it.isRecyclable

        } ?: super.canRecycleItem(itemId, itemHolder)


    /**
     * Uses the same bookkeeping as detachItemPage but works by position; an out-of-range index
     * returns false and changes nothing.
     */
    private fun removePageAt(index: Int): Boolean = if (index in itemPages.indices) {

        val removeItemPage = itemPages.removeAt(index)
        teamChatCompose.pagerViewModel.pageList.removeAll { it.pageId == removeItemPage.page.pageId }

        true.also {
            when (currentPosition) {
                index -> {
                    currentPosition = -1
                }

                else -> {

                    if (index < currentPosition) {
                        currentPosition--
                    }

                }
            }
        }

    } else {
        false
    }

    override fun getFragmentTag(position: Int): String = itemPages[position].page.name

    /**
     * Selection comes from the pager controller, not from currentPosition.
     */
    override fun isPositionSelected(position: Int): Boolean =
        position == teamChatCompose.pagerController.currentItem

    fun removePage(index: Int) = removePageAt(index).let {

        if (it) {

            Logger2.info(TAG, "[removeItemPage] index = $index")

            mDefaultObservable.onItemRangeRemoved(index, 1)
            true

        } else {

            false
        }

    }

    fun onPageSelected(position: Int) {
        Logger2.debug(TAG, "[selectPage] position[$position] selected in adapter.")
    }

    fun onPageUnselected(position: Int) {
        Logger2.debug(TAG, "[selectPage] position[$position] unselected in adapter.")
    }


    /**
     * Pages are cleared first, which notifies the adapter, and then the cached fragments are
     * emptied and cleanUpUnusedFragments runs.
     */
    fun reset() {
        clearPages()
        fragments.clear()
        cleanUpUnusedFragments()

    }

    fun clearPages() {
        itemPages.clear()
        teamChatCompose.pagerViewModel.pageList.clear()

        // This notifies the adapter directly, bypassing mDefaultObservable, so the external
        // observer is not told about the clear.
        notifyDataSetChanged()
    }


}
