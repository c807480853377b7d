package us.zoom.meeting.multitasking.controller

import us.zoom.meeting.multitasking.controller.usecase.MultitaskingUseCase

/**
 * The multitasking layer's controller, over its use case. No caller asks anything of it yet, so it
 * only holds the use case.
 */
class MultitaskingController(private val multitaskingUseCase: MultitaskingUseCase)
