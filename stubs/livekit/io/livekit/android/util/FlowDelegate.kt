// Stand-in for the LiveKit Android client's observable properties (not that client): a property
// declared `by flowDelegate(initial)` keeps its value in a StateFlow, and `owner::property.flow`
// returns that StateFlow, so Compose and coroutines can follow the property.
package io.livekit.android.util

import java.util.WeakHashMap
import kotlin.jvm.internal.CallableReference
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FlowDelegate<O, T> internal constructor(
    initial: T,
    private val onChange: (O.(old: T) -> Unit)?,
) : ReadWriteProperty<O, T> {
    internal val flow = MutableStateFlow(initial)

    override fun getValue(thisRef: O, property: KProperty<*>): T = flow.value

    override fun setValue(thisRef: O, property: KProperty<*>, value: T) {
        val old = flow.value
        flow.value = value
        if (old != value) onChange?.invoke(thisRef, old)
    }
}

/** Each owner's delegates by property name; owners are held weakly. */
private val delegates = WeakHashMap<Any, MutableMap<String, FlowDelegate<*, *>>>()

internal fun <O : Any, T> flowDelegate(initial: T, onChange: (O.(old: T) -> Unit)? = null) =
    PropertyDelegateProvider<O, FlowDelegate<O, T>> { owner, property ->
        FlowDelegate(initial, onChange).also {
            synchronized(delegates) { delegates.getOrPut(owner) { HashMap() }[property.name] = it }
        }
    }

/** The StateFlow of a property declared by flowDelegate, taken from a bound reference (owner::property). */
@Suppress("UNCHECKED_CAST")
val <T> KProperty0<T>.flow: StateFlow<T>
    get() {
        // The delegate is looked up in a registry filled when the property is declared, keyed by
        // owner and property name, whereas LiveKit reads a property's delegate back through
        // reflection.
        val owner = (this as CallableReference).boundReceiver
        val delegate = synchronized(delegates) { delegates[owner]?.get(name) }
            ?: throw IllegalArgumentException("$name is not an observable property")
        return delegate.flow as StateFlow<T>
    }
