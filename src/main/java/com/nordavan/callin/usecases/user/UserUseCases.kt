/*
 * Groups both user use cases so they travel as one value.
 */
package com.nordavan.callin.usecases.user

data class UserUseCases(
    val userUseCase: UserUseCase,
    val updateUserUseCase: UpdateUserUseCase
)
