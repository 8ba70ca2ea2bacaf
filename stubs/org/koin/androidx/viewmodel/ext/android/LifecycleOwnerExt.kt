// Stand-in for Koin 1.0's org.koin.androidx.viewmodel.ext.android viewModel() (Koin 1.0 is not
// served): a plain Kotlin entry point over ViewModelResolver.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import l.a.a.e.b as EmptyParameters
import org.koin.androidx.viewmodel.ViewModelResolver

/** A lazy view model from the container, kept in this owner's ViewModelStore. */
inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(): Lazy<T> =
    ViewModelResolver.viewModelByClass(this, T::class, null, EmptyParameters.f)
