/*
 * Supplies the view model key string through one shared factory instance, whose get delegates to
 * the static provide method.
 */
package com.nordavan.callin.ui.clips.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishClipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> 
{
    @Override
    public String get() {
        return provide();
    }

    public static PublishClipViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws if the module method returns null, so callers never receive a null key.
        return Preconditions.checkNotNullFromProvides(PublishClipViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * Holder class idiom: the single instance is created when create is first called, and the
     * JVM's class initialization makes this thread-safe.
     */
    private static final class InstanceHolder {
        private static final PublishClipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PublishClipViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
