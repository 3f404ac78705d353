/*
 * Supplies JoinRoomUseCases by giving a BaseRoomRepository, resolved from a Provider on each
 * request, to RoomModule.provideJoinRoomUseCases. Instance and static paths meet in
 * provideJoinRoomUseCases, which holds the null check.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository;
import com.nordavan.callin.usecases.room.join.JoinRoomUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideJoinRoomUseCasesFactory implements Factory<JoinRoomUseCases> {
  private final RoomModule module;

  /**
   * Stored unresolved; only get() calls through it.
   */
  private final Provider<BaseRoomRepository> roomRepositoryProvider;

  public RoomModule_ProvideJoinRoomUseCasesFactory(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    this.module = module;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public JoinRoomUseCases get() {
    return provideJoinRoomUseCases(module, roomRepositoryProvider.get());
  }

  public static RoomModule_ProvideJoinRoomUseCasesFactory create(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    return new RoomModule_ProvideJoinRoomUseCasesFactory(module, roomRepositoryProvider);
  }

  public static JoinRoomUseCases provideJoinRoomUseCases(RoomModule instance,
      BaseRoomRepository roomRepository) {
    // A null from the module surfaces here as NullPointerException; otherwise the module's object
    // is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideJoinRoomUseCases(roomRepository));
  }
}
