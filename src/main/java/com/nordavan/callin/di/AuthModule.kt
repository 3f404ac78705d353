/*
 * Builds the four auth-related holders (login, session, platforms and RTMP), each bundling
 * single-operation use cases over BaseAuthRepository from AppModule. Dagger resolves the
 * repository parameter once per provider call and passes that one object to every use case in the
 * group. Use cases within a group therefore share a repository, while separate groups get separate
 * ones because the binding is unscoped. Only the holder types are provided here, so consumers
 * inject a holder and call the operation they need from it.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.usecases.auth.login.AuthUseCases
import com.nordavan.callin.usecases.auth.login.CompleteOnboardingUseCase
import com.nordavan.callin.usecases.auth.login.CreateLoginUrlUseCase
import com.nordavan.callin.usecases.auth.login.CreateSessionUseCase
import com.nordavan.callin.usecases.auth.platforms.DeletePlatformUseCase
import com.nordavan.callin.usecases.auth.platforms.FacebookPagesUseCase
import com.nordavan.callin.usecases.auth.platforms.PlatformSignInEventUseCase
import com.nordavan.callin.usecases.auth.platforms.PlatformUseCases
import com.nordavan.callin.usecases.auth.platforms.PlatformsUseCase
import com.nordavan.callin.usecases.auth.platforms.RumbleChannelsUseCase
import com.nordavan.callin.usecases.auth.rtmp.CreateRtmpUseCase
import com.nordavan.callin.usecases.auth.rtmp.DeleteRtmpUseCase
import com.nordavan.callin.usecases.auth.rtmp.RtmpUseCases
import com.nordavan.callin.usecases.auth.rtmp.UpdateRtmpUseCase
import com.nordavan.callin.usecases.auth.session.ClearApolloCacheUseCase
import com.nordavan.callin.usecases.auth.session.DeleteAllSessionsUseCase
import com.nordavan.callin.usecases.auth.session.HeartBeatUseCase
import com.nordavan.callin.usecases.auth.session.SessionUseCases
import dagger.Module
import dagger.Provides

@Module
class AuthModule {
    @Provides
    fun provideAuthUseCases(repository: BaseAuthRepository): AuthUseCases {
        return AuthUseCases(
            createLoginUrlUseCase = CreateLoginUrlUseCase(repository),
            createSessionUseCase = CreateSessionUseCase(repository),
            completeOnboardingUseCase = CompleteOnboardingUseCase(repository),
        )
    }

    @Provides
    fun provideSessionUseCases(repository: BaseAuthRepository): SessionUseCases {
        return SessionUseCases(
            heartBeatUseCase = HeartBeatUseCase(repository),
            deleteAllSessionsUseCase = DeleteAllSessionsUseCase(repository),
            clearApolloCacheUseCase = ClearApolloCacheUseCase(repository),
        )
    }

    @Provides
    fun providePlatformUseCases(repository: BaseAuthRepository): PlatformUseCases {
        return PlatformUseCases(
            platformsUseCase = PlatformsUseCase(repository),
            rumbleChannelsUseCase = RumbleChannelsUseCase(repository),
            deletePlatformUseCase = DeletePlatformUseCase(repository),
            platformSignInEventUseCase = PlatformSignInEventUseCase(repository),
            facebookPagesUseCase = FacebookPagesUseCase(repository),
        )
    }

    @Provides
    fun provideRtmpUseCases(repository: BaseAuthRepository): RtmpUseCases {
        return RtmpUseCases(
            createRtmpUseCase = CreateRtmpUseCase(repository),
            updateRtmpUseCase = UpdateRtmpUseCase(repository),
            deleteRtmpUseCase = DeleteRtmpUseCase(repository),
        )
    }
}
