/*
 * Shows an adventures info screen that keeps its content above the system bottom inset and returns
 * to the previous screen from either the start button or the toolbar's extra icon.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_info

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventuresInfoBinding
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider

class AdventuresInfoFragment : BaseFragment<FragmentAdventuresInfoBinding>(), ToolbarExtraProvider {
	
	companion object {
		const val TAG = "AdventuresInfoFragment"
		fun newInstance(): AdventuresInfoFragment = AdventuresInfoFragment()
	}
	
	override fun getLayoutResId(): Int = R.layout.fragment_adventures_info
	
	/**
	 * A new drawable is loaded on each read, and requireContext throws if the fragment is not
	 * attached.
	 */
	override val extraIcon: Drawable?
		get() = ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_filled)
	
	override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
		super.onWindowInsetChanged(insets)
		binding.root.apply {
			// The fragment qualifier makes dp16 come from the fragment rather than from the root
			// view that apply makes the receiver; with a 48 px inset and a dp16 of 32 px, the
			// bottom padding is 80 px.
			val bottom = insets.systemBottom + this@AdventuresInfoFragment.dp16
			
			setPadding(paddingLeft, paddingTop, paddingRight, bottom)
		}
	}
	
	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		
		setupViews()
	}
	
	private fun setupViews() {
		binding.apply {
			start.setOnClickListener {
				onBackPressed()
			}
		}
	}
	
	override fun onExtraClick() {
		onBackPressed()
	}
}
