/*
 * Wires the app's dependency graph as a tree of Hilt component implementations. A singleton root
 * is built from an ApplicationContextModule, and its children are the activity-retained, activity,
 * fragment, view, view-with-fragment, service and view-model components, each keeping references
 * to its ancestors. Each child comes from a small builder that rejects null inputs and checks
 * required values before constructing it. ViewModelCImpl creates view models through an
 * integer-keyed SwitchingProvider, and use cases and media objects are cached per component
 * through DoubleCheck. The activity component exposes the view-model key set and a factory bound
 * to the retained component, and fragments reuse that factory.
 */
package com.nordavan.callin;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.nordavan.callin.compose.common.bottomsheet.ActionsBottomSheet;
import com.nordavan.callin.compose.common.bottomsheet.FeatureIntroBottomSheet;
import com.nordavan.callin.compose.common.bottomsheet.InfoBottomSheet;
import com.nordavan.callin.compose.common.bottomsheet.ParticipantsBottomSheet;
import com.nordavan.callin.compose.common.bottomsheet.PickImageGifBottomSheet;
import com.nordavan.callin.compose.common.bottomsheet.SelectorBottomSheet;
import com.nordavan.callin.compose.common.bottomsheet.UserBottomSheet;
import com.nordavan.callin.di.AppModule;
import com.nordavan.callin.di.AppModule_ProvideAuthRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideCallerRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideCampaignRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideCanvasRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideClipRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideInboxRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideRoomRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideSupportRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideTemplateRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideUnsplashRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideUploadRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideUserRepositoryFactory;
import com.nordavan.callin.di.AppModule_ProvideVideoRepositoryFactory;
import com.nordavan.callin.di.AuthModule;
import com.nordavan.callin.di.AuthModule_ProvideAuthUseCasesFactory;
import com.nordavan.callin.di.AuthModule_ProvidePlatformUseCasesFactory;
import com.nordavan.callin.di.AuthModule_ProvideRtmpUseCasesFactory;
import com.nordavan.callin.di.AuthModule_ProvideSessionUseCasesFactory;
import com.nordavan.callin.di.CallersModule;
import com.nordavan.callin.di.CallersModule_ProvideCallerUseCasesFactory;
import com.nordavan.callin.di.CampaignModule;
import com.nordavan.callin.di.CampaignModule_ProvideCampaignUseCasesFactory;
import com.nordavan.callin.di.CanvasModule;
import com.nordavan.callin.di.CanvasModule_ProvideCanvasMediaImageUseCasesFactory;
import com.nordavan.callin.di.CanvasModule_ProvideCanvasMediaSoundUseCasesFactory;
import com.nordavan.callin.di.CanvasModule_ProvideCanvasMediaUseCasesFactory;
import com.nordavan.callin.di.CanvasModule_ProvideCanvasMediaVideoUseCasesFactory;
import com.nordavan.callin.di.CanvasModule_ProvideCanvasTextUseCasesFactory;
import com.nordavan.callin.di.CanvasModule_ProvideCanvasThemeUseCasesFactory;
import com.nordavan.callin.di.ClipsModule;
import com.nordavan.callin.di.ClipsModule_ProvideClipUseCasesFactory;
import com.nordavan.callin.di.InboxModule;
import com.nordavan.callin.di.InboxModule_ProvideInboxUseCaseFactory;
import com.nordavan.callin.di.RoomModule;
import com.nordavan.callin.di.RoomModule_ProvideChatUseCasesFactory;
import com.nordavan.callin.di.RoomModule_ProvideCreateRoomUseCasesFactory;
import com.nordavan.callin.di.RoomModule_ProvideJoinRoomUseCasesFactory;
import com.nordavan.callin.di.RoomModule_ProvideParticipantActionUseCasesFactory;
import com.nordavan.callin.di.RoomModule_ProvideRoomCanvasUseCasesFactory;
import com.nordavan.callin.di.RoomModule_ProvideRoomUseCasesFactory;
import com.nordavan.callin.di.RoomModule_ProvideStreamUseCasesFactory;
import com.nordavan.callin.di.SupportModule;
import com.nordavan.callin.di.SupportModule_ProvideGiveFeedbackUseCaseFactory;
import com.nordavan.callin.di.TemplatesModule;
import com.nordavan.callin.di.TemplatesModule_ProvideCreateTemplateUseCasesFactory;
import com.nordavan.callin.di.TemplatesModule_ProvideTemplateUseCasesFactory;
import com.nordavan.callin.di.UploadModule;
import com.nordavan.callin.di.UploadModule_ProvideUploadMediaUseCaseFactory;
import com.nordavan.callin.di.UserModule;
import com.nordavan.callin.di.UserModule_ProvideUserUseCasesFactory;
import com.nordavan.callin.di.VideoPlayerModule_ProvideCacheDataSourceFactoryFactory;
import com.nordavan.callin.di.VideoPlayerModule_ProvideVideoPlayerFactory;
import com.nordavan.callin.di.VideosModule;
import com.nordavan.callin.di.VideosModule_ProvideUpdateVideoUseCaseFactory;
import com.nordavan.callin.di.VideosModule_ProvideVideoUseCasesFactory;
import com.nordavan.callin.ui.auth.AddNewDestinationBottomSheet;
import com.nordavan.callin.ui.auth.WelcomeFragment;
import com.nordavan.callin.ui.auth.guest.EnterGuestInformationFragment;
import com.nordavan.callin.ui.auth.guest.EnterGuestInformationViewModel;
import com.nordavan.callin.ui.auth.guest.EnterGuestInformationViewModel_Factory;
import com.nordavan.callin.ui.auth.guest.EnterGuestInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.auth.login.LoginFragment;
import com.nordavan.callin.ui.auth.login.LoginViewModel;
import com.nordavan.callin.ui.auth.login.LoginViewModel_Factory;
import com.nordavan.callin.ui.auth.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsFragment;
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel;
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel_Factory;
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.auth.rtmp.CustomRTMPBottomSheet;
import com.nordavan.callin.ui.auth.rtmp.CustomRtmpViewModel;
import com.nordavan.callin.ui.auth.rtmp.CustomRtmpViewModel_Factory;
import com.nordavan.callin.ui.auth.rtmp.CustomRtmpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.ui.campaign.CampaignFragment;
import com.nordavan.callin.ui.campaign.CampaignViewModel;
import com.nordavan.callin.ui.campaign.CampaignViewModel_Factory;
import com.nordavan.callin.ui.campaign.CampaignViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.campaigns.AcceptCampaignErrorBottomSheet;
import com.nordavan.callin.ui.campaigns.CampaignActionsViewModel;
import com.nordavan.callin.ui.campaigns.CampaignActionsViewModel_Factory;
import com.nordavan.callin.ui.campaigns.CampaignActionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.campaigns.CampaignListBottomSheet;
import com.nordavan.callin.ui.campaigns.CampaignListViewModel;
import com.nordavan.callin.ui.campaigns.CampaignListViewModel_Factory;
import com.nordavan.callin.ui.campaigns.CampaignListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.campaigns.active.ActiveCampaignBottomSheet;
import com.nordavan.callin.ui.clips.publish.PublishClipFragment;
import com.nordavan.callin.ui.clips.publish.PublishClipViewModel;
import com.nordavan.callin.ui.clips.publish.PublishClipViewModel_Factory;
import com.nordavan.callin.ui.clips.publish.PublishClipViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.clips.search.SearchClipsFragment;
import com.nordavan.callin.ui.dashboard.DashboardFragment;
import com.nordavan.callin.ui.dashboard.DashboardViewModel;
import com.nordavan.callin.ui.dashboard.DashboardViewModel_Factory;
import com.nordavan.callin.ui.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.dashboard.RemovePremiereVideoBottomSheet;
import com.nordavan.callin.ui.debugging.OrientationSettingsBottomSheet;
import com.nordavan.callin.ui.debugging.OrientationSettingsBottomSheet_MembersInjector;
import com.nordavan.callin.ui.debugging.RoomInfoBottomSheet;
import com.nordavan.callin.ui.feedback.FeedbackBottomSheet;
import com.nordavan.callin.ui.feedback.FeedbackViewModel;
import com.nordavan.callin.ui.feedback.FeedbackViewModel_Factory;
import com.nordavan.callin.ui.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.library.AudienceSubmissionsFragment;
import com.nordavan.callin.ui.library.AudienceSubmissionsViewModel;
import com.nordavan.callin.ui.library.AudienceSubmissionsViewModel_Factory;
import com.nordavan.callin.ui.library.AudienceSubmissionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.library.DeleteSubmissionBottomSheet;
import com.nordavan.callin.ui.library.LibraryFragment;
import com.nordavan.callin.ui.library.elements.media.SavedMediaFragment;
import com.nordavan.callin.ui.library.elements.media.SavedMediaViewModel;
import com.nordavan.callin.ui.library.elements.media.SavedMediaViewModel_Factory;
import com.nordavan.callin.ui.library.elements.media.SavedMediaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.library.elements.text.SavedTextFragment;
import com.nordavan.callin.ui.library.elements.text.SavedTextViewModel;
import com.nordavan.callin.ui.library.elements.text.SavedTextViewModel_Factory;
import com.nordavan.callin.ui.library.elements.text.SavedTextViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.library.theme.SavedThemesFragment;
import com.nordavan.callin.ui.library.theme.SavedThemesViewModel;
import com.nordavan.callin.ui.library.theme.SavedThemesViewModel_Factory;
import com.nordavan.callin.ui.library.theme.SavedThemesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.notifications.NotificationsFragment;
import com.nordavan.callin.ui.notifications.NotificationsViewModel;
import com.nordavan.callin.ui.notifications.NotificationsViewModel_Factory;
import com.nordavan.callin.ui.notifications.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.permission.RequestPermissionFragment;
import com.nordavan.callin.ui.permission.RequestPermissionViewModel;
import com.nordavan.callin.ui.permission.RequestPermissionViewModel_Factory;
import com.nordavan.callin.ui.permission.RequestPermissionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.room.create.CreateRoomBottomSheet;
import com.nordavan.callin.ui.room.create.CreateRoomViewModel;
import com.nordavan.callin.ui.room.create.CreateRoomViewModel_Factory;
import com.nordavan.callin.ui.room.create.CreateRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.room.elements.media.SelectCanvasMediaBottomSheet;
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet;
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaViewModel;
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaViewModel_Factory;
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.room.elements.media.create.AddMediaBottomSheet;
import com.nordavan.callin.ui.room.elements.media.create.AddMediaViewModel;
import com.nordavan.callin.ui.room.elements.media.create.AddMediaViewModel_Factory;
import com.nordavan.callin.ui.room.elements.media.create.AddMediaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeBottomSheet;
import com.nordavan.callin.ui.room.elements.text.SelectCanvasTextBottomSheet;
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextBottomSheet;
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextViewModel;
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextViewModel_Factory;
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.room.live.LiveKitDisconnectedBottomSheet;
import com.nordavan.callin.ui.room.live.LiveRoomFragment;
import com.nordavan.callin.ui.room.live.LiveRoomViewModel;
import com.nordavan.callin.ui.room.live.LiveRoomViewModel_Factory;
import com.nordavan.callin.ui.room.live.LiveRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.room.live.callers.CallerOptionsBottomSheet;
import com.nordavan.callin.ui.room.live.callers.CallersBottomSheet;
import com.nordavan.callin.ui.room.live.callers.CallersViewModel;
import com.nordavan.callin.ui.room.live.callers.CallersViewModel_Factory;
import com.nordavan.callin.ui.room.live.callers.CallersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.room.live.callers.InviteCallerBottomSheet;
import com.nordavan.callin.ui.room.live.chat.LiveChatBottomSheet;
import com.nordavan.callin.ui.room.live.chat.LiveChatViewModel;
import com.nordavan.callin.ui.room.live.chat.LiveChatViewModel_Factory;
import com.nordavan.callin.ui.room.live.chat.LiveChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.room.live.chat.chatoptions.LiveChatOptionsBottomSheet;
import com.nordavan.callin.ui.room.live.participant.EnterSlugFragment;
import com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel;
import com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel_Factory;
import com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel;
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel_Factory;
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.room.live.platforms.PlatformConnectionErrorBottomSheet;
import com.nordavan.callin.ui.room.live.platforms.StartStreamConfirmationBottomSheet;
import com.nordavan.callin.ui.room.live.platforms.StreamAdvanceSettingsBottomSheet;
import com.nordavan.callin.ui.room.live.platforms.StreamStartingBottomSheet;
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsBottomSheet;
import com.nordavan.callin.ui.room.live.stats.StatsBottomSheet;
import com.nordavan.callin.ui.room.live.useroptions.EndRoomBottomSheet;
import com.nordavan.callin.ui.room.live.useroptions.EndStreamBottomSheet;
import com.nordavan.callin.ui.room.live.useroptions.KickUserBottomSheet;
import com.nordavan.callin.ui.room.live.useroptions.LeaveRoomBottomSheet;
import com.nordavan.callin.ui.room.live.useroptions.UserOptionsBottomSheet;
import com.nordavan.callin.ui.room.theme.SelectCanvasThemeBottomSheet;
import com.nordavan.callin.ui.room.theme.SelectCanvasThemeFontBottomSheet;
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeBottomSheet;
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeViewModel;
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeViewModel_Factory;
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.settings.SettingsFragment;
import com.nordavan.callin.ui.settings.SettingsViewModel;
import com.nordavan.callin.ui.settings.SettingsViewModel_Factory;
import com.nordavan.callin.ui.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.template.DeleteTemplateBottomSheet;
import com.nordavan.callin.ui.template.TemplatesBottomSheet;
import com.nordavan.callin.ui.template.TemplatesViewModel;
import com.nordavan.callin.ui.template.TemplatesViewModel_Factory;
import com.nordavan.callin.ui.template.TemplatesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.template.create.CreateTemplateBottomSheet;
import com.nordavan.callin.ui.template.create.CreateTemplateViewModel;
import com.nordavan.callin.ui.template.create.CreateTemplateViewModel_Factory;
import com.nordavan.callin.ui.template.create.CreateTemplateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.videos.analytics.VideoAnalyticsBottomSheet;
import com.nordavan.callin.ui.videos.detail.VideoDetailFragment;
import com.nordavan.callin.ui.videos.detail.VideoDetailViewModel;
import com.nordavan.callin.ui.videos.detail.VideoDetailViewModel_Factory;
import com.nordavan.callin.ui.videos.detail.VideoDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.videos.edit.EditVideoBottomSheet;
import com.nordavan.callin.ui.videos.edit.EditVideoViewModel;
import com.nordavan.callin.ui.videos.edit.EditVideoViewModel_Factory;
import com.nordavan.callin.ui.videos.edit.EditVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.nordavan.callin.ui.videos.search.SearchVideosFragment;
import com.nordavan.callin.usecases.auth.login.AuthUseCases;
import com.nordavan.callin.usecases.auth.platforms.PlatformUseCases;
import com.nordavan.callin.usecases.auth.rtmp.RtmpUseCases;
import com.nordavan.callin.usecases.auth.session.SessionUseCases;
import com.nordavan.callin.usecases.campaign.CampaignUseCases;
import com.nordavan.callin.usecases.canvas.media.CanvasMediaUseCases;
import com.nordavan.callin.usecases.canvas.media.image.CanvasMediaImageUseCases;
import com.nordavan.callin.usecases.canvas.media.sound.CanvasMediaSoundUseCases;
import com.nordavan.callin.usecases.canvas.media.video.CanvasMediaVideoUseCases;
import com.nordavan.callin.usecases.canvas.text.CanvasTextUseCases;
import com.nordavan.callin.usecases.canvas.theme.CanvasThemeUseCases;
import com.nordavan.callin.usecases.clips.ClipUseCases;
import com.nordavan.callin.usecases.feedback.GiveFeedbackUseCase;
import com.nordavan.callin.usecases.library.InboxUseCases;
import com.nordavan.callin.usecases.room.callers.CallerUseCases;
import com.nordavan.callin.usecases.room.canvas.RoomCanvasUseCases;
import com.nordavan.callin.usecases.room.chats.ChatUseCases;
import com.nordavan.callin.usecases.room.create.CreateRoomUseCases;
import com.nordavan.callin.usecases.room.join.JoinRoomUseCases;
import com.nordavan.callin.usecases.room.live.RoomUseCases;
import com.nordavan.callin.usecases.room.participants.ParticipantActionUseCases;
import com.nordavan.callin.usecases.room.stream.StreamUseCases;
import com.nordavan.callin.usecases.templates.TemplateUseCases;
import com.nordavan.callin.usecases.templates.create.CreateTemplateUseCases;
import com.nordavan.callin.usecases.upload.UploadMediaUseCase;
import com.nordavan.callin.usecases.user.UserUseCases;
import com.nordavan.callin.usecases.videos.UpdateVideoUseCase;
import com.nordavan.callin.usecases.videos.VideoUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The suppressed warnings cover the raw Provider casts in getHiltViewModelMap and the unchecked
 * (T) casts in both SwitchingProvider classes, which are needed because Java generics cannot
 * express "this id yields that type".
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRumbleStudio_HiltComponents_SingletonC {
  // The constructor is private, so nothing can instantiate this holder; the only way in is the
  // static builder() method, which leads to a SingletonCImpl.
  private DaggerRumbleStudio_HiltComponents_SingletonC() {
  }

  // Each call returns a new, empty Builder, so two calls yield two independent graphs; the
  // application context module must be set on a builder before build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one module instance the root needs. Setters return this so calls can be chained,
  // and build() is the only place that checks the collected state.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() refuses to proceed while
     * it is null, and SingletonCImpl later reads it to obtain the Context and Application.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The argument is discarded, but a null argument is still rejected with a
      // NullPointerException, so callers passing null fail here rather than silently.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Preconditions.checkNotNull throws on null, so the field can only hold a non-null module;
     * calling this twice keeps the last module passed.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // As with appModule(...), the argument is only null-checked and then dropped; the builder
      // state is unchanged and the same builder is returned.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Produces the root component. No modules other than ApplicationContextModule are passed on,
     * because every other provider the graph calls is a static factory method or is created inside
     * child builders.
     */
    public RumbleStudio_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called, so a missing context fails at build time instead of at the first injection.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Component for a View attached to a fragment. It declares no bindings of its own; it keeps the
  // full ancestor chain so that any binding resolved here could reach singleton, retained,
  // activity or fragment state.
  private static final class ViewWithFragmentCImpl extends RumbleStudio_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference held as a field so the component can pass itself to builders and providers in
     * the same style as its siblings; field initializers run before the constructor body, so it is
     * set by then.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Stores the four ancestors passed down by ViewWithFragmentCBuilder; the ancestors are shared,
     * not copied, so this component sees the same singleton and activity instances as the fragment
     * that made it.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Created by FragmentCImpl.viewWithFragmentComponentBuilder() with that fragment's ancestors
  // already fixed; the caller supplies only the View before build().
  private static final class ViewWithFragmentCBuilder implements RumbleStudio_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view(...) is called; build() throws if it is still null.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects a null View immediately with NullPointerException; a second call replaces the
      // earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RumbleStudio_HiltComponents.ViewWithFragmentC build() {
      // Guards against build() being called without view(...); the error names View.class so the
      // missing input is clear.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Per-view-model component. It holds a fresh instance of each feature module, one Provider field
  // per view model and per dependency, and a SwitchingProvider that maps each field's id to a
  // construction branch. View-model providers are unscoped, so each get() builds a new view model,
  // while dependency providers are wrapped in DoubleCheck and return one cached instance for the
  // life of this component. With 32 view models and 30 dependencies, ids run from 0 to 61.
  private static final class ViewModelCImpl extends RumbleStudio_HiltComponents.ViewModelC {
    /**
     * Module instances come from ViewModelCBuilder.build(), which creates new ones for every
     * component; SwitchingProvider passes them into the module factory methods such as
     * provideAuthUseCases.
     */
    private final AuthModule authModule;

    private final CallersModule callersModule;

    private final CampaignModule campaignModule;

    private final CanvasModule canvasModule;

    private final ClipsModule clipsModule;

    private final InboxModule inboxModule;

    private final RoomModule roomModule;

    private final SupportModule supportModule;

    private final TemplatesModule templatesModule;

    private final UploadModule uploadModule;

    private final UserModule userModule;

    private final VideosModule videosModule;

    /**
     * Needed only for its applicationContextModule, which supplies the Context for AppPreferences
     * and the Application for the video cache and player.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Kept so SwitchingProvider instances receive the same retained component; no branch of this
     * component's switch reads it.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to every SwitchingProvider so each branch can reach back into this component's
     * provider fields and inject methods; it is assigned before initialize() runs because field
     * initializers precede the constructor body.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * View-model provider fields from here on are plain SwitchingProviders, so each get()
     * constructs and injects a new instance; keeping a single instance is left to whoever calls
     * get().
     */
    private Provider<AddCanvasMediaViewModel> addCanvasMediaViewModelProvider;

    private Provider<AddCanvasTextViewModel> addCanvasTextViewModelProvider;

    private Provider<AddMediaViewModel> addMediaViewModelProvider;

    private Provider<AudienceSubmissionsViewModel> audienceSubmissionsViewModelProvider;

    private Provider<CallersViewModel> callersViewModelProvider;

    private Provider<CampaignActionsViewModel> campaignActionsViewModelProvider;

    private Provider<CampaignListViewModel> campaignListViewModelProvider;

    private Provider<CampaignViewModel> campaignViewModelProvider;

    private Provider<ConnectPlatformsViewModel> connectPlatformsViewModelProvider;

    private Provider<CreateCanvasThemeViewModel> createCanvasThemeViewModelProvider;

    private Provider<CreateRoomViewModel> createRoomViewModelProvider;

    private Provider<CreateTemplateViewModel> createTemplateViewModelProvider;

    private Provider<CustomRtmpViewModel> customRtmpViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<EditVideoViewModel> editVideoViewModelProvider;

    private Provider<EnterGuestInformationViewModel> enterGuestInformationViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<JoinRoomViewModel> joinRoomViewModelProvider;

    private Provider<LiveChatViewModel> liveChatViewModelProvider;

    private Provider<LiveRoomViewModel> liveRoomViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<ParticipantActionsViewModel> participantActionsViewModelProvider;

    /**
     * Use-case provider fields are DoubleCheck-wrapped, so within one ViewModelCImpl every view
     * model that asks for AuthUseCases receives the same object; for example, LoginViewModel (id
     * 45) and MainViewModel (id 47) would share it.
     */
    private Provider<AuthUseCases> provideAuthUseCasesProvider;

    /**
     * Cached like the use cases, so AudienceSubmissionsViewModel, LiveRoomViewModel and
     * PublishClipViewModel built from the same component would share one DataSource.Factory.
     */
    private Provider<DataSource.Factory> provideCacheDataSourceFactoryProvider;

    private Provider<CallerUseCases> provideCallerUseCasesProvider;

    private Provider<CampaignUseCases> provideCampaignUseCasesProvider;

    private Provider<CanvasMediaImageUseCases> provideCanvasMediaImageUseCasesProvider;

    private Provider<CanvasMediaSoundUseCases> provideCanvasMediaSoundUseCasesProvider;

    private Provider<CanvasMediaUseCases> provideCanvasMediaUseCasesProvider;

    private Provider<CanvasMediaVideoUseCases> provideCanvasMediaVideoUseCasesProvider;

    private Provider<CanvasTextUseCases> provideCanvasTextUseCasesProvider;

    private Provider<CanvasThemeUseCases> provideCanvasThemeUseCasesProvider;

    private Provider<ChatUseCases> provideChatUseCasesProvider;

    private Provider<ClipUseCases> provideClipUseCasesProvider;

    private Provider<CreateRoomUseCases> provideCreateRoomUseCasesProvider;

    private Provider<CreateTemplateUseCases> provideCreateTemplateUseCasesProvider;

    private Provider<GiveFeedbackUseCase> provideGiveFeedbackUseCaseProvider;

    private Provider<InboxUseCases> provideInboxUseCaseProvider;

    private Provider<JoinRoomUseCases> provideJoinRoomUseCasesProvider;

    private Provider<ParticipantActionUseCases> provideParticipantActionUseCasesProvider;

    private Provider<PlatformUseCases> providePlatformUseCasesProvider;

    private Provider<RoomCanvasUseCases> provideRoomCanvasUseCasesProvider;

    private Provider<RoomUseCases> provideRoomUseCasesProvider;

    private Provider<RtmpUseCases> provideRtmpUseCasesProvider;

    private Provider<SessionUseCases> provideSessionUseCasesProvider;

    private Provider<StreamUseCases> provideStreamUseCasesProvider;

    private Provider<TemplateUseCases> provideTemplateUseCasesProvider;

    private Provider<UpdateVideoUseCase> provideUpdateVideoUseCaseProvider;

    private Provider<UploadMediaUseCase> provideUploadMediaUseCaseProvider;

    private Provider<UserUseCases> provideUserUseCasesProvider;

    /**
     * Also cached per component: the first get() builds the player from the Application, and later
     * calls from this component return that same ExoPlayer.
     */
    private Provider<ExoPlayer> provideVideoPlayerProvider;

    private Provider<VideoUseCases> provideVideoUseCasesProvider;

    private Provider<PublishClipViewModel> publishClipViewModelProvider;

    private Provider<RequestPermissionViewModel> requestPermissionViewModelProvider;

    private Provider<SavedMediaViewModel> savedMediaViewModelProvider;

    private Provider<SavedTextViewModel> savedTextViewModelProvider;

    private Provider<SavedThemesViewModel> savedThemesViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<TemplatesViewModel> templatesViewModelProvider;

    private Provider<VideoDetailViewModel> videoDetailViewModelProvider;

    /**
     * Receives its ancestors, twelve module instances, the SavedStateHandle and the
     * ViewModelLifecycle from ViewModelCBuilder. The modules are stored before initialize() so
     * every SwitchingProvider branch can read them.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, AuthModule authModuleParam,
        CallersModule callersModuleParam, CampaignModule campaignModuleParam,
        CanvasModule canvasModuleParam, ClipsModule clipsModuleParam,
        InboxModule inboxModuleParam, RoomModule roomModuleParam,
        SupportModule supportModuleParam, TemplatesModule templatesModuleParam,
        UploadModule uploadModuleParam, UserModule userModuleParam,
        VideosModule videosModuleParam, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.authModule = authModuleParam;
      this.callersModule = callersModuleParam;
      this.campaignModule = campaignModuleParam;
      this.canvasModule = canvasModuleParam;
      this.clipsModule = clipsModuleParam;
      this.inboxModule = inboxModuleParam;
      this.roomModule = roomModuleParam;
      this.supportModule = supportModuleParam;
      this.templatesModule = templatesModuleParam;
      this.uploadModule = uploadModuleParam;
      this.userModule = userModuleParam;
      this.videosModule = videosModuleParam;


      // Must run inside the constructor: SwitchingProvider.get() reads the provider fields lazily,
      // so any field still null when a view model is requested would cause a NullPointerException
      // in its branch.
      initialize(authModuleParam, callersModuleParam, campaignModuleParam, canvasModuleParam, clipsModuleParam, inboxModuleParam, roomModuleParam, supportModuleParam, templatesModuleParam, uploadModuleParam, userModuleParam, videosModuleParam, savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new AppPreferences around the application Context on every call, so each injected
     * view model holds its own instance rather than a shared one.
     */
    private AppPreferences appPreferences() {
      return new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Assigns all 62 provider fields. The field order does not have to match dependency order,
     * because each SwitchingProvider reads other fields only when get() is called; the integer id
     * alone selects the branch.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthModule authModuleParam, final CallersModule callersModuleParam,
        final CampaignModule campaignModuleParam, final CanvasModule canvasModuleParam,
        final ClipsModule clipsModuleParam, final InboxModule inboxModuleParam,
        final RoomModule roomModuleParam, final SupportModule supportModuleParam,
        final TemplatesModule templatesModuleParam, final UploadModule uploadModuleParam,
        final UserModule userModuleParam, final VideosModule videosModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // DoubleCheck.provider caches the first result of the wrapped provider with double-checked
      // locking, so concurrent first calls still create one CanvasMediaImageUseCases per
      // component.
      this.provideCanvasMediaImageUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1));
      this.provideCanvasMediaSoundUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2));
      this.provideCanvasMediaVideoUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.provideUploadMediaUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4));
      // Id 0 builds AddCanvasMediaViewModel from ids 1 to 4; those are assigned above it, but even
      // in the opposite order the lazy lookup at get() time would still work.
      this.addCanvasMediaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.provideCanvasTextUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6));
      this.addCanvasTextViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.addMediaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.provideInboxUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9));
      this.provideCanvasMediaUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10));
      // The id 11 and 12 providers are cached so the media cache factory and the player created
      // for one component are reused by every view model it builds.
      this.provideCacheDataSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.provideVideoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
      // Id 8, AudienceSubmissionsViewModel, depends on ids 9, 10, 11 and 12 plus the cached sound
      // and video use cases, all assigned by this point.
      this.audienceSubmissionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.provideCallerUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.callersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.provideCampaignUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
      this.campaignActionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.campaignListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.campaignViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.providePlatformUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20));
      this.provideRtmpUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21));
      this.connectPlatformsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.provideCanvasThemeUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23));
      this.createCanvasThemeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.provideCreateRoomUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25));
      this.createRoomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.provideCreateTemplateUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27));
      this.createTemplateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.customRtmpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.provideVideoUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30));
      this.provideClipUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31));
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.provideUpdateVideoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33));
      this.editVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.enterGuestInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.provideGiveFeedbackUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36));
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.provideJoinRoomUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38));
      this.joinRoomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.liveChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.provideRoomCanvasUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41));
      this.provideRoomUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42));
      this.provideStreamUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43));
      this.provideChatUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44));
      // Id 40 needs fourteen cached dependencies, including ids 41 to 44 assigned just above and
      // the media and player providers set earlier.
      this.liveRoomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.provideAuthUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46));
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.provideSessionUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48));
      this.provideTemplateUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49));
      this.provideUserUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50));
      // Id 47 builds MainViewModel from session, auth, template and user use cases, ids 48, 46, 49
      // and 50.
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.provideParticipantActionUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53));
      this.participantActionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.publishClipViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.requestPermissionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.savedMediaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.savedTextViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.savedThemesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.templatesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      // Last assignment, id 61. After this every id from 0 to 61 has a field, which matches the
      // switch cases in SwitchingProvider.get().
      this.videoDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
    }

    /**
     * Keys are fully qualified class names. The raw (Provider) casts let a
     * Provider<AddCanvasMediaViewModel> be stored as Provider<ViewModel>, which the invariant
     * generic types would not allow otherwise.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The expected size of 32 equals the number of put calls. Guava's ImmutableMap builder
      // throws on duplicate keys at build(), so two view models mapped to the same name fail here.
      // Adding a view model means adding its key here and in ActivityCImpl.getViewModelKeys, plus
      // a field, an id and a switch case.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(32).put("com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaViewModel", ((Provider) addCanvasMediaViewModelProvider)).put("com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextViewModel", ((Provider) addCanvasTextViewModelProvider)).put("com.nordavan.callin.ui.room.elements.media.create.AddMediaViewModel", ((Provider) addMediaViewModelProvider)).put("com.nordavan.callin.ui.library.AudienceSubmissionsViewModel", ((Provider) audienceSubmissionsViewModelProvider)).put("com.nordavan.callin.ui.room.live.callers.CallersViewModel", ((Provider) callersViewModelProvider)).put("com.nordavan.callin.ui.campaigns.CampaignActionsViewModel", ((Provider) campaignActionsViewModelProvider)).put("com.nordavan.callin.ui.campaigns.CampaignListViewModel", ((Provider) campaignListViewModelProvider)).put("com.nordavan.callin.ui.campaign.CampaignViewModel", ((Provider) campaignViewModelProvider)).put("com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel", ((Provider) connectPlatformsViewModelProvider)).put("com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeViewModel", ((Provider) createCanvasThemeViewModelProvider)).put("com.nordavan.callin.ui.room.create.CreateRoomViewModel", ((Provider) createRoomViewModelProvider)).put("com.nordavan.callin.ui.template.create.CreateTemplateViewModel", ((Provider) createTemplateViewModelProvider)).put("com.nordavan.callin.ui.auth.rtmp.CustomRtmpViewModel", ((Provider) customRtmpViewModelProvider)).put("com.nordavan.callin.ui.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.nordavan.callin.ui.videos.edit.EditVideoViewModel", ((Provider) editVideoViewModelProvider)).put("com.nordavan.callin.ui.auth.guest.EnterGuestInformationViewModel", ((Provider) enterGuestInformationViewModelProvider)).put("com.nordavan.callin.ui.feedback.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel", ((Provider) joinRoomViewModelProvider)).put("com.nordavan.callin.ui.room.live.chat.LiveChatViewModel", ((Provider) liveChatViewModelProvider)).put("com.nordavan.callin.ui.room.live.LiveRoomViewModel", ((Provider) liveRoomViewModelProvider)).put("com.nordavan.callin.ui.auth.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.nordavan.callin.MainViewModel", ((Provider) mainViewModelProvider)).put("com.nordavan.callin.ui.notifications.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel", ((Provider) participantActionsViewModelProvider)).put("com.nordavan.callin.ui.clips.publish.PublishClipViewModel", ((Provider) publishClipViewModelProvider)).put("com.nordavan.callin.ui.permission.RequestPermissionViewModel", ((Provider) requestPermissionViewModelProvider)).put("com.nordavan.callin.ui.library.elements.media.SavedMediaViewModel", ((Provider) savedMediaViewModelProvider)).put("com.nordavan.callin.ui.library.elements.text.SavedTextViewModel", ((Provider) savedTextViewModelProvider)).put("com.nordavan.callin.ui.library.theme.SavedThemesViewModel", ((Provider) savedThemesViewModelProvider)).put("com.nordavan.callin.ui.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.nordavan.callin.ui.template.TemplatesViewModel", ((Provider) templatesViewModelProvider)).put("com.nordavan.callin.ui.videos.detail.VideoDetailViewModel", ((Provider) videoDetailViewModelProvider)).build();
    }

    /**
     * Each inject method runs after the view model's constructor has finished, so the preferences
     * field set here is not yet available inside that constructor.
     */
    private AddCanvasMediaViewModel injectAddCanvasMediaViewModel(AddCanvasMediaViewModel instance) {
      // BaseViewModel_MembersInjector.injectPreferences is shared by all 32 view models in this
      // component, since each one receives preferences through the same base member.
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private AddCanvasTextViewModel injectAddCanvasTextViewModel(AddCanvasTextViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private AddMediaViewModel injectAddMediaViewModel(AddMediaViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private AudienceSubmissionsViewModel injectAudienceSubmissionsViewModel(
        AudienceSubmissionsViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private CallersViewModel injectCallersViewModel(CallersViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private CampaignActionsViewModel injectCampaignActionsViewModel(
        CampaignActionsViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private CampaignListViewModel injectCampaignListViewModel(CampaignListViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private CampaignViewModel injectCampaignViewModel(CampaignViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private ConnectPlatformsViewModel injectConnectPlatformsViewModel(
        ConnectPlatformsViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private CreateCanvasThemeViewModel injectCreateCanvasThemeViewModel(
        CreateCanvasThemeViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private CreateRoomViewModel injectCreateRoomViewModel(CreateRoomViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private CreateTemplateViewModel injectCreateTemplateViewModel(
        CreateTemplateViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private CustomRtmpViewModel injectCustomRtmpViewModel(CustomRtmpViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private DashboardViewModel injectDashboardViewModel(DashboardViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private EditVideoViewModel injectEditVideoViewModel(EditVideoViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    /**
     * EnterGuestInformationViewModel has no constructor dependencies (id 34 calls a no-argument
     * factory), so this preferences injection is the only wiring it receives.
     */
    private EnterGuestInformationViewModel injectEnterGuestInformationViewModel(
        EnterGuestInformationViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private FeedbackViewModel injectFeedbackViewModel(FeedbackViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private JoinRoomViewModel injectJoinRoomViewModel(JoinRoomViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private LiveChatViewModel injectLiveChatViewModel(LiveChatViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    /**
     * LiveRoomViewModel gets its fourteen dependencies through the constructor in id 40; only the
     * preferences member is set here.
     */
    private LiveRoomViewModel injectLiveRoomViewModel(LiveRoomViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    /**
     * MainViewModel lives in the same package as this component, which is why neither it nor its
     * factory appears among the imports.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private NotificationsViewModel injectNotificationsViewModel(NotificationsViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private ParticipantActionsViewModel injectParticipantActionsViewModel(
        ParticipantActionsViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private PublishClipViewModel injectPublishClipViewModel(PublishClipViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private RequestPermissionViewModel injectRequestPermissionViewModel(
        RequestPermissionViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private SavedMediaViewModel injectSavedMediaViewModel(SavedMediaViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private SavedTextViewModel injectSavedTextViewModel(SavedTextViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private SavedThemesViewModel injectSavedThemesViewModel(SavedThemesViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private TemplatesViewModel injectTemplatesViewModel(TemplatesViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    private VideoDetailViewModel injectVideoDetailViewModel(VideoDetailViewModel instance) {
      BaseViewModel_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    /**
     * A single Provider class serving every binding in this component: the id chosen at
     * construction selects one switch branch. This avoids one class per binding, at the cost of
     * unchecked casts back to T.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed for the life of the provider; values 0 to 61 are valid, and any other value reaches
       * the default branch.
       */
      private final int id;

      /**
       * Package-private and created only in ViewModelCImpl.initialize(), which passes the owning
       * component so each branch can reach its fields and inject methods.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch either constructs a view model and runs its inject method, or calls a module
        // factory method with a repository from AppModule. The comment on each case names the type
        // that branch returns.
        switch (id) {
          case 0: // com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaViewModel 
          // Example trace: get() on id 0 calls get() on the DoubleCheck providers for ids 1 to 4.
          // The first time, each of those runs its own branch here; later calls reuse the cached
          // values. The new view model is then passed through injectAddCanvasMediaViewModel.
          return (T) viewModelCImpl.injectAddCanvasMediaViewModel(AddCanvasMediaViewModel_Factory.newInstance(viewModelCImpl.provideCanvasMediaImageUseCasesProvider.get(), viewModelCImpl.provideCanvasMediaSoundUseCasesProvider.get(), viewModelCImpl.provideCanvasMediaVideoUseCasesProvider.get(), viewModelCImpl.provideUploadMediaUseCaseProvider.get()));

          case 1: // com.nordavan.callin.usecases.canvas.media.image.CanvasMediaImageUseCases 
          // The CanvasModule instance comes from the component and the repository from a static
          // AppModule factory call. Ids 1, 2, 3, 6, 10 and 23 each call provideCanvasRepository
          // separately, once per cached use case.
          return (T) CanvasModule_ProvideCanvasMediaImageUseCasesFactory.provideCanvasMediaImageUseCases(viewModelCImpl.canvasModule, AppModule_ProvideCanvasRepositoryFactory.provideCanvasRepository());

          case 2: // com.nordavan.callin.usecases.canvas.media.sound.CanvasMediaSoundUseCases 
          return (T) CanvasModule_ProvideCanvasMediaSoundUseCasesFactory.provideCanvasMediaSoundUseCases(viewModelCImpl.canvasModule, AppModule_ProvideCanvasRepositoryFactory.provideCanvasRepository());

          case 3: // com.nordavan.callin.usecases.canvas.media.video.CanvasMediaVideoUseCases 
          return (T) CanvasModule_ProvideCanvasMediaVideoUseCasesFactory.provideCanvasMediaVideoUseCases(viewModelCImpl.canvasModule, AppModule_ProvideCanvasRepositoryFactory.provideCanvasRepository());

          case 4: // com.nordavan.callin.usecases.upload.UploadMediaUseCase 
          return (T) UploadModule_ProvideUploadMediaUseCaseFactory.provideUploadMediaUseCase(viewModelCImpl.uploadModule, AppModule_ProvideUploadRepositoryFactory.provideUploadRepository());

          case 5: // com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextViewModel 
          return (T) viewModelCImpl.injectAddCanvasTextViewModel(AddCanvasTextViewModel_Factory.newInstance(viewModelCImpl.provideCanvasTextUseCasesProvider.get()));

          case 6: // com.nordavan.callin.usecases.canvas.text.CanvasTextUseCases 
          return (T) CanvasModule_ProvideCanvasTextUseCasesFactory.provideCanvasTextUseCases(viewModelCImpl.canvasModule, AppModule_ProvideCanvasRepositoryFactory.provideCanvasRepository());

          case 7: // com.nordavan.callin.ui.room.elements.media.create.AddMediaViewModel 
          // This view model takes the Unsplash repository directly from AppModule, not through a
          // use-case provider, so nothing is cached for it here.
          return (T) viewModelCImpl.injectAddMediaViewModel(AddMediaViewModel_Factory.newInstance(AppModule_ProvideUnsplashRepositoryFactory.provideUnsplashRepository()));

          case 8: // com.nordavan.callin.ui.library.AudienceSubmissionsViewModel 
          // The six arguments are passed in the factory's parameter order: inbox, video, sound and
          // generic media use cases, then the cache factory and the player. Swapping two providers
          // of different types would not compile, so type order is enforced.
          return (T) viewModelCImpl.injectAudienceSubmissionsViewModel(AudienceSubmissionsViewModel_Factory.newInstance(viewModelCImpl.provideInboxUseCaseProvider.get(), viewModelCImpl.provideCanvasMediaVideoUseCasesProvider.get(), viewModelCImpl.provideCanvasMediaSoundUseCasesProvider.get(), viewModelCImpl.provideCanvasMediaUseCasesProvider.get(), viewModelCImpl.provideCacheDataSourceFactoryProvider.get(), viewModelCImpl.provideVideoPlayerProvider.get()));

          case 9: // com.nordavan.callin.usecases.library.InboxUseCases 
          return (T) InboxModule_ProvideInboxUseCaseFactory.provideInboxUseCase(viewModelCImpl.inboxModule, AppModule_ProvideInboxRepositoryFactory.provideInboxRepository());

          case 10: // com.nordavan.callin.usecases.canvas.media.CanvasMediaUseCases 
          return (T) CanvasModule_ProvideCanvasMediaUseCasesFactory.provideCanvasMediaUseCases(viewModelCImpl.canvasModule, AppModule_ProvideCanvasRepositoryFactory.provideCanvasRepository());

          case 11: // androidx.media3.datasource.DataSource.Factory 
          // Uses the Application rather than an activity Context. Because the result is cached per
          // component, the cache factory lives as long as this ViewModelCImpl.
          return (T) VideoPlayerModule_ProvideCacheDataSourceFactoryFactory.provideCacheDataSourceFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 12: // androidx.media3.exoplayer.ExoPlayer 
          // Like id 11, this reads the Application from the singleton's ApplicationContextModule;
          // ids 8, 40 and 54 receive this player.
          return (T) VideoPlayerModule_ProvideVideoPlayerFactory.provideVideoPlayer(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 13: // com.nordavan.callin.ui.room.live.callers.CallersViewModel 
          return (T) viewModelCImpl.injectCallersViewModel(CallersViewModel_Factory.newInstance(viewModelCImpl.provideCallerUseCasesProvider.get()));

          case 14: // com.nordavan.callin.usecases.room.callers.CallerUseCases 
          return (T) CallersModule_ProvideCallerUseCasesFactory.provideCallerUseCases(viewModelCImpl.callersModule, AppModule_ProvideCallerRepositoryFactory.provideCallerRepository());

          case 15: // com.nordavan.callin.ui.campaigns.CampaignActionsViewModel 
          return (T) viewModelCImpl.injectCampaignActionsViewModel(CampaignActionsViewModel_Factory.newInstance(viewModelCImpl.provideCampaignUseCasesProvider.get()));

          case 16: // com.nordavan.callin.usecases.campaign.CampaignUseCases 
          return (T) CampaignModule_ProvideCampaignUseCasesFactory.provideCampaignUseCases(viewModelCImpl.campaignModule, AppModule_ProvideCampaignRepositoryFactory.provideCampaignRepository());

          case 17: // com.nordavan.callin.ui.campaigns.CampaignListViewModel 
          return (T) viewModelCImpl.injectCampaignListViewModel(CampaignListViewModel_Factory.newInstance(viewModelCImpl.provideCampaignUseCasesProvider.get()));

          case 18: // com.nordavan.callin.ui.campaign.CampaignViewModel 
          return (T) viewModelCImpl.injectCampaignViewModel(CampaignViewModel_Factory.newInstance(viewModelCImpl.provideCampaignUseCasesProvider.get()));

          case 19: // com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel 
          return (T) viewModelCImpl.injectConnectPlatformsViewModel(ConnectPlatformsViewModel_Factory.newInstance(viewModelCImpl.providePlatformUseCasesProvider.get(), viewModelCImpl.provideRtmpUseCasesProvider.get()));

          case 20: // com.nordavan.callin.usecases.auth.platforms.PlatformUseCases 
          return (T) AuthModule_ProvidePlatformUseCasesFactory.providePlatformUseCases(viewModelCImpl.authModule, AppModule_ProvideAuthRepositoryFactory.provideAuthRepository());

          case 21: // com.nordavan.callin.usecases.auth.rtmp.RtmpUseCases 
          return (T) AuthModule_ProvideRtmpUseCasesFactory.provideRtmpUseCases(viewModelCImpl.authModule, AppModule_ProvideAuthRepositoryFactory.provideAuthRepository());

          case 22: // com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeViewModel 
          return (T) viewModelCImpl.injectCreateCanvasThemeViewModel(CreateCanvasThemeViewModel_Factory.newInstance(viewModelCImpl.provideCanvasThemeUseCasesProvider.get(), viewModelCImpl.provideUploadMediaUseCaseProvider.get()));

          case 23: // com.nordavan.callin.usecases.canvas.theme.CanvasThemeUseCases 
          return (T) CanvasModule_ProvideCanvasThemeUseCasesFactory.provideCanvasThemeUseCases(viewModelCImpl.canvasModule, AppModule_ProvideCanvasRepositoryFactory.provideCanvasRepository());

          case 24: // com.nordavan.callin.ui.room.create.CreateRoomViewModel 
          return (T) viewModelCImpl.injectCreateRoomViewModel(CreateRoomViewModel_Factory.newInstance(viewModelCImpl.provideCreateRoomUseCasesProvider.get(), viewModelCImpl.provideUploadMediaUseCaseProvider.get()));

          case 25: // com.nordavan.callin.usecases.room.create.CreateRoomUseCases 
          // The only use-case branch that takes two repositories: the room repository and the
          // upload repository, each obtained from its own static AppModule call.
          return (T) RoomModule_ProvideCreateRoomUseCasesFactory.provideCreateRoomUseCases(viewModelCImpl.roomModule, AppModule_ProvideRoomRepositoryFactory.provideRoomRepository(), AppModule_ProvideUploadRepositoryFactory.provideUploadRepository());

          case 26: // com.nordavan.callin.ui.template.create.CreateTemplateViewModel 
          // Reuses the cached CreateRoomUseCases (id 25) and UploadMediaUseCase (id 4). If
          // CreateRoomViewModel was built earlier from the same component, both view models hold
          // the same use-case objects.
          return (T) viewModelCImpl.injectCreateTemplateViewModel(CreateTemplateViewModel_Factory.newInstance(viewModelCImpl.provideCreateTemplateUseCasesProvider.get(), viewModelCImpl.provideCreateRoomUseCasesProvider.get(), viewModelCImpl.provideUploadMediaUseCaseProvider.get()));

          case 27: // com.nordavan.callin.usecases.templates.create.CreateTemplateUseCases 
          return (T) TemplatesModule_ProvideCreateTemplateUseCasesFactory.provideCreateTemplateUseCases(viewModelCImpl.templatesModule, AppModule_ProvideTemplateRepositoryFactory.provideTemplateRepository());

          case 28: // com.nordavan.callin.ui.auth.rtmp.CustomRtmpViewModel 
          return (T) viewModelCImpl.injectCustomRtmpViewModel(CustomRtmpViewModel_Factory.newInstance(viewModelCImpl.provideRtmpUseCasesProvider.get()));

          case 29: // com.nordavan.callin.ui.dashboard.DashboardViewModel 
          return (T) viewModelCImpl.injectDashboardViewModel(DashboardViewModel_Factory.newInstance(viewModelCImpl.provideVideoUseCasesProvider.get(), viewModelCImpl.provideClipUseCasesProvider.get()));

          case 30: // com.nordavan.callin.usecases.videos.VideoUseCases 
          return (T) VideosModule_ProvideVideoUseCasesFactory.provideVideoUseCases(viewModelCImpl.videosModule, AppModule_ProvideVideoRepositoryFactory.provideVideoRepository());

          case 31: // com.nordavan.callin.usecases.clips.ClipUseCases 
          return (T) ClipsModule_ProvideClipUseCasesFactory.provideClipUseCases(viewModelCImpl.clipsModule, AppModule_ProvideClipRepositoryFactory.provideClipRepository());

          case 32: // com.nordavan.callin.ui.videos.edit.EditVideoViewModel 
          return (T) viewModelCImpl.injectEditVideoViewModel(EditVideoViewModel_Factory.newInstance(viewModelCImpl.provideUpdateVideoUseCaseProvider.get()));

          case 33: // com.nordavan.callin.usecases.videos.UpdateVideoUseCase 
          return (T) VideosModule_ProvideUpdateVideoUseCaseFactory.provideUpdateVideoUseCase(viewModelCImpl.videosModule, AppModule_ProvideVideoRepositoryFactory.provideVideoRepository());

          case 34: // com.nordavan.callin.ui.auth.guest.EnterGuestInformationViewModel 
          // No dependencies to fetch, so this branch never touches the other provider fields.
          return (T) viewModelCImpl.injectEnterGuestInformationViewModel(EnterGuestInformationViewModel_Factory.newInstance());

          case 35: // com.nordavan.callin.ui.feedback.FeedbackViewModel 
          return (T) viewModelCImpl.injectFeedbackViewModel(FeedbackViewModel_Factory.newInstance(viewModelCImpl.provideGiveFeedbackUseCaseProvider.get()));

          case 36: // com.nordavan.callin.usecases.feedback.GiveFeedbackUseCase 
          return (T) SupportModule_ProvideGiveFeedbackUseCaseFactory.provideGiveFeedbackUseCase(viewModelCImpl.supportModule, AppModule_ProvideSupportRepositoryFactory.provideSupportRepository());

          case 37: // com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel 
          return (T) viewModelCImpl.injectJoinRoomViewModel(JoinRoomViewModel_Factory.newInstance(viewModelCImpl.provideJoinRoomUseCasesProvider.get()));

          case 38: // com.nordavan.callin.usecases.room.join.JoinRoomUseCases 
          return (T) RoomModule_ProvideJoinRoomUseCasesFactory.provideJoinRoomUseCases(viewModelCImpl.roomModule, AppModule_ProvideRoomRepositoryFactory.provideRoomRepository());

          case 39: // com.nordavan.callin.ui.room.live.chat.LiveChatViewModel 
          // LiveChatViewModel, like EnterGuestInformationViewModel and NotificationsViewModel, is
          // built with no constructor arguments.
          return (T) viewModelCImpl.injectLiveChatViewModel(LiveChatViewModel_Factory.newInstance());

          case 40: // com.nordavan.callin.ui.room.live.LiveRoomViewModel 
          // The broadest branch: fourteen cached providers covering room, stream, chat, join,
          // canvas text, media, theme, image, video and sound, plus the cache factory and the
          // player. The first call may run up to fourteen other branches before the view model is
          // constructed.
          return (T) viewModelCImpl.injectLiveRoomViewModel(LiveRoomViewModel_Factory.newInstance(viewModelCImpl.provideRoomCanvasUseCasesProvider.get(), viewModelCImpl.provideRoomUseCasesProvider.get(), viewModelCImpl.provideCreateRoomUseCasesProvider.get(), viewModelCImpl.provideStreamUseCasesProvider.get(), viewModelCImpl.provideChatUseCasesProvider.get(), viewModelCImpl.provideJoinRoomUseCasesProvider.get(), viewModelCImpl.provideCanvasTextUseCasesProvider.get(), viewModelCImpl.provideCanvasMediaUseCasesProvider.get(), viewModelCImpl.provideCanvasThemeUseCasesProvider.get(), viewModelCImpl.provideCanvasMediaImageUseCasesProvider.get(), viewModelCImpl.provideCanvasMediaVideoUseCasesProvider.get(), viewModelCImpl.provideCanvasMediaSoundUseCasesProvider.get(), viewModelCImpl.provideCacheDataSourceFactoryProvider.get(), viewModelCImpl.provideVideoPlayerProvider.get()));

          case 41: // com.nordavan.callin.usecases.room.canvas.RoomCanvasUseCases 
          return (T) RoomModule_ProvideRoomCanvasUseCasesFactory.provideRoomCanvasUseCases(viewModelCImpl.roomModule, AppModule_ProvideRoomRepositoryFactory.provideRoomRepository());

          case 42: // com.nordavan.callin.usecases.room.live.RoomUseCases 
          return (T) RoomModule_ProvideRoomUseCasesFactory.provideRoomUseCases(viewModelCImpl.roomModule, AppModule_ProvideRoomRepositoryFactory.provideRoomRepository());

          case 43: // com.nordavan.callin.usecases.room.stream.StreamUseCases 
          return (T) RoomModule_ProvideStreamUseCasesFactory.provideStreamUseCases(viewModelCImpl.roomModule, AppModule_ProvideRoomRepositoryFactory.provideRoomRepository());

          case 44: // com.nordavan.callin.usecases.room.chats.ChatUseCases 
          return (T) RoomModule_ProvideChatUseCasesFactory.provideChatUseCases(viewModelCImpl.roomModule, AppModule_ProvideRoomRepositoryFactory.provideRoomRepository());

          case 45: // com.nordavan.callin.ui.auth.login.LoginViewModel 
          return (T) viewModelCImpl.injectLoginViewModel(LoginViewModel_Factory.newInstance(viewModelCImpl.provideAuthUseCasesProvider.get()));

          case 46: // com.nordavan.callin.usecases.auth.login.AuthUseCases 
          return (T) AuthModule_ProvideAuthUseCasesFactory.provideAuthUseCases(viewModelCImpl.authModule, AppModule_ProvideAuthRepositoryFactory.provideAuthRepository());

          case 47: // com.nordavan.callin.MainViewModel 
          // Pulls four cached use cases: session (48), auth (46), template (49) and user (50).
          // SettingsViewModel (id 59) also reads the cached session use cases.
          return (T) viewModelCImpl.injectMainViewModel(MainViewModel_Factory.newInstance(viewModelCImpl.provideSessionUseCasesProvider.get(), viewModelCImpl.provideAuthUseCasesProvider.get(), viewModelCImpl.provideTemplateUseCasesProvider.get(), viewModelCImpl.provideUserUseCasesProvider.get()));

          case 48: // com.nordavan.callin.usecases.auth.session.SessionUseCases 
          return (T) AuthModule_ProvideSessionUseCasesFactory.provideSessionUseCases(viewModelCImpl.authModule, AppModule_ProvideAuthRepositoryFactory.provideAuthRepository());

          case 49: // com.nordavan.callin.usecases.templates.TemplateUseCases 
          return (T) TemplatesModule_ProvideTemplateUseCasesFactory.provideTemplateUseCases(viewModelCImpl.templatesModule, AppModule_ProvideTemplateRepositoryFactory.provideTemplateRepository());

          case 50: // com.nordavan.callin.usecases.user.UserUseCases 
          return (T) UserModule_ProvideUserUseCasesFactory.provideUserUseCases(viewModelCImpl.userModule, AppModule_ProvideUserRepositoryFactory.provideUserRepository());

          case 51: // com.nordavan.callin.ui.notifications.NotificationsViewModel 
          return (T) viewModelCImpl.injectNotificationsViewModel(NotificationsViewModel_Factory.newInstance());

          case 52: // com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel 
          return (T) viewModelCImpl.injectParticipantActionsViewModel(ParticipantActionsViewModel_Factory.newInstance(viewModelCImpl.provideParticipantActionUseCasesProvider.get()));

          case 53: // com.nordavan.callin.usecases.room.participants.ParticipantActionUseCases 
          return (T) RoomModule_ProvideParticipantActionUseCasesFactory.provideParticipantActionUseCases(viewModelCImpl.roomModule, AppModule_ProvideRoomRepositoryFactory.provideRoomRepository());

          case 54: // com.nordavan.callin.ui.clips.publish.PublishClipViewModel 
          return (T) viewModelCImpl.injectPublishClipViewModel(PublishClipViewModel_Factory.newInstance(viewModelCImpl.provideVideoUseCasesProvider.get(), viewModelCImpl.provideClipUseCasesProvider.get(), viewModelCImpl.provideCacheDataSourceFactoryProvider.get(), viewModelCImpl.provideVideoPlayerProvider.get()));

          case 55: // com.nordavan.callin.ui.permission.RequestPermissionViewModel 
          // The room repository goes straight into the view model, bypassing the RoomModule use
          // cases used by ids 38 and 41 to 44.
          return (T) viewModelCImpl.injectRequestPermissionViewModel(RequestPermissionViewModel_Factory.newInstance(AppModule_ProvideRoomRepositoryFactory.provideRoomRepository()));

          case 56: // com.nordavan.callin.ui.library.elements.media.SavedMediaViewModel 
          return (T) viewModelCImpl.injectSavedMediaViewModel(SavedMediaViewModel_Factory.newInstance(viewModelCImpl.provideCanvasMediaUseCasesProvider.get()));

          case 57: // com.nordavan.callin.ui.library.elements.text.SavedTextViewModel 
          return (T) viewModelCImpl.injectSavedTextViewModel(SavedTextViewModel_Factory.newInstance(viewModelCImpl.provideCanvasTextUseCasesProvider.get()));

          case 58: // com.nordavan.callin.ui.library.theme.SavedThemesViewModel 
          return (T) viewModelCImpl.injectSavedThemesViewModel(SavedThemesViewModel_Factory.newInstance(viewModelCImpl.provideCanvasThemeUseCasesProvider.get()));

          case 59: // com.nordavan.callin.ui.settings.SettingsViewModel 
          return (T) viewModelCImpl.injectSettingsViewModel(SettingsViewModel_Factory.newInstance(viewModelCImpl.provideSessionUseCasesProvider.get()));

          case 60: // com.nordavan.callin.ui.template.TemplatesViewModel 
          return (T) viewModelCImpl.injectTemplatesViewModel(TemplatesViewModel_Factory.newInstance(viewModelCImpl.provideTemplateUseCasesProvider.get()));

          case 61: // com.nordavan.callin.ui.videos.detail.VideoDetailViewModel 
          // As with id 55, the video repository is passed directly; VideoUseCases (id 30) and
          // UpdateVideoUseCase (id 33) wrap the same kind of repository for other view models.
          return (T) viewModelCImpl.injectVideoDetailViewModel(VideoDetailViewModel_Factory.newInstance(AppModule_ProvideVideoRepositoryFactory.provideVideoRepository()));

          // Reached only for an id outside 0 to 61; the AssertionError carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the per-view-model inputs. A new builder is created on each
  // ActivityCImpl.getHiltInternalFactoryFactory() or getViewModelComponentBuilder() call, always
  // tied to that activity's retained component.
  private static final class ViewModelCBuilder implements RumbleStudio_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this field and viewModelLifecycle start null and must be set before build(), which
     * checks them in that order.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here with NullPointerException; a later call replaces the stored
      // handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Same null rule as savedStateHandle; the last non-null value passed wins.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public RumbleStudio_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException if savedStateHandle(...) was skipped, before
      // viewModelLifecycle is even checked.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Every build() creates twelve new module instances, so modules and the use cases cached
      // from them are never shared between two ViewModelCImpl objects.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new AuthModule(), new CallersModule(), new CampaignModule(), new CanvasModule(), new ClipsModule(), new InboxModule(), new RoomModule(), new SupportModule(), new TemplatesModule(), new UploadModule(), new UserModule(), new VideosModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  // Component for a View hosted directly by an activity. It has no bindings and keeps the
  // singleton, retained and activity ancestors.
  private static final class ViewCImpl extends RumbleStudio_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * Stores the ancestors passed by ViewCBuilder; the View argument is not stored.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Created by ActivityCImpl.viewComponentBuilder() with the activity's ancestors fixed; only the
  // View is left for the caller to supply.
  private static final class ViewCBuilder implements RumbleStudio_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null views are rejected immediately; calling this again replaces the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RumbleStudio_HiltComponents.ViewC build() {
      // build() refuses to run until view(...) has been called with a non-null View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Per-activity component. It injects MainActivity, publishes the view-model key set and the
  // view-model factory, and creates fragment and view builders that carry this activity as an
  // ancestor.
  private static final class ActivityCImpl extends RumbleStudio_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to FragmentCBuilder and ViewCBuilder so child components point back to
     * this activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Interface entry point. It delegates to injectMainActivity2 because Java cannot overload two
     * methods that differ only in return type, and the private helper returns the instance.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the current key set with a new ViewModelCBuilder bound to this activity's
      // retained component, so view models outlive the activity instance that requested them.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Holds the same 32 class-name keys as ViewModelCImpl.getHiltViewModelMap. Hilt's view-model
      // factory uses this set to decide which classes it builds through ViewModelC, so a key
      // missing here sends that view model elsewhere.
      return ImmutableSet.of(AddCanvasMediaViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddCanvasTextViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddMediaViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AudienceSubmissionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CallersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CampaignActionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CampaignListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CampaignViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConnectPlatformsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateCanvasThemeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateRoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateTemplateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomRtmpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnterGuestInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), JoinRoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveRoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ParticipantActionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PublishClipViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RequestPermissionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SavedMediaViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SavedTextViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SavedThemesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TemplatesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Same builder as in getHiltInternalFactoryFactory: a fresh instance each call, bound to the
      // retained component, not to this activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built from this receive this activity component, so they reuse its view-model
      // factory and its appPreferences().
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Creates a builder for views attached straight to the activity; each call returns an
      // independent builder.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets MainActivity's preferences member through MainActivity_MembersInjector with a newly
     * built AppPreferences.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectPreferences(instance, appPreferences());
      return instance;
    }

    /**
     * Builds a new AppPreferences around the application Context on every call. FragmentCImpl
     * calls this private method directly, which works because nested classes of one outer class
     * share access to private members.
     */
    private AppPreferences appPreferences() {
      return new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }
  }

  // Per-fragment component. Only OrientationSettingsBottomSheet receives a member here; every
  // other fragment inject method has an empty body, so those fragments get nothing from this
  // component apart from the view-model factory.
  private static final class FragmentCImpl extends RumbleStudio_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Handed to ViewWithFragmentCBuilder so views built inside this fragment refer back to it.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Stores the ancestors from FragmentCBuilder; the Fragment argument is not stored.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the private helper for the same reason as injectMainActivity: the helper
     * returns the instance, and Java cannot overload on return type.
     */
    @Override
    public void injectOrientationSettingsBottomSheet(
        OrientationSettingsBottomSheet orientationSettingsBottomSheet) {
      injectOrientationSettingsBottomSheet2(orientationSettingsBottomSheet);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments share the activity's factory, so a view model requested from a fragment is built
      // with the same key set and a builder bound to the same retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The fragment passes itself and its ancestors, so the view-with-fragment component sees
      // this exact fragment component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private OrientationSettingsBottomSheet injectOrientationSettingsBottomSheet2(
        OrientationSettingsBottomSheet instance) {
      // Preferences come from the activity component's appPreferences(), which builds a new
      // AppPreferences for each injection.
      OrientationSettingsBottomSheet_MembersInjector.injectPreferences(instance, activityCImpl.appPreferences());
      return instance;
    }

    /**
     * These overrides satisfy the FragmentC contract for fragments that declare no injected
     * members; the body is empty, so calling one changes nothing on the fragment.
     */
    @Override
    public void injectActiveCampaignBottomSheet(ActiveCampaignBottomSheet activeCampaignBottomSheet) {
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectConnectPlatformsFragment(ConnectPlatformsFragment connectPlatformsFragment) {
    }

    @Override
    public void injectCustomRTMPBottomSheet(CustomRTMPBottomSheet customRTMPBottomSheet) {
    }

    @Override
    public void injectEnterGuestInformationFragment(
        EnterGuestInformationFragment enterGuestInformationFragment) {
    }

    @Override
    public void injectAddNewDestinationBottomSheet(
        AddNewDestinationBottomSheet addNewDestinationBottomSheet) {
    }

    @Override
    public void injectPublishClipFragment(PublishClipFragment publishClipFragment) {
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
    }

    @Override
    public void injectRemovePremiereVideoBottomSheet(
        RemovePremiereVideoBottomSheet removePremiereVideoBottomSheet) {
    }

    @Override
    public void injectSearchVideosFragment(SearchVideosFragment searchVideosFragment) {
    }

    @Override
    public void injectSearchClipsFragment(SearchClipsFragment searchClipsFragment) {
    }

    @Override
    public void injectVideoDetailFragment(VideoDetailFragment videoDetailFragment) {
    }

    @Override
    public void injectEditVideoBottomSheet(EditVideoBottomSheet editVideoBottomSheet) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectFeedbackBottomSheet(FeedbackBottomSheet feedbackBottomSheet) {
    }

    @Override
    public void injectInfoBottomSheet(InfoBottomSheet infoBottomSheet) {
    }

    @Override
    public void injectSelectorBottomSheet(SelectorBottomSheet selectorBottomSheet) {
    }

    @Override
    public void injectFeatureIntroBottomSheet(FeatureIntroBottomSheet featureIntroBottomSheet) {
    }

    @Override
    public void injectEnterSlugFragment(EnterSlugFragment enterSlugFragment) {
    }

    @Override
    public void injectUserOptionsBottomSheet(UserOptionsBottomSheet userOptionsBottomSheet) {
    }

    @Override
    public void injectKickUserBottomSheet(KickUserBottomSheet kickUserBottomSheet) {
    }

    @Override
    public void injectEndStreamBottomSheet(EndStreamBottomSheet endStreamBottomSheet) {
    }

    @Override
    public void injectPlatformConnectionErrorBottomSheet(
        PlatformConnectionErrorBottomSheet platformConnectionErrorBottomSheet) {
    }

    @Override
    public void injectEndRoomBottomSheet(EndRoomBottomSheet endRoomBottomSheet) {
    }

    @Override
    public void injectLeaveRoomBottomSheet(LeaveRoomBottomSheet leaveRoomBottomSheet) {
    }

    @Override
    public void injectStreamAdvanceSettingsBottomSheet(
        StreamAdvanceSettingsBottomSheet streamAdvanceSettingsBottomSheet) {
    }

    @Override
    public void injectLiveKitDisconnectedBottomSheet(
        LiveKitDisconnectedBottomSheet liveKitDisconnectedBottomSheet) {
    }

    @Override
    public void injectInviteCallerBottomSheet(InviteCallerBottomSheet inviteCallerBottomSheet) {
    }

    @Override
    public void injectCampaignListBottomSheet(CampaignListBottomSheet campaignListBottomSheet) {
    }

    @Override
    public void injectUserBottomSheet(UserBottomSheet userBottomSheet) {
    }

    @Override
    public void injectCallerOptionsBottomSheet(CallerOptionsBottomSheet callerOptionsBottomSheet) {
    }

    @Override
    public void injectStatsBottomSheet(StatsBottomSheet statsBottomSheet) {
    }

    /**
     * Takes the ParticipantsBottomSheet imported from the compose common bottomsheet package; the
     * overload below takes the class of the same simple name from the live participants package.
     */
    @Override
    public void injectParticipantsBottomSheet(ParticipantsBottomSheet participantsBottomSheet) {
    }

    @Override
    public void injectCallersBottomSheet(CallersBottomSheet callersBottomSheet) {
    }

    /**
     * The fully qualified parameter type is what lets this overload coexist with the one above,
     * because the simple name ParticipantsBottomSheet is already bound by an import.
     */
    @Override
    public void injectParticipantsBottomSheet(
        com.nordavan.callin.ui.room.live.participants.ParticipantsBottomSheet participantsBottomSheet) {
    }

    @Override
    public void injectVideoAnalyticsBottomSheet(
        VideoAnalyticsBottomSheet videoAnalyticsBottomSheet) {
    }

    @Override
    public void injectAudienceSubmissionsFragment(
        AudienceSubmissionsFragment audienceSubmissionsFragment) {
    }

    @Override
    public void injectStreamStartingBottomSheet(
        StreamStartingBottomSheet streamStartingBottomSheet) {
    }

    @Override
    public void injectActionsBottomSheet(ActionsBottomSheet actionsBottomSheet) {
    }

    @Override
    public void injectLiveRoomOptionsBottomSheet(
        LiveRoomOptionsBottomSheet liveRoomOptionsBottomSheet) {
    }

    @Override
    public void injectStartStreamConfirmationBottomSheet(
        StartStreamConfirmationBottomSheet startStreamConfirmationBottomSheet) {
    }

    @Override
    public void injectRoomInfoBottomSheet(RoomInfoBottomSheet roomInfoBottomSheet) {
    }

    @Override
    public void injectDeleteSubmissionBottomSheet(
        DeleteSubmissionBottomSheet deleteSubmissionBottomSheet) {
    }

    @Override
    public void injectAcceptCampaignErrorBottomSheet(
        AcceptCampaignErrorBottomSheet acceptCampaignErrorBottomSheet) {
    }

    @Override
    public void injectCampaignFragment(CampaignFragment campaignFragment) {
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
    }

    @Override
    public void injectAddCanvasMediaBottomSheet(
        AddCanvasMediaBottomSheet addCanvasMediaBottomSheet) {
    }

    @Override
    public void injectSelectMediaTypeBottomSheet(
        SelectMediaTypeBottomSheet selectMediaTypeBottomSheet) {
    }

    @Override
    public void injectAddMediaBottomSheet(AddMediaBottomSheet addMediaBottomSheet) {
    }

    @Override
    public void injectSelectCanvasMediaBottomSheet(
        SelectCanvasMediaBottomSheet selectCanvasMediaBottomSheet) {
    }

    @Override
    public void injectLiveChatOptionsBottomSheet(
        LiveChatOptionsBottomSheet liveChatOptionsBottomSheet) {
    }

    @Override
    public void injectLiveRoomFragment(LiveRoomFragment liveRoomFragment) {
    }

    @Override
    public void injectLiveChatBottomSheet(LiveChatBottomSheet liveChatBottomSheet) {
    }

    @Override
    public void injectAddCanvasTextBottomSheet(AddCanvasTextBottomSheet addCanvasTextBottomSheet) {
    }

    @Override
    public void injectSelectCanvasTextBottomSheet(
        SelectCanvasTextBottomSheet selectCanvasTextBottomSheet) {
    }

    @Override
    public void injectSavedMediaFragment(SavedMediaFragment savedMediaFragment) {
    }

    @Override
    public void injectRequestPermissionFragment(
        RequestPermissionFragment requestPermissionFragment) {
    }

    @Override
    public void injectDeleteTemplateBottomSheet(DeleteTemplateBottomSheet deleteTemplateBottomSheet) {
    }

    @Override
    public void injectSelectCanvasThemeFontBottomSheet(
        SelectCanvasThemeFontBottomSheet selectCanvasThemeFontBottomSheet) {
    }

    @Override
    public void injectSelectCanvasThemeBottomSheet(
        SelectCanvasThemeBottomSheet selectCanvasThemeBottomSheet) {
    }

    @Override
    public void injectCreateCanvasThemeBottomSheet(
        CreateCanvasThemeBottomSheet createCanvasThemeBottomSheet) {
    }

    @Override
    public void injectSavedThemesFragment(SavedThemesFragment savedThemesFragment) {
    }

    @Override
    public void injectSavedTextFragment(SavedTextFragment savedTextFragment) {
    }

    @Override
    public void injectPickImageGifBottomSheet(PickImageGifBottomSheet pickImageGifBottomSheet) {
    }

    @Override
    public void injectCreateTemplateBottomSheet(CreateTemplateBottomSheet createTemplateBottomSheet) {
    }

    @Override
    public void injectTemplatesBottomSheet(TemplatesBottomSheet templatesBottomSheet) {
    }

    @Override
    public void injectCreateRoomBottomSheet(CreateRoomBottomSheet createRoomBottomSheet) {
    }

    /**
     * Last of the fragment entry points; like most of the others, it has no members to inject.
     */
    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    }
  }

  // Per-service component holding only the singleton ancestor, since services sit directly under
  // the root with no activity-retained level between.
  private static final class ServiceCImpl extends RumbleStudio_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * The Service argument is accepted to match the builder but is not stored.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Created by SingletonCImpl.serviceComponentBuilder(); the caller supplies only the Service.
  private static final class ServiceCBuilder implements RumbleStudio_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service is rejected with NullPointerException; a later call replaces the stored
      // service.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public RumbleStudio_HiltComponents.ServiceC build() {
      // build() throws IllegalStateException naming Service.class if service(...) was never
      // called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Root component built by Builder.build(). It holds the ApplicationContextModule that every
  // descendant reads for the Context or Application, and it hands out builders for retained and
  // service components.
  private static final class SingletonCImpl extends RumbleStudio_HiltComponents.SingletonC {
    /**
     * Read directly by ViewModelCImpl, its SwitchingProvider and ActivityCImpl whenever they need
     * the application Context or Application; it is never reassigned after construction.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed into ActivityRetainedCBuilder and ServiceCBuilder so child components share this
     * single root.
     */
    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;

    }

    /**
     * The application class declares no injected members handled by this component, so the body is
     * empty.
     */
    @Override
    public void injectRumbleStudio(RumbleStudio rumbleStudio) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no value is bound for this flag and Hilt's reader falls back to
      // its default for fragment getContext behaviour.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder; every retained component built from it gets its own
      // cached lifecycle and its own view-model scope.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns an independent ServiceCBuilder tied to this root.
      return new ServiceCBuilder(singletonCImpl);
    }
  }

  // Activity-retained component, parent of activity components and view-model components. It owns
  // one cached ActivityRetainedLifecycle, returned on every getActivityRetainedLifecycle() call.
  private static final class ActivityRetainedCImpl extends RumbleStudio_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned in initialize() and wrapped in DoubleCheck, so the first get() creates the
     * lifecycle and later calls reuse it.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs in the constructor, so the provider field is set before any caller can reach
      // getActivityRetainedLifecycle().
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Same integer-id pattern as ViewModelCImpl, but with id 0 as the only valid value.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity built here shares this retained component, so view models from different
      // activity instances on this component resolve against the same parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the DoubleCheck-cached instance; repeated calls on one retained component yield
      // the same object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A one-branch counterpart of the view-model SwitchingProvider: id 0 yields the lifecycle, and
     * any other id throws.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a static factory that takes no arguments; the ancestors
          // stored in this provider are not read by this branch.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only for an id other than 0, which initialize() never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Needs no caller input: build() can be called at once and creates a new retained component each
  // time.
  private static final class ActivityRetainedCBuilder implements RumbleStudio_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public RumbleStudio_HiltComponents.ActivityRetainedC build() {
      // Each build() returns a separate ActivityRetainedCImpl with its own lifecycle cache.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Created by ActivityRetainedCImpl.activityComponentBuilder(); the caller supplies only the
  // Activity.
  private static final class ActivityCBuilder implements RumbleStudio_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected immediately; a later call replaces the stored activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public RumbleStudio_HiltComponents.ActivityC build() {
      // build() refuses to run until activity(...) has been called, and the error names
      // Activity.class.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Created by ActivityCImpl.fragmentComponentBuilder() with all ancestors fixed; only the
  // Fragment is left for the caller.
  private static final class FragmentCBuilder implements RumbleStudio_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails with NullPointerException; the last non-null fragment passed is
      // kept.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public RumbleStudio_HiltComponents.FragmentC build() {
      // Throws IllegalStateException naming Fragment.class when fragment(...) was skipped;
      // otherwise it builds a component that shares this activity's ancestors.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }
}
