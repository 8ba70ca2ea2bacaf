// Stand-in for Koin 1.0's view-model lookup (koin-androidx-viewmodel's viewModelByClass): a plain
// stand-in over the l.* container and the real androidx ViewModelProvider. Shared by the Kotlin
// viewModel() and app.core.ContextHolder.
package org.koin.androidx.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;

public final class ViewModelResolver {
    private ViewModelResolver() {
    }

    /**
     * A lazy view model of the given class. On first use it is taken from the ViewModelStore of
     * from's result (the parent activity, to share it) or else of owner; when the store has none,
     * the container makes one (a Factory definition).
     */
    public static <T extends ViewModel> Lazy<T> viewModelByClass(ViewModelStoreOwner owner, KClass<T> clazz,
                                                                r.q.a.a<?> from, r.q.a.a<?> parameters) {
        return LazyKt.lazy(() -> {
            ViewModelStoreOwner storeOwner = from != null ? (ViewModelStoreOwner) from.a() : owner;
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                @Override
                public <V extends ViewModel> V create(Class<V> modelClass) {
                    return modelClass.cast(l.a.a.c.current().b.c(new l.a.a.a.f("", clazz, null, parameters)));
                }
            };
            return new ViewModelProvider(storeOwner, factory).get(clazz);
        });
    }
}
