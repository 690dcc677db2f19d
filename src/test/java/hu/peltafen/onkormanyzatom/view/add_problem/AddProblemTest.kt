/*
 * Tests the four-step problem report under Robolectric, with DeviceGeocoder answering address
 * lookups. startReport signs a user in, opens the problems tile and moves the device. It confirms
 * the notice dialog, then builds AddProblemActivity from the intent that MainActivity started for
 * a result. The helpers search the view tree by hint or by type and tap through category,
 * description, images and place, settling the main looper after each step. The first test checks
 * each step's refusal, the camera and the map, and what the server received. The others cover a
 * stored phone number with expired tokens, and images that survive a rotation but go when the
 * screen is destroyed.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.add_problem_description.AddProblemDescriptionFragment
import hu.peltafen.onkormanyzatom.view.choose_problem_category.ChooseProblemCategoryFragment
import hu.peltafen.onkormanyzatom.view.choose_problem_image.ChooseProblemImageFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.mark_problem.IdentifyProblemLocationFragment
import hu.peltafen.onkormanyzatom.view.mark_problem.MarkProblemLocationFragment
import hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter
import hu.peltafen.onkormanyzatom.view.problems.ProblemsFragment
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Problems
import standin.backend.Session

/** Reporting a new problem, every step with its own check, from the problems tile to "my reports". */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class AddProblemTest {
    /**
     * The camera.image property set by the first test is cleared, so it does not carry over into
     * later tests.
     */
    @After
    fun reset() {
        AppRun.reset()
        System.clearProperty("camera.image")
    }

    /**
     * Five idles of 100 ms each, 500 ms of looper time in all, so posted work and short animations
     * finish before the next check.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * A blank JPEG of the given size in a temp file; the 120×90 and 90×120 pictures of the first
     * test differ in bytes, which the upload check compares.
     */
    private fun picture(width: Int, height: Int) = File.createTempFile("kep", ".jpg").also {
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }

    /**
     * The report list of the one Problems area on the server; single() fails if there is none or
     * more than one.
     */
    private val reports get() = AppRun.server.areas.filterIsInstance<Problems>().single().reports

    /** The problems tile where no report lies near; past the district's notice into the report. */
    private fun startReport(latitude: Double, longitude: Double, phone: String? = null): Triple<MainActivity, Session, Pair<Intent, ActivityController<AddProblemActivity>>> {
        // Location and camera permission are granted before the flow starts, so no permission
        // prompt interrupts it.
        AppRun.allowLocation()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (main, session) = userDashboard(phone = phone)
        main.tapTile("problems")
        val screen = main.awaitScreen<ProblemsFragment>()
        val add = screen.findViewById<View>(R.id.add)!!
        // The device moves only after the tile is open; the wait holds until the add button is
        // fully opaque and the swipe refresh has stopped.
        AppRun.moveDevice(latitude, longitude)
        AppRun.waitUntil { add.alpha == 1f && !screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.isRefreshing }
        add.performClick()
        // Tapping add first shows a dialog; its positive button starts AddProblemActivity for a
        // result, which Robolectric only records, so the activity is built here from that intent.
        AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive)!!.performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        return Triple(main, session, intent to Robolectric.buildActivity(AddProblemActivity::class.java, intent).setup())
    }

    /**
     * Waits until fragment F is shown in this activity and gives its view.
     */
    private inline fun <reified F : Fragment> AddProblemActivity.step(): View = awaitScreen<F>()

    private fun AddProblemActivity.next() {
        findViewById<View>(R.id.next)!!.performClick()
        settle()
    }

    private fun AddProblemActivity.counter() = findViewById<TextView>(R.id.counter)!!.text.toString()

    /**
     * Depth-first search for the EditText with this hint. A non-matching leaf throws, and
     * runCatching turns that into null so the search moves to the next child. If no descendant
     * matches, firstNotNullOf throws NoSuchElementException.
     */
    private fun View.field(hint: String): EditText = when {
        this is EditText && this.hint == hint -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).field(hint) }.getOrNull() }
        else -> throw NoSuchElementException(hint)
    }

    /**
     * Depth-first: gives the view itself if it is a [type], otherwise the first match among its
     * children in order, otherwise null.
     */
    private fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    /** Taps the category at [position], scrolled to first as a finger would: the list lies below the header. */
    private fun AddProblemActivity.chooseCategory(position: Int) {
        val list = step<ChooseProblemCategoryFragment>().first(RecyclerView::class.java)!!
        // Scrolls before the lookup because findViewHolderForAdapterPosition gives null for a
        // position that is not laid out.
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Category, description and a gallery picture, with no check left to refuse. */
    private fun AddProblemActivity.firstThreeSteps(category: Int, description: String, picture: File) {
        chooseCategory(category)
        settle()
        next()
        step<AddProblemDescriptionFragment>().findViewById<TextView>(R.id.description)!!.text = description
        next()
        pickFromGallery(picture)
        next()
    }

    private fun AddProblemActivity.pickFromGallery(picture: File) {
        step<ChooseProblemImageFragment>().findViewById<View>(R.id.chooser_container)!!.performClick()
        // The image container opens a chooser started for a result; the reply carries the file's
        // Uri as its data, as a gallery app's would.
        val chooser = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        shadowOf(this).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        settle()
    }

    @Test
    fun everyStepIsCheckedAndTheReportWithItsImagesJoinsMyReports() {
        // In Pasarét.
        val (main, session, started) = startReport(47.5400, 18.9800)
        val (intent, controller) = started
        val report = controller.get()
        // 1/4 category: none chosen is refused once.
        assertEquals("1/4", report.counter())
        // Next with no category only shows a toast, and the counter stays at 1/4.
        report.next()
        assertEquals("Válasszon kategóriát.", ShadowToast.getTextOfLatestToast())
        report.chooseCategory(1)
        settle()
        report.next()
        // 2/4 description.
        assertEquals("2/4", report.counter())
        // The chosen category's name shows on the description step; the same string is the sent
        // report's title below.
        assertEquals(listOf("Írja le a problémát", "Közvilágítás"), AppRun.texts(report.step<AddProblemDescriptionFragment>()))
        report.next()
        assertEquals("Adja meg a probléma leírását.", ShadowToast.getTextOfLatestToast())
        report.step<AddProblemDescriptionFragment>().findViewById<TextView>(R.id.description)!!.text = "Nem világít a lámpa a buszmegállónál."
        report.next()
        // 3/4 images: one from the gallery, one from the camera.
        assertEquals("3/4", report.counter())
        // With no image, next is refused by a dialog instead of a toast.
        report.next()
        assertEquals("A bejelentéshez legalább egy kép szükséges.", answerDialog())
        val fromGallery = picture(120, 90)
        report.pickFromGallery(fromGallery)
        val fromCamera = picture(90, 120)
        // camera.image names the file the camera gives in this run; the upload check later
        // compares the sent bytes with this file.
        System.setProperty("camera.image", fromCamera.path)
        report.step<ChooseProblemImageFragment>().findViewById<View>(R.id.photo_container)!!.performClick()
        AppRun.waitUntil { report.cameraFragment.cameraRunning }
        report.findViewById<View>(R.id.take_photo)!!.performClick()
        // Waits for two images, the gallery one and the photo, before the next button is checked
        // for full opacity.
        AppRun.waitUntil { report.viewModel.images.value!!.size == 2 }
        settle()
        assertEquals(1f, report.findViewById<View>(R.id.next)!!.alpha)
        report.next()
        // 4/4 place: the device's address is looked up; without a street the map opens.
        assertEquals("4/4", report.counter())
        val place = report.step<IdentifyProblemLocationFragment>()
        // The device stands at 47.5400, 18.9800. Pasaréti út 100, at 47.5395, 18.9805, is about 67
        // m away and within DeviceGeocoder's 150 m. Number 122 is about 174 m away and is not, so
        // all four fields come from number 100.
        AppRun.waitUntil { place.field("Utca").text.toString() == "Pasaréti út" }
        assertEquals(listOf("Budapest", "1026", "100"), listOf("Település", "Irányítószám", "Házszám").map { place.field(it).text.toString() })
        // An empty street makes next refuse with a toast and move on to the map step.
        place.field("Utca").setText("")
        report.next()
        assertEquals("Adja meg az utcát.", ShadowToast.getTextOfLatestToast())
        var map: GoogleMap? = null
        // getMapAsync hands the GoogleMap to the callback; the wait holds until the single mark is
        // placed, beside one circle around the device.
        report.step<MarkProblemLocationFragment>().first(MapView::class.java)!!.getMapAsync { map = it }
        AppRun.waitUntil { map?.markers?.size == 1 }
        assertEquals(1, map!!.circles.size)
        // Only inside the circle around the device a tap moves the mark.
        map!!.mapClickListener!!.onMapClick(LatLng(47.5600, 18.9800))
        settle()
        assertEquals(LatLng(47.54, 18.98), report.viewModel.markedCoordinates.value)
        // This point is Pasaréti út 122; the tap moves the mark there, and the step shows the new
        // coordinates as its last two texts.
        map!!.mapClickListener!!.onMapClick(LatLng(47.5409, 18.9781))
        assertEquals(listOf("47.5409", "18.9781"), AppRun.texts(report.step<MarkProblemLocationFragment>()).takeLast(2))
        settle()
        report.next()
        val marked = report.step<IdentifyProblemLocationFragment>()
        // Back on the place step, the marked point is looked up by location and gives Pasaréti út
        // 122.
        AppRun.waitUntil { marked.field("Házszám").text.toString() == "122" }
        assertEquals("Pasaréti út", marked.field("Utca").text.toString())
        // The house number corrected by hand: the typed address is looked up and its place is sent.
        marked.field("Házszám").setText("100")
        report.next()
        // The phone number, asked once; then the report is sent and thanked for.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.window!!.decorView.first(EditText::class.java)!!.setText("+36 30 123 4567")
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitUntil { report.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)

        // The new report is the last one on the server's list.
        val sent = reports.last()
        assertEquals(session.userId, sent.ownerId)
        assertEquals(listOf("Közvilágítás", "Nem világít a lámpa a buszmegállónál.", "1026", "Budapest", "Pasaréti út", "100"),
            listOf(sent.title, sent.description, sent.zipCode, sent.city, sent.street, sent.houseNumber))
        assertEquals(47.5395 to 18.9805, sent.latitude to sent.longitude)
        assertEquals(2, sent.images.size)
        // Images are compared in order, gallery then camera, by fetching each returned path from
        // the server; removePrefix avoids a double slash after baseUrl.
        sent.images.zip(listOf(fromGallery, fromCamera)).forEach { (url, file) ->
            assertArrayEquals(file.readBytes(), java.net.URL(AppRun.server.baseUrl + url.removePrefix("/")).readBytes())
        }
        assertEquals("+36 30 123 4567", AppRun.server.accounts.user(session.userId).phoneNumber)

        // Back in the list, among my reports.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        val list = main.awaitScreen<ProblemsFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        AppRun.waitUntil { (list.adapter as ProblemsAdapter).currentList.map { it.id } == listOf(sent.id) }
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("Közvilágítás", "Bejelentve"), AppRun.texts(list).take(2))
    }

    /**
     * Here the user already has a phone number, and every access token expires before the send, so
     * the send has to go through a new session.
     */
    @Test
    fun aUserWithAPhoneNumberIsNotAskedAndASendAfterTheSessionRanOutIsRefreshed() {
        // In Máriaremete.
        val (_, session, started) = startReport(47.5585, 18.9430, phone = "+36 1 234 5678")
        val report = started.second.get()
        // Máriaremetei út 50 lies exactly at the device's 47.5585, 18.9430, so the place step
        // fills in without the map.
        report.firstThreeSteps(0, "Kátyú a Máriaremetei úton.", picture(100, 100))
        val place = report.step<IdentifyProblemLocationFragment>()
        AppRun.waitUntil { place.field("Utca").text.toString() == "Máriaremetei út" }
        // Tokens expire only after the form is filled, so only the final send meets the expired
        // session.
        AppRun.server.expireAllAccessTokens()
        val before = reports.size
        report.next()
        AppRun.waitUntil { report.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
        // No phone question came, and the new session sent the report.
        assertEquals(before + 1, reports.size)
        assertEquals(listOf("Kátyú, útburkolat", "Kátyú a Máriaremetei úton."), listOf(reports.last().title, reports.last().description))
        assertEquals(session.userId, reports.last().ownerId)
        // The session from sign-in is gone from the server, yet the report still belongs to the
        // same user.
        assertEquals(false, session in AppRun.server.accounts.sessions)
    }

    /** A rotation keeps the chosen images; they go when the report screen is left. */
    @Test
    fun theChosenImagesOutliveARotation() {
        // third.second is the ActivityController from the triple that startReport returns.
        val controller = startReport(47.5585, 18.9430).third.second
        controller.get().firstThreeSteps(0, "Kátyú a Máriaremetei úton.", picture(100, 100))
        // A copy of the image files taken before recreation; the checks below use only exists().
        val images = controller.get().viewModel.images.value!!.toList()
        assertEquals(1, images.size)
        // recreate destroys the activity and builds a new one, as a rotation does; the files still
        // exist afterwards.
        controller.recreate()
        assertTrue(images.all { it.exists() })
        // A destroy with no new instance to follow leaves the screen for good, and after it no
        // image file exists.
        controller.pause().stop().destroy()
        assertFalse(images.any { it.exists() })
    }
}
