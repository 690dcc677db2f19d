/*
 * Shows the details of one adventure point: the Point passed in the arguments is bound to the
 * layout, the description is shown only when it has text, and the point's images are listed
 * through an AdventureImagesAdapter. The item width depends on how many images there are. Tapping
 * an image opens a fullscreen viewer. A point with one image uses the single-image activity, and a
 * point with more uses the multi-image activity at the tapped position. Both prefer a copy stored
 * in the adventure's image directory over the remote URL. Window insets only change the bottom
 * padding of the scroll content.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.CompletableTask
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointDetailBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.getAdventureImage
import hu.peltafen.onkormanyzatom.util.getAdventureImageDir
import hu.peltafen.onkormanyzatom.util.getDefaultDisplaySize
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity

class PointDetailFragment : BaseFragment<FragmentAdventurePointDetailBinding>(),
    OnItemPositionClickListener<String>,
    OnItemClickListener<CompletableTask> {

    companion object {
        const val TAG = "PointDetailFragment"

        const val POINT = "point"
        const val ADVENTURE_ID = "adventure_id"
        const val ADVENTURE_POINT_ID = "adventure_point_id"

        fun newInstance() = PointDetailFragment()

        fun newInstance(adventureId: Long, pointId: Long) = PointDetailFragment().apply {
            arguments = bundleOf(
                ADVENTURE_ID to adventureId,
                ADVENTURE_POINT_ID to pointId
            )
        }

        fun newInstance(point: Point, adventureId: Long) = PointDetailFragment().apply {
            arguments = bundleOf(
                POINT to point,
                ADVENTURE_ID to adventureId
            )
        }
    }

    override fun getLayoutResId() = R.layout.fragment_adventure_point_detail

    /**
     * Falls back to -1 when the argument is absent. It is used to find the image directory and the
     * local image files.
     */
    private val adventureId: Long by lazy {
        requireArguments().getLong(ADVENTURE_ID, -1)
    }

    /**
     * Lazy so that the context and the activity are available when it is first read. For example,
     * a 1080 px screen with one image gives 1080 - 2 * dp16, and two or more images give 540 each.
     */
    private val imagesAdapter by lazy {
        val imageDir = getAdventureImageDir(requireContext(), adventureId)
        val screenWidth = requireActivity().windowManager.getDefaultDisplaySize().x
        // a single image spans the full width, otherwise half of it
        val singleImage = point?.images?.size == 1
        if (singleImage) AdventureImagesAdapter(imageDir, screenWidth - dp16 * 2, this)
        else AdventureImagesAdapter(imageDir, screenWidth / 2, this)
    }

    private val pointId: Long by lazy {
        requireArguments().getLong(ADVENTURE_POINT_ID, -1)
    }

    val point: Point? by lazy {
        requireArguments().getParcelable<Point>(POINT)!!
    }

    /**
     * An inset of 0 keeps the existing bottom padding instead of zeroing it. A non-zero inset
     * replaces the padding rather than adding to it, so repeated calls don't accumulate.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        val bottom = if (insets.systemBottom == 0) binding.scrollContent.paddingBottom else insets.systemBottom
        binding.scrollContent.setPadding(
            binding.scrollContent.paddingLeft,
            binding.scrollContent.paddingTop,
            binding.scrollContent.paddingRight,
            bottom
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before setupViews so that the bound fields and the visibility checks use the same
        // point.
        binding.point = point

        setupViews()
    }

    private fun setupViews() {
        // Hidden both when the description is null and when it is empty.
        binding.description.isVisible = !point?.description.isNullOrEmpty()

        setupImages()
    }

    private fun setupImages() {
        binding.imagesAdapter = imagesAdapter
        binding.images.addItemDecoration(SpaceItemDecoration(dp16))

        // With no images the container is taken out through the remove() helper. Otherwise it
        // becomes visible only in the submitList callback, so it does not show before the list is
        // submitted.
        point?.let { point ->
            if (point.images.isNullOrEmpty()) binding.imagesContainer.remove()
            else imagesAdapter.submitList(point.images) {
                binding.imagesContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun startQuiz() {
        replaceFragment(PointQuizFragment.newInstance(), PointQuizFragment.TAG)
    }

    /**
     * For a single image the position and the item are ignored. For several images the position
     * selects the starting page, which works because the paths keep the order of point.images.
     */
    override fun onItemClick(position: Int, item: String) {
        point?.let { point ->
            if (point.images.isNullOrEmpty()) return

            if (point.images.size == 1) openImage(point.images.first())
            else {
                // prefer locally stored copies of the images when available
                val files = arrayListOf<String>()
                // Local copies are matched by the last path segment of each URL. An image
                // without a local copy keeps its remote URL.
                for (i in point.images) {
                    val image = getAdventureImage(requireContext(), adventureId, i.substringAfterLast("/"))
                    files.add(if (image.exists()) image.absolutePath else i)
                }
                // The list has one entry per image, in the original order, mixing local absolute
                // paths and remote URLs as each lookup decided.
                val intent = Intent(requireContext(), MultiImageFullscreenActivity::class.java)
                    .putExtra("image_urls", if (files.isNotEmpty()) files else ArrayList(point.images))
                    .putExtra("selected_position", position)
                startActivity(intent)
            }
        }
    }

    /**
     * A null or empty URL opens nothing. Otherwise this uses the same lookup by last path segment
     * as the multi-image path, falling back to the URL when no local file exists.
     */
    private fun openImage(url: String?) {
        if (url.isNullOrEmpty()) return

        val image = getAdventureImage(requireContext(), adventureId, url.substringAfterLast("/"))
        val intent = Intent(requireContext(), ImageFullscreenActivity::class.java)
            .putExtra("image_url", if (image.exists()) image.absolutePath else url)
        startActivity(intent)
    }

    override fun onItemClick(item: CompletableTask) {
    }

    private fun enableQuiz() {
    }

    private fun onQRResult(values: Array<String>) {
    }
}
