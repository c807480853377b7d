package us.zoom.android.initializaition

import android.content.Context

/** What an init task is run with: the application context (an alias may be given its own options). */
open class InitOptions(val context: Context)
