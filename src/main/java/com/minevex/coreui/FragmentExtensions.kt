package com.minevex.coreui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Exclusively intended for Fragment.
 *
 * Returns a [Lazy] delegate to access the Fragment's [ViewModel], scoped to the owner [Activity]
 *
 * First call to [Lazy.getValue] creates the ViewModel, using the viewModelProvider lambda([viewModelProvider]) to instantiate it
 * else, uses the existing instance
 */
inline fun <reified T : ViewModel> Fragment.injectionActivityViewModels(
    noinline viewModelProvider: () -> ViewModel
): Lazy<T> = lazy {
    // The store is the Activity's, so every Fragment of that Activity gets the same instance of T.
    // requireActivity throws if the Fragment is detached, so read the value only after attachment.
    val owner: ViewModelStoreOwner = this@injectionActivityViewModels.requireActivity()

    // The factory runs only when the store holds no T yet. Otherwise the lambda is never called.
    ViewModelProvider(owner, object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            // The cast is unchecked: if the lambda returns something other than T, the error
            // appears only later, as a ClassCastException where the value is read.
            @Suppress("UNCHECKED_CAST")
            return viewModelProvider() as VM
        }
    }).get(T::class.java)
}

/**
 * Exclusively intended for Fragment.
 *
 * Returns a [Lazy] delegate to access the Fragment's [ViewModel], scoped to the owner [Activity]
 *
 * First call to [Lazy.getValue] creates the ViewModel, using the default ViewModelProvider.Factory instance
 * else, uses the existing instance
 */
inline fun <reified T : ViewModel> Fragment.activityViewModels(): Lazy<T> = lazy {
    ViewModelProvider(this@activityViewModels.requireActivity()).get(T::class.java)
}

/**
 * Exclusively intended for Fragment.
 *
 * Returns a [Lazy] delegate to access the Fragment's [ViewModel], scoped to the owner [Fragment]
 *
 * First call to [Lazy.getValue] creates the ViewModel, using the viewModelProvider lambda([viewModelProvider]) to instantiate it
 * else, uses the existing instance
 */
inline fun <reified T : ViewModel> Fragment.injectionViewModels(
    noinline viewModelProvider: () -> ViewModel
): Lazy<T> = lazy {
    // The store is this Fragment's, so the instance lives and is cleared with the Fragment, not
    // the Activity.
    ViewModelProvider(this@injectionViewModels, object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            @Suppress("UNCHECKED_CAST")
            return viewModelProvider() as VM
        }
    }).get(T::class.java)
}
