/*
 * Shows a single article taken from the launching intent: it binds the article to the layout,
 * formats its date, and fills in the image list, link rows, an embedded YouTube player and a
 * progressive stream player. onCreate calls setupViews, which runs setupImages, setupVideo,
 * setupLinks and setupToolbar in that order. It then sends a view statistic on a background
 * coroutine and appends the article id to the stored list of viewed articles. The YouTube player
 * reference is only assigned once the player view reports ready. Entering full screen passes the
 * tracker's state to another activity, and the position and play state that come back are applied
 * to the inline player.
 */
package hu.peltafen.onkormanyzatom.view.article_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.appbar.AppBarLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import hu.peltafen.onkormanyzatom.data.model.youtube.getVideoState
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.databinding.ActivityArticleDetailBinding
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleLinkBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.getDefaultDisplaySize
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getDp8
import hu.peltafen.onkormanyzatom.util.getIdFromYoutubeUrl
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.util.getYouTubePlayerWhenReady
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.video_fullscreen.StreamFullscreenActivity
import hu.peltafen.onkormanyzatom.view.video_fullscreen.VideoStateContract
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding>(),
    OnItemPositionClickListener<String>,
    YouTubePlayerFullScreenListener {

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. A null result leaves the player untouched. A non-null result
     * seeks to the returned position and then resumes or pauses to match. It reads youtubePlayer,
     * which is only set once the player is ready.
     */
    private val youtubeFullScreenContract = registerForActivityResult(VideoStateContract()) { videoState: VideoState? ->
        videoState?.let {
            youtubePlayer.seekTo(videoState.currentPosition)
            if (videoState.isPlaying) youtubePlayer.play() else youtubePlayer.pause()
        }
    }

    val article by lazy {
        // Lazy so the intent is read on first use, in onCreate. The !! throws if the activity was
        // started without an Article under the ARTICLE key.
        intent.getParcelableExtra<Article>(ARTICLE)!!
    }

    /**
     * Assigned only inside setupVideo's ready callback, so reading it before a YouTube id was
     * found and the player became ready throws UninitializedPropertyAccessException.
     */
    lateinit var youtubePlayer: YouTubePlayer

    /**
     * Item width in pixels: a single image spans the display minus 16dp on each side, and several
     * images take half the display each. For example, a 1080px display with 16dp equal to 48px
     * gives 984 for one image and 540 per image otherwise.
     */
    val imagesAdapter by lazy {
        val width = getDefaultDisplaySize(windowManager).x
        if (article.images?.size == 1) {
            ArticleImagesAdapter(width - getDp16() * 2, this)
        } else {
            ArticleImagesAdapter(width / 2, this)
        }
    }

    /**
     * Added as a player listener in setupVideo, so it follows playback and supplies the state that
     * getVideoState builds for the full screen request.
     */
    val youtubeTracker: YouTubePlayerTracker by lazy { YouTubePlayerTracker() }

    val style = "<style>blockquote {\n" +
            "border-left: 4px solid gray;\n" +
            "font-weight: bold;\n" +
            "text-transform: uppercase;\n" +
            "padding-left: 16px;\n" +
            "color: #808080;\n" +
            "margin-left: 16px;</style>"

    val hasYoutube: Boolean get() = !article.youtubeLink.isNullOrEmpty()
    /**
     * True only when a stream object exists and its url is non-empty.
     */
    private val hasStream: Boolean get() = !article.stream?.url.isNullOrEmpty()

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // A zero bottom inset keeps the current bottom padding instead of clearing it, while the
        // top padding is always reset to zero.
        val bottomSpace = if (insets.getSystemBottom() == 0) {
            binding.scrollContent.paddingBottom
        } else {
            insets.getSystemBottom()
        }
        binding.scrollContent.updatePadding(bottom = bottomSpace, top = 0)

        // With a non-zero status bar inset, the toolbar is moved below it and the back button gets
        // an extra 8dp. With zero inset their margins are left as they are.
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getSystemTop() + getDp8()
            }
            binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getSystemTop()
            }
        }

        // The outer scroll view gets the raw bottom inset, even when it is zero.
        binding.scroll.updatePadding(bottom = insets.getSystemBottom())
    }

    override fun getLayoutResId(): Int = R.layout.activity_article_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wraps the article's HTML body in a page that sets the text and background colours and
        // styles blockquotes. It is built from the original body text before that text is replaced
        // below.
        val doc = "<html><head><style type=\"text/css\">body{color: #636865; background-color: #fff;}" +
                "blockquote{border-left: 4px solid gray;\n" +
                "font-weight: bold;\n" +
                "text-transform: uppercase;\n" +
                "padding-left: 16px;\n" +
                "color: #808080;\n" +
                "margin-left: 16px;}" +
                "</style></head>" +
                "<body>${article.article}</body></html>"
        binding.setArticle(article)
        setupViews()

        // Runs on Dispatchers.Default inside lifecycleScope, so the request is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Default) {
            Stat.sendStat(Stat.Type.NEWS, article.id)
        }

        saveToPrefs()
        // The body is swapped for the wrapped page only after the root's first layout, after
        // setArticle and setupViews have used the unwrapped value, including for the article
        // view's visibility.
        binding.root.doOnLayout {
            article.article = doc
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.youtubePlayer.release()
        // The safe call covers the case where no stream was set up and the view has no player.
        binding.streamPlayer.player?.release()
    }

    /**
     * setFlags(flags, mask) only changes the bits in mask. true therefore clears FLAG_FULLSCREEN
     * and leaves NO_LIMITS as it is, while false sets FLAG_LAYOUT_NO_LIMITS. setupViews uses
     * false, which lets content extend under the system bars; onWindowInsetChanged then applies
     * the insets by hand.
     */
    private fun setWin(showNavigationBar: Boolean) {
        if (showNavigationBar) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    private fun saveToPrefs() {
        val viewedArticles = DashboardPreferences.getViewedArticles(this)
        // Viewed ids are stored as one string with each id followed by ";". For example, "3;7;"
        // with id 9 becomes "3;7;9;". The contains check on the split pieces keeps an id from
        // being added twice.
        val ids = viewedArticles?.split(";")?.toTypedArray() ?: emptyArray()
        if (!ids.contains(article.id.toString())) {
            DashboardPreferences.setViewedArticles(
                this,
                viewedArticles + article.id + ";"
            )
        }
    }

    private fun setupViews() {
        setWin(false)

        binding.back.setOnClickListener { onBackPressed() }

        if (!article.headlineImage.isNullOrEmpty()) {
            binding.image.setOnClickListener { openImage() }
        }

        binding.date.text = Calendar.getInstance().run {
            // created is in seconds, so it is multiplied by 1000 for Date. The text reads year,
            // month name in the default locale, then day, each followed by a period where the
            // pattern puts one.
            time = Date(article.created * 1000L)
            "${get(Calendar.YEAR)}. ${getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                Locale.getDefault()
            )} ${get(Calendar.DAY_OF_MONTH)}."
        }
        binding.lead.visibility = if (article.lead.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.article.visibility =
            if (article.article.isNullOrEmpty()) View.GONE else View.VISIBLE

        setupImages()
        setupVideo()
        setupLinks()

        setupToolbar()

        if (article.id == 1L) {
            binding.date.visibility = View.GONE
        }

        // mailto links open a mail composer through ACTION_SENDTO, and tel links open the dialer
        // without placing a call. Any other URL loads inside the same WebView. Returning true
        // tells the WebView the URL was handled here.
        binding.article.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                when {
                    url.startsWith("mailto:") -> {
                        startActivity(Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse(url)
                        })
                    }
                    url.startsWith("tel:") -> {
                        startActivity(Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse(url)
                        })
                    }
                    else -> view.loadUrl(url)
                }
                return true
            }
        }

        // The sponsor card is revealed after layout, and only when a sponsor image URL exists.
        if (article.sponsorImage?.url != null) {
            binding.root.doOnLayout {
                binding.sponsorCard.visibility = View.VISIBLE
            }
        }
    }

    /**
     * isShow and scrollRange are captured by the listener, and scrollRange is read from the first
     * callback only. verticalOffset runs from 0 to minus totalScrollRange. With a range of 600, an
     * offset of -520 leaves 80, which shows the title, and -400 leaves 200, which hides it.
     */
    fun setupToolbar() {
        var isShow = false
        var scrollRange = -1
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { barLayout, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = barLayout?.totalScrollRange!!
            }
            // Show the title once the app bar is almost fully collapsed
            if (scrollRange + verticalOffset <= 100) {
                isShow = true
            } else if (isShow) {
                isShow = false
            }
            binding.titleShown = isShow
        })
    }

    fun setupLinks() {
        val links = article.links
        if (links.isNullOrEmpty()) return
        binding.linksContainer.visibility = View.VISIBLE

        val inflater = binding.linksItemContainer.getInflater()
        for (link in links) {
            // Inflating with attachToParent set to true adds each row straight to the container,
            // in list order.
            val linkView = ListItemArticleLinkBinding.inflate(inflater, binding.linksItemContainer, true)
            linkView.articleLink = link

            linkView.root.setOnClickListener {
                // Opens the link in an external app through openUrl, which ignores a null URL.
                openUrl(link.link)
            }
        }
    }

    private fun openUrl(url: String?) {
        if (url != null) {
            val webPage: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webPage)
            startActivity(intent)
        }
    }

    private fun openImage() {
        if (article.headlineImage.isNullOrEmpty()) return
        Intent(this, ImageFullscreenActivity::class.java)
            .putExtra("image_url", article.headlineImage)
            .let {
                startActivity(it)
            }
    }

    private fun setupImages() {
        val images = article.images
        if (images.isNullOrEmpty()) return
        // A single image forces the list to a 2:1 aspect ratio to suit its full-width item.
        if (images.size == 1) {
            binding.images.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = "2:1"
            }
        }

        binding.imagesAdapter = imagesAdapter
        binding.images.addItemDecoration(SpaceItemDecoration(getDp16()))
        // The container only becomes visible once the adapter has committed the list, through the
        // submitList callback.
        imagesAdapter.submitList(images) {
            binding.imagesContainer.visibility = View.VISIBLE
        }
    }

    private fun setupVideo() {
        if (hasYoutube) {
            // The section stays hidden when no id can be taken from the link. The lifecycle
            // observer lets the player view follow the activity's lifecycle.
            getIdFromYoutubeUrl(article.youtubeLink)?.let { id ->
                binding.youtubeContainer.visibility = View.VISIBLE
                lifecycle.addObserver(binding.youtubePlayer)
                binding.youtubePlayer.addFullScreenListener(this)
                binding.youtubePlayer.getYouTubePlayerWhenReady {
                    youtubePlayer = it
                    youtubePlayer.addListener(youtubeTracker)
                    // cueVideo loads the video at 0 seconds without starting playback.
                    youtubePlayer.cueVideo(id, 0f)
                }
            }
        }

        if (hasStream) {
            // The inline stream has no controls. Taps go to fakeStreamView, which opens the full
            // screen stream activity with the same URL.
            binding.streamPlayer.hideController()
            binding.streamPlayer.useController = false
            binding.streamPlayer.controllerAutoShow = false
            val player = SimpleExoPlayer.Builder(this)
                .setUseLazyPreparation(true)
                .build()
            val factory = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(this, getString(R.string.app_name))
            )
            val mediaSource = factory.createMediaSource(MediaItem.fromUri(Uri.parse(article.stream!!.url)))
            player.setMediaSource(mediaSource, /*startPositionMs= */0)
            binding.streamPlayer.player = player
            player.prepare()
            binding.fakeStreamView.setOnClickListener {
                startActivity(
                    Intent(this, StreamFullscreenActivity::class.java)
                        .putExtra("stream_url", article.stream!!.url)
                )
            }
            binding.streamContainer.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(position: Int, item: String) {
        val images = article.images
        if (images.isNullOrEmpty()) return
        // One image opens the single-image viewer with that URL. Several images open the gallery
        // with an ArrayList copy of the list and the tapped position.
        val intent = if (images.size == 1) {
            Intent(this@ArticleDetailActivity, ImageFullscreenActivity::class.java)
                .putExtra("image_url", article.images!!.first())
        } else {
            Intent(this@ArticleDetailActivity, MultiImageFullscreenActivity::class.java)
                .putExtra("image_urls", ArrayList(article.images!!))
                .putExtra("selected_position", position)
        }
        startActivity(intent)
    }

    /**
     * The library's own full screen is left at once, and full screen is handed to a separate
     * activity along with the tracker's state. The returned state is applied by
     * youtubeFullScreenContract.
     */
    override fun onYouTubePlayerEnterFullScreen() {
        binding.youtubePlayer.exitFullScreen()
        youtubeFullScreenContract.launch(youtubeTracker.getVideoState())
    }

    override fun onYouTubePlayerExitFullScreen() {

    }

    companion object {
        /**
         * Intent extra key under which the Article parcelable is read by article.
         */
        const val ARTICLE = "article"
    }
}
