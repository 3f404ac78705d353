/*
 * Binds each repository abstraction that the use-case modules ask for to its concrete class, built
 * with a no-argument constructor. The other modules in this package take these Base types as
 * provider parameters. Asking for CallerUseCases, for example, makes Dagger call
 * provideCallerRepository first and hand the result to CallersModule. No provider carries a scope
 * annotation, so Dagger runs the method again for every request and each injection point gets its
 * own repository object.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.AuthRepository
import com.nordavan.callin.data.repository.CallerRepository
import com.nordavan.callin.data.repository.CampaignRepository
import com.nordavan.callin.data.repository.CanvasRepository
import com.nordavan.callin.data.repository.ClipRepository
import com.nordavan.callin.data.repository.InboxRepository
import com.nordavan.callin.data.repository.RoomRepository
import com.nordavan.callin.data.repository.SupportRepository
import com.nordavan.callin.data.repository.TemplateRepository
import com.nordavan.callin.data.repository.UnsplashRepository
import com.nordavan.callin.data.repository.UploadRepository
import com.nordavan.callin.data.repository.UserRepository
import com.nordavan.callin.data.repository.VideoRepository
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.data.repository.baserepository.BaseCallerRepository
import com.nordavan.callin.data.repository.baserepository.BaseCampaignRepository
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.data.repository.baserepository.BaseClipRepository
import com.nordavan.callin.data.repository.baserepository.BaseInboxRepository
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.data.repository.baserepository.BaseSupportRepository
import com.nordavan.callin.data.repository.baserepository.BaseTemplateRepository
import com.nordavan.callin.data.repository.baserepository.BaseUnsplashRepository
import com.nordavan.callin.data.repository.baserepository.BaseUploadRepository
import com.nordavan.callin.data.repository.baserepository.BaseUserRepository
import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository
import dagger.Module
import dagger.Provides

@Module
object AppModule {
    @Provides
    fun provideRoomRepository(): BaseRoomRepository {
        return RoomRepository()
    }

    @Provides
    fun provideAuthRepository(): BaseAuthRepository {
        return AuthRepository()
    }

    @Provides
    fun provideUserRepository(): BaseUserRepository {
        return UserRepository()
    }

    @Provides
    fun provideVideoRepository(): BaseVideoRepository {
        return VideoRepository()
    }

    @Provides
    fun provideCanvasRepository(): BaseCanvasRepository {
        return CanvasRepository()
    }

    @Provides
    fun provideUploadRepository(): BaseUploadRepository {
        return UploadRepository()
    }

    @Provides
    fun provideUnsplashRepository(): BaseUnsplashRepository {
        return UnsplashRepository()
    }

    @Provides
    fun provideClipRepository(): BaseClipRepository {
        return ClipRepository()
    }

    @Provides
    fun provideCallerRepository(): BaseCallerRepository {
        return CallerRepository()
    }

    @Provides
    fun provideInboxRepository(): BaseInboxRepository {
        return InboxRepository()
    }

    @Provides
    fun provideTemplateRepository(): BaseTemplateRepository {
        return TemplateRepository()
    }

    @Provides
    fun provideSupportRepository(): BaseSupportRepository {
        return SupportRepository()
    }

    /**
     * A new repository needs its own provider here with a distinct Base return type, because two
     * providers returning the same type form a duplicate binding that Dagger rejects.
     */
    @Provides
    fun provideCampaignRepository(): BaseCampaignRepository {
        return CampaignRepository()
    }
}
