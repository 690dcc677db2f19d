/*
 * Shows the adventure held by the activity-scoped AdventureViewModel. The lead and description are
 * hidden when empty. Images appear in a spaced carousel, and a button fetches the points and swaps
 * in AdventurePointsFragment. Clicking an image opens a fullscreen viewer: the single-image viewer
 * for one image, the multi-image viewer otherwise. The system bottom inset is added to the explore
 * button's layout margin and set as the bottom padding of the scroll content.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureDetailBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.getDefaultDisplaySize
import hu.peltafen.onkormanyzatom.util.clearItemDecorations
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity
import java.util.ArrayList

class AdventureDetailFragment : BaseFragment<FragmentAdventureDetailBinding>(),
	OnItemPositionClickListener<String> {

	/**
	 * Scoped to the activity, so it outlives this fragment being replaced.
	 */
	private val viewModel: AdventureViewModel by activityViewModels()
	private val adventure get() = viewModel.adventure
	/**
	 * The explore button's bottom margin from the layout, captured on the first inset pass. It is
	 * null until then.
	 */
	private var explorePointsBaseMargin: Int? = null

	/**
	 * Lazy, so the display width is read only once the adapter is first used. One image gets the
	 * full width minus two dp16 margins; more images get half the width each, e.g. 540px items on
	 * a 1080px-wide display.
	 */
	private val imagesAdapter: ArticleImagesAdapter by lazy {
		val displaySize = requireActivity().windowManager.getDefaultDisplaySize().x
		if (adventure.images?.size == 1)
			ArticleImagesAdapter(displaySize - dp16 * 2, this)
		else
			ArticleImagesAdapter(displaySize / 2, this)
	}

	companion object {
		const val TAG = "AdventureDetailFragment"
		fun newInstance() = AdventureDetailFragment()
	}

	override fun getLayoutResId(): Int = R.layout.fragment_adventure_detail

	override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
		super.onWindowInsetChanged(insets)
		// If the system bottom inset is 0, the current padding is reused, so an earlier inset is
		// kept rather than cleared. If both are 0, nothing changes.
		val bottom = if (insets.getSystemBottom() == 0)
			binding.scrollContent.paddingBottom
		else
			insets.getSystemBottom()
		if (bottom == 0)
			return
		(binding.explorePoints.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
			// Adds the inset to the margin from the layout instead of replacing it.
			val base = explorePointsBaseMargin ?: it.bottomMargin.also { m -> explorePointsBaseMargin = m }
			it.bottomMargin = base + bottom
			binding.explorePoints.layoutParams = it
		}
		binding.scrollContent.run {
			// Top padding is reset to 0; only the bottom follows the inset.
			setPadding(paddingLeft, 0, paddingRight, bottom)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.adventure = adventure
		setupViews()
	}

	private fun setupViews() {
		binding.lead.visibility = if (adventure.lead.isNullOrEmpty()) View.GONE else View.VISIBLE
		binding.description.visibility = if (adventure.description.isNullOrEmpty()) View.GONE else View.VISIBLE
		setupImages()
		binding.explorePoints.setOnClickListener {
			startAdventure()
		}
	}

	private fun setupImages() {
		// With no images, the whole container is removed and no adapter is attached.
		if (adventure.images.isNullOrEmpty()) {
			binding.imagesContainer.remove()
			return
		}
		// A single full-width image is given a 2:1 aspect ratio.
		if (adventure.images?.size == 1) {
			binding.images.updateLayoutParams<ConstraintLayout.LayoutParams> {
				dimensionRatio = "2:1"
			}
		}
		binding.imagesAdapter = imagesAdapter
		// Existing decorations are cleared first, so repeated setup does not stack spacing.
		binding.images.clearItemDecorations()
		binding.images.addItemDecoration(SpaceItemDecoration(dp16))
		// The container becomes visible only once the submitted list has been applied.
		imagesAdapter.submitList(adventure.images!!) {
			binding.imagesContainer.visibility = View.VISIBLE
		}
	}

	override fun onItemClick(position: Int, item: String) {
		if (adventure.images.isNullOrEmpty())
			return
		// One image passes just its URL. Otherwise the full list and the clicked position are
		// passed, so the viewer opens at that image.
		if (adventure.images?.size == 1) {
			val intent = Intent(requireContext(), ImageFullscreenActivity::class.java)
			intent.putExtra("image_url", item)
			startActivity(intent)
		} else {
			val intent = Intent(requireContext(), MultiImageFullscreenActivity::class.java)
			intent.putExtra("image_urls", ArrayList(adventure.images!!))
			intent.putExtra("selected_position", position)
			startActivity(intent)
		}
	}


	private fun startAdventure() {
		// The points fetch starts on the shared view model before the points fragment replaces
		// this one.
		viewModel.fetchPoints()
		replaceFragment(AdventurePointsFragment.newInstance(), "PointsFragment", false)
	}
}
