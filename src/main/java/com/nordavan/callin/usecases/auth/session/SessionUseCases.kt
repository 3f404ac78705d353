/*
 * Bundles the three session use cases so callers can pass them as one value.
 */
package com.nordavan.callin.usecases.auth.session

data class SessionUseCases(
    val heartBeatUseCase: HeartBeatUseCase,
    val deleteAllSessionsUseCase: DeleteAllSessionsUseCase,
    val clearApolloCacheUseCase: ClearApolloCacheUseCase
)
