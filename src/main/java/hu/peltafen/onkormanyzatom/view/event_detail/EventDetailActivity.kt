/*
 * Shows one event passed in under the EVENT extra, binds it to the layout and sends the user's
 * answer through EventDetailViewModel. Each answer first needs stored user data; the accept path
 * also needs the privacy checkbox and goes through the reminder picker. Both requests toggle the
 * progress state, and their result lands in onStatusResult. On success, onStatusResult updates the
 * in-memory event, sets eventChanged and refreshes the two buttons. finish reads that flag to
 * decide whether the event goes back as the activity result.
 */
package hu.peltafen.onkormanyzatom.view.event_detail

import android.app.Activity
import android.content.Intent
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.databinding.ActivityEventDetailBinding
import hu.peltafen.onkormanyzatom.databinding.ListItemEventDocumentBinding
import hu.peltafen.onkormanyzatom.util.getDp8
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import java.util.Locale

/**
 * Shows an event and lets the user answer it: "will go" asks for a reminder in the bottom sheet
 * and accepts the event, "won't go" rejects it. A changed event is handed back to the caller.
 */
class EventDetailActivity : BaseActivity<ActivityEventDetailBinding>() {

    /**
     * Read once on first access. A missing extra throws here.
     */
    val event: Event by lazy {
        intent.getParcelableExtra<Event>(EVENT)!!
    }

    private val viewModel: EventDetailViewModel by viewModels()

    /**
     * Set only after a successful accept or reject; finish reads it.
     */
    private var eventChanged = false

    /**
     * True when either a privacy text or a privacy file is present; accepting then needs the
     * checkbox ticked.
     */
    private val hasPrivacy: Boolean
        get() = !event.gdpr_text.isNullOrEmpty() || !event.gdpr_file.isNullOrEmpty()

    override fun getLayoutResId() = R.layout.activity_event_detail

    /**
     * The back button sits 8 dp below the status bar inset. The scrolling content and the bottom
     * bar are both padded by the navigation bar inset so their ends stay reachable.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.getSystemTop() + getDp8()
        }
        binding.scrollContent.updatePadding(bottom = insets.getSystemBottom())
        binding.bottomContent.updatePadding(bottom = insets.getSystemBottom())
    }

    /**
     * The event is bound and progress cleared before the views are wired up; the statistic is sent
     * last, with the event id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setEvent(event)
        binding.setProgress(false)
        setupViews()
        viewModel.sendStat(event.id)
    }

    private fun setupViews() {
        binding.back.setOnClickListener { onBackPressed() }

        // Without an image no listener is set, so tapping the image area does nothing.
        if (!event.image.isNullOrEmpty()) {
            binding.image.setOnClickListener { openImage(event.image) }
        }
        // Visible only when a poster exists and is not empty; openImage still ignores a null or
        // empty url.
        binding.poster.isVisible = event.poster?.isEmpty() == false
        binding.poster.setOnClickListener { openImage(event.poster?.url) }

        // hasLatLng decides whether navigation is offered at all.
        binding.navigation.isVisible = event.hasLatLng
        binding.navigation.setOnClickListener { openNavigation() }

        setupLinks()
        setupPrivacy()
        setupReminder()
        refreshStatus()

        binding.willGo.setOnClickListener { onWillGo() }
        binding.wontGo.setOnClickListener { onWontGo() }
        // Closing the sheet accepts the event with the chosen reminder; tapping beside it cancels.
        binding.closeBottomSheet.setOnClickListener { acceptEvent() }
        binding.contentOverlay.setOnClickListener { showReminder(false) }
    }

    private fun setupLinks() {
        val links = event.related_links
        // Without links the container keeps its layout visibility.
        if (links.isNullOrEmpty()) return
        binding.linksContainer.visibility = View.VISIBLE

        val inflater = binding.linksItemContainer.getInflater()
        for (link in links) {
            // Passing true attaches each row to the container as it is inflated, so rows appear in
            // list order.
            val linkView = ListItemEventDocumentBinding.inflate(inflater, binding.linksItemContainer, true)
            linkView.setRelatedLink(link)
            linkView.root.setOnClickListener { openUrl(link.url) }
        }
    }

    private fun setupPrivacy() {
        binding.privacyContainer.isVisible = hasPrivacy
        // The text replaces the layout's default only when the event has one; a privacy file makes
        // the same text open that file.
        if (!event.gdpr_text.isNullOrEmpty()) binding.acceptTv.text = event.gdpr_text
        if (!event.gdpr_file.isNullOrEmpty()) binding.acceptTv.setOnClickListener { openUrl(event.gdpr_file) }
    }

    private fun setupReminder() {
        showReminder(false)
        with(binding.numberPicker) {
            minValue = 0
            maxValue = 7
            // Positions 0 to 7 are labelled with the view model's reminder for each position, in
            // seconds, turned into words by reminderText.
            displayedValues = Array(8) { reminderText(viewModel.reminderOfPosition(it)) }
            // If the event's reminder matches no position, or the event has none, the picker
            // starts at position 5.
            value = viewModel.positionOfReminder(event.reminder) ?: 5
        }
    }

    /**
     * The reminder offset in words, e.g. 1800 seconds gives "30 minutes" in the device's language.
     */
    private fun reminderText(seconds: Long): String {
        // The largest whole unit wins. 7200 fails the day test (7200 % 86400 = 7200) but passes
        // the hour test, giving 2 hours. 86400 gives 1 day, and 90 falls through to minutes, where
        // 90 / 60 truncates to 1 minute.
        val measure = when {
            seconds % 86400L == 0L -> Measure(seconds / 86400L, MeasureUnit.DAY)
            seconds % 3600L == 0L -> Measure(seconds / 3600L, MeasureUnit.HOUR)
            else -> Measure(seconds / 60L, MeasureUnit.MINUTE)
        }
        return MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE).format(measure)
    }

    /**
     * The sheet and the overlay behind it are always shown and hidden together.
     */
    private fun showReminder(show: Boolean) {
        binding.notifyMeContainer.isVisible = show
        binding.contentOverlay.isVisible = show
    }

    /**
     * With any other status, neither button is selected.
     */
    private fun refreshStatus() {
        binding.willGo.isSelected = event.status == Event.ACCEPT
        binding.wontGo.isSelected = event.status == Event.REJECT
    }

    private fun onWillGo() {
        // Login is checked before the privacy checkbox, so a logged-out user sees only the login
        // dialog.
        if (!UserDBHelper.hasUserData) {
            showLoginDialog()
            return
        }
        if (hasPrivacy && !binding.acceptCb.isChecked) {
            showMessageDialog(R.string.statements_statements_not_accepted)
            return
        }
        // Nothing is sent yet; the request goes out from acceptEvent when the sheet's close button
        // is pressed.
        showReminder(true)
    }

    private fun onWontGo() {
        if (!UserDBHelper.hasUserData) {
            showLoginDialog()
            return
        }
        // Rejecting keeps the event's existing reminder; without one, reminderOfPosition(null)
        // supplies the view model's default.
        val reminder = event.reminder ?: viewModel.reminderOfPosition(null)
        binding.setProgress(true)
        viewModel.rejectEvent(event.id, reminder) { onStatusResult(it, Event.REJECT, reminder) }
    }

    private fun acceptEvent() {
        // The picker position is turned back into seconds with the same mapping that labelled the
        // picker.
        val reminder = viewModel.reminderOfPosition(binding.numberPicker.value)
        binding.setProgress(true)
        viewModel.acceptEvent(event.id, reminder) { onStatusResult(it, Event.ACCEPT, reminder) }
    }

    /**
     * Runs for both outcomes: the spinner and the sheet go away either way, a failure goes to
     * resolveNetworkError, and only success updates the event in memory and marks it changed.
     */
    private fun onStatusResult(result: Result<Any?>, status: String, reminder: Long) {
        binding.setProgress(false)
        showReminder(false)
        result.exceptionOrNull()?.let { resolveNetworkError(it) }
        if (result.isSuccess) {
            event.status = status
            event.reminder = reminder
            eventChanged = true
            refreshStatus()
        }
    }

    private fun showLoginDialog() {
        // Only POSITIVE acts: the start screen opens without its splash, and this screen closes
        // through finish, which still returns the event if it was changed.
        showShouldBeLoggedInDialog {
            if (it == DialogReaction.POSITIVE) {
                startActivity(Intent(this, StartActivity::class.java).putExtra(StartActivity.SKIP_SPLASH, true))
                finish()
            }
        }
    }

    private fun openImage(url: String?) {
        if (url.isNullOrEmpty()) return
        startActivity(
            Intent(this, ImageFullscreenActivity::class.java)
                .putExtra(ImageFullscreenActivity.IMAGE_URL, url)
        )
    }

    /**
     * Only null is skipped; an empty URL still goes to startActivity.
     */
    private fun openUrl(url: String?) {
        if (url != null) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun openNavigation() {
        // The uri carries the coordinates as lat,lng, e.g. q=47.5,19.04.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${event.lat},${event.lng}"))
        // Without an app for the google.navigation scheme, a warning is shown instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, null))
        } else {
            // Resolves to the id-based top-level showMessageDialog, so warning is the title and
            // the error string is the message.
            showMessageDialog(this, R.string.warning, R.string.error_message_no_navigation_associated_app)
        }
    }

    override fun finish() {
        // The caller gets the event back only when its status was changed here.
        if (eventChanged) {
            // setResult has to come before super.finish, or the result would not reach the caller.
            setResult(Activity.RESULT_OK, Intent().putExtra(EVENT, event))
        }
        super.finish()
    }

    companion object {
        /**
         * Key for both the incoming extra and the returned result, so EventChangedContract reads
         * the event back under the same name.
         */
        const val EVENT = "event"
    }
}
