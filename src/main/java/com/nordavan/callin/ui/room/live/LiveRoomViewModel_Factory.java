/*
 * Constructs LiveRoomViewModel objects for Dagger from fifteen providers: twelve supply use-case
 * groups for rooms, chats, streaming and canvas content, two supply media playback pieces, and one
 * supplies preferences. get() resolves the first fourteen in argument order, hands them to the
 * constructor via newInstance, and only then injects the preferences field inherited from the base
 * view model. create() and the public constructor only store providers, so no dependency is built
 * until get() is called, and every get() call creates a new view model.
 */
package com.nordavan.callin.ui.room.live;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.canvas.media.CanvasMediaUseCases;
import com.nordavan.callin.usecases.canvas.media.image.CanvasMediaImageUseCases;
import com.nordavan.callin.usecases.canvas.media.sound.CanvasMediaSoundUseCases;
import com.nordavan.callin.usecases.canvas.media.video.CanvasMediaVideoUseCases;
import com.nordavan.callin.usecases.canvas.text.CanvasTextUseCases;
import com.nordavan.callin.usecases.canvas.theme.CanvasThemeUseCases;
import com.nordavan.callin.usecases.room.canvas.RoomCanvasUseCases;
import com.nordavan.callin.usecases.room.chats.ChatUseCases;
import com.nordavan.callin.usecases.room.create.CreateRoomUseCases;
import com.nordavan.callin.usecases.room.join.JoinRoomUseCases;
import com.nordavan.callin.usecases.room.live.RoomUseCases;
import com.nordavan.callin.usecases.room.stream.StreamUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRoomViewModel_Factory implements Factory<LiveRoomViewModel> {
  /**
   * Each field keeps a Provider rather than a value, so dependencies are looked up again on every
   * get() call; whether that yields a shared or a new object depends on how each binding is
   * scoped.
   */
  private final Provider<RoomCanvasUseCases> roomCanvasUseCasesProvider;

  private final Provider<RoomUseCases> roomUseCasesProvider;

  private final Provider<CreateRoomUseCases> createRoomUseCasesProvider;

  private final Provider<StreamUseCases> streamUseCasesProvider;

  private final Provider<ChatUseCases> chatUseCasesProvider;

  private final Provider<JoinRoomUseCases> joinRoomUseCasesProvider;

  private final Provider<CanvasTextUseCases> canvasTextUseCasesProvider;

  private final Provider<CanvasMediaUseCases> canvasMediaUseCasesProvider;

  private final Provider<CanvasThemeUseCases> canvasThemeUseCasesProvider;

  private final Provider<CanvasMediaImageUseCases> canvasMediaImageUseCasesProvider;

  private final Provider<CanvasMediaVideoUseCases> canvasMediaVideoUseCasesProvider;

  private final Provider<CanvasMediaSoundUseCases> canvasMediaSoundUseCasesProvider;

  /**
   * The Media3 DataSource.Factory and the ExoPlayer below are passed to the view model unchanged,
   * as the last two constructor arguments.
   */
  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  /**
   * Not passed to the constructor; used only for the field injection that follows construction in
   * get().
   */
  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Takes the providers in the same order as create() and stores them without calling get(), so
   * building the factory never builds a dependency.
   */
  public LiveRoomViewModel_Factory(Provider<RoomCanvasUseCases> roomCanvasUseCasesProvider,
      Provider<RoomUseCases> roomUseCasesProvider,
      Provider<CreateRoomUseCases> createRoomUseCasesProvider,
      Provider<StreamUseCases> streamUseCasesProvider,
      Provider<ChatUseCases> chatUseCasesProvider,
      Provider<JoinRoomUseCases> joinRoomUseCasesProvider,
      Provider<CanvasTextUseCases> canvasTextUseCasesProvider,
      Provider<CanvasMediaUseCases> canvasMediaUseCasesProvider,
      Provider<CanvasThemeUseCases> canvasThemeUseCasesProvider,
      Provider<CanvasMediaImageUseCases> canvasMediaImageUseCasesProvider,
      Provider<CanvasMediaVideoUseCases> canvasMediaVideoUseCasesProvider,
      Provider<CanvasMediaSoundUseCases> canvasMediaSoundUseCasesProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<ExoPlayer> exoPlayerProvider, Provider<AppPreferences> preferencesProvider) {
    this.roomCanvasUseCasesProvider = roomCanvasUseCasesProvider;
    this.roomUseCasesProvider = roomUseCasesProvider;
    this.createRoomUseCasesProvider = createRoomUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.chatUseCasesProvider = chatUseCasesProvider;
    this.joinRoomUseCasesProvider = joinRoomUseCasesProvider;
    this.canvasTextUseCasesProvider = canvasTextUseCasesProvider;
    this.canvasMediaUseCasesProvider = canvasMediaUseCasesProvider;
    this.canvasThemeUseCasesProvider = canvasThemeUseCasesProvider;
    this.canvasMediaImageUseCasesProvider = canvasMediaImageUseCasesProvider;
    this.canvasMediaVideoUseCasesProvider = canvasMediaVideoUseCasesProvider;
    this.canvasMediaSoundUseCasesProvider = canvasMediaSoundUseCasesProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LiveRoomViewModel get() {
    // Java evaluates these arguments left to right, so providers are queried in declaration order
    // and a failing provider aborts before any view model exists. Every parameter has a distinct
    // type, so a reordered argument list fails to compile rather than silently swapping
    // dependencies.
    LiveRoomViewModel instance = newInstance(roomCanvasUseCasesProvider.get(), roomUseCasesProvider.get(), createRoomUseCasesProvider.get(), streamUseCasesProvider.get(), chatUseCasesProvider.get(), joinRoomUseCasesProvider.get(), canvasTextUseCasesProvider.get(), canvasMediaUseCasesProvider.get(), canvasThemeUseCasesProvider.get(), canvasMediaImageUseCasesProvider.get(), canvasMediaVideoUseCasesProvider.get(), canvasMediaSoundUseCasesProvider.get(), dataSourceFactoryProvider.get(), exoPlayerProvider.get());
    // Runs after construction, so code in the LiveRoomViewModel constructor cannot read these
    // preferences through this path; LiveRoomViewModel_MembersInjector performs the same step for
    // instances built without this factory.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; each call returns a separate factory, so two
   * calls share no state.
   */
  public static LiveRoomViewModel_Factory create(
      Provider<RoomCanvasUseCases> roomCanvasUseCasesProvider,
      Provider<RoomUseCases> roomUseCasesProvider,
      Provider<CreateRoomUseCases> createRoomUseCasesProvider,
      Provider<StreamUseCases> streamUseCasesProvider,
      Provider<ChatUseCases> chatUseCasesProvider,
      Provider<JoinRoomUseCases> joinRoomUseCasesProvider,
      Provider<CanvasTextUseCases> canvasTextUseCasesProvider,
      Provider<CanvasMediaUseCases> canvasMediaUseCasesProvider,
      Provider<CanvasThemeUseCases> canvasThemeUseCasesProvider,
      Provider<CanvasMediaImageUseCases> canvasMediaImageUseCasesProvider,
      Provider<CanvasMediaVideoUseCases> canvasMediaVideoUseCasesProvider,
      Provider<CanvasMediaSoundUseCases> canvasMediaSoundUseCasesProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<ExoPlayer> exoPlayerProvider, Provider<AppPreferences> preferencesProvider) {
    return new LiveRoomViewModel_Factory(roomCanvasUseCasesProvider, roomUseCasesProvider, createRoomUseCasesProvider, streamUseCasesProvider, chatUseCasesProvider, joinRoomUseCasesProvider, canvasTextUseCasesProvider, canvasMediaUseCasesProvider, canvasThemeUseCasesProvider, canvasMediaImageUseCasesProvider, canvasMediaVideoUseCasesProvider, canvasMediaSoundUseCasesProvider, dataSourceFactoryProvider, exoPlayerProvider, preferencesProvider);
  }

  /**
   * Constructs from fourteen already resolved values, without the preferences; a caller using this
   * directly must run the preferences injection itself, for example through
   * LiveRoomViewModel_MembersInjector, or it never happens.
   */
  public static LiveRoomViewModel newInstance(RoomCanvasUseCases roomCanvasUseCases,
      RoomUseCases roomUseCases, CreateRoomUseCases createRoomUseCases,
      StreamUseCases streamUseCases, ChatUseCases chatUseCases, JoinRoomUseCases joinRoomUseCases,
      CanvasTextUseCases canvasTextUseCases, CanvasMediaUseCases canvasMediaUseCases,
      CanvasThemeUseCases canvasThemeUseCases, CanvasMediaImageUseCases canvasMediaImageUseCases,
      CanvasMediaVideoUseCases canvasMediaVideoUseCases,
      CanvasMediaSoundUseCases canvasMediaSoundUseCases, DataSource.Factory dataSourceFactory,
      ExoPlayer exoPlayer) {
    return new LiveRoomViewModel(roomCanvasUseCases, roomUseCases, createRoomUseCases, streamUseCases, chatUseCases, joinRoomUseCases, canvasTextUseCases, canvasMediaUseCases, canvasThemeUseCases, canvasMediaImageUseCases, canvasMediaVideoUseCases, canvasMediaSoundUseCases, dataSourceFactory, exoPlayer);
  }
}
