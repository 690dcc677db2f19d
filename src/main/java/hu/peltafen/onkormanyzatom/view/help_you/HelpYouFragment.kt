/*
 * Shows the help page loaded by HelpYouViewModel and sends the message form through it. The view
 * model's live data starts its fetch on the first getData call, made in observeData. Each emitted
 * value fills the title, the HTML and both lists, and an error shows a toast. The form fields live
 * in the view model and are bound through the layout; a successful send clears them and shows the
 * thank-you dialog.
 */
package hu.peltafen.onkormanyzatom.view.help_you

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.HelpYouPhone
import hu.peltafen.onkormanyzatom.data.model.HelpYouURL
import hu.peltafen.onkormanyzatom.databinding.FragmentHelpYouBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.showThankYouDialog

/**
 * The help page: its HTML text, the phone numbers and links it offers, and a message form.
 */
class HelpYouFragment : BaseFragment<FragmentHelpYouBinding>(), OnItemClickListener<HelpYouPhone>,
    OnItemPositionClickListener<HelpYouURL> {

    private val viewModel: HelpYouViewModel by viewModels()

    /**
     * Each adapter is created on first use with this fragment as its click listener: phone rows
     * call onItemClick(item), link rows call onItemClick(position, item).
     */
    private val phoneAdapter by lazy { HelpYouPhoneAdapter(this) }
    private val urlAdapter by lazy { HelpYouUrlAdapter(this) }

    override fun getLayoutResId() = R.layout.fragment_help_you

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.scrollContent.updatePadding(bottom = insets.getSystemBottom())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new view model's form fields start empty, not null, so a message can be built from them.
        if (viewModel.message.get() == null) {
            viewModel.clearMessageData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setViewModel(this@HelpYouFragment.viewModel)
            setPhoneAdapter(this@HelpYouFragment.phoneAdapter)
            setUrlAdapter(this@HelpYouFragment.urlAdapter)
            setItemDecoration(SpaceItemDecoration())
            setUrlDecoration(SpaceItemDecoration())
            send.setOnClickListener { sendMessage() }
        }
        observeData()
    }

    private fun observeData() {
        // Result and error are checked separately, so a value carrying both updates the page and
        // also shows the toast.
        viewModel.getData().observe(viewLifecycleOwner) { info ->
            info.result?.let { helpYou ->
                binding.setTitle(helpYou.title)
                binding.setHtmlContent(helpYou.htmlContent)
                phoneAdapter.submitList(helpYou.phones)
                urlAdapter.submitList(helpYou.urls)
            }
            info.error?.let {
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun sendMessage() {
        binding.setProgress(true)
        // The spinner stays until the callback. Fields are cleared only on success, so a failed
        // message can be sent again unchanged.
        viewModel.sendMessage { result ->
            binding.setProgress(false)
            result.exceptionOrNull()?.let { resolveNetworkError(it) }
            if (result.isSuccess) {
                viewModel.clearMessageData()
                requireContext().showThankYouDialog(null)
            }
        }
    }

    override fun onItemClick(item: HelpYouPhone) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed without
        // the user.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.phone}")))
    }

    /**
     * The position is not used; the URL goes to whichever app handles ACTION_VIEW.
     */
    override fun onItemClick(position: Int, item: HelpYouURL) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
    }

    companion object {
        const val TAG = "HelpYouFragment"

        fun newInstance() = HelpYouFragment()
    }
}
