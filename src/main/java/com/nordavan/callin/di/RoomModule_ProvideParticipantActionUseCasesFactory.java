/*
 * Produces ParticipantActionUseCases by calling RoomModule.provideParticipantActionUseCases with a
 * BaseRoomRepository fetched from its Provider at call time. The factory keeps only the module and
 * the Provider, so each get() repeats the lookup and the module call.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository;
import com.nordavan.callin.usecases.room.participants.ParticipantActionUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideParticipantActionUseCasesFactory implements Factory<ParticipantActionUseCases> {
  private final RoomModule module;

  private final Provider<BaseRoomRepository> roomRepositoryProvider;

  public RoomModule_ProvideParticipantActionUseCasesFactory(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    this.module = module;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public ParticipantActionUseCases get() {
    // Delegates to the static method so that direct callers and this path share one null check.
    return provideParticipantActionUseCases(module, roomRepositoryProvider.get());
  }

  public static RoomModule_ProvideParticipantActionUseCasesFactory create(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    // Equivalent to the public constructor with the same arguments.
    return new RoomModule_ProvideParticipantActionUseCasesFactory(module, roomRepositoryProvider);
  }

  public static ParticipantActionUseCases provideParticipantActionUseCases(RoomModule instance,
      BaseRoomRepository roomRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideParticipantActionUseCases(roomRepository));
  }
}
