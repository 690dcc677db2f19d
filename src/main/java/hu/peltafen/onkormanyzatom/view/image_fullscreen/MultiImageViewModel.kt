/*
 * Holds a list of image strings; its Factory builds the requested view model class by reflection
 * through a constructor taking one List, and prints any failure in debug builds before rethrowing
 * it.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.BuildConfig

class MultiImageViewModel(val images: List<String>) : ViewModel() {

    class Factory(val images: List<String>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = try {
            modelClass.getDeclaredConstructor(List::class.java).newInstance(images)
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace()
            }
            throw e
        }
    }
}
