/*
 * Clears the Apollo cache through the auth repository and hands back the repository's Boolean
 * result unchanged.
 */
package com.nordavan.callin.usecases.auth.session

import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.usecases.BaseUseCase

class ClearApolloCacheUseCase(
    private val repository: BaseAuthRepository
) : BaseUseCase() {

    suspend operator fun invoke(): Boolean {
        return repository.clearApolloCache()
    }
}
