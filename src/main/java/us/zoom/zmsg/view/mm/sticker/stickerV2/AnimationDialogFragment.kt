package us.zoom.zmsg.view.mm.sticker.stickerV2

import us.zoom.uicommon.fragment.ZMDialogFragment

/**
 * The base of the sticker area's panels that are fragments of their own (the emoji panel, the
 * user's own stickers): a dialog fragment that each module's form ties to its messenger.
 */
abstract class AnimationDialogFragment : ZMDialogFragment()
