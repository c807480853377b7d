package us.zoom.zmsg.fragment.comm.business

import us.zoom.zmsg.dataflow.MMFragmentModule
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The message list's module that downloads the previews its messages show; the engine of the
 * messenger downloads them, so the module adds nothing to the default binding here.
 */
open class BizPreviewDownloader(inst: MessengerInstance) : MMFragmentModule()
