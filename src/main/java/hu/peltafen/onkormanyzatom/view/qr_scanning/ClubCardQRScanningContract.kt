package hu.peltafen.onkormanyzatom.view.qr_scanning

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

/**
 * The input bundle goes to the scanner as its extras. The output is the scanned raw values, or null
 * when the scan was cancelled.
 */
class ClubCardQRScanningContract : ActivityResultContract<Bundle, Array<String>?>() {
    override fun createIntent(context: Context, input: Bundle): Intent =
        Intent(context, ClubCardQRScanningActivity::class.java).putExtras(input)

    override fun parseResult(resultCode: Int, intent: Intent?): Array<String>? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringArrayExtra(ClubCardQRScanningActivity.SCANNING_RESULT)
        else null
}
