/*
 * Success case of Result. map and mapSuspending apply the mapping to the held value, while both
 * failure mappings ignore their function and only change the failure type parameter.
 */
package org.kp.mdk.kpconsumerauth.model

internal data class Success<A, B>(val value: A) : Result<A, B>() {

    override fun <C> map(mapping: (A) -> C): Result<C, B> {
        return Success(mapping(value))
    }


    override fun <C> mapFailure(mapping: (B) -> C) = Success<A, C>(value)

    override suspend fun <C> mapFailureSuspending(mapping: suspend (B) -> C): Result<A, C> {
        return Success(value)
    }

    override suspend fun <C> mapSuspending(mapping: suspend (A) -> C): Result<C, B> {
        return Success(mapping(value))
    }
}
