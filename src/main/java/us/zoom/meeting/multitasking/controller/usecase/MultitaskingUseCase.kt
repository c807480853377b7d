package us.zoom.meeting.multitasking.controller.usecase

import us.zoom.meeting.multitasking.controller.data.MultitaskingDataSource

/**
 * The multitasking layer's use case, over the data source the DI container picks. No caller asks
 * anything of it yet, so it only holds the data source.
 */
class MultitaskingUseCase(private val multitaskingDataSource: MultitaskingDataSource)
