// Stand-in for CameraX's UseCase and UseCaseGroup (CameraX is not served here): a use case learns
// when the stand-in camera provider binds and unbinds it.
package androidx.camera.core

abstract class UseCase {
    internal var isBound = false
        private set

    internal fun bind() {
        isBound = true
        onBound()
    }

    internal fun unbind() {
        isBound = false
    }

    internal open fun onBound() {}
}

class UseCaseGroup private constructor(val useCases: List<UseCase>) {
    class Builder {
        private val useCases = ArrayList<UseCase>()

        fun addUseCase(useCase: UseCase) = apply { useCases.add(useCase) }

        fun build() = UseCaseGroup(useCases.toList())
    }
}
