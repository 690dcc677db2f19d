/*
 * Lets the user add problem photos, either by picking one image through a system chooser or by
 * asking the host AddProblemActivity to open the camera. It also lists the images already held by
 * the shared AddProblemViewModel. A picked image is copied into a file from createNewProblemImage
 * and added to the view model, and the activity's next button is updated from hasImage. Tapping a
 * listed image removes it and updates the button the same way. imageFile carries the target file
 * from openFileChooser to the result callback.
 */
package hu.peltafen.onkormanyzatom.view.choose_problem_image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentChooseProblemImageBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.createNewProblemImage
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemActivity
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class ChooseProblemImageFragment :
    BaseFragment<FragmentChooseProblemImageBinding>(),
    OnItemClickListener<File> {

    companion object {
        const val TAG = "ChooseProblemImageFragment"
        fun newInstance(): ChooseProblemImageFragment {
            return ChooseProblemImageFragment()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_choose_problem_image

    val adapter: ProblemImageAdapter by lazy {
        ProblemImageAdapter(this)
    }
    val itemSpace: SpaceItemDecoration by lazy {
        createItemSpace()
    }

    private fun createItemSpace() = SpaceItemDecoration(getDp16())
    private val viewModel: AddProblemViewModel by activityViewModels()
    /**
     * Replaced on each openFileChooser call when createNewProblemImage returns a file; otherwise
     * the previous value stays.
     */
    var imageFile: File? = null

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    val singleImageResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled pick, or a result without a Uri, adds nothing.
                val selectedImageUri: Uri? = result.data?.data
                selectedImageUri?.let {
                    writeImageToFile(selectedImageUri)
                    imageFile?.let {
                        // Checked because writeImageToFile deletes the file when copying fails
                        // with an IOException.
                        if (it.exists()) {
                            val file: File = it
                            viewModel.addImage(file)
                            (activity as AddProblemActivity).setNextBtn(viewModel.hasImage)
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemSpace = itemSpace
        setUpViews()
        observeData()
    }

    private fun observeData() {
        viewModel.images.observe(viewLifecycleOwner){
            // On each emission the adapter is given the whole current image list.
            adapter.refresh(it)
        }
    }

    private fun setUpViews() {
        binding.chooserContainer.setOnClickListener {
            openFileChooser()
        }
        binding.photoContainer.setOnClickListener {
            (activity as AddProblemActivity).openCamera()
        }
    }

    fun openFileChooser() {
        // A null result leaves the earlier imageFile in place.
        createNewProblemImage(requireContext())?.let {
            imageFile = it
        }
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // Single selection, because the callback reads only result.data.data.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        singleImageResultLauncher.launch(Intent.createChooser(intent, "Select Picture"))
    }

    /**
     * Copies the content behind the given Uri into [imageFile].
     *
     * @param image the Image Uri
     */
    private fun writeImageToFile(image: Uri) {
        // Fallback when no file was prepared; if creating one also fails, the method returns
        // without copying.
        if (imageFile == null) imageFile = createNewProblemImage(requireContext())
        val file: File = imageFile ?: return
        val inputStream: InputStream? = activity?.contentResolver?.openInputStream(image)
        val out = FileOutputStream(file)
        try {
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            val buf = ByteArray(1024)
            var len: Int
            while (inputStream!!.read(buf).also { len = it } != -1) {
                out.write(buf, 0, len)
            }
        } catch (e: IOException) {
            // The partial file is deleted, so the exists check in the result callback skips it.
            e.printStackTrace()
            out.close()
            file.delete()
        }
        out.close()
        inputStream?.close()
    }

    /**
     * Called by the adapter when a listed image is tapped; after removal the next button is
     * updated from hasImage.
     */
    override fun onItemClick(item: File) {
        viewModel.removeImage(item)
        (activity as AddProblemActivity).setNextBtn(viewModel.hasImage)
    }
}
