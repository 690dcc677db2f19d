/*
 * Shows one Imprint read from the launching intent. It appends a blockquote style to the HTML,
 * binds the Imprint, sends a stat and marks its id as viewed in preferences. Setup wires the back
 * button, the header image tap, the gallery list, a collapsing title and a WebView client that
 * hands mailto and tel links to other apps. Gallery taps open a single-image or multi-image
 * fullscreen activity, depending on gallery size. Window insets adjust padding and margins around
 * the system bars.
 */
package hu.peltafen.onkormanyzatom.view.imprint

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Imprint
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.databinding.ActivityImprintDetailBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.getDefaultDisplaySize
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getDp8
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImprintDetailActivity : BaseActivity<ActivityImprintDetailBinding>(), OnItemPositionClickListener<String> {

    val article: Imprint by lazy {
        // Throws if the intent lacks the IMPRINT extra or holds another Parcelable type; being
        // lazy, this happens on first access in onCreate.
        intent.getParcelableExtra<Parcelable>(IMPRINT)!! as Imprint
    }

    val imagesAdapter: ArticleImagesAdapter by lazy {
        val width = getDefaultDisplaySize(windowManager).x
        // One gallery image spans the screen width minus 16dp per side; otherwise each item is
        // half the width, e.g. 1080 px gives 540 px.
        if (article.gallery?.size == 1) {
            ArticleImagesAdapter(width - getDp16(this) * 2, this@ImprintDetailActivity)
        } else {
            ArticleImagesAdapter(width / 2, this@ImprintDetailActivity)
        }
    }

    // Appended to the article HTML to style blockquotes
    val style = "<style>" +
        "blockquote {\n" +
        "border-left: 4px solid gray;\n" +
        "font-weight: bold;\n" +
        "text-transform: uppercase;\n" +
        "padding-left: 16px;\n" +
        "color: #808080;\n" +
        "margin-left: 16px;" +
        "</style>"

    override fun getLayoutResId(): Int = R.layout.activity_imprint_detail

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Bottom padding changes only when there is a bottom system inset, so a zero inset keeps
        // the layout's own padding.
        binding.scrollContent.updatePadding(
            top = 0,
            bottom = if (getSystemBottom(insets) == 0) binding.scrollContent.paddingBottom else getSystemBottom(insets)
        )
        // The back button and toolbar move below the status bar only when a top inset exists, and
        // the back button gets an extra 8dp.
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = getSystemTop(insets) + getDp8(this@ImprintDetailActivity)
            }
            binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = getSystemTop(insets)
            }
        }
        binding.scroll.updatePadding(bottom = getSystemBottom(insets))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before binding so the bound HTML carries the style.
        article.article += style
        binding.setArticle(article)
        setupViews()
        // The stat call runs on the Default dispatcher, off the main thread, and is cancelled with
        // the activity's lifecycle.
        lifecycleScope.launch(Dispatchers.Default) {
            Stat.sendStat(Stat.Type.NEWS, article.id)
        }
        saveToPrefs()
    }

    private fun setWin(showNavigationBar: Boolean) {
        if (showNavigationBar) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            // setupViews passes false, which sets FLAG_LAYOUT_NO_LIMITS so the layout can extend
            // under the system bars.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    // Viewed article ids are stored as a ";"-terminated list
    private fun saveToPrefs() {
        val rawIds = DashboardPreferences.getViewedArticles(this)
        // Splitting the ';'-terminated string leaves a trailing empty entry, e.g. "3;7;" gives [3,
        // 7, ""]. A null preference gives an empty array, and the id is then appended to an empty
        // string.
        val articles = rawIds?.split(";")?.toTypedArray() ?: emptyArray()
        // The id is appended only when it is absent, so repeated views keep a single entry.
        if (!articles.contains(article.id.toString()))
            DashboardPreferences.setViewedArticles(this, "${rawIds.orEmpty()}${article.id};")
    }

    private fun setupViews() {
        setWin(false)
        binding.back.setOnClickListener { onBackPressed() }

        article.image?.let {
            if (it.isNotEmpty()) {
                // Tapping opens article.image, which openImage skips when empty.
                binding.image.setOnClickListener {
                    openImage()
                }
            }
        }


        binding.article.visibility = if (article.article.isNullOrEmpty()) View.GONE else View.VISIBLE

        setupImages()
        setupToolbar()
        if (article.id == 1L) {
            binding.date.visibility = View.GONE
        }
        binding.article.webViewClient = object : WebViewClient() {
            // A mailto: link opens a send intent and a tel: link opens the dialer; any other URL
            // loads in this same WebView. Returning true stops the WebView from loading the URL by
            // itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("mailto:")) {
                    val intent = Intent(Intent.ACTION_SENDTO, url.toUri())
                    startActivity(intent)
                } else if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, url.toUri())
                    startActivity(intent)
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }
    }

    private fun setupToolbar() {
        // scrollRange is captured from the first offset callback only, and isShow persists across
        // callbacks.
        var scrollRange = -1
        var isShow = false
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = appBarLayout?.totalScrollRange!!
            }
            // verticalOffset is zero when the bar is expanded and negative while it collapses. The
            // title shows within 100 px of full collapse and hides otherwise, e.g. a range of 500
            // at offset -420 leaves 80.
            if (scrollRange + verticalOffset <= 100) {
                isShow = true
            } else if (isShow) {
                isShow = false
            }
            binding.titleShown = isShow
        })
    }

    private fun openImage() {
        if (article.image.isNullOrEmpty()) return
        val intent = Intent(this, ImageFullscreenActivity::class.java)
            .putExtra("image_url", article.image)
        startActivity(intent)
    }

    private fun setupImages() {
        if (article.gallery.isNullOrEmpty()) return
        // A single gallery image gets a 2:1 aspect ratio for the list.
        if (article.gallery?.size == 1) {
            binding.images.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = "2:1"
            }
        }
        binding.imagesAdapter = imagesAdapter
        binding.images.addItemDecoration(SpaceItemDecoration(getDp16(this)))
        // The container becomes visible only after the list is committed, through submitList's
        // callback.
        imagesAdapter.submitList(article.gallery!!) {
            binding.imagesContainer.isVisible = true
        }
    }

    override fun onItemClick(position: Int, item: String) {
        if (article.gallery.isNullOrEmpty()) return
        // A single image opens the one-image viewer with its URL. Several images open the
        // multi-image viewer with the whole list and the tapped position.
        val intent = if (article.gallery?.size == 1) {
            Intent(this, ImageFullscreenActivity::class.java)
                .putExtra("image_url", article.gallery!!.first())
        } else {
            Intent(this, MultiImageFullscreenActivity::class.java)
                .putExtra("image_urls", ArrayList(article.gallery!!))
                .putExtra("selected_position", position)
        }
        startActivity(intent)
    }

    companion object {
        /**
         * Intent extra key under which the launcher must put a Parcelable Imprint.
         */
        const val IMPRINT = "imprint"
    }
}
