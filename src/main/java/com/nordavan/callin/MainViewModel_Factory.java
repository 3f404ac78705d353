/*
 * Builds a MainViewModel in two steps: the four use-case providers feed the constructor, then the
 * preferences provider fills a field declared on the base view model. get draws a value from every
 * provider on each call, so each call returns a new view model. The static create and newInstance
 * let a component build the factory, or the model, without going through an instance of this
 * class.
 */
package com.nordavan.callin;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.auth.login.AuthUseCases;
import com.nordavan.callin.usecases.auth.session.SessionUseCases;
import com.nordavan.callin.usecases.templates.TemplateUseCases;
import com.nordavan.callin.usecases.user.UserUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SessionUseCases> sessionUseCasesProvider;

  private final Provider<AuthUseCases> authUseCasesProvider;

  private final Provider<TemplateUseCases> templateUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public MainViewModel_Factory(Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<AuthUseCases> authUseCasesProvider,
      Provider<TemplateUseCases> templateUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider, Provider<AppPreferences> preferencesProvider) {
    this.sessionUseCasesProvider = sessionUseCasesProvider;
    this.authUseCasesProvider = authUseCasesProvider;
    this.templateUseCasesProvider = templateUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MainViewModel get() {
    // Order matters here: the constructor runs before the preferences field is set, so any code
    // run from MainViewModel's constructor sees that field not yet injected.
    MainViewModel instance = newInstance(sessionUseCasesProvider.get(), authUseCasesProvider.get(), templateUseCasesProvider.get(), userUseCasesProvider.get());
    // The field belongs to the base view model, so its own members injector sets it rather than
    // the constructor.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<AuthUseCases> authUseCasesProvider,
      Provider<TemplateUseCases> templateUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider, Provider<AppPreferences> preferencesProvider) {
    return new MainViewModel_Factory(sessionUseCasesProvider, authUseCasesProvider, templateUseCasesProvider, userUseCasesProvider, preferencesProvider);
  }

  public static MainViewModel newInstance(SessionUseCases sessionUseCases,
      AuthUseCases authUseCases, TemplateUseCases templateUseCases, UserUseCases userUseCases) {
    return new MainViewModel(sessionUseCases, authUseCases, templateUseCases, userUseCases);
  }
}
