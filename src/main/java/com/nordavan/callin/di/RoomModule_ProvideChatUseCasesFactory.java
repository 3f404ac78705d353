/*
 * Creates ChatUseCases by passing a BaseRoomRepository, obtained from its Provider on each get(),
 * into RoomModule.provideChatUseCases. A null from the module is turned into a
 * NullPointerException before anything is returned.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository;
import com.nordavan.callin.usecases.room.chats.ChatUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideChatUseCasesFactory implements Factory<ChatUseCases> {
  private final RoomModule module;

  private final Provider<BaseRoomRepository> roomRepositoryProvider;

  public RoomModule_ProvideChatUseCasesFactory(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    this.module = module;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public ChatUseCases get() {
    // The repository is resolved before the module method runs; if the Provider throws, the module
    // is never called.
    return provideChatUseCases(module, roomRepositoryProvider.get());
  }

  public static RoomModule_ProvideChatUseCasesFactory create(RoomModule module,
      Provider<BaseRoomRepository> roomRepositoryProvider) {
    // Static form of the constructor.
    return new RoomModule_ProvideChatUseCasesFactory(module, roomRepositoryProvider);
  }

  public static ChatUseCases provideChatUseCases(RoomModule instance,
      BaseRoomRepository roomRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatUseCases(roomRepository));
  }
}
