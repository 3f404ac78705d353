/*
 * Groups the five platform use cases into one value so they can be injected together.
 */
package com.nordavan.callin.usecases.auth.platforms

data class PlatformUseCases(
    val platformsUseCase: PlatformsUseCase,
    val rumbleChannelsUseCase: RumbleChannelsUseCase,
    val deletePlatformUseCase: DeletePlatformUseCase,
    val platformSignInEventUseCase: PlatformSignInEventUseCase,
    val facebookPagesUseCase: FacebookPagesUseCase
)
