/*
 * Shows one Representative's details, taken from the launching Intent, and lets the user dial
 * their phone number or pick an app to email them. onCreate hands the object to the data binding,
 * then setupViews wires the clicks and hides rows that have no value. The window flags let the
 * layout reach under the system bars, so onWindowInsetChanged pads the content and moves the
 * toolbar to keep them clear of those bars.
 */
package hu.peltafen.onkormanyzatom.view.representative_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Representative
import hu.peltafen.onkormanyzatom.databinding.ActivityRepresentativeDetailBinding
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

class RepresentativeDetailActivity : BaseActivity<ActivityRepresentativeDetailBinding>() {

    companion object {
        const val DATA = "data"
    }

    /**
     * Read on first use from the extra stored under DATA; a missing extra throws, so callers must
     * always put a Representative there.
     */
    private val representative by lazy { intent.getParcelableExtra<Representative>(DATA)!! }

    override fun getLayoutResId() = R.layout.activity_representative_detail
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.representative = representative
        setupViews()
        sendStat()
    }

    private fun sendStat() {

    }

    private fun setupViews() {
        setWin(false)
        binding.back.setOnClickListener { finish() }
        binding.emailText.setOnClickListener { mailIntent() }
        binding.phoneText.setOnClickListener { phoneIntent() }
        // The label and value are hidden together so no empty row is left when membership is null
        // or empty; the phone check below works the same way.
        if (representative.membership.isNullOrEmpty()) {
            binding.partLabel.visibility = View.GONE
            binding.partText.visibility = View.GONE
        }
        if (representative.phone.isNullOrEmpty()) {
            binding.phoneLabel.visibility = View.GONE
            binding.phoneText.visibility = View.GONE
        }
    }

    private fun phoneIntent() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${representative.phone}")
        startActivity(intent)
    }

    private fun mailIntent() {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(representative.email))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "")
        startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    }

    private fun setWin(navigationBar: Boolean) {
        if (navigationBar) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            // With FLAG_LAYOUT_NO_LIMITS as both value and mask, only that bit changes, letting
            // the window draw behind the system bars.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // A bottom inset of 0 keeps the current bottom padding. For example, an inset of 48 gives
        // padding 48, while an inset of 0 with existing padding 16 leaves 16.
        val systemBottom = if (insets.getSystemBottom() == 0) {
            binding.scrollContent.paddingBottom
        } else {
            insets.getSystemBottom()
        }

        binding.scrollContent.updatePadding(top = 0, bottom = systemBottom)

        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.getSystemTop() }
        }

        // Unlike scrollContent above, the outer scroll view takes the raw bottom inset, so a 0
        // inset clears its bottom padding.
        binding.scroll.updatePadding(bottom = insets.getSystemBottom())
    }
}
