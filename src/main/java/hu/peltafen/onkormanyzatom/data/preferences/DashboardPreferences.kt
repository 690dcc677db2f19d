/*
 * Keeps the dashboard's state in one private SharedPreferences file: which menu module sits in
 * each pinned slot, how many slots there are, per-module click counters, and the premium,
 * subscription, purchase token, viewed article and device id values. The object holds no state of
 * its own, since each public method opens the file through prefs and reads or writes its keys
 * directly. A pinned slot is a key built from its position number that stores a module id, and
 * setPinnedModule can swap two slots when the module is already pinned elsewhere. logout clears
 * the slot keys and the click counters but leaves every other key in place.
 */
package hu.peltafen.onkormanyzatom.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.installations.FirebaseInstallations
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Module
import java.util.UUID

object DashboardPreferences {
    private const val PREFERENCES_NAME = "dashboard_preferences"

    @Deprecated("")
    private const val DEVICE_ID = "device_id"

    private const val PINNED_MODULE_COUNT = "pinned_module_count"
    private const val DEFAULT_PINNED_MODULE_COUNT = 4

    private const val PINNED_MODULE_POSITION_FORMAT = "pinned_module_position_%d"

    private const val MODULE_CLICK_COUNT_FORMAT = "module_click_count_%d"

    private const val PREMIUM_ENABLED = "premium_enabled"

    private const val VIEWED_ARTICLE_IDS = "article_ids"

    private const val SUBSCRIPTION_ACTIVE = "subscription_active"
    private const val PURCHASE_TOKEN = "purchase_token"

    private const val SUBSCRIPTION_PURCHASE_TIME = "subscription_purchase_time"

    private fun prefs(context: Context) =
        context.getSharedPreferences(
            PREFERENCES_NAME,
            Context.MODE_PRIVATE,
        )

    fun getPositionKey(position: Int) =
        PINNED_MODULE_POSITION_FORMAT.format(position)

    private fun getPinnedModule(prefs: SharedPreferences, position: Int): MenuModule? {
        // An unset slot reads as -1, and that value is passed to MenuModule.valueOf, whose
        // nullable result is returned as it is.
        val id = prefs.getInt(getPositionKey(position), -1)
        return MenuModule.valueOf(id)
    }

    fun getPinnedModuleCount(context: Context) =
        prefs(context).getInt(PINNED_MODULE_COUNT, DEFAULT_PINNED_MODULE_COUNT)

    fun setPinnedModuleCount(context: Context, count: Int) {
        // The count must be even and at least 2, so 2, 4 and 6 are stored, while 0 or 3 throws
        // IllegalArgumentException before anything is written; lowering the count leaves the
        // higher slot keys stored, and getPinnedModules simply stops reading them.
        require(count >= 2 && count % 2 == 0) { "$count < 2 || count%2 != 0$" }

        prefs(context).edit {
            putInt(PINNED_MODULE_COUNT, count)
        }
    }

    fun getPinnedModule(context: Context, position: Int): MenuModule? =
        prefs(context).let { getPinnedModule(it, position) }

    /**
     * Scans every stored entry for slot keys whose value equals the module id and parses the text
     * after the last underscore, so pinned_module_position_3 gives 3; returns null when no slot
     * holds the module.
     */
    fun getPinnedModulePosition(context: Context, module: MenuModule): Int? =
        prefs(context).all
            .filterKeys { it.startsWith("pinned_module_position") }
            .filterValues { it == module.id }
            .keys
            .firstOrNull()
            ?.substringAfterLast('_')
            ?.toInt()

    fun setPinnedModule(context: Context, position: Int, module: MenuModule, allowSwap: Boolean = true) {
        val prefs = prefs(context)

        val key = getPositionKey(position)

        // Keeps the whole key string rather than a number so it can be written back directly;
        // unlike getPinnedModulePosition, the prefix match here ignores case.
        val previousPinnedPosition = prefs
            .all
            .filterKeys { it.startsWith("pinned_module_position", true) }
            .filterValues { it == module.id }
            .keys
            .lastOrNull()

        when {
            // With allowSwap false the target slot is written without clearing the old one, so the
            // same module can then occupy two slots.
            !allowSwap || previousPinnedPosition == null -> prefs.edit {
                putInt(key, module.id)
            }

            else -> {
                // Read before the edit. For example, with A in slot 0 and B in slot 2, pinning A
                // to slot 2 writes B into slot 0 and A into slot 2; if slot 2 was empty, slot 0 is
                // removed instead.
                val pinnedToPosition = getPinnedModule(prefs, position)

                prefs(context).edit {
                    when {
                        pinnedToPosition != null -> putInt(previousPinnedPosition, pinnedToPosition.id)
                        else -> remove(previousPinnedPosition)
                    }

                    // Written last so the target slot ends up holding the new module even when the
                    // previous slot key and the target key are the same.
                    putInt(key, module.id)
                }
            }
        }
    }

    fun getPinnedModules(context: Context): List<MenuModule?> {
        val prefs = prefs(context)

        val moduleCount = prefs.getInt(
            PINNED_MODULE_COUNT,
            DEFAULT_PINNED_MODULE_COUNT,
        )

        // Produces one entry per position from 0 to count minus 1, with null for empty slots, so
        // the list length always equals the count.
        return List(moduleCount) { getPinnedModule(prefs, it) }
    }

    /**
     * Ids of 0 or below have no counter and always read as 0.
     */
    fun getClickCount(context: Context, module: MenuModule): Int =
        if (module.id > 0) prefs(context).getInt(MODULE_CLICK_COUNT_FORMAT.format(module.id), 0)
        else 0

    fun getClickCount(context: Context, module: Module): Int =
        if (module.id > 0) prefs(context).getInt(MODULE_CLICK_COUNT_FORMAT.format(module.id), 0)
        else 0

    fun onModuleClicked(context: Context, module: MenuModule) {
        increaseClickCount(context, module)
    }

    fun onModuleClicked(context: Context, module: Module) {
        increaseClickCount(context, module)
    }

    private fun increaseClickCount(context: Context, module: MenuModule) {
        if (module.id < 1) return

        // The new value is the stored count plus one, so 4 becomes 5, and a module with no key yet
        // is stored as 1.
        val clickCount = getClickCount(context, module)

        prefs(context).edit {
            putInt(MODULE_CLICK_COUNT_FORMAT.format(module.id), clickCount + 1)
        }
    }

    private fun increaseClickCount(context: Context, module: Module) {
        if (module.id < 1) return

        val clickCount = getClickCount(context, module)

        prefs(context).edit {
            putInt(MODULE_CLICK_COUNT_FORMAT.format(module.id), clickCount + 1)
        }
    }

    /**
     * Törli a kitűzött modulok pozícióit és a modulok kattintásszámlálóit!
     */
    fun logout(context: Context) {
        val prefs = prefs(context)
        prefs.edit {
            // The prefix is the format with the trailing %d stripped, so every slot key is
            // removed, including slots beyond the current count; counters are removed only for ids
            // in MenuModule.values().
            prefs.all
                .filterKeys { it.startsWith(PINNED_MODULE_POSITION_FORMAT.trimEnd('%', 'd'), true) }
                .forEach { remove(it.key) }

            MenuModule.values().forEach { menuModule ->
                remove(MODULE_CLICK_COUNT_FORMAT.format(menuModule.id))
            }
        }
    }

    fun getIsPremiumEnabled(context: Context): Boolean? {
        val prefs = prefs(context)
        // Returns null when the key was never set, so callers can tell "unset" apart from false.
        return if (prefs.contains(PREMIUM_ENABLED)) prefs.getBoolean(PREMIUM_ENABLED, true) else null
    }

    fun setIsPremiumEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit { putBoolean(PREMIUM_ENABLED, enabled) }
    }

    @Deprecated(
        "use Firebase installatoins",
        ReplaceWith(
            "FirebaseInstallations.getInstance().id",
            "com.google.firebase.installations.FirebaseInstallations",
        ),
    )
    fun getDeviceId(context: Context): String {
        FirebaseInstallations.getInstance().id

        // On the first call a random UUID is generated and saved, so later calls return the same
        // value until the file is cleared.
        return prefs(context)
            .let { prefs ->
                prefs.getString(DEVICE_ID, null)
                    ?: UUID.randomUUID()
                        .toString()
                        .also { value -> prefs.edit { putString(DEVICE_ID, value) } }
            }
    }

    fun getViewedArticles(context: Context): String? {
        // A missing key reads as an empty string; storing null removes the key under
        // SharedPreferences rules, so it also reads back as empty.
        return prefs(context)
            .getString(VIEWED_ARTICLE_IDS, "")
    }

    fun setViewedArticles(context: Context, ids: String?) {
        prefs(context).edit { putString(VIEWED_ARTICLE_IDS, ids) }
    }

    fun getSubscription(context: Context): Boolean {
        return prefs(context)
            .getBoolean(SUBSCRIPTION_ACTIVE, false)
    }

    fun setSubscription(context: Context, isActive: Boolean) {
        prefs(context).edit { putBoolean(SUBSCRIPTION_ACTIVE, isActive) }
    }

    // Purchase Token lekérése és beállítása
    fun getPurchaseToken(context: Context): String? {
        // A missing token reads as an empty string rather than null.
        return prefs(context).getString(PURCHASE_TOKEN, "")
    }

    fun setPurchaseToken(context: Context, purchaseToken: String) {
        prefs(context).edit { putString(PURCHASE_TOKEN, purchaseToken) }
    }
}
