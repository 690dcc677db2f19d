/*
 * Shows the details of one UtilityNotification that comes in as an intent extra. In onCreate the
 * notification is bound to the layout and the back button is wired to onBackPressed.
 * onWindowInsetChanged fits the scroll content and the back button to the system bar insets.
 */
package hu.peltafen.onkormanyzatom.view.utility_notification_detail

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.UtilityNotification
import hu.peltafen.onkormanyzatom.databinding.ActivityUtilityNotificationDetailBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

class UtilityNotificationDetailActivity : BaseActivity<ActivityUtilityNotificationDetailBinding>() {

    companion object {
        const val UTILITY_NOTIFICATION_DETAIL = "utility_notification_detail"
    }

    /*
    * Data
    */

    val detail: UtilityNotification by lazy {
        // Read lazily on first use; !! throws if the extra is missing.
        intent.getParcelableExtra<UtilityNotification>(UTILITY_NOTIFICATION_DETAIL)!! as UtilityNotification
    }

    /*
      * UI
     */

    // ========= overrides ==========

    override fun getLayoutResId(): Int = R.layout.activity_utility_notification_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.detail = detail

        binding.back.setOnClickListener { onBackPressed() }
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Top padding is forced to 0 and the side padding is kept. The bottom padding takes the
        // system bar bottom inset, for example 48px, or keeps its current value when that inset is
        // 0.
        binding.scrollContent.setPadding(
            binding.scrollContent.paddingLeft,
            0,
            binding.scrollContent.paddingRight,
            if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom == 0) binding.scrollContent.paddingBottom else insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            ).bottom
        )

        // With a nonzero top inset, the back button drops below the status bar. For example, a
        // 24px inset gives a top margin of 24 plus getDp16's value.
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            val layoutParams = binding.back.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin =
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + getDp16(this)

            // Setting the params again makes the view lay out with the new margin.
            binding.back.layoutParams = layoutParams
        }
    }
}
