package us.zoom.zphone.zpbx.ui.efax.listener

/** The actions of the fax list's select mode, on the picked rows' positions. */
interface FaxBatchActionListener {
    fun onItemsDelete(posList: MutableList<Int>)
    fun onItemsFollowUp(posList: MutableList<Int>)
    fun onItemsDownload(posList: MutableList<Int>)
    fun onDraftsDiscard(posList: MutableList<Int>)
}
