package com.brivitra.patientengagement.core.component

/**
 * Base of every component API that is registered with the [ComponentRegistry].
 */
interface ComponentApiBase
