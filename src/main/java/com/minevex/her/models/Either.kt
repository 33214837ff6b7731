/*
 * Models a value that is one of two alternatives; the Left and Right subclasses each report which
 * side they hold through two boolean flags.
 */
package com.minevex.her.models

sealed class Either<out A, out B> {

    internal abstract val isLeftValue: Boolean

    internal abstract val isRightValue: Boolean

    val isLeft
        get() = isLeftValue

    val isRight
        get() = isRightValue

    companion object {
        fun <L, R> left(left: L): Either<L, R> = Left(left)
        fun <L, R> right(right: R): Either<L, R> = Right(right)
    }

    /**
     * Extends Either<A, Nothing>, so covariance lets a Left stand in for any Either<A, R>.
     */
    data class Left<A>(val a: A) : Either<A, Nothing>() {
        override val isLeftValue get() = true
        override val isRightValue get() = false
    }

    data class Right<B>(val b: B) : Either<Nothing, B>() {
        override val isLeftValue get() = false
        override val isRightValue get() = true
    }
}
