/*
 * Groups the three login use cases so they can be injected together.
 */
package com.nordavan.callin.usecases.auth.login

data class AuthUseCases (
    val createLoginUrlUseCase: CreateLoginUrlUseCase,
    val createSessionUseCase: CreateSessionUseCase,
    val completeOnboardingUseCase: CompleteOnboardingUseCase
    )
