package us.zoom.zmsg.viewmodel

/**
 * Every callback defaults to a no-op, so callers set only the ones they need.
 */
class MMApiRequest<T> {

    var onStart: () -> Unit = {}

    var onProgress: (Float) -> Unit = {}

    var onSuccess: (T) -> Unit = {}

    var onEmpty: () -> Unit = {}

    var onFailed: (Int, String?, Throwable?) -> Unit = { _, _, _ -> }

    var onComplete: () -> Unit = {}

}
