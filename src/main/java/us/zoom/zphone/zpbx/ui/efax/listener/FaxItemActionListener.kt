package us.zoom.zphone.zpbx.ui.efax.listener

/** The actions of one row of the fax list, by the row's position. */
interface FaxItemActionListener {
    fun onItemClick(pos: Int)
    fun onItemSelected(pos: Int)
    fun onItemTitleClick(pos: Int)
    fun onItemDelete(pos: Int)
    fun onItemPermanentlyDelete(pos: Int)
    fun onItemDownload(pos: Int)
    fun onItemFollowUp(pos: Int)
    fun onItemToggleRead(pos: Int)
}
