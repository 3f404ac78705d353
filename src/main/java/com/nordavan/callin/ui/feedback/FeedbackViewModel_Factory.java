/*
 * Creates feedback view models. get builds one from the feedback use case, then sets preferences
 * through the base view model's injector; create wraps the two providers, and newInstance does
 * only the construction.
 */
package com.nordavan.callin.ui.feedback;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.feedback.GiveFeedbackUseCase;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> 
{
    private final Provider<GiveFeedbackUseCase> giveFeedbackUseCaseProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public FeedbackViewModel_Factory(Provider<GiveFeedbackUseCase> giveFeedbackUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.giveFeedbackUseCaseProvider = giveFeedbackUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

    @Override
    public FeedbackViewModel get() {
        // Both providers are queried on each get call, so each view model gets whatever values
        // they return at that moment.
        FeedbackViewModel instance = newInstance(giveFeedbackUseCaseProvider.get());
        // Runs after the constructor, so preferences are not yet set while the constructor
        // executes.
        BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }

    public static FeedbackViewModel_Factory create(
      Provider<GiveFeedbackUseCase> giveFeedbackUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new FeedbackViewModel_Factory(giveFeedbackUseCaseProvider, preferencesProvider);
    }

    public static FeedbackViewModel newInstance(GiveFeedbackUseCase giveFeedbackUseCase) {
        return new FeedbackViewModel(giveFeedbackUseCase);
    }
}
