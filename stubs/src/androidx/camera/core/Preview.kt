// Stand-in for CameraX's androidx.camera.core.Preview (CameraX is not served here): keeps the
// surface provider it is given; the stand-in preview view shows nothing.
package androidx.camera.core

class Preview private constructor() : UseCase() {

    private var provider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        this.provider = provider
    }

    interface SurfaceProvider

    class Builder {
        fun build() = Preview()
    }
}
