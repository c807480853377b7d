// Stand-in for the meeting renderer (no GL renderer runs here): the extensions a video render
// unit is given (its base, wrapper and core, overlay, decoration, decorator and indicator layers,
// the count of its layers and a group of flags, defaults and options). With no renderer they draw
// nothing; a unit keeps them as given.
package us.zoom.component.businessline.meeting.render.extension

class ExtensionBase

class ExtensionCore

class ExtensionWrapper(val core: ExtensionCore? = null)

class ExtensionOverlay

class ExtensionDecoration

class ExtensionDecorator

class ExtensionIndicator

class ExtensionCount(val count: Int)

class ExtensionFlags(
    val flag1: Boolean,
    val flag2: Boolean,
    val flag3: Boolean,
    val flag4: Boolean,
    val flag5: Boolean,
)

class ExtensionDefault

class ExtensionOptions(val option1: Boolean, val option2: Boolean, val option3: Boolean)

class ExtensionGroup(val flags: ExtensionFlags, val defaults: ExtensionDefault, val options: ExtensionOptions)
