package us.zoom.zmsg.viewmodel

/**
 * Where a chat request stands, as a view model posts it: started, under way, done with its data
 * (null when there is none), or failed with the engine's code.
 */
sealed class ApiResult<out T>

object Loading : ApiResult<Nothing>()

class Progress(val progress: Float) : ApiResult<Nothing>()

class Success<T>(val data: T?) : ApiResult<T>()

class Failed(val code: Int, val message: String?, val throwable: Throwable?) : ApiResult<Nothing>()
