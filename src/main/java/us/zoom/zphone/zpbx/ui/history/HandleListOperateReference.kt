/*
 * A function object that forwards each list operation to the history fragment's handleListOperate
 * and keeps a direct reference to that fragment.
 */
package us.zoom.zphone.zpbx.ui.history

internal class HandleListOperateReference(@JvmField val fragment: PhonePBXHistoryNewFragment) :
    Function1<PBXCallLogListOperate, Unit> {
    override fun invoke(operate: PBXCallLogListOperate) {
        fragment.handleListOperate(operate)
    }
}
