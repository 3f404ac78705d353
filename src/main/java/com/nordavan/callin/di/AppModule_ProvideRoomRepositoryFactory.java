/*
 * Dagger factory for BaseRoomRepository. It calls AppModule.INSTANCE.provideRoomRepository on
 * every get and throws through checkNotNullFromProvides if the module returns null. It is
 * stateless, so create shares one instance.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRoomRepositoryFactory implements Factory<BaseRoomRepository> {
  @Override
  public BaseRoomRepository get() {
    return provideRoomRepository();
  }

  public static AppModule_ProvideRoomRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseRoomRepository provideRoomRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRoomRepository());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on first access through create.
     */
    private static final AppModule_ProvideRoomRepositoryFactory INSTANCE = new AppModule_ProvideRoomRepositoryFactory();
  }
}
