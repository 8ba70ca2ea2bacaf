// Stand-in for Koin 1.0's org.koin.android.ext.android startKoin and inject (Koin 1.0 is not
// served): plain Kotlin entry points over the l.* container.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import l.a.a.a.f as InstanceRequest
import l.a.a.c as KoinContext
import l.a.a.e.b as EmptyParameters
import l.a.d.a.a as ModuleDefinition
import r.q.a.l_2

/** Starts the container (replacing a running one) with the Android context and the modules. */
fun startKoin(androidContext: Context, modules: List<l_2<KoinContext, ModuleDefinition>>): KoinContext =
    KoinContext.start(androidContext, modules)

/** A lazy lookup in the running container, by class. */
inline fun <reified T : Any> ComponentCallbacks.inject(): Lazy<T> =
    lazy { KoinContext.current().b.c(InstanceRequest("", T::class, null, EmptyParameters.f)) as T }
