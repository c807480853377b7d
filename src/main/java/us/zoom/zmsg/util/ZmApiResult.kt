package us.zoom.zmsg.util

/**
 * Where a paged chat request stands, as a view model posts it: loading (the first page or a next
 * one), done with its data (null when a page found nothing), failed with a message and its cause,
 * or a call to show the list again from the top.
 */
sealed class ZmApiResult<out T> {

    companion object {
        @JvmStatic
        fun <T> success(data: T): ZmApiResult<T> = ResultSuccess(data)

        @JvmStatic
        fun error(message: String?, throwable: Throwable?): ZmApiResult<Nothing> =
            ResultError(message, throwable)

        @JvmStatic
        fun loading(isFirstPage: Boolean): ZmApiResult<Nothing> = ResultLoading(isFirstPage)

        @JvmStatic
        fun refresh(): ZmApiResult<Nothing> = ResultRefresh
    }
}

/** Done with [data]; [type] tells what kind of change it is (0: a page, 1: a new message at the top). */
class ResultSuccess<out T>(val data: T) : ZmApiResult<T>() {
    var type: Int = 0
        private set

    fun setType(type: Int) {
        this.type = type
    }
}

class ResultError(val message: String?, val throwable: Throwable?) : ZmApiResult<Nothing>()

class ResultLoading(val isFirstPage: Boolean) : ZmApiResult<Nothing>()

object ResultRefresh : ZmApiResult<Nothing>()
