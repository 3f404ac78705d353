/*
 * Provides RoomUseCases by forwarding a BaseRoomRepository, taken from its Provider on each get(),
 * to RoomModule.provideRoomUseCases. The static provideRoomUseCases carries the module call and
 * the non-null check for both entry points.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository;
import com.nordavan.callin.usecases.room.live.RoomUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideRoomUseCasesFactory implements Factory<RoomUseCases> {
  private final RoomModule module;

  private final Provider<BaseRoomRepository> roomRepositoryProvider;

  public RoomModule_ProvideRoomUseCasesFactory(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    this.module = module;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public RoomUseCases get() {
    // Every call re-resolves the repository and calls the module again; no result is kept.
    return provideRoomUseCases(module, roomRepositoryProvider.get());
  }

  public static RoomModule_ProvideRoomUseCasesFactory create(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    return new RoomModule_ProvideRoomUseCasesFactory(module, roomRepositoryProvider);
  }

  public static RoomUseCases provideRoomUseCases(RoomModule instance,
      BaseRoomRepository roomRepository) {
    // Null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomUseCases(roomRepository));
  }
}
