package hu.peltafen.onkormanyzatom.view.adventure

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.AdventuresDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.service.EmailSigninParams
import hu.peltafen.onkormanyzatom.data.service.EmptyMigzRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventureDetailActivity
import hu.peltafen.onkormanyzatom.view.adventure.adventure_info.AdventuresInfoFragment
import hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresAdapter
import hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresFragment
import hu.peltafen.onkormanyzatom.view.dashboard.ModulesAdapter
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Taps the dashboard tile of the module named [name], scrolled to as a user would. */
internal fun MainActivity.tapModule(name: String) {
    val tiles = findViewById<RecyclerView>(R.id.pinned_modules)!!
    AppRun.waitUntil { (tiles.adapter?.itemCount ?: 0) > 0 }
    val holder = (0 until tiles.adapter!!.itemCount).asSequence().map { index ->
        tiles.scrollToPosition(index)
        AppRun.waitUntil { tiles.findViewHolderForAdapterPosition(index) != null }
        tiles.findViewHolderForAdapterPosition(index) as ModulesAdapter.ModuleViewHolder
    }.first { it.binding.module!!.name == name }
    holder.binding.moduleView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A signed-in user's city adventurer tile: the first time its info screen comes first, whose start
 * button leads to the list. Gives the list, once the stand-in's adventures are in it.
 */
internal fun MainActivity.adventureList(): RecyclerView {
    tapModule("cityAdventurer")
    awaitScreen<AdventuresInfoFragment>().tap(R.id.start)
    val list = awaitScreen<AdventuresFragment>().recyclerView()
    AppRun.waitUntil { (list.adapter?.itemCount ?: 0) == 2 && list.childCount == 2 }
    return list
}

internal fun View.recyclerView(): RecyclerView =
    this as? RecyclerView ?: (0 until (this as ViewGroup).childCount).asSequence()
        .mapNotNull { (getChildAt(it) as? ViewGroup)?.let { child -> runCatching { child.recyclerView() }.getOrNull() } }.first()

/** The list row of the adventure named [name]. */
internal fun RecyclerView.row(name: String): AdventuresAdapter.AdventureViewHolder =
    (0 until childCount).map { getChildViewHolder(getChildAt(it)) as AdventuresAdapter.AdventureViewHolder }
        .first { it.binding.adventure!!.name == name }

/** Taps the adventure named [name] in the list and gives the detail screen it opens. */
internal fun MainActivity.openAdventure(list: RecyclerView, name: String): AdventureDetailActivity {
    list.row(name).itemView.performClick()
    return Robolectric.buildActivity(AdventureDetailActivity::class.java, startedForResult<AdventureDetailActivity>()).setup().get()
}

/** The intent of the next activity of type A started for a result (the ones started before are passed over). */
internal inline fun <reified A : Activity> Activity.startedForResult(): Intent {
    val shadow = shadowOf(this)
    var started: Intent? = null
    AppRun.waitUntil {
        while (started == null) {
            val next = shadow.nextStartedActivityForResult ?: break
            if (next.intent.component?.className == A::class.java.name) started = next.intent
        }
        started != null
    }
    return started!!
}

/**
 * A signed-in user (stored as the app stores a login) with the stand-in's adventures on the device
 * as the list stores them, and the points of [withPoints] as their detail stores them.
 */
internal fun storedAdventures(vararg withPoints: Long): List<Adventure> {
    val server = AppRun.connect()
    val email = "kaland-${UUID.randomUUID()}@mail.example"
    server.accounts.signup(email, "Teszt Elek", "jelszo123", null, null, null, null, null, null, null).verified = true
    UserDBHelper.onLoggedIn(Executor.authService.emailSignin(EmailSigninParams("device", email, "jelszo123")).execute().body()!!)
    val rpc = EmptyMigzRpc("getAdventures")
    val adventures = Executor.apiService.getAdventures(rpc.hash, rpc.rpc).execute().body()!!.result!!
    AdventuresDBHelper.addAdventures(adventures)
    withPoints.forEach { AdventuresDBHelper.addPoints(it, Executor.adventuresService.getAdventurePoints(it).execute().body()!!) }
    return adventures
}
