/*
 * Launches the city card detail activity for one card and turns its reply into a string. For an OK
 * result it returns the favorite_result extra, or null when there is no intent or no such extra.
 * For any other result code it returns an empty string.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.data.model.CityCard

class SmartMapDetailContract : ActivityResultContract<CityCard, String?>() {
    override fun createIntent(context: Context, input: CityCard): Intent {
        return Intent(context, SmartMapDetailActivity::class.java)
                .putExtra(SmartMapDetailActivity.CITY_CARD, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        if (resultCode == Activity.RESULT_OK) {
            intent?.getStringExtra("card_result")
            return intent?.getStringExtra("favorite_result")
        }
        return ""
    }


}
