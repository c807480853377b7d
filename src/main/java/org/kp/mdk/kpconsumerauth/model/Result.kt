package org.kp.mdk.kpconsumerauth.model

/**
 * Data type that is a container for either Success or Error state of some operation. It is not
 * formatted in any way and only contains the data without error messages.  Any success data of type
 * A or error of type B will be wrapped in subclasses of this sealed class.
 *
 */
sealed class Result<out A, out B> {

    /**
     * Maps a Result to a Result with a different Success data type.  Only the Success data will be
     * modified, Error data will remain unmodified.
     *
     * @param mapping Function to map data from generic type A to another generic type C
     * @return the output Result of type C if this Result is of a Success type, the same Error data
     * of this Result if it is of an Error type.
     */
    abstract fun <C> map(mapping: (A) -> C): Result<C, B>

    /**
     * Maps a Result to a Result with a different Error data type.  Only the Error data will be
     * modified, Success data will remain unmodified.
     *
     * @param mapping Function to map data from generic type B to another generic type C
     * @return the output Result of type C if this Result is of an Error type, the same Success data
     * of this Result if it is of a Success type.
     */
    abstract fun <C> mapFailure(mapping: (B) -> C): Result<A, C>

    /**
     * Maps a Result to a Result with a different Success data type.  Only the Success data will be
     * modified, Error data will remain unmodified.
     *
     * @param mapping Function to map data from generic type A to another generic type C
     * @return the output Result of type C if this Result is of a Success type, the same Error data
     * of this Result if it is of an Error type.
     */
    abstract suspend fun <C> mapSuspending(mapping: suspend (A) -> C): Result<C, B>

    /**
     * Maps a Result to a Result with a different Error data type.  Only the Error data will be
     * modified, Success data will remain unmodified.
     *
     * @param mapping Function to map data from generic type B to another generic type C
     * @return the output Result of type C if this Result is of an Error type, the same Success data
     * of this Result if it is of a Success type.
     */
    abstract suspend fun <C> mapFailureSuspending(mapping: suspend (B) -> C): Result<A, C>
}
