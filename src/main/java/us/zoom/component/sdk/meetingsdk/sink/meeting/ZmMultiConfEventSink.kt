package us.zoom.component.sdk.meetingsdk.sink.meeting

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MultiConfEventObserver
import us.zoom.component.sdk.meetingsdk.scene.meeting.ZmConfInstCtrl
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.component.sdk.meetingsdk.wrapper.confinst.ConfInstCache
import us.zoom.core.helper.Logger2

/**
 * 接收多会议事件并分发给观察者
 */
@Keep
object ZmMultiConfEventSink : ObservableSink<MultiConfEventObserver> {

    /**
     * This is the log tag for every handler's event line. Each line carries the decoded instance
     * info and all numeric arguments.
     */
    private const val TAG = "ZmMultiConfEventSink"

    /**
     * 观察者分发器
     */
    private val delegate = ObserverDispatcher<MultiConfEventObserver>("MultiConfEventSink")

    /**
     * @see MultiConfEventObserver
     */
    override fun observe(observer: MultiConfEventObserver) = delegate.observe(observer)

    /**
     * @see MultiConfEventObserver
     */
    override fun unobserve(observer: MultiConfEventObserver) = delegate.unobserve(observer)

    /**
     * Every On* handler returns right away when this gives null. So an undecodable payload causes
     * no log line, no cache change and no observer callback for that event.
     */
    private fun decode(bytes: ByteArray): ConfInstInfo? {
        // A null from the decoder is passed straight back to the caller.
        return ConfInstCodec.decode(bytes)
    }

    /**
     * Callers reach the cache only through ?. calls. When this returns null, the cache step is
     * skipped, but observers are still notified. The Begin handlers for join, leave and switch
     * reset the cache. OnJoinSub and OnSwitchSub update it with the decoded info and room ID, and
     * OnLeaveSub calls onLeave. All of these run before dispatching, so observers run after the
     * cache step for that event.
     */
    private fun getConfInstCache(): ConfInstCache? {
        // 获取 ConfInstCache 实例
        val confInstController = MeetingSdkHolder.getInstance().getConfInstController()
        // The safe cast gives null for any controller that is not a ZmConfInstCtrl, instead of
        // throwing. Cache handling is then skipped for that event.
        val zmConfInstCtrl = confInstController as? ZmConfInstCtrl
        // The cache is looked up again on every event and is never stored in this object, so each
        // event uses the controller's current cache.
        return zmConfInstCtrl?.getCurConfInstCache()
    }

    /**
     * 开始加入子会议
     *
     * @param confInstBytes    会议实例数据
     * @param nRoomID          子会议RoomID
     * @param reason           原因
     * @param sponsorJoinIndex 发起者索引
     */
    fun OnBeginJoinSub(confInstBytes: ByteArray, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {
        // 解码
        val confInstInfo = decode(confInstBytes) ?: return
        // 记录日志
        Logger2.i(
            TAG,
            "OnBeginJoinSub called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, reason=$reason, sponsorJoinIndex=$sponsorJoinIndex"
        )
        // 获取实例缓存管理器
        val confInstCache = getConfInstCache()
        // 先重置子会议会话实例管理
        confInstCache?.reset()
        // 最后执行事件触发
        dispatchToObservers { onBeginJoinSub(confInstInfo, nRoomID, reason, sponsorJoinIndex) }
    }

    /**
     * 开始离开子会议
     *
     * @param confInstBytes    会议实例数据
     * @param nRoomID          子会议RoomID
     * @param reason           原因
     * @param sponsorJoinIndex 发起者索引
     */
    fun OnBeginLeaveSub(confInstBytes: ByteArray, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {
        // 解码
        val confInstInfo = decode(confInstBytes) ?: return
        // 记录日志
        Logger2.i(
            TAG,
            "OnBeginLeaveSub called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, reason=$reason, sponsorJoinIndex=$sponsorJoinIndex"
        )
        // 获取实例缓存管理器
        val confInstCache = getConfInstCache()
        // 重置子会议会话实例管理
        confInstCache?.reset()
        // 最后执行事件触发
        dispatchToObservers { onBeginLeaveSub(confInstInfo, nRoomID, reason, sponsorJoinIndex) }
    }

    /**
     * 开始切换子会议
     *
     * @param confInstBytes    会议实例数据
     * @param newRoomID        新的子会议RoomID
     * @param oldRoomID        旧的子会议RoomID
     * @param reason           原因
     * @param sponsorJoinIndex 发起者索引
     */
    fun OnBeginSwitchSub(confInstBytes: ByteArray, newRoomID: Int, oldRoomID: Int, reason: Int, sponsorJoinIndex: Int) {
        // 解码
        val confInstInfo = decode(confInstBytes) ?: return
        // 记录日志
        Logger2.i(
            TAG,
            "OnBeginSwitchSub called, confInstInfo=$confInstInfo, newRoomID=$newRoomID, oldRoomID=$oldRoomID, reason=$reason, sponsorJoinIndex=$sponsorJoinIndex"
        )
        // 获取实例缓存管理器
        val confInstCache = getConfInstCache()
        // 重置子会议会话实例管理
        confInstCache?.reset()
        // 最后执行事件触发
        dispatchToObservers { onBeginSwitchSub(confInstInfo, newRoomID, oldRoomID, reason, sponsorJoinIndex) }
    }

    /**
     * 加入子会议完成
     *
     * @param confInstBytes 会议实例数据
     * @param nRoomID        子会议RoomID
     * @param errorCode     错误码
     */
    fun OnJoinSub(confInstBytes: ByteArray, nRoomID: Int, errorCode: Int) {
        // 解码
        val confInstInfo = decode(confInstBytes) ?: return
        // 记录日志
        Logger2.i(TAG, "OnJoinSub called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, errorCode=$errorCode")
        // 获取实例缓存管理器
        val confInstCache = getConfInstCache()
        // 更新子会议会话实例管理
        confInstCache?.update(confInstInfo, nRoomID)
        // 最后执行事件触发
        dispatchToObservers { onJoinSub(confInstInfo, nRoomID, errorCode) }
    }

    /**
     * 离开子会议完成
     *
     * @param confInstBytes 会议实例数据
     * @param nRoomID       子会议RoomID
     * @param errorCode     错误码
     */
    fun OnLeaveSub(confInstBytes: ByteArray, nRoomID: Int, errorCode: Int) {
        // 解码
        val confInstInfo = decode(confInstBytes) ?: return
        // 记录日志
        Logger2.i(TAG, "OnLeaveSub called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, errorCode=$errorCode")
        // 获取实例缓存管理器
        val confInstCache = getConfInstCache()
        // 更新子会议会话实例管理
        confInstCache?.onLeave()
        // 最后执行事件触发
        dispatchToObservers { onLeaveSub(confInstInfo, nRoomID, errorCode) }
    }

    /**
     * 会议本地状态发生变化
     *
     * @param confInstBytes          当前会议实例数据
     * @param hasOldState         是否包含旧的状态值
     * @param oldState 旧的状态值
     * @param newState          新的状态值
     */
    fun OnLocalStateChanged(confInstBytes: ByteArray, hasOldState: Boolean, oldState: Int, newState: Int) {
        // 解码
        val confInstInfo = decode(confInstBytes) ?: return
        // 记录日志
        Logger2.i(
            TAG,
            "OnLocalStateChanged called, confInstInfo=$confInstInfo, hasOldState=$hasOldState, oldState=$oldState, newState=$newState"
        )
        // 最后执行事件触发
        dispatchToObservers { onLocalStateChanged(confInstInfo, hasOldState, oldState, newState) }
    }

    /**
     * 准备子会议材料
     *
     * @param confInstBytes  会议实例数据
     * @param nRoomID        子会议RoomID
     */
    fun OnPrepareSubConfMaterial(confInstBytes: ByteArray, nRoomID: Int) {
        // 解码
        val confInstInfo = decode(confInstBytes) ?: return
        // 记录日志
        Logger2.i(TAG, "OnPrepareSubConfMaterial called, confInstInfo=$confInstInfo, nRoomID=$nRoomID")
        // 最后执行事件触发
        dispatchToObservers { onPrepareSubConfMaterial(confInstInfo, nRoomID) }
    }

    /**
     * 签署免责声明事件
     *
     * @param confInstBytes  当前会议实例数据
     * @param nRoomID        子会议RoomID
     * @param reason         原因
     * @param sponsorJoinIndex  发起者索引
     */
    fun OnSignDisclaimer(confInstBytes: ByteArray, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {
        // 解码
        val confInstInfo = decode(confInstBytes) ?: return
        // 记录日志
        Logger2.i(TAG, "OnSignDisclaimer called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, reason=$reason, sponsorJoinIndex=$sponsorJoinIndex")
        // 最后执行事件触发
        dispatchToObservers { onSignDisclaimer(confInstInfo, nRoomID, reason, sponsorJoinIndex) }
    }

    /**
     * 子会议创建完成
     *
     * @param confInstBytes       当前会议实例数据
     * @param nRoomID       子会议RoomID
     * @param isOK          是否创建成功
     * @param subInstHandle 子会议实例句柄
     */
    fun OnSubConfCreated(confInstBytes: ByteArray, nRoomID: Int, isOK: Boolean, subInstHandle: Long) {
        // 解码
        val confInstInfo = decode(confInstBytes) ?: return
        // 记录日志
        Logger2.i(
            TAG,
            "OnSubConfCreated called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, isOK=$isOK, subInstHandle=$subInstHandle"
        )
        // 最后执行事件触发
        dispatchToObservers { onSubConfCreated(confInstInfo, nRoomID, isOK, subInstHandle) }
    }

    /**
     * 子会议销毁
     *
     * @param confInstBytes       当前会议实例数据
     * @param nRoomID       子会议RoomID
     * @param subInstHandle 子会议实例句柄
     */
    fun OnSubConfDestroying(confInstBytes: ByteArray, nRoomID: Int, subInstHandle: Long) {
        // 解码
        val confInstInfo = decode(confInstBytes) ?: return
        // 记录日志
        Logger2.i(
            TAG,
            "OnSubConfDestroying called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, subInstHandle=$subInstHandle"
        )
        // 最后执行事件触发
        dispatchToObservers { onSubConfDestroying(confInstInfo, nRoomID, subInstHandle) }
    }

    /**
     * 切换子会议完成
     *
     * @param confInstBytes 会议实例数据
     * @param nRoomID        子会议RoomID
     * @param errorCode     错误码
     */
    fun OnSwitchSub(confInstBytes: ByteArray, nRoomID: Int, errorCode: Int) {
        // 解码
        val confInstInfo = decode(confInstBytes) ?: return
        // 记录日志
        Logger2.i(TAG, "OnSwitchSub called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, errorCode=$errorCode")
        // 获取实例缓存管理器
        val confInstCache = getConfInstCache()
        // 更新子会议会话实例管理
        confInstCache?.update(confInstInfo, nRoomID)
        // 最后执行事件触发
        dispatchToObservers { onSwitchSub(confInstInfo, nRoomID, errorCode) }
    }

    /**
     * @see MultiConfEventObserver
     */
    override fun dispatchToObservers(block: MultiConfEventObserver.() -> Unit) = delegate.dispatchToObservers(block)
}
