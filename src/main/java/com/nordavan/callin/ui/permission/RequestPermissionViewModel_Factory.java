/*
 * Builds a RequestPermissionViewModel each time get() runs. The room repository provider feeds the
 * constructor through newInstance(). The preferences provider is then applied through
 * BaseViewModel_MembersInjector, so the returned object has both dependencies set. create() only
 * stores the two providers, and nothing is resolved until get() is called.
 */
package com.nordavan.callin.ui.permission;

import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository;
import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPermissionViewModel_Factory implements Factory<RequestPermissionViewModel> {
  private final Provider<BaseRoomRepository> roomRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public RequestPermissionViewModel_Factory(Provider<BaseRoomRepository> roomRepositoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RequestPermissionViewModel get() {
    // Construction has to come first because field injection needs an existing object. Both
    // providers are asked again on every call, and each call returns a new view model.
    RequestPermissionViewModel instance = newInstance(roomRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static RequestPermissionViewModel_Factory create(
      Provider<BaseRoomRepository> roomRepositoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new RequestPermissionViewModel_Factory(roomRepositoryProvider, preferencesProvider);
  }

  /**
   * Runs only the constructor, so an object made here has no preferences until injectPreferences
   * is applied to it.
   */
  public static RequestPermissionViewModel newInstance(BaseRoomRepository roomRepository) {
    return new RequestPermissionViewModel(roomRepository);
  }
}
