package hu.peltafen.onkormanyzatom.view.event_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.data.model.Event

/**
 * Opens the event's detail screen. The output is the event with its changed status, or null when
 * nothing changed there.
 */
class EventChangedContract : ActivityResultContract<Event, Event?>() {
    override fun createIntent(context: Context, input: Event): Intent =
        Intent(context, EventDetailActivity::class.java).putExtra(EventDetailActivity.EVENT, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Event? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra(EventDetailActivity.EVENT) else null
}
