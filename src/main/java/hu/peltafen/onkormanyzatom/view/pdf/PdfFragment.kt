/*
 * Shows one publication, passed as a fragment argument, as a PDF. On view creation it checks that
 * argument and asks the activity-scoped PublicationViewModel for the file in a cache directory.
 * When the callback reports success, the file is rendered and the progress bar goes away. The
 * screen may rotate with the sensor while the view exists and is set back to portrait when the
 * view is destroyed. If the argument is missing or the PDF fails to render, an error dialog is
 * shown and dismissing it goes back.
 */
package hu.peltafen.onkormanyzatom.view.pdf

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.databinding.FragmentPdfBinding
import hu.peltafen.onkormanyzatom.util.cacheDir
import hu.peltafen.onkormanyzatom.util.publicationsDirectory
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.publication.PublicationViewModel
import java.io.File

class PdfFragment : BaseFragment<FragmentPdfBinding>() {

    /**
     * Read lazily from the bundle that newInstance sets; it is null when no such argument exists,
     * which onViewCreated checks before anything else uses it.
     */
    val publication by lazy {
        requireArguments().getParcelable<Publication>(PUBLICATION)
    }

    /**
     * Falls back to an empty string when publication is null.
     */
    val title by lazy {
        publication?.title.orEmpty()
    }

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance, built by
     * the factory from the publications directory.
     */
    private val viewModel: PublicationViewModel by activityViewModels {
        PublicationViewModel.Factory(requireContext().publicationsDirectory())
    }

    override fun getLayoutResId() = R.layout.fragment_pdf

    /**
     * Pads the bottom by the system bottom inset so the content stays above the system bars.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) = binding.root.updatePadding(bottom = insets.systemBottom)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Lets the PDF turn with the device while this view exists; onDestroyView restores
        // portrait.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_SENSOR
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips downloadPdf, whose publication!! would otherwise throw.
        if (publication == null) {
            requireContext().showMessageDialog(message = R.string.pdf_error_loading) {
                activity?.onBackPressed()
            }
            return
        }

        binding.back.setOnClickListener { onBackPressed() }

        downloadPdf()
    }

    private fun downloadPdf() {
        val dir = requireContext().cacheDir(PUBLICATIONS_DIRECTORY)
        viewModel.requirePdf(dir, publication!!) { result ->
            result.exceptionOrNull()?.let(::resolveNetworkError)
            // A failure goes to resolveNetworkError and nothing is rendered; only a successful
            // result loads the file into the viewer.
            if (result.isSuccess) loadPdf(result.getOrNull()!!)
        }
    }

    private fun loadPdf(pdf: File) {
        binding.run {
            pdfViewer.fromFile(pdf)
                .onLoad {
                    // The callback can arrive after the fragment has detached; with no context the
                    // views are left alone.
                    if (context == null) return@onLoad

                    pdfViewer.alpha = 1F
                    progressBar.visibility = View.GONE
                    progressBar.remove()
                }
                .onError {
                    if (BuildConfig.DEBUG) Log.e(TAG, "Error loading PDF", it)

                    // Same guard, because requireContext would throw once the fragment is
                    // detached.
                    if (context == null) return@onError
                    requireContext().showMessageDialog(message = R.string.pdf_error_loading) {
                        activity?.onBackPressed()
                    }
                }
                .load()
        }
    }

    override fun onDestroyView() {
        // Restores portrait before the view goes away and releases what the viewer holds.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        binding.pdfViewer.recycle()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "PdfFragment"

        private const val PUBLICATION = "publication"
        private const val PUBLICATIONS_DIRECTORY = "publications"

        /**
         * Creating the fragment this way puts the publication where the lazy property reads it.
         */
        fun newInstance(publication: Publication) = PdfFragment().apply {
            arguments = bundleOf(PUBLICATION to publication)
        }
    }
}
