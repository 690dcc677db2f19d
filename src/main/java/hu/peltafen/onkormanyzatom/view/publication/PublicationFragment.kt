/*
 * Shows one publication's PDF inside the app. The publication arrives as a bundle argument set by
 * newInstance. The activity-scoped view model fetches the file into a cache directory, and the
 * viewer then loads it. On success the progress bar goes away; on failure an error dialog closes
 * the screen. While the view exists the activity rotates with the sensor, and destroying the view
 * locks it back to portrait.
 */
package hu.peltafen.onkormanyzatom.view.publication

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.databinding.FragmentPublicationBinding
import hu.peltafen.onkormanyzatom.util.cacheDir
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.publicationsDirectory
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import java.io.File

class PublicationFragment : BaseFragment<FragmentPublicationBinding>() {

    companion object {
        const val TAG = "PublicationFragment"
        private const val PUBLICATION = "publication"
        private const val PUBLICATIONS_DIRECTORY = "publications"

        /**
         * Use this to create the fragment, since publication reads its value through
         * requireArguments, which throws when no arguments were set.
         */
        fun newInstance(publication: Publication): PublicationFragment =
            PublicationFragment().apply {
                arguments = bundleOf(
                    PUBLICATION to publication
                )
            }
    }

    /**
     * Resolves once on first access and is null when the bundle holds no Publication under the
     * key; title then falls back to an empty string.
     */
    val publication by lazy { requireArguments().getParcelable<Publication>(PUBLICATION) }
    val title by lazy { publication?.title ?: "" }

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance and
     * the directory passed to its factory.
     */
    private val viewModel: PublicationViewModel by activityViewModels {
        PublicationViewModel.Factory(requireContext().publicationsDirectory())
    }

    /**
     * Only the bottom padding takes the system inset; the other three sides keep their current
     * padding.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) = with(binding) {
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, insets.systemBottom)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_publication

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before inflation so the viewer can follow device rotation while it is shown.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips downloadPdf, which is what keeps the publication!! there from
        // throwing.
        if (publication == null) {
            showMessageDialog(requireContext(), message = R.string.pdf_error_loading) {
                activity?.onBackPressed()
            }
            return
        }

        downloadPdf()
    }

    private fun downloadPdf() {
        // The callback can arrive after the view is destroyed, so the view check stops it from
        // touching the binding; a failure goes to resolveNetworkError.
        viewModel.requirePdf(requireContext().cacheDir(PUBLICATIONS_DIRECTORY), publication!!) { resultPdf ->
            if (view == null) return@requirePdf
            resultPdf.exceptionOrNull()?.resolveNetworkError()
            resultPdf.onSuccess { pdf ->
                loadPdf(pdf)
            }
        }
    }

    private fun loadPdf(pdf: File) {
        binding.pdfViewer
                .fromFile(pdf)
                .onLoad {
                    // The load can finish after the fragment detaches, and requireContext or the
                    // binding would then fail.
                    if (context == null) return@onLoad
                    binding.pdfViewer.alpha = 1f
                    binding.progressBar.visibility = View.GONE
                    binding.progressBar.remove()
                }.onError { e ->
                    if (BuildConfig.DEBUG) Log.e("PdfFragment", "Error loading PDF", e)
                    if (context == null) return@onError
                    showMessageDialog(requireContext(), message = R.string.pdf_error_loading) {
                        activity?.onBackPressed()
                    }
                }
                .load()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDestroyView() {
        // Resets the orientation set in onCreateView and releases the viewer before the base class
        // tears the view down.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.pdfViewer.recycle()
        super.onDestroyView()
    }
}
