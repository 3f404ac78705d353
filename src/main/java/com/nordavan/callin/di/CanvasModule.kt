/*
 * Wires the canvas editing operations into six holders, every use case built from
 * BaseCanvasRepository. Image, sound and video each get their own create/update holder, while
 * delete and saved operations for media live in the general CanvasMediaUseCases. A feature that
 * creates and later deletes an image therefore injects both the image holder and the general media
 * holder. Text and themes each keep create, update, delete and saved together in one holder. Each
 * provider receives its own repository argument from the unscoped binding, so the use cases inside
 * one holder share an instance but different holders do not.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.usecases.canvas.media.CanvasMediaUseCases
import com.nordavan.callin.usecases.canvas.media.DeleteCanvasMediaUseCase
import com.nordavan.callin.usecases.canvas.media.SavedCanvasMediaUseCase
import com.nordavan.callin.usecases.canvas.media.image.CanvasMediaImageUseCases
import com.nordavan.callin.usecases.canvas.media.image.CreateCanvasImageUseCase
import com.nordavan.callin.usecases.canvas.media.image.UpdateCanvasImageUseCase
import com.nordavan.callin.usecases.canvas.media.sound.CanvasMediaSoundUseCases
import com.nordavan.callin.usecases.canvas.media.sound.CreateCanvasSoundUseCase
import com.nordavan.callin.usecases.canvas.media.sound.UpdateCanvasSoundUseCase
import com.nordavan.callin.usecases.canvas.media.video.CanvasMediaVideoUseCases
import com.nordavan.callin.usecases.canvas.media.video.CreateCanvasVideoUseCase
import com.nordavan.callin.usecases.canvas.media.video.UpdateCanvasVideoUseCase
import com.nordavan.callin.usecases.canvas.text.CanvasTextUseCases
import com.nordavan.callin.usecases.canvas.text.CreateCanvasTextUseCase
import com.nordavan.callin.usecases.canvas.text.DeleteCanvasTextUseCase
import com.nordavan.callin.usecases.canvas.text.SavedCanvasTextUseCase
import com.nordavan.callin.usecases.canvas.text.UpdateCanvasTextUseCase
import com.nordavan.callin.usecases.canvas.theme.CanvasThemeUseCases
import com.nordavan.callin.usecases.canvas.theme.CreateCanvasThemeUseCase
import com.nordavan.callin.usecases.canvas.theme.DeleteCanvasThemeUseCase
import com.nordavan.callin.usecases.canvas.theme.SavedCanvasThemeUseCase
import com.nordavan.callin.usecases.canvas.theme.UpdateCanvasThemeUseCase
import dagger.Module
import dagger.Provides

@Module
class CanvasModule {
    @Provides
    fun provideCanvasMediaImageUseCases(canvasRepository: BaseCanvasRepository): CanvasMediaImageUseCases {
        return CanvasMediaImageUseCases(
            createCanvasImageUseCase = CreateCanvasImageUseCase(canvasRepository),
            updateCanvasImageUseCase = UpdateCanvasImageUseCase(canvasRepository),
        )
    }

    @Provides
    fun provideCanvasMediaSoundUseCases(canvasRepository: BaseCanvasRepository): CanvasMediaSoundUseCases {
        return CanvasMediaSoundUseCases(
            createCanvasSoundUseCase = CreateCanvasSoundUseCase(canvasRepository),
            updateCanvasSoundUseCase = UpdateCanvasSoundUseCase(canvasRepository),
        )
    }

    @Provides
    fun provideCanvasMediaVideoUseCases(canvasRepository: BaseCanvasRepository): CanvasMediaVideoUseCases {
        return CanvasMediaVideoUseCases(
            createCanvasVideoUseCase = CreateCanvasVideoUseCase(canvasRepository),
            updateCanvasVideoUseCase = UpdateCanvasVideoUseCase(canvasRepository),
        )
    }

    @Provides
    fun provideCanvasTextUseCases(canvasRepository: BaseCanvasRepository): CanvasTextUseCases {
        return CanvasTextUseCases(
            createCanvasTextUseCase = CreateCanvasTextUseCase(canvasRepository),
            updateCanvasTextUseCase = UpdateCanvasTextUseCase(canvasRepository),
            deleteCanvasTextUseCase = DeleteCanvasTextUseCase(canvasRepository),
            savedCanvasTextUseCase = SavedCanvasTextUseCase(canvasRepository),
        )
    }

    @Provides
    fun provideCanvasThemeUseCases(canvasRepository: BaseCanvasRepository): CanvasThemeUseCases {
        return CanvasThemeUseCases(
            createCanvasThemeUseCase = CreateCanvasThemeUseCase(canvasRepository),
            updateCanvasThemeUseCase = UpdateCanvasThemeUseCase(canvasRepository),
            deleteCanvasThemeUseCase = DeleteCanvasThemeUseCase(canvasRepository),
            savedCanvasThemeUseCase = SavedCanvasThemeUseCase(canvasRepository),
        )
    }

    @Provides
    fun provideCanvasMediaUseCases(canvasRepository: BaseCanvasRepository): CanvasMediaUseCases {
        return CanvasMediaUseCases(
            deleteCanvasMediaUseCase = DeleteCanvasMediaUseCase(canvasRepository),
            savedCanvasMediaUseCase = SavedCanvasMediaUseCase(canvasRepository),
        )
    }
}
