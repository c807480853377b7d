package us.zoom.zmsg.dataflow

import android.os.Handler
import androidx.lifecycle.LifecycleOwner

/**
 * The owner of a chat screen's view as its modules and lists see it: the view's lifecycle, and the
 * handler their work is posted on (the main thread's when none is given). The members that post
 * come in with the lists that call them.
 */
class MMViewOwner(val lifecycleOwner: LifecycleOwner, val handler: Handler?)
