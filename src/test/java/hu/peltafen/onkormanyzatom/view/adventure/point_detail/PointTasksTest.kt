/*
 * Walks one signed-in user through every task of adventure 1's three points in a single ordered
 * test: a point's detail, the closed quiz, video, audio, the quiz answered, QR, panorama, AR, and
 * back to the point's info. Robolectric is fed real media: mediaPlayer tells ShadowMediaPlayer
 * each WAV's length by fetching the URL it was given, and cameraSees writes a QR-code PNG whose
 * path goes into the system property that CameraImageSource reads. The helpers openPoint, task,
 * answer and question drive screens through AdventureDetailActivity and poll with
 * AppRun.waitUntil. reset clears the camera property before AppRun.reset, and native graphics mode
 * lets the panorama's bitmap be decoded to its real size.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraImageSource
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.AdventureProgressionDBHelper
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.signedIn
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.adventure.adventureList
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventureDetailActivity
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventurePointsFragment
import hu.peltafen.onkormanyzatom.view.adventure.openAdventure
import hu.peltafen.onkormanyzatom.view.adventure.panorama.PanoramaActivity
import hu.peltafen.onkormanyzatom.view.ar.ModelViewerActivity
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckQuestionnaireView
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers

/** A point's detail and each of its tasks: video, audio, AR, QR, panorama, info and the quiz with its gate. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PointTasksTest {
    @After
    fun reset() {
        // Cleared so a later test doesn't read this test's QR image.
        System.clearProperty(CameraImageSource.PROPERTY)
        AppRun.reset()
    }

    /** What the host's media player was given to play, and the length of the WAV served there (ms). */
    private val played = mutableMapOf<String, Int>()

    /** The host's media player plays what the URL serves (Robolectric's player, told the WAV's length). */
    private fun mediaPlayer() = ShadowMediaPlayer.setMediaInfoProvider { source ->
        val url = ReflectionHelpers.getField<String>(source, "dataSource")
        // Fetches the WAV with the app's own HTTP client and reads the whole body.
        val wav = Executor.client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        // In a RIFF WAV, bytes 8 to 11 spell "WAVE"; anything else fails with the URL in the
        // message.
        check(String(wav, 8, 4) == "WAVE") { "not a WAV: $url" }
        val header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        // Length in ms is the data size (offset 40) times 1000 over the byte rate (offset 28) of
        // the canonical 44-byte header: 88200 bytes at 44100 bytes/s gives 2000 ms; it is widened
        // to Long so the product cannot overflow Int, and it is recorded in played under the URL.
        ShadowMediaPlayer.MediaInfo((header.getInt(40).toLong() * 1000 / header.getInt(28)).toInt(), 0).also { played[url] = it.duration }
    }

    /** The picture the stand-in camera sees: a QR code of [text]. */
    private fun cameraSees(text: String) {
        // Encodes [text] as a 240 by 240 bit matrix.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        // Set modules become black (0), the rest white.
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        // Any later camera frame is read from this file until the property is changed or cleared.
        System.setProperty(CameraImageSource.PROPERTY, file.path)
    }

    /**
     * Clicks [button] on the activity and returns the screen of fragment type F once it shows.
     */
    private inline fun <reified F : Fragment> AdventureDetailActivity.task(button: Int): View {
        findViewById<View>(button)!!.performClick()
        return awaitScreen<F>()
    }

    private fun AdventureDetailActivity.openPoint(name: String) {
        val list = awaitScreen<AdventurePointsFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits for three rows, so openPoint suits only an adventure with three points.
        AppRun.waitUntil { list.childCount == 3 }
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppRun.texts(it) == listOf(name) }.performClick()
        // Waits until the point's detail shows the tapped point's name.
        AppRun.waitUntil { AppRun.texts(awaitScreen<PointDetailFragment>()).contains(name) }
        // Waits for the button panel to reach full alpha, so its buttons are shown before they are
        // clicked or counted.
        AppRun.waitUntil { findViewById<View>(R.id.navigation_button_container)!!.alpha == 1f }
    }

    /**
     * Task and quiz buttons in fixed order; btn1, the info button, is left out.
     */
    private fun AdventureDetailActivity.visibleButtons() = listOf(R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7)
        .filter { findViewById<View>(it)!!.visibility == View.VISIBLE }

    /** Picks the answer [text] on the quiz's current page and taps next. */
    private fun View.answer(text: String) {
        val pager = findViewById<ViewPager2>(R.id.view_pager)!!
        // A ViewPager2's first child is its internal RecyclerView, and the holder at the current
        // item is the visible page; the !! fails if that page is not laid out yet.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        val answers = page.findViewById<ViewGroup>(R.id.radio_button_container)!!
        (0 until answers.childCount).map { answers.getChildAt(it) as CheckQuestionnaireView }.first { it.text == text }.performClick()
        // The chosen answer is judged only after next is tapped.
        tap(R.id.next)
    }

    /** The question on the quiz's current page, once it is laid out. */
    private fun View.question(): String? {
        val pager = findViewById<ViewPager2>(R.id.view_pager)!!
        // Returns null, not a failure, while the page is not laid out, so waitUntil can poll it.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
            ?.itemView?.findViewById<TextView>(R.id.title)?.text?.toString()
    }

    @Test
    fun eachTaskOfThePointsAndTheQuizBehindThem() {
        // Installed before any playback, so every source the player is given gets its length.
        mediaPlayer()
        // Granted up front, so the QR task reaches the camera without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (main, _) = signedIn()
        val detail = main.openAdventure(main.adventureList(), "Gül Baba nyomában")
        detail.findViewById<View>(R.id.explore_points)!!.performClick()

        // The point: its text and images, a button for each of its tasks and its quiz.
        detail.openPoint("Gül Baba türbéje")
        val info = detail.awaitScreen<PointDetailFragment>()
        assertTrue(AppRun.texts(info).contains("A türbét a 16. században emelték Gül Baba, a „rózsák atyja” sírja fölé. A rózsakert ma is a környék egyik legszebb pontja."))
        assertEquals(2, info.findViewById<RecyclerView>(R.id.images)!!.adapter!!.itemCount)
        // Point 101 shows audio (btn3), video (btn5) and the quiz (btn6).
        assertEquals(listOf(R.id.btn3, R.id.btn5, R.id.btn6), detail.visibleButtons())
        // Before anything is done, the video button settles at half alpha.
        AppRun.waitUntil { detail.findViewById<View>(R.id.btn5)!!.alpha == 0.5f }

        // The quiz waits for the tasks.
        val closed = detail.task<PointQuizFragment>(R.id.btn6)
        // The closed quiz shows its notice and hides its questions.
        assertTrue(AppRun.texts(closed).contains("Válaszoljon a kérdésekre a továbblépéshez."))
        assertEquals(View.GONE, closed.findViewById<View>(R.id.view_pager)!!.visibility)

        // Video: the YouTube player gets the video; opening it completes the task.
        val video = detail.task<VideoTaskFragment>(R.id.btn5)
        assertTrue(AppRun.texts(video).contains("Nézze meg a türbéről szóló kisfilmet!"))
        AppRun.waitUntil { video.findViewById<View>(R.id.youtube_container)!!.visibility == View.VISIBLE }
        // Showing the player completes task 1011; nothing has to be played.
        assertTrue(AdventureProgressionDBHelper.getTaskCompleted(1011))

        // Audio: the stand-in's WAV, played.
        val audio = detail.task<AudioTaskFragment>(R.id.btn3)
        assertTrue(AppRun.texts(audio).contains("Hallgassa meg a rózsakert történetét!"))
        val fragment = detail.supportFragmentManager.findFragmentByTag("AudioTaskFragment") as AudioTaskFragment
        // Play is tapped only once the player is prepared.
        AppRun.waitUntil { fragment.isPlayerReady }
        audio.tap(R.id.play)
        assertTrue(fragment.mediaPlayer!!.isPlaying)
        assertTrue(audio.findViewById<SeekBar>(R.id.audio_seek_bar)!!.isEnabled)
        // The player was given exactly one source: the audio file under the server's HOST.
        assertEquals(listOf(AppRun.server.urlFor(AppRun.HOST) + "files/adventures/audio/p101-rozsakert.wav"), played.keys.toList())
        assertTrue(AdventureProgressionDBHelper.getTaskCompleted(1012))

        // The quiz, now open: a wrong answer is refused, the right ones complete the point.
        val quiz = detail.task<PointQuizFragment>(R.id.btn6)
        AppRun.waitUntil { quiz.findViewById<View>(R.id.view_pager)!!.visibility == View.VISIBLE }
        assertEquals("Milyen virágról kapta a nevét Gül Baba?", quiz.question())
        quiz.answer("Tulipán")
        // A wrong answer brings a dialog and leaves the quiz on the same question.
        assertEquals(main.getString(R.string.adventure_quiz_dialog_wrong_msg), answerDialog())
        quiz.answer("Rózsa")
        AppRun.waitUntil { quiz.question() == "Melyik században épült a türbe?" }
        val pager = quiz.findViewById<ViewPager2>(R.id.view_pager)!!
        AppRun.waitUntil { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        // Once scrolling stops, page 1 sits at left 0, fully in view rather than half-scrolled.
        assertEquals(0, (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.left)
        // One of the two questions answered does not complete the point.
        assertFalse(AdventureProgressionDBHelper.getPointCompleted(101))
        quiz.answer("A 16. században")
        quiz.tap(R.id.next) // a second tap before the answer is judged completes the point once
        AppRun.waitUntil { AdventureProgressionDBHelper.getPointCompleted(101) }
        AppRun.waitUntil { AppRun.texts(quiz).contains("Minden kérdésre helyesen válaszolt.") }
        // The completed point is reported to the server.
        AppRun.waitUntil { "point 101" in AppRun.server.adventures.received }

        // QR: a wrong code is refused; the point's own code is taken.
        cameraSees("II-KALAND-999")
        detail.openPoint("Margit híd, budai hídfő")
        assertEquals(listOf(R.id.btn4, R.id.btn6, R.id.btn7), detail.visibleButtons())
        val qr = detail.task<QrTaskFragment>(R.id.btn4)
        assertTrue(AppRun.texts(qr).contains("Olvassa be a hídfő tábláján lévő kódot!"))
        // Waits for the failure dialog, then switches the image before dismissing it, so the next
        // scan reads the point's own code.
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        cameraSees("II-KALAND-102")
        // Failure then success, answered in that order.
        assertEquals(main.getString(R.string.adventure_point_qr_fail), answerDialog())
        assertEquals(main.getString(R.string.adventure_point_qr_success), answerDialog())
        assertTrue(AdventureProgressionDBHelper.getTaskCompleted(1021))

        // Panorama: the stand-in's picture on the VR view.
        val panorama = detail.task<PanoramaTaskFragment>(R.id.btn7)
        assertTrue(AppRun.texts(panorama).contains("Nézzen körül a hídfőnél!"))
        panorama.tap(R.id.start)
        // The panorama opens its own activity with the image URL; Robolectric only records the
        // intent, so the viewer is built by hand below.
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(AppRun.server.urlFor(AppRun.HOST) + "files/adventures/panorama/p102-hidfo.png", intent.getStringExtra(PanoramaActivity.IMAGE_URL))
        val viewer = Robolectric.buildActivity(PanoramaActivity::class.java, intent).setup().get()
        // The progress view hides once the image is loaded.
        AppRun.waitUntil { viewer.findViewById<View>(R.id.progress)!!.visibility == View.GONE }
        val shown = (viewer.findViewById<VrPanoramaView>(R.id.panorama_view)!!.getChildAt(0) as ImageView).drawable as BitmapDrawable
        // The picture is read from the VR view's first child, an ImageView, and must be 256 by
        // 128.
        assertEquals(256 to 128, shown.bitmap.width to shown.bitmap.height)
        assertTrue(AdventureProgressionDBHelper.getTaskCompleted(1022))

        // AR: the model downloaded, unpacked and opened in the model viewer.
        detail.openPoint("Millenáris park")
        // Point 103 shows only AR (btn2) and the quiz.
        assertEquals(listOf(R.id.btn2, R.id.btn6), detail.visibleButtons())
        val ar = detail.task<ArTaskFragment>(R.id.btn2)
        assertTrue(AppRun.texts(ar).contains("Nézze meg a gyárcsarnok modelljét!"))
        ar.tap(R.id.ar_image)
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val progress = ShadowDialog.getLatestDialog() as AlertDialog
        // The progress dialog closes when the download ends; the completion dialog follows.
        AppRun.waitUntil { !progress.isShowing }
        assertEquals(main.getString(R.string.dialog_download_complete), answerDialog())
        val model = shadowOf(detail).nextStartedActivity
        // The viewer is started with the path of the unpacked local model file.
        val file = File(model.getStringExtra(ModelViewerActivity.RESOURCE)!!)
        assertEquals("p103-csarnok.glb", file.name)
        val modelViewer = Robolectric.buildActivity(ModelViewerActivity::class.java, model).setup().get()
        // The viewer's first text begins with the model's file name and a line break.
        assertTrue(AppRun.texts(modelViewer.window.decorView).first().startsWith("p103-csarnok.glb\n"))

        // Info: the point's own detail again.
        detail.task<PointDetailFragment>(R.id.btn1)
        AppRun.waitUntil { AppRun.texts(detail.awaitScreen<PointDetailFragment>()).contains("Millenáris park") }
        // Point 101 was reported once, despite the double tap on next earlier.
        assertEquals(1, AppRun.server.adventures.received.count { it == "point 101" })
    }
}
