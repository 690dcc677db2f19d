/*
 * Drives a signed-in user's notification settings screen in MainActivity and checks each checkbox
 * against that user's state map on AppRun.server and against the FirebaseMessaging topic set. The
 * single test runs as one ordered story: a traffic choice stored on the device, a state changed on
 * the server, toggles, an organization box, adding and removing a notification place, and finally
 * an activity recreated from saved state. Saves and subscriptions finish asynchronously, so every
 * step waits with AppRun.waitUntil before the next.
 */
package hu.peltafen.onkormanyzatom.view.notification_settings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.signedIn
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.account.type
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.notification_place.NotificationPlaceFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun tearDown() = AppRun.reset()

    /**
     * The boxes show the states saved on the stand-in; each change is saved there and moves the
     * push topic (a debug build's -dev one only); a notification place is added and removed.
     */
    @Test
    fun statesTopicsAndPlaces() {
        // Stored before signedIn() starts the app, so the value is already on the device when the
        // first start sends the stored choices.
        NotificationPreferences.setTrafficNotification(RuntimeEnvironment.getApplication(), false)
        val (main, user) = signedIn()
        // The server's own map for this user, read live, so the waits below see each save as it
        // arrives.
        val states = user.notificationStates
        AppRun.waitUntil { states["trafficInfo"] == false } // the start sends the stored choices
        // Written straight into the server map, so the screen can only show it unchecked by
        // loading it from there.
        states["articles"] = false // turned off on another device
        main.findViewById<View>(R.id.toolbar_extra)!!.performClick()
        main.awaitScreen<SettingsFragment>().tap(R.id.notifications)
        val screen = main.awaitScreen<NotificationSettingsFragment>()
        fun box(id: Int) = screen.findViewById<CheckBox>(id)!!
        // The same set object is kept and re-read by each wait, so later checks see subscriptions
        // as they change.
        val topics = FirebaseMessaging.getInstance().topics
        // Both halves must hold: the box shows the server's false and the app has left the
        // articles topic.
        AppRun.waitUntil { !box(R.id.articles_cb).isChecked && "articles-dev" !in topics }
        assertFalse(box(R.id.traffic_cb).isChecked)
        // These four were never changed, so they come up checked.
        assertTrue(listOf(R.id.events_cb, R.id.problems_cb, R.id.questionnaires_cb, R.id.publications_cb).all { box(it).isChecked })

        // Each tap saves all the states; the next waits until the stand-in has them.
        fun toggle(id: Int, state: String) {
            box(id).performClick()
            // The condition ties the server state and the topic membership to the box's current
            // value, so one helper covers turning on and turning off.
            AppRun.waitUntil { states[state] == box(id).isChecked && (state + "-dev" in topics) == box(id).isChecked }
        }
        toggle(R.id.questionnaires_cb, "questionnaires")
        // The first tap turns questionnaires off; the second tap below turns it back on.
        assertFalse(box(R.id.questionnaires_cb).isChecked)
        toggle(R.id.questionnaires_cb, "questionnaires")
        toggle(R.id.publications_cb, "publications")
        toggle(R.id.publications_cb, "publications")
        // Traffic started false, so this single tap turns it on, while the boxes tapped twice end
        // as they began.
        toggle(R.id.traffic_cb, "trafficInfo")
        toggle(R.id.events_cb, "events")
        toggle(R.id.events_cb, "events")
        // Only articles stays false: it was changed on the server and never tapped.
        assertEquals(listOf(false, true, true, true, true, true), listOf("articles", "events", "questionnaires", "problems", "publications", "trafficInfo").map { states[it] })
        // Subscriptions use only the names with the -dev suffix, so no plain name appears in the
        // set.
        assertTrue(listOf("articles", "events", "questionnaires", "problems", "publications", "trafficInfo").none { it in topics })

        // The box is found by view id 2 inside the organizations layout, and the saved list is
        // expected to be exactly [2].
        screen.findViewById<ViewGroup>(R.id.organizations_layout)!!.findViewById<CheckBox>(2)!!.performClick()
        AppRun.waitUntil { user.organizationIds == listOf(2) }
        screen.tap(R.id.add_place)
        val place = main.awaitScreen<NotificationPlaceFragment>()
        val streets = place.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The street list fills asynchronously; a row must exist before it can be tapped.
        AppRun.waitUntil { streets.childCount > 0 }
        streets.getChildAt(0).performClick()
        // The first next confirms the chosen street, the number is typed, and the second next
        // saves the place.
        place.tap(R.id.next)
        place.type(R.id.house_number, "12")
        place.tap(R.id.next)
        val settings = main.awaitScreen<NotificationSettingsFragment>()
        // notificationPlaces is a Gson array; it is null until the user has places, hence the safe
        // call.
        AppRun.waitUntil { user.notificationPlaces?.size() == 1 }
        val added = user.notificationPlaces!![0].asJsonObject
        assertEquals("Bem József utca", added["streetName"].asString)
        assertEquals("12", added["houseNumber"].asString)
        AppRun.waitUntil { "Bem József utca 12" in AppRun.texts(settings) }

        // The remove button of the first address row; answerDialog confirms the question it
        // raises.
        settings.findViewById<ViewGroup>(R.id.address_container)!!.getChildAt(0).findViewById<View>(R.id.remove)!!.performClick()
        answerDialog()
        AppRun.waitUntil { user.notificationPlaces?.size() == 0 }
        // The settings screen no longer lists the removed address.
        assertFalse("Bem József utca 12" in AppRun.texts(settings))

        // Restored by the system over the place screen, the app comes up on its dashboard again.
        settings.tap(R.id.add_place)
        main.awaitScreen<NotificationPlaceFragment>()
        val state = Bundle()
        // Called through reflection because onSaveInstanceState is protected in Activity.
        ReflectionHelpers.callInstanceMethod<Unit>(main, "onSaveInstanceState", ClassParameter.from(Bundle::class.java, state))
        // setup(state) builds a new activity from the saved bundle, as the system does after
        // restoring one, and it must land on the dashboard rather than the place screen.
        val restored = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(state).get()
        restored.awaitScreen<DashboardFragment>()
    }
}
