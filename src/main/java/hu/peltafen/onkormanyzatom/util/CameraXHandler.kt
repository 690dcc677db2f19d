package hu.peltafen.onkormanyzatom.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCapture.OnImageSavedCallback
import androidx.camera.core.ImageCapture.OutputFileOptions
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Wrapper for CameraX operations. Handles lifecycle management and provides convenient methods for
 * the camera.
 *
 * @param context Context object.
 * @param lifecycleOwner LifecycleOwner object associated with the camera lifecycle.
 */
class CameraXHandler(private val context: Context, private val lifecycleOwner: LifecycleOwner) {
  /** Secondary constructor that takes an AppCompatActivity as parameter. */
  constructor(activity: AppCompatActivity) : this(activity, activity)

  /** Secondary constructor that takes a Fragment as parameter. */
  constructor(fragment: Fragment) : this(fragment.requireContext(), fragment.viewLifecycleOwner)

  // Private properties to store the camera states
  @Deprecated("")
  private var imageCapture: ImageCapture? = null
  /**
   * Used only by the deprecated analysis path.
   */
  @Deprecated("")
  private var analysis: ImageAnalysis? = null
  /**
   * Replaced by every start method. Only stopCameraPreview shuts it down. Capture and analysis
   * callbacks run on this single thread.
   */
  private var cameraExecutor: ExecutorService? = null
  /**
   * Set only inside the provider listener, so it stays null until the future completes even after
   * a start method returns. takePhoto returns early until then.
   */
  private var processCameraProvider: ProcessCameraProvider? = null

  /**
   * Start the camera with the given use case.
   *
   * @param previewView PreviewView object to display the preview from the camera.
   * @param cameraSelector Camera to use. Default is back camera.
   * @param useCase Function to create the use case. It takes an [ExecutorService] as argument and
   *   returns a use case. The executor can be used to execute the analysis and capture operations.
   */
  fun startCamera(
    previewView: PreviewView? = null,
    cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    useCase: (ExecutorService) -> UseCase,
  ) {
    // Without CAMERA permission the method returns quietly. No executor is created, no permission
    // is requested, and the caller gets no signal.
    if (
      ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
        PackageManager.PERMISSION_GRANTED
    )
      return
    // Create an executor.
    val previousExecutor = cameraExecutor
    cameraExecutor = Executors.newSingleThreadExecutor()

    // Initialize processCameraProvider.
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

    // Start the camera.
    cameraProviderFuture.addListener(
      {
        // Unbind all the previous use cases.
        processCameraProvider = cameraProviderFuture.get()
        // Listener runs on the main executor, which bindToLifecycle requires. The provider is
        // shared across the process, so earlier bindings from any start method are removed first.
        processCameraProvider!!.unbindAll()
        previousExecutor?.shutdown()

        // Execute the use case builder function to create the use case.
        val useCase = useCase(cameraExecutor!!)

        // Prepare the preview.
        if (previewView != null) {
          // A preview is built only when a view is given. Otherwise only the caller's use case is
          // bound.
          val preview =
            Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
          // Binding the preview and the use case in one call lets the camera configure both
          // together.
          processCameraProvider!!.bindToLifecycle(lifecycleOwner, cameraSelector, preview, useCase)
        } else processCameraProvider!!.bindToLifecycle(lifecycleOwner, cameraSelector, useCase)
      },
      ContextCompat.getMainExecutor(context),
    )
  }

  /**
   * Start the camera with the given use cases. Allows the user to create a group of use cases
   * dynamically and add them to the camera.
   *
   * @param previewView PreviewView object to display the preview from the camera.
   * @param cameraSelector Camera to use. Default is back camera.
   * @param useCaseBuilder Function to create the use cases. It takes an initial
   *   [UseCaseGroup.Builder] and an [ExecutorService] as argument and returns the builder after
   *   adding the use cases. The executor can be used to execute the analysis and capture operations.
   */
  fun startCameraWithUseCases(
    previewView: PreviewView? = null,
    cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    useCaseBuilder: (UseCaseGroup.Builder, ExecutorService) -> UseCaseGroup.Builder,
  ) {
    if (
      ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
        PackageManager.PERMISSION_GRANTED
    )
      return
    // Create an executor.
    cameraExecutor = Executors.newSingleThreadExecutor()

    // Initialize processCameraProvider.
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

    // Start the camera.
    cameraProviderFuture.addListener(
      {
        // Stored so stopCameraPreview and takePhoto can reach the provider later.
        processCameraProvider = cameraProviderFuture.get()
        processCameraProvider!!.unbindAll()

        // Execute the use case builder function and build the use cases.
        val builder = UseCaseGroup.Builder()
        // The caller receives an empty group builder and must return the builder it added to. The
        // preview below is added to the returned builder, not the original.
        val finalBuilder = useCaseBuilder(builder, cameraExecutor!!)

        // Prepare the preview.
        previewView?.let {
          val preview =
            Preview.Builder().build().also { preview ->
              preview.setSurfaceProvider(it.surfaceProvider)
            }
          // The preview is added after the caller's use cases, so it is always part of the group
          // when a view is given.
          finalBuilder.addUseCase(preview)
        }
        // The whole group is bound in one call, replacing what unbindAll removed above.
        processCameraProvider!!.bindToLifecycle(lifecycleOwner, cameraSelector, finalBuilder.build())
      },
      ContextCompat.getMainExecutor(context),
    )
  }

  /**
   * Start the image capture preview.
   *
   * @param previewView PreviewView object to display the preview from the camera.
   * @param cameraSelector Camera to use.
   * @param captureBuilder Function to create the [ImageCapture] object. It takes an [Executor] as
   *   argument and returns an [ImageCapture] object. The executor can be used to execute the
   *   capture operation and save the image.
   */
  @Deprecated("")
  fun startImageCapturePreview(
    previewView: PreviewView,
    cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    captureBuilder: (Executor) -> ImageCapture = { ImageCapture.Builder().build() },
  ) {
    // Check the permissions
    if (
      ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
        PackageManager.PERMISSION_GRANTED
    ) {
      return
    }

    // Create an executor
    cameraExecutor = Executors.newSingleThreadExecutor()

    // Initialize processCameraProvider
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

    // Start the camera and image capture
    cameraProviderFuture.addListener(
      {
        // Used to bind the lifecycle of cameras to the lifecycle owner
        processCameraProvider = cameraProviderFuture.get()
        // Kept in a field so stopCameraPreview can drop it. takePhoto still needs the instance
        // passed in explicitly.
        imageCapture = captureBuilder(cameraExecutor!!)

        // Prepare the preview
        val preview =
          Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }

        // Unbind all the previous use cases
        processCameraProvider!!.unbindAll()

        // Bind use cases to the camera
        processCameraProvider!!.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture)
      },
      ContextCompat.getMainExecutor(context),
    )
  }

  /**
   * Start the image analysis preview.
   *
   * @param previewView PreviewView object to display the preview from the camera.
   * @param cameraSelector Camera to use.
   * @param analysisBuilder Function to create the [ImageAnalysis] object. It takes an [Executor] as
   *   argument and returns an [ImageAnalysis] object. The executor can be used to execute the
   *   analysis operation and analyze the image.
   */
  @Deprecated("")
  fun startAnalysisPreview(
    previewView: PreviewView,
    cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    analysisBuilder: (Executor) -> ImageAnalysis = { ImageAnalysis.Builder().build() },
  ) {
    // Check the permissions
    if (
      ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
        PackageManager.PERMISSION_GRANTED
    ) {
      return
    }

    // Create an executor
    cameraExecutor = Executors.newSingleThreadExecutor()

    // Initialize processCameraProvider
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

    // Start the camera and image analysis
    cameraProviderFuture.addListener(
      {
        // Used to bind the lifecycle of cameras to the lifecycle owner
        processCameraProvider = cameraProviderFuture.get()
        // Kept in a field so stopCameraPreview can drop it.
        analysis = analysisBuilder(cameraExecutor!!)

        // Prepare the preview
        val preview =
          Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }

        // Unbind all the previous use cases
        processCameraProvider!!.unbindAll()

        // Bind use cases to the camera
        processCameraProvider!!.bindToLifecycle(lifecycleOwner, cameraSelector, preview, analysis)
      },
      ContextCompat.getMainExecutor(context),
    )
  }

  /** Stop the camera preview. */
  fun stopCameraPreview() {
    // Unbind all the use cases
    processCameraProvider?.unbindAll()

    // Shutdown the executor
    cameraExecutor?.shutdown()

    // Delete the references to processCameraProvider and the use cases
    processCameraProvider = null
    // Cleared together with the provider. After this, takePhoto returns early until a start method
    // runs again, and the executor has been shut down.
    imageCapture = null
    analysis = null
  }

  /**
   * Take a photo with the image capture.
   *
   * @param imageCapture The [ImageCapture] object to use to take the photo.
   * @param file The file to save the photo to.
   * @param imageSavedCallback The callback to be called when the photo is saved.
   */
  @Throws(FileNotFoundException::class)
  fun takePhoto(imageCapture: ImageCapture, file: File, imageSavedCallback: OnImageSavedCallback) {
    // Without a provider nothing is captured, so the file is not opened.
    if (processCameraProvider == null) return
    // Opening the stream creates or truncates the file, so FileNotFoundException is thrown here.
    takePhoto(imageCapture, file.outputStream(), imageSavedCallback)
  }

  /**
   * Take a photo with the image capture.
   *
   * @param imageCapture The [ImageCapture] object to use to take the photo.
   * @param stream The output stream to save the photo to.
   * @param imageSavedCallback The callback to be called when the photo is saved.
   */
  fun takePhoto(
    imageCapture: ImageCapture,
    stream: OutputStream,
    imageSavedCallback: OnImageSavedCallback,
  ) {
    // Check if processCameraProvider is initialized
    if (processCameraProvider == null) {
      // Without a provider no capture happens and the callback is never called. Because the
      // provider is only set after the executor, a non-null provider also means cameraExecutor is
      // set.
      return
    }

    // Create output options object which contains the output stream
    val outputOptions = OutputFileOptions.Builder(stream).build()

    // Set up image capture listener, which is triggered after the photo has been taken
    imageCapture.takePicture(outputOptions, cameraExecutor!!, imageSavedCallback)
  }
}
