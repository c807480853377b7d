package org.kp.mdk.kpconsumerauth.model

/**
 * The error side of a [Result]: holds the error of type B; the success mappings never run on it.
 */
data class Err<A, B>(val error: B) : Result<A, B>() {

    /** Only the success type changes, keeping the error. */
    override fun <C> map(mapping: (A) -> C): Result<C, B> {
        return Err(error)
    }

    override fun <C> mapFailure(mapping: (B) -> C): Result<A, C> {
        return Err(mapping(error))
    }

    override suspend fun <C> mapSuspending(mapping: suspend (A) -> C): Result<C, B> {
        return Err(error)
    }

    override suspend fun <C> mapFailureSuspending(mapping: suspend (B) -> C): Result<A, C> {
        return Err(mapping(error))
    }
}
