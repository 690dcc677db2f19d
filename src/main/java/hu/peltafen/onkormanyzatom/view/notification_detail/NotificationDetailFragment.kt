/*
 * Shows the details of one Notification handed in through the fragment arguments and bound to the
 * layout's data binding variable. Create it with newInstance, because the notification is read
 * from the NOTIFICATION argument with a non-null assertion, which throws when the argument is
 * missing.
 */
package hu.peltafen.onkormanyzatom.view.notification_detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationDetailBinding
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class NotificationDetailFragment : BaseFragment<FragmentNotificationDetailBinding>() {

    companion object {

        const val NOTIFICATION = "notification"

        fun newInstance(notification: Notification) =
            NotificationDetailFragment().also {
                it.arguments = bundleOf(NOTIFICATION to notification)
            }
    }

    /**
     * First read in onViewCreated, so a missing argument fails there rather than when the fragment
     * is constructed.
     */
    private val notification: Notification by lazy {
        requireArguments().getParcelable(NOTIFICATION)!!
    }

    private val viewModel: NotificationDetailViewModel by activityViewModels()

    override fun getLayoutResId(): Int = R.layout.fragment_notification_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.notification = notification
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun sendStat() {
        onDefault(this) {
            Stat.sendStat(Stat.Type.PLACE, notification.id)
        }
    }
}
