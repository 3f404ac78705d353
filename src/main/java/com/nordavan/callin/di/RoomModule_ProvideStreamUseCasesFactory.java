/*
 * Supplies StreamUseCases by passing a BaseRoomRepository, resolved when get() runs, into
 * RoomModule.provideStreamUseCases and rejecting a null result. Construction only records the
 * module and the Provider.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository;
import com.nordavan.callin.usecases.room.stream.StreamUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideStreamUseCasesFactory implements Factory<StreamUseCases> {
  private final RoomModule module;

  /**
   * Queried once per get() call, never during construction.
   */
  private final Provider<BaseRoomRepository> roomRepositoryProvider;

  public RoomModule_ProvideStreamUseCasesFactory(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    this.module = module;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public StreamUseCases get() {
    return provideStreamUseCases(module, roomRepositoryProvider.get());
  }

  public static RoomModule_ProvideStreamUseCasesFactory create(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    return new RoomModule_ProvideStreamUseCasesFactory(module, roomRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository obtain the use cases without a factory; the null
   * check still applies.
   */
  public static StreamUseCases provideStreamUseCases(RoomModule instance,
      BaseRoomRepository roomRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamUseCases(roomRepository));
  }
}
