/*
 * Builds CreateRoomUseCases from two dependencies, a BaseRoomRepository and a
 * BaseUploadRepository, each drawn from its own Provider when get() runs. Both go to
 * RoomModule.provideCreateRoomUseCases in that order, and a null result is rejected before it is
 * returned.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository;
import com.nordavan.callin.data.repository.baserepository.BaseUploadRepository;
import com.nordavan.callin.usecases.room.create.CreateRoomUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideCreateRoomUseCasesFactory implements Factory<CreateRoomUseCases> {
  private final RoomModule module;

  private final Provider<BaseRoomRepository> roomRepositoryProvider;

  /**
   * Second dependency, resolved after the room repository within a single get() call.
   */
  private final Provider<BaseUploadRepository> uploadRepositoryProvider;

  public RoomModule_ProvideCreateRoomUseCasesFactory(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider,
      Provider<BaseUploadRepository> uploadRepositoryProvider) {
    this.module = module;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public CreateRoomUseCases get() {
    // Java evaluates arguments left to right, so the room Provider is queried first; if it throws,
    // the upload Provider is not queried at all.
    return provideCreateRoomUseCases(module, roomRepositoryProvider.get(), uploadRepositoryProvider.get());
  }

  public static RoomModule_ProvideCreateRoomUseCasesFactory create(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider,
      Provider<BaseUploadRepository> uploadRepositoryProvider) {
    return new RoomModule_ProvideCreateRoomUseCasesFactory(module, roomRepositoryProvider, uploadRepositoryProvider);
  }

  public static CreateRoomUseCases provideCreateRoomUseCases(RoomModule instance,
      BaseRoomRepository roomRepository, BaseUploadRepository uploadRepository) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateRoomUseCases(roomRepository, uploadRepository));
  }
}
