/*
 * Turns a BaseRoomRepository into RoomCanvasUseCases through RoomModule.provideRoomCanvasUseCases,
 * resolving the repository only when get() is invoked and refusing a null result. Nothing is
 * cached between calls.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository;
import com.nordavan.callin.usecases.room.canvas.RoomCanvasUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideRoomCanvasUseCasesFactory implements Factory<RoomCanvasUseCases> {
  private final RoomModule module;

  /**
   * Kept as a Provider, so building this factory does not require the repository to exist yet.
   */
  private final Provider<BaseRoomRepository> roomRepositoryProvider;

  public RoomModule_ProvideRoomCanvasUseCasesFactory(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    this.module = module;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public RoomCanvasUseCases get() {
    return provideRoomCanvasUseCases(module, roomRepositoryProvider.get());
  }

  public static RoomModule_ProvideRoomCanvasUseCasesFactory create(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    return new RoomModule_ProvideRoomCanvasUseCasesFactory(module, roomRepositoryProvider);
  }

  /**
   * Takes the repository directly, skipping the Provider; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static RoomCanvasUseCases provideRoomCanvasUseCases(RoomModule instance,
      BaseRoomRepository roomRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoomCanvasUseCases(roomRepository));
  }
}
