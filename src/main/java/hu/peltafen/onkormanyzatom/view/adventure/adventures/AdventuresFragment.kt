/*
 * Shows the adventure list in a RecyclerView fed by the activity-scoped AdventuresViewModel, and
 * handles the adapter's tap, download and remove callbacks through OnActionClickListener. On each
 * list update, an adventure is marked as downloaded when its image directory holds files. A
 * download starts with a confirmation dialog, then a progress dialog whose cancel button stops the
 * view model's download and deletes the adventure directory. The toolbar extra button depends on
 * whether the progression database still holds unsynced points or adventures. When everything is
 * synced it opens the info screen; otherwise it enqueues a unique sync work request and checks
 * again after two seconds.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventures

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.postDelayed
import androidx.fragment.app.activityViewModels
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.AdventureProgressionDBHelper
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.service.AdventureProgressSyncWorker
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventuresBinding
import hu.peltafen.onkormanyzatom.util.getAdventureDir
import hu.peltafen.onkormanyzatom.util.getAdventureImageDir
import hu.peltafen.onkormanyzatom.util.humanReadableByteCountSI
import hu.peltafen.onkormanyzatom.util.OnActionClickListener
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventureDetailActivity
import hu.peltafen.onkormanyzatom.view.adventure.adventure_info.AdventuresInfoFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.base.onToolbarExtraChanged
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.hideProgress
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showDownloadProgress
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.updateProgress
import java.io.File
import kotlin.io.deleteRecursively

class AdventuresFragment : BaseFragment<FragmentAdventuresBinding>(), ToolbarExtraProvider,
    OnActionClickListener<Adventure> {

    companion object {
        const val TAG = "AdventuresFragment"

        fun newInstance() = AdventuresFragment()
    }

    /**
     * Created lazily with this fragment as its listener, so item taps, downloads and removals come
     * back to the overrides below.
     */
    private val adapter by lazy { AdventuresAdapter(this) }

    private val itemDecoration by lazy { SpaceItemDecoration() }

    /**
     * Scoped to the activity, so the same instance and its loaded data outlive this fragment while
     * the info fragment replaces it.
     */
    private val viewModel by activityViewModels<AdventuresViewModel>()

    override fun getLayoutResId(): Int = R.layout.fragment_adventures

    /**
     * Queries the database on every call, so extraIcon and onExtraClick always see the current
     * state; true only when both unsynced lists are empty.
     */
    private fun isAdventuresSynced(): Boolean {
        val (points, adventures) = AdventureProgressionDBHelper.getAllUnsyncedPoints() to
                AdventureProgressionDBHelper.getAllUnsyncedAdventures()
        return points.isEmpty() && adventures.isEmpty()
    }


    /**
     * Recomputed on each read: the info icon when everything is synced, the refresh icon while
     * something remains unsynced; needs an attached context.
     */
    override val extraIcon: Drawable?
        get() = if (isAdventuresSynced())
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_outline)
        else
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_refresh)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before any view exists; results reach the list only through the adventures
        // observer set up in onViewCreated.
        viewModel.fetchDummies(requireContext())

        /* Show tutorial information about the adventures if needed. */
        if (NotificationPreferences.shouldShowAdventurerTutorial(requireContext())) {
            // The flag is cleared right after the info fragment is added, so the tutorial appears
            // only on the first creation.
            addInfoFragment()
            NotificationPreferences.setShouldShowAdventurerTutorial(requireContext(), false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setAdapter(adapter)
        binding.setItemDecoration(itemDecoration)

        setupViews()
        observeData()

        // Lets the host read extraIcon now that the fragment is attached and the sync state can be
        // queried.
        onToolbarExtraChanged(this)
    }


    private fun setupViews() {
        binding.swipeRefresh.setOnRefreshListener {
            // The refresh spinner is stopped in the adventures observer once a result arrives.
            viewModel.fetchAdventures()
        }
    }

    private fun observeData() {
        // Tied to the view lifecycle, so the binding is never touched after the view is destroyed.
        viewModel.adventures.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing =false
            binding.setProgress(false)

            // An empty list is treated like a failure: the error, if any, is resolved and the
            // adapter keeps its previous list.
            if (it.result.isNullOrEmpty()) {
                it.error?.resolveNetworkError()
            } else {
                // The downloaded flag comes from the file system: a missing directory (listFiles
                // returns null) or an empty one means not downloaded.
                it.result.forEach { adventure ->
                    adventure.downloaded = !getAdventureImageDir(requireContext(), adventure.id).listFiles().isNullOrEmpty()
                }
                it.result?.let { result -> adapter.submitList(result) }
            }
        }
    }

    /* region Adventure interaction */

    override fun onItemClick(item: Adventure) {
        /* Check if the item has valid points. */
        if (item.points.isNullOrEmpty()) {
            // Without points there is nothing to show in the detail screen, so no loading starts.
            return Toast.makeText(requireContext(), "A kalandnak nincs állomása!", Toast.LENGTH_SHORT).show()
        }

        binding.setProgress(true)

        // The detail screen opens even if loading fails; in that case the item keeps the points it
        // already had.
        viewModel.getPoints(item.id) {
            /* Disable progress, but do not check the return status. */
            binding.setProgress(false)

            /* If points have been loaded successfully -> set them to the item. */
            it.result?.let { points -> item.points = points }

            detailResultLauncher.launch(
                Intent(requireContext(), AdventureDetailActivity::class.java)
                    .putExtra("adventure", item))
        }
    }

    /**
     * Registered while the fragment is constructed, as the result API requires; RESULT_OK from the
     * detail screen triggers a fresh fetch.
     */
    val detailResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.fetchAdventures()
        }
    }


    override fun onItemDownloadClick(item: Adventure, position: Int) {
        // With a null offlineZipSize the dialog message gets an empty size label.
        val sizeLabel = item.offlineZipSize?.humanReadableByteCountSI()?: ""

        showActionDialog(
            context = requireContext(),
            title = getString(R.string.adventure_download_title),
            message = getString(R.string.adventure_download_message, sizeLabel),
            positiveButtonText = getString(R.string.adventure_download_approve),
            negativeButtonText = getString(R.string.adventure_download_cancel)) { reaction ->
            if (reaction == DialogReaction.POSITIVE) {
                val zipUrl = item.offlineZipUrl
                // Without a URL the confirmation just closes and nothing is downloaded.
                if (zipUrl.isNullOrEmpty()) return@showActionDialog

                // The substring keeps the leading slash, so ".../files/a.zip" gives "/a.zip",
                // which File places inside the adventure directory.
                val zipFile = File(
                    requireContext().getAdventureDir(item.id),
                    zipUrl.substring(zipUrl.lastIndexOf("/")))

                showDownloadProgress(context = requireContext()) { reaction ->
                    if (reaction == DialogReaction.NEGATIVE) {
                        // Cancelling also removes the whole adventure directory, including any
                        // partial file, so the row shows as not downloaded.
                        viewModel.cancelDownload()
                        /* Also delete parent directory if exists. */
                        requireContext().getAdventureDir(item.id).deleteRecursively()
                        item.downloaded = false
                        adapter.notifyItemChanged(position)
                    }
                }

                item.offlineZipSize?.let {
                    updateProgress(it.humanReadableByteCountSI())
                }

                // The progress dialog is hidden first in every case; a failed Result shows
                // nothing, and false shows the no-connection dialog.
                viewModel.downloadFile(item.id, zipUrl, zipFile) {
                    hideProgress()

                    it.getOrNull()?.let { isSuccessful ->
                        if (isSuccessful) {
                            // Position was captured when the button was clicked, so only that row
                            // is redrawn.
                            item.downloaded = true
                            adapter.notifyItemChanged(position)
                        } else {
                            showMessageDialog(context = requireContext(), message = R.string.error_no_connection)
                        }
                    }
                }
            }
        }
    }

    /**
     * Remove downloaded adventure files.
     */
    override fun onItemRemoveClick(item: Adventure, position: Int) {
        showActionDialog(
            context = requireContext(),
            title = R.string.adventure_delete_title,
            message = R.string.adventure_delete_message,
            positiveButtonText = R.string.adventure_download_approve,
            negativeButtonText = R.string.adventure_download_cancel) { reaction ->
            if (reaction == DialogReaction.POSITIVE) {
                // Deletes the same directory the download wrote into; the next list update
                // recomputes the flag from the image directory.
                requireContext().getAdventureDir(item.id).deleteRecursively()
                item.downloaded = false
                adapter.notifyItemChanged(position)
            }
        }
    }
    /* endregion */


    private fun syncAdventures() {
        /* Try to sync the adventures and points with a OneTimeWorkRequest while a progress
         * bar is overlaid. The sync state is checked again after a short delay. */
        val request = OneTimeWorkRequestBuilder<AdventureProgressSyncWorker>().build()
        // With KEEP, a sync already queued or running under this name keeps going and this request
        // is dropped.
        WorkManager.getInstance(requireContext()).enqueueUniqueWork(
            "adventure_progress_sync",
            ExistingWorkPolicy.KEEP,
            request)

        binding.setProgress(true)
        // Success is judged by the database state after 2000 ms, not by the work request's own
        // outcome.
        binding.root.postDelayed(2000L) {
            binding.setProgress(false)
            // The icon is refreshed only once nothing is left unsynced.
            if (isAdventuresSynced()) {

                /* Change the extra icon depending on if there are adventures still unsynced. */
                onToolbarExtraChanged(this)

                viewModel.fetchAdventures()
            } else {
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
            }
        }
    }


    private fun addInfoFragment() {
        // Replaces this fragment in the activity's container and adds it to the back stack, so
        // Back returns to the list.
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            .replace(parentActivity.fragmentContainerId, AdventuresInfoFragment.newInstance())
            .addToBackStack("AdventuresInfoFragment")
            .commit()
    }

    /**
     * One toolbar button serves both roles, chosen by the current sync state at click time.
     */
    override fun onExtraClick() = if (isAdventuresSynced()) addInfoFragment() else syncAdventures()
}
