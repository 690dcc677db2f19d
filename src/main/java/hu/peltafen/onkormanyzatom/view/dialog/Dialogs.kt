/*
 * Builds the app's alert dialogs and a few custom dialogs, both as Context extensions and as
 * top-level wrappers. Each string-resource overload resolves its ids with getString and forwards
 * to the String version. Each top-level wrapper forwards to the matching extension, so every
 * message and action dialog ends in the two functions that call AlertDialog.Builder. Outcomes go
 * back through lambdas, using DialogReaction where more than one outcome is possible. The download
 * progress functions share one file-level dialog reference: showDownloadProgress replaces it,
 * updateProgress and setDownloadProgressMessage change its text, and hideProgress dismisses and
 * clears it.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.widget.EditText
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.databinding.DialogReportLocalOnlyBinding
import hu.peltafen.onkormanyzatom.util.resolveErrorMessage
import java.util.Calendar
import java.util.TimeZone

/**
 * The button the user chose, or CANCEL when the dialog was dismissed without a choice.
 */
enum class DialogReaction {
    POSITIVE, NEGATIVE, CANCEL
}

/**
 * A message with an OK button that runs action. Unless cancelable, only OK closes it.
 */
fun Context.showMessageDialog(
    message: String?,
    title: String? = null,
    cancelable: Boolean = false,
    action: (() -> Unit)? = null
) {
    // A null title leaves the dialog untitled. When cancelable is true, closing with back or an
    // outside tap skips action, because only the OK button runs it.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(R.string.ok) { _, _ -> action?.invoke() }
        .show()
}

/**
 * Resolves the ids before delegating; a null title id stays a null title.
 */
fun Context.showMessageDialog(
    @StringRes message: Int,
    @StringRes title: Int? = null,
    cancelable: Boolean = false,
    action: (() -> Unit)? = null
) = showMessageDialog(getString(message), title?.let { getString(it) }, cancelable, action)

/**
 * The JVM name avoids a clash with the extension above, which compiles to the same static
 * signature (Context, String?, String?, Boolean, function). Here the order is title then message,
 * the reverse of the extension, so a caller that omits the title must name message.
 */
@JvmName("showMessageDialogWith")
fun showMessageDialog(
    context: Context,
    title: String? = null,
    message: String?,
    cancelable: Boolean = false,
    action: (() -> Unit)? = null
) = context.showMessageDialog(message, title, cancelable, action)

/**
 * Takes ids in title, message order. A call such as showMessageDialog(activity, titleId,
 * messageId) lands here, not on the extension, because its first argument is a Context rather than
 * an id.
 */
fun showMessageDialog(
    context: Context,
    @StringRes title: Int? = null,
    @StringRes message: Int,
    cancelable: Boolean = false,
    action: (() -> Unit)? = null
) = context.showMessageDialog(message, title, cancelable, action)

/**
 * A question with a positive and a negative button; completion gets the reaction.
 */
fun Context.showActionDialog(
    title: String? = null,
    message: String?,
    positiveButtonText: String = getString(R.string.ok),
    negativeButtonText: String = getString(R.string.cancel),
    completion: (DialogReaction) -> Unit
) {
    // The dialog stays cancelable, so back or an outside tap reaches the cancel listener and
    // reports CANCEL. A button press dismisses the dialog without cancelling it, so one press
    // yields only that button's reaction.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> completion(DialogReaction.POSITIVE) }
        .setNegativeButton(negativeButtonText) { _, _ -> completion(DialogReaction.NEGATIVE) }
        .setOnCancelListener { completion(DialogReaction.CANCEL) }
        .show()
}

/**
 * Resolves all four ids before delegating; by default the buttons read the ok and cancel strings.
 */
fun Context.showActionDialog(
    @StringRes title: Int? = null,
    @StringRes message: Int,
    @StringRes positiveButtonText: Int = R.string.ok,
    @StringRes negativeButtonText: Int = R.string.cancel,
    completion: (DialogReaction) -> Unit
) = showActionDialog(
    title?.let { getString(it) },
    getString(message),
    getString(positiveButtonText),
    getString(negativeButtonText),
    completion
)

/**
 * Renamed for the JVM because, once the receiver becomes the first parameter, its signature
 * matches the String extension.
 */
@JvmName("showActionDialogWith")
fun showActionDialog(
    context: Context,
    title: String? = null,
    message: String?,
    positiveButtonText: String = context.getString(R.string.ok),
    negativeButtonText: String = context.getString(R.string.cancel),
    completion: (DialogReaction) -> Unit
) = context.showActionDialog(title, message, positiveButtonText, negativeButtonText, completion)

/**
 * Likewise renamed, as it would otherwise clash with the id-based extension.
 */
@JvmName("showActionDialogWithRes")
fun showActionDialog(
    context: Context,
    @StringRes title: Int? = null,
    @StringRes message: Int,
    @StringRes positiveButtonText: Int = R.string.ok,
    @StringRes negativeButtonText: Int = R.string.cancel,
    completion: (DialogReaction) -> Unit
) = context.showActionDialog(title, message, positiveButtonText, negativeButtonText, completion)

/**
 * Only the positive label is specific to this dialog; the negative button reuses the cancel
 * string.
 */
fun Context.showShouldBeLoggedInDialog(completion: (DialogReaction) -> Unit) =
    showActionDialog(
        R.string.dialog_should_be_logged_in_title,
        R.string.dialog_should_be_logged_in_message,
        R.string.dialog_should_be_logged_in_positive,
        R.string.cancel,
        completion
    )

@JvmName("showShouldBeLoggedInDialogWith")
fun showShouldBeLoggedInDialog(context: Context, completion: (DialogReaction) -> Unit) =
    context.showShouldBeLoggedInDialog(completion)

/**
 * Shows the text that resolveErrorMessage derives from t, with no title and no cancelling, so the
 * listener runs once OK is pressed.
 */
fun showNetworkErrorDialog(context: Context, t: Throwable, listener: (() -> Unit)? = null) =
    context.showMessageDialog(resolveErrorMessage(context, t), action = listener)

/**
 * Returned unshown, so the caller can set listeners first.
 */
fun showBenchmarkDialog(context: Context) = BenchmarkDialog(context)

fun showVoteModuleDialog(activity: Activity, module: MenuModule) = VoteModuleDialog(activity, module).show()

fun Context.showThankYouDialog(listener: (() -> Unit)?) = ThankYouDialog(this, listener = listener).show()

fun showNearbyProblemsDialog(
    context: Context,
    problems: List<Problem>,
    listener: NearbyProblemsDialog.NearbyProblemsListener
) = NearbyProblemsDialog(context, problems, listener).show()

/**
 * Tells that problems can be reported only inside the municipality, showing where the user is.
 */
fun showReportOnlyLocalDialog(context: Context, latitude: Double, longitude: Double, listener: () -> Unit) {
    object : BaseBindingDialog<DialogReportLocalOnlyBinding>(context) {
        override fun getLayoutResId() = R.layout.dialog_report_local_only

        override fun onPostCreate() {
            // The coordinates are shown as plain Double text, e.g. 47.5 shows as "47.5".
            binding.lat.text = latitude.toString()
            binding.lon.text = longitude.toString()
            binding.positive.setOnClickListener {
                // Dismissed before the listener runs, so whatever the listener opens does not sit
                // under this dialog.
                dismiss()
                listener()
            }
        }
    }.show()
}

/**
 * Picks a day starting from time (epoch milliseconds); the listener gets the picked day's UTC
 * midnight in milliseconds.
 */
fun Context.showDatePickerDialog(time: Long, listener: (Long) -> Unit) {
    // The UTC calendar decides which day is preselected: a time just after UTC midnight preselects
    // that UTC day, even where the local date differs.
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = time }
    DatePickerDialog(this, { _, year, month, day ->
        calendar.clear()
        calendar.set(year, month, day)
        listener(calendar.timeInMillis)
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
}

/**
 * Asks for a phone number; the listener gets it, or null when none was given. Skipping turns the
 * question off for later reports.
 */
fun Context.showPhoneNumberDialog(listener: (String?) -> Unit) {
    // Asks only for a phone-type keyboard; the text itself is not checked for digits.
    val input = EditText(this).apply {
        inputType = InputType.TYPE_CLASS_PHONE
        setHint(R.string.dialog_phone_number_hint)
    }
    // Not cancelable, so one of the two buttons always decides. A blank or whitespace-only entry
    // trims to empty and is passed on as null.
    AlertDialog.Builder(this)
        .setTitle(R.string.dialog_phone_number_title)
        .setMessage(R.string.dialog_phone_number_message)
        .setView(input)
        .setCancelable(false)
        .setPositiveButton(R.string.dialog_phone_number_positive) { _, _ ->
            listener(input.text.toString().trim().ifEmpty { null })
        }
        .setNegativeButton(R.string.dialog_phone_number_negative) { _, _ ->
            NotificationPreferences.setShouldShowPhoneNumberDialog(this, false)
            // The preference is written before the listener runs, so the listener already sees the
            // question turned off.
            listener(null)
        }
        .show()
}

/**
 * Asks whether the user contributes; the listener gets the answer.
 */
fun Context.showContributionDialog(listener: (Boolean) -> Unit) {
    // Not cancelable, so the listener always gets true or false.
    AlertDialog.Builder(this)
        .setTitle(R.string.dialog_contribution_title)
        .setMessage(R.string.dialog_contribution_message)
        .setCancelable(false)
        .setPositiveButton(R.string.dialog_contribution_positive) { _, _ -> listener(true) }
        .setNegativeButton(R.string.dialog_contribution_negative) { _, _ -> listener(false) }
        .show()
}

/**
 * A null storeName shows as an empty string and a null discountCount as 0 in the formatted
 * message. The only button calls onBackToMain.
 */
fun Context.showRedeemDiscountDialog(storeName: String?, discountCount: Int?, onBackToMain: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(R.string.dialog_redeem_discount_title)
        .setMessage(getString(R.string.dialog_redeem_discount_message, storeName ?: "", discountCount ?: 0))
        .setCancelable(false)
        .setPositiveButton(R.string.dialog_redeem_discount_positive) { _, _ -> onBackToMain() }
        .show()
}

/**
 * A spinner with a message; returned unshown.
 */
fun Context.getProgressDialog(message: String): AlertDialog = AlertDialog.Builder(this)
    .setMessage(message)
    .setView(ProgressBar(this))
    .setCancelable(false)
    .create()

/**
 * The one download progress dialog open at a time, closed by hideProgress.
 */
private var downloadProgress: AlertDialog? = null

/**
 * Opens the download progress dialog; its cancel button gives the listener NEGATIVE.
 */
fun showDownloadProgress(context: Context, listener: (DialogReaction) -> Unit) {
    // Any dialog still open is dismissed first, so only one download dialog is tracked and the
    // reference never drops an open one.
    hideProgress()
    downloadProgress = context.getProgressDialog(context.getString(R.string.dialog_downloading)).apply {
        // The button is added to the unshown dialog from getProgressDialog before show() is
        // called.
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel)) { _, _ ->
            listener(DialogReaction.NEGATIVE)
        }
        show()
    }
}

/**
 * Shows the size of the download.
 */
fun updateProgress(size: String) {
    // Does nothing when no download dialog is open; size is inserted into the dialog_download_size
    // string.
    downloadProgress?.run { setMessage(context.getString(R.string.dialog_download_size, size)) }
}

/**
 * Replaces the progress message.
 */
fun setDownloadProgressMessage(message: String) {
    downloadProgress?.setMessage(message)
}

fun hideProgress() {
    // With nothing open, this only sets the reference to null, so a second call changes nothing.
    downloadProgress?.dismiss()
    downloadProgress = null
}
