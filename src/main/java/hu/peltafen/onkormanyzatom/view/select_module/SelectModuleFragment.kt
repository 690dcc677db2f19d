/*
 * Lets the user pick which module goes into one dashboard slot; the slot index arrives as a
 * fragment argument. Modules come from the municipality database and fill the adapter's list,
 * alongside the pinned set from DashboardPreferences. The list adds any other MenuModule values
 * not excluded by notAppearingModules and drops the module already pinned to this slot. A tap on
 * an enabled module saves it for the slot and goes back. Otherwise a user without stored data gets
 * a login prompt and a logged-in user gets a vote dialog.
 */
package hu.peltafen.onkormanyzatom.view.select_module

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.FragmentSelectModuleBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.util.getAsMenuItems
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.isModuleEnabled
import hu.peltafen.onkormanyzatom.util.notAppearingModules
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.dialog.showVoteModuleDialog
import hu.peltafen.onkormanyzatom.view.start.StartActivity

class SelectModuleFragment : BaseFragment<FragmentSelectModuleBinding>(),
    OnItemClickListener<MenuModule> {

    companion object {
        const val TAG = "SelectModuleFragment"
        private const val ITEM_POSITION = "item_position"

        /**
         * Stores the slot index under ITEM_POSITION so that position can read it back after the
         * fragment is recreated.
         */
        fun newInstance(position: Int) = SelectModuleFragment().apply {
            arguments = bundleOf(ITEM_POSITION to position)
        }
    }

    /**
     * Lazy, so arguments are read on first use. requireArguments throws if none were set, and a
     * missing key gives slot 0.
     */
    private val position by lazy { requireArguments().getInt(ITEM_POSITION, 0) }

    override fun getLayoutResId() = R.layout.fragment_select_module

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Bottom padding equal to the system bar inset keeps the last list rows clear of the
        // navigation bar.
        binding.root.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
    }

    private val modules: Modules by lazy { createModules() }
    /**
     * The pinned set is read only once, when the adapter is first built in onViewCreated, so pins
     * saved later are not seen by this adapter.
     */
    private val adapter: SelectModuleAdapter by lazy {
        SelectModuleAdapter(
            modules = modules,
            pinned = DashboardPreferences.getPinnedModules(requireContext()),
            listener = this
        )
    }
    private val itemDecoration: SpaceItemDecoration by lazy { createItemDecoration() }

    private fun createModules(): Modules = MunicipalityDBHelper.getModules()

    private fun createItemDecoration() = SpaceItemDecoration(getDp16())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.moduleList.applyFasterImageLoading(10)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        loadMenuItems()
    }

    private fun loadMenuItems() {
        // Copied into a mutable ArrayList because the list is extended and pruned below.
        val menuItemsToShow = ArrayList(modules.getAsMenuItems())
        // Build-specific switch: in this build the remaining modules are offered too
        if ("cityone" != "citytwo") {
            // Appends, in enum order after the database items, every MenuModule not in
            // notAppearingModules and not already listed, so no entry appears twice.
            menuItemsToShow.addAll(
                MenuModule.values().filter { notAppearingModules.contains(it).not() && menuItemsToShow.contains(it).not() }
            )
        }
        // A null result means the slot is empty and nothing is removed. Otherwise the currently
        // pinned module is taken out so it cannot be chosen again for the same slot.
        val pinnedModule = DashboardPreferences.getPinnedModule(requireContext(), position)
        pinnedModule?.also { menuItemsToShow.remove(it) }

        adapter.submitList(menuItemsToShow)
        // Called only after the list is submitted, so any postponed enter transition runs with
        // content in place.
        startPostponedEnterTransition()
    }

    override fun onItemClick(item: MenuModule) {
        when {
            // Only modules enabled in the database data can be pinned. The save happens before the
            // back press, so the previous screen can read the new choice.
            modules.isModuleEnabled(item) -> {
                DashboardPreferences.setPinnedModule(requireContext(), position, item)
                activity?.onBackPressed()
            }
            // A disabled module tapped with no user data stored leads to a login prompt. Only a
            // POSITIVE reaction opens StartActivity, with skip_splash set to true.
            UserDBHelper.hasUserData.not() -> showShouldBeLoggedInDialog(requireContext()) {
                if (it === DialogReaction.POSITIVE) {
                    startActivity(
                        Intent(
                            requireContext(),
                            StartActivity::class.java
                        ).putExtra("skip_splash", true)
                    )
                }
            }
            else -> showVoteModuleDialog(requireActivity(), item)
        }
    }
}
