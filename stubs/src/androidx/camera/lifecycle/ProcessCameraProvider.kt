// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served
// here): binds use cases to the stand-in camera until they are unbound or their owner is destroyed.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {

    private val bound = LinkedHashSet<UseCase>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?) {
        val toBind = useCases.filterNotNull()
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) unbind(toBind)
        })
        // Use cases become active at once, whatever the owner's state, and stay so until
        // ON_DESTROY or unbindAll; cameraSelector is ignored. CameraX runs them only while the
        // owner is started and checks the selector.
        toBind.forEach {
            if (bound.add(it)) it.bind()
        }
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, useCaseGroup: UseCaseGroup) =
        bindToLifecycle(lifecycleOwner, cameraSelector, *useCaseGroup.useCases.toTypedArray())

    fun unbindAll() = unbind(bound.toList())

    private fun unbind(useCases: List<UseCase>) {
        useCases.forEach {
            if (bound.remove(it)) it.unbind()
        }
    }

    /** Already done: listeners run at once on their executor. */
    private class DoneFuture<V>(private val value: V) : ListenableFuture<V> {
        override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get() = value
        override fun get(timeout: Long, unit: TimeUnit) = value
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = DoneFuture(instance)
    }
}
