/*
 * Declares the Dagger component tree that Hilt uses to inject this app: one root, SingletonC, and
 * seven subcomponents tied to the service, activity-retained, view model, activity, fragment, view
 * and fragment-bound view lifecycles. The small builder modules at the top make the
 * parent-to-child links; each names one child subcomponent and exposes its Builder under Hilt's
 * generic builder type. At runtime Hilt's component managers walk this tree from the root:
 * SingletonC yields ActivityRetainedC and ServiceC, ActivityRetainedC yields ActivityC and
 * ViewModelC, and ActivityC yields FragmentC and ViewC. A child can only be built once its parent
 * exists, and a module's bindings reach the component that installs it and that component's
 * descendants, never its parents or siblings.
 */
package com.nordavan.callin;

import com.nordavan.callin.compose.common.bottomsheet.ActionsBottomSheet_GeneratedInjector;
import com.nordavan.callin.compose.common.bottomsheet.FeatureIntroBottomSheet_GeneratedInjector;
import com.nordavan.callin.compose.common.bottomsheet.InfoBottomSheet_GeneratedInjector;
import com.nordavan.callin.compose.common.bottomsheet.ParticipantsBottomSheet_GeneratedInjector;
import com.nordavan.callin.compose.common.bottomsheet.PickImageGifBottomSheet_GeneratedInjector;
import com.nordavan.callin.compose.common.bottomsheet.SelectorBottomSheet_GeneratedInjector;
import com.nordavan.callin.compose.common.bottomsheet.UserBottomSheet_GeneratedInjector;
import com.nordavan.callin.di.AppModule;
import com.nordavan.callin.di.AuthModule;
import com.nordavan.callin.di.CallersModule;
import com.nordavan.callin.di.CampaignModule;
import com.nordavan.callin.di.CanvasModule;
import com.nordavan.callin.di.ClipsModule;
import com.nordavan.callin.di.InboxModule;
import com.nordavan.callin.di.RoomModule;
import com.nordavan.callin.di.SupportModule;
import com.nordavan.callin.di.TemplatesModule;
import com.nordavan.callin.di.UploadModule;
import com.nordavan.callin.di.UserModule;
import com.nordavan.callin.di.VideoPlayerModule;
import com.nordavan.callin.di.VideosModule;
import com.nordavan.callin.ui.auth.AddNewDestinationBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.auth.WelcomeFragment_GeneratedInjector;
import com.nordavan.callin.ui.auth.guest.EnterGuestInformationFragment_GeneratedInjector;
import com.nordavan.callin.ui.auth.guest.EnterGuestInformationViewModel_HiltModules;
import com.nordavan.callin.ui.auth.login.LoginFragment_GeneratedInjector;
import com.nordavan.callin.ui.auth.login.LoginViewModel_HiltModules;
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsFragment_GeneratedInjector;
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel_HiltModules;
import com.nordavan.callin.ui.auth.rtmp.CustomRTMPBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.auth.rtmp.CustomRtmpViewModel_HiltModules;
import com.nordavan.callin.ui.campaign.CampaignFragment_GeneratedInjector;
import com.nordavan.callin.ui.campaign.CampaignViewModel_HiltModules;
import com.nordavan.callin.ui.campaigns.AcceptCampaignErrorBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.campaigns.CampaignActionsViewModel_HiltModules;
import com.nordavan.callin.ui.campaigns.CampaignListBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.campaigns.CampaignListViewModel_HiltModules;
import com.nordavan.callin.ui.campaigns.active.ActiveCampaignBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.clips.publish.PublishClipFragment_GeneratedInjector;
import com.nordavan.callin.ui.clips.publish.PublishClipViewModel_HiltModules;
import com.nordavan.callin.ui.clips.search.SearchClipsFragment_GeneratedInjector;
import com.nordavan.callin.ui.dashboard.DashboardFragment_GeneratedInjector;
import com.nordavan.callin.ui.dashboard.DashboardViewModel_HiltModules;
import com.nordavan.callin.ui.dashboard.RemovePremiereVideoBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.debugging.OrientationSettingsBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.debugging.RoomInfoBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.feedback.FeedbackBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.feedback.FeedbackViewModel_HiltModules;
import com.nordavan.callin.ui.library.AudienceSubmissionsFragment_GeneratedInjector;
import com.nordavan.callin.ui.library.AudienceSubmissionsViewModel_HiltModules;
import com.nordavan.callin.ui.library.DeleteSubmissionBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.library.LibraryFragment_GeneratedInjector;
import com.nordavan.callin.ui.library.elements.media.SavedMediaFragment_GeneratedInjector;
import com.nordavan.callin.ui.library.elements.media.SavedMediaViewModel_HiltModules;
import com.nordavan.callin.ui.library.elements.text.SavedTextFragment_GeneratedInjector;
import com.nordavan.callin.ui.library.elements.text.SavedTextViewModel_HiltModules;
import com.nordavan.callin.ui.library.theme.SavedThemesFragment_GeneratedInjector;
import com.nordavan.callin.ui.library.theme.SavedThemesViewModel_HiltModules;
import com.nordavan.callin.ui.notifications.NotificationsFragment_GeneratedInjector;
import com.nordavan.callin.ui.notifications.NotificationsViewModel_HiltModules;
import com.nordavan.callin.ui.permission.RequestPermissionFragment_GeneratedInjector;
import com.nordavan.callin.ui.permission.RequestPermissionViewModel_HiltModules;
import com.nordavan.callin.ui.room.create.CreateRoomBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.create.CreateRoomViewModel_HiltModules;
import com.nordavan.callin.ui.room.elements.media.SelectCanvasMediaBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.elements.media.create.AddCanvasMediaViewModel_HiltModules;
import com.nordavan.callin.ui.room.elements.media.create.AddMediaBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.elements.media.create.AddMediaViewModel_HiltModules;
import com.nordavan.callin.ui.room.elements.media.create.SelectMediaTypeBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.elements.text.SelectCanvasTextBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.elements.text.create.AddCanvasTextViewModel_HiltModules;
import com.nordavan.callin.ui.room.live.LiveKitDisconnectedBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.LiveRoomFragment_GeneratedInjector;
import com.nordavan.callin.ui.room.live.LiveRoomViewModel_HiltModules;
import com.nordavan.callin.ui.room.live.callers.CallerOptionsBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.callers.CallersBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.callers.CallersViewModel_HiltModules;
import com.nordavan.callin.ui.room.live.callers.InviteCallerBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.chat.LiveChatBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.chat.LiveChatViewModel_HiltModules;
import com.nordavan.callin.ui.room.live.chat.chatoptions.LiveChatOptionsBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.participant.EnterSlugFragment_GeneratedInjector;
import com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel_HiltModules;
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel_HiltModules;
import com.nordavan.callin.ui.room.live.platforms.PlatformConnectionErrorBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.platforms.StartStreamConfirmationBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.platforms.StreamAdvanceSettingsBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.platforms.StreamStartingBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.stats.StatsBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.useroptions.EndRoomBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.useroptions.EndStreamBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.useroptions.KickUserBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.useroptions.LeaveRoomBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.live.useroptions.UserOptionsBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.theme.SelectCanvasThemeBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.theme.SelectCanvasThemeFontBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeViewModel_HiltModules;
import com.nordavan.callin.ui.settings.SettingsFragment_GeneratedInjector;
import com.nordavan.callin.ui.settings.SettingsViewModel_HiltModules;
import com.nordavan.callin.ui.template.DeleteTemplateBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.template.TemplatesBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.template.TemplatesViewModel_HiltModules;
import com.nordavan.callin.ui.template.create.CreateTemplateBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.template.create.CreateTemplateViewModel_HiltModules;
import com.nordavan.callin.ui.videos.analytics.VideoAnalyticsBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.videos.detail.VideoDetailFragment_GeneratedInjector;
import com.nordavan.callin.ui.videos.detail.VideoDetailViewModel_HiltModules;
import com.nordavan.callin.ui.videos.edit.EditVideoBottomSheet_GeneratedInjector;
import com.nordavan.callin.ui.videos.edit.EditVideoViewModel_HiltModules;
import com.nordavan.callin.ui.videos.search.SearchVideosFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder class only. The nested modules and components are what Dagger reads, and the nested names
 * (SingletonC, ActivityC, FragmentC and the rest) are the component types it implements.
 */
public final class RumbleStudio_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; all of its content is static nested
   * types and interfaces.
   */
  private RumbleStudio_HiltComponents() {
  }

  /**
   * Installed in SingletonC, this module makes ServiceC a direct child of the root. Services can
   * therefore inject bindings from AppModule and ApplicationContextModule, but nothing installed
   * on the activity or view model branches.
   */
  @dagger.Module(
      subcomponents = RumbleStudio_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Maps the concrete ServiceC.Builder to Hilt's generic ServiceComponentBuilder.
     * ServiceComponentManager reaches that generic type through SingletonC's
     * ServiceComponentBuilderEntryPoint without knowing ServiceC. Without this binding, that entry
     * point method would have nothing to return and Dagger would reject the graph.
     */
    @Binds
    ServiceComponentBuilder bind(RumbleStudio_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC is a child of the activity-retained
   * component. It sees the bindings from the KeyModules and the retained lifecycle module
   * installed there, plus every root binding.
   */
  @dagger.Module(
      subcomponents = RumbleStudio_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory reaches this builder through the generic ViewModelComponentBuilder type
     * and builds a separate ViewModelC for each Hilt view model it creates. Bindings in ViewModelC
     * are therefore not shared between two view models unless a parent component provides them.
     */
    @Binds
    ViewModelComponentBuilder bind(RumbleStudio_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC rather than FragmentC. ViewC is the child used for views injected
   * directly under an activity, so those views see activity bindings but no fragment bindings.
   */
  @dagger.Module(
      subcomponents = RumbleStudio_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as ViewComponentBuilder. ActivityC hands it out through
     * ViewComponentBuilderEntryPoint, which is how ViewComponentManager reaches it.
     */
    @Binds
    ViewComponentBuilder bind(RumbleStudio_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sits under a fragment. Views built from it can
   * reach fragment bindings as well as activity and root ones.
   */
  @dagger.Module(
      subcomponents = RumbleStudio_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint. ViewComponentManager
     * uses this builder, not the plain ViewComponentBuilder, for views that need fragment
     * bindings.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(RumbleStudio_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is created under an activity-retained
   * component. The activity can inject anything bound there, as well as root bindings.
   */
  @dagger.Module(
      subcomponents = RumbleStudio_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager obtains this generic builder through ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint, gives it the activity, and builds ActivityC. That
     * ActivityC then injects MainActivity through MainActivity_GeneratedInjector.
     */
    @Binds
    ActivityComponentBuilder bind(RumbleStudio_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is a child of its host activity's component.
   * Fragments can inject activity-level bindings, but not bindings installed only in ViewModelC,
   * such as those from the feature modules.
   */
  @dagger.Module(
      subcomponents = RumbleStudio_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager asks ActivityC for this builder through
     * FragmentComponentBuilderEntryPoint. The host activity must therefore already hold its
     * ActivityC before a fragment is injected.
     */
    @Binds
    FragmentComponentBuilder bind(RumbleStudio_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in the root SingletonC, this is the single link from the root toward the activity
   * branch. ActivityC, FragmentC, ViewC, ViewWithFragmentC and ViewModelC all sit below the
   * ActivityRetainedC it declares.
   */
  @dagger.Module(
      subcomponents = RumbleStudio_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Reaches Hilt's retained-component manager through SingletonC's
     * ActivityRetainedComponentBuilderEntryPoint. The ActivityRetainedC built from it outlives
     * configuration changes of its activity, while ActivityC is rebuilt for each new activity
     * instance.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(RumbleStudio_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Leaf component with no modules of its own. Everything a fragment-bound view injects comes from
   * FragmentC, ActivityC, ActivityRetainedC or SingletonC. GeneratedComponent is the marker
   * interface shared by all eight components here.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Empty because the setter and build methods all come from ViewWithFragmentComponentBuilder;
     * Dagger implements them for ViewWithFragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-lifetime component. It implements one _GeneratedInjector interface for each fragment
   * and bottom sheet Hilt injects, and each interface adds an inject method that Dagger implements
   * against the bindings visible here. A screen must appear in this list to be injected. Two
   * injectors are both named ParticipantsBottomSheet_GeneratedInjector, so the one from
   * ui.room.live.participants is written fully qualified to avoid clashing with the imported
   * compose one. FragmentEntryPoint supplies fragments with the default view model factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ActionsBottomSheet_GeneratedInjector,
                                                    FeatureIntroBottomSheet_GeneratedInjector,
                                                    InfoBottomSheet_GeneratedInjector,
                                                    ParticipantsBottomSheet_GeneratedInjector,
                                                    PickImageGifBottomSheet_GeneratedInjector,
                                                    SelectorBottomSheet_GeneratedInjector,
                                                    UserBottomSheet_GeneratedInjector,
                                                    AddNewDestinationBottomSheet_GeneratedInjector,
                                                    WelcomeFragment_GeneratedInjector,
                                                    EnterGuestInformationFragment_GeneratedInjector,
                                                    LoginFragment_GeneratedInjector,
                                                    ConnectPlatformsFragment_GeneratedInjector,
                                                    CustomRTMPBottomSheet_GeneratedInjector,
                                                    CampaignFragment_GeneratedInjector,
                                                    AcceptCampaignErrorBottomSheet_GeneratedInjector,
                                                    CampaignListBottomSheet_GeneratedInjector,
                                                    ActiveCampaignBottomSheet_GeneratedInjector,
                                                    PublishClipFragment_GeneratedInjector,
                                                    SearchClipsFragment_GeneratedInjector,
                                                    DashboardFragment_GeneratedInjector,
                                                    RemovePremiereVideoBottomSheet_GeneratedInjector,
                                                    OrientationSettingsBottomSheet_GeneratedInjector,
                                                    RoomInfoBottomSheet_GeneratedInjector,
                                                    FeedbackBottomSheet_GeneratedInjector,
                                                    AudienceSubmissionsFragment_GeneratedInjector,
                                                    DeleteSubmissionBottomSheet_GeneratedInjector,
                                                    LibraryFragment_GeneratedInjector,
                                                    SavedMediaFragment_GeneratedInjector,
                                                    SavedTextFragment_GeneratedInjector,
                                                    SavedThemesFragment_GeneratedInjector,
                                                    NotificationsFragment_GeneratedInjector,
                                                    RequestPermissionFragment_GeneratedInjector,
                                                    CreateRoomBottomSheet_GeneratedInjector,
                                                    SelectCanvasMediaBottomSheet_GeneratedInjector,
                                                    AddCanvasMediaBottomSheet_GeneratedInjector,
                                                    AddMediaBottomSheet_GeneratedInjector,
                                                    SelectMediaTypeBottomSheet_GeneratedInjector,
                                                    SelectCanvasTextBottomSheet_GeneratedInjector,
                                                    AddCanvasTextBottomSheet_GeneratedInjector,
                                                    LiveKitDisconnectedBottomSheet_GeneratedInjector,
                                                    LiveRoomFragment_GeneratedInjector,
                                                    CallerOptionsBottomSheet_GeneratedInjector,
                                                    CallersBottomSheet_GeneratedInjector,
                                                    InviteCallerBottomSheet_GeneratedInjector,
                                                    LiveChatBottomSheet_GeneratedInjector,
                                                    LiveChatOptionsBottomSheet_GeneratedInjector,
                                                    EnterSlugFragment_GeneratedInjector,
                                                    com.nordavan.callin.ui.room.live.participants.ParticipantsBottomSheet_GeneratedInjector,
                                                    PlatformConnectionErrorBottomSheet_GeneratedInjector,
                                                    StartStreamConfirmationBottomSheet_GeneratedInjector,
                                                    StreamAdvanceSettingsBottomSheet_GeneratedInjector,
                                                    StreamStartingBottomSheet_GeneratedInjector,
                                                    LiveRoomOptionsBottomSheet_GeneratedInjector,
                                                    StatsBottomSheet_GeneratedInjector,
                                                    EndRoomBottomSheet_GeneratedInjector,
                                                    EndStreamBottomSheet_GeneratedInjector,
                                                    KickUserBottomSheet_GeneratedInjector,
                                                    LeaveRoomBottomSheet_GeneratedInjector,
                                                    UserOptionsBottomSheet_GeneratedInjector,
                                                    SelectCanvasThemeBottomSheet_GeneratedInjector,
                                                    SelectCanvasThemeFontBottomSheet_GeneratedInjector,
                                                    CreateCanvasThemeBottomSheet_GeneratedInjector,
                                                    SettingsFragment_GeneratedInjector,
                                                    DeleteTemplateBottomSheet_GeneratedInjector,
                                                    TemplatesBottomSheet_GeneratedInjector,
                                                    CreateTemplateBottomSheet_GeneratedInjector,
                                                    VideoAnalyticsBottomSheet_GeneratedInjector,
                                                    VideoDetailFragment_GeneratedInjector,
                                                    EditVideoBottomSheet_GeneratedInjector,
                                                    SearchVideosFragment_GeneratedInjector,
                                                    FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
                                                    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
                                                    GeneratedComponent {
    // FragmentComponentManager uses this builder: the fragment instance is set first, then build
    // creates the FragmentC for that fragment. Setter and build come from
    // FragmentComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views attached straight to an activity. Having no modules, its views see
   * only activity, activity-retained and root bindings, never fragment ones.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Handed out by ActivityC through ViewComponentBuilderEntryPoint. Its setter and build method
     * come from ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each Hilt view model gets its own ViewModelC. Each BindsModule contributes one view model's
   * binding to the map that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint. In
   * this file, the feature modules from AuthModule to VideosModule are installed only here, so
   * their bindings reach view models but not activities, fragments, views or services. The 32 view
   * models with a BindsModule here are the same 32 with a KeyModule in ActivityRetainedC, and a
   * new view model needs an entry in both lists.
   */
  @Subcomponent(
      modules = {
          AddCanvasMediaViewModel_HiltModules.BindsModule.class,
          AddCanvasTextViewModel_HiltModules.BindsModule.class,
          AddMediaViewModel_HiltModules.BindsModule.class,
          AudienceSubmissionsViewModel_HiltModules.BindsModule.class,
          AuthModule.class,
          CallersModule.class,
          CallersViewModel_HiltModules.BindsModule.class,
          CampaignActionsViewModel_HiltModules.BindsModule.class,
          CampaignListViewModel_HiltModules.BindsModule.class,
          CampaignModule.class,
          CampaignViewModel_HiltModules.BindsModule.class,
          CanvasModule.class,
          ClipsModule.class,
          ConnectPlatformsViewModel_HiltModules.BindsModule.class,
          CreateCanvasThemeViewModel_HiltModules.BindsModule.class,
          CreateRoomViewModel_HiltModules.BindsModule.class,
          CreateTemplateViewModel_HiltModules.BindsModule.class,
          CustomRtmpViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          EditVideoViewModel_HiltModules.BindsModule.class,
          EnterGuestInformationViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InboxModule.class,
          JoinRoomViewModel_HiltModules.BindsModule.class,
          LiveChatViewModel_HiltModules.BindsModule.class,
          LiveRoomViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          ParticipantActionsViewModel_HiltModules.BindsModule.class,
          PublishClipViewModel_HiltModules.BindsModule.class,
          RequestPermissionViewModel_HiltModules.BindsModule.class,
          RoomModule.class,
          SavedMediaViewModel_HiltModules.BindsModule.class,
          SavedTextViewModel_HiltModules.BindsModule.class,
          SavedThemesViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SupportModule.class,
          TemplatesModule.class,
          TemplatesViewModel_HiltModules.BindsModule.class,
          UploadModule.class,
          UserModule.class,
          VideoDetailViewModel_HiltModules.BindsModule.class,
          VideoPlayerModule.class,
          VideosModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
                                                     HiltViewModelFactory.ViewModelFactoriesEntryPoint,
                                                     GeneratedComponent {
    // HiltViewModelFactory builds each ViewModelC from this builder after giving it the view
    // model's SavedStateHandle, so a view model can receive saved state through injection. Setter
    // and build come from ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity component. It installs the builder modules for FragmentC and ViewC, so both of those
   * branches start here, along with Hilt's own activity modules. Its entry points let Hilt's
   * managers reach the fragment and view builders, the default view model factory and the activity
   * creator used by HiltViewModelFactory. MainActivity_GeneratedInjector adds the inject method
   * for MainActivity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
                                                    DefaultViewModelFactories.ActivityEntryPoint,
                                                    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
                                                    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                                                    ViewComponentManager.ViewComponentBuilderEntryPoint,
                                                    GeneratedComponent {
    // Obtained through ActivityRetainedC's entry point. The activity instance is set before build,
    // and a new ActivityC is built for each activity instance.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained across configuration changes of one activity and parent of both ActivityC and
   * ViewModelC, so bindings installed here are visible to the activity, its fragments and views,
   * and its view models. The KeyModules list the same 32 view models as ViewModelC's BindsModules.
   * HiltWrapper_ActivityRetainedComponentManager_LifecycleModule supplies the retained lifecycle,
   * which callers read through the ActivityRetainedLifecycleEntryPoint.
   */
  @Subcomponent(
      modules = {
          AddCanvasMediaViewModel_HiltModules.KeyModule.class,
          AddCanvasTextViewModel_HiltModules.KeyModule.class,
          AddMediaViewModel_HiltModules.KeyModule.class,
          AudienceSubmissionsViewModel_HiltModules.KeyModule.class,
          CallersViewModel_HiltModules.KeyModule.class,
          CampaignActionsViewModel_HiltModules.KeyModule.class,
          CampaignListViewModel_HiltModules.KeyModule.class,
          CampaignViewModel_HiltModules.KeyModule.class,
          ConnectPlatformsViewModel_HiltModules.KeyModule.class,
          CreateCanvasThemeViewModel_HiltModules.KeyModule.class,
          CreateRoomViewModel_HiltModules.KeyModule.class,
          CreateTemplateViewModel_HiltModules.KeyModule.class,
          CustomRtmpViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          EditVideoViewModel_HiltModules.KeyModule.class,
          EnterGuestInformationViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          JoinRoomViewModel_HiltModules.KeyModule.class,
          LiveChatViewModel_HiltModules.KeyModule.class,
          LiveRoomViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          ParticipantActionsViewModel_HiltModules.KeyModule.class,
          PublishClipViewModel_HiltModules.KeyModule.class,
          RequestPermissionViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SavedMediaViewModel_HiltModules.KeyModule.class,
          SavedTextViewModel_HiltModules.KeyModule.class,
          SavedThemesViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          TemplatesViewModel_HiltModules.KeyModule.class,
          VideoDetailViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
                                                            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
                                                            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
                                                            GeneratedComponent {
    // Reached through SingletonC's ActivityRetainedComponentBuilderEntryPoint. Its methods come
    // from ActivityRetainedComponentBuilder, and building it is the first step before any
    // activity, fragment, view or view model component can exist.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Leaf component for services and a child of the root through ServiceCBuilderModule. With no
   * modules of its own, services see only SingletonC bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager uses this builder: it sets the service instance, then calls build to
     * create that service's ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements RumbleStudio_GeneratedInjector,
                                                     FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                                                     HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                                                     ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                                                     SingletonComponent,
                                                     GeneratedComponent {
  }
}
