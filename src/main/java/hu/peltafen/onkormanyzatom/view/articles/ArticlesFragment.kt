/*
 * Shows a paged, pull-to-refresh list of either news or traffic-information articles, with the
 * mode read from the fragment arguments and the data held by an activity-scoped ArticlesViewModel.
 * On view creation the fragment gives the view model its mode, resets it, wires the scroll and
 * refresh listeners, observes the category and article LiveData, and registers itself as the
 * category listener. Scrolling drives onNextPage, which fetches further pages while the view model
 * reports more items. Each emitted page clears the loading state, updates the list and the empty
 * text, and may scroll to the top, coordinated through the shared pagingListener and
 * scrollToStart. In the "obuda" flavor a trailing MORE item opens a web page instead of a detail
 * screen.
 */
package hu.peltafen.onkormanyzatom.view.articles

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.databinding.FragmentArticlesBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryFilterFragment
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleDetailActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import java.io.IOException

class ArticlesFragment : BaseFragment<FragmentArticlesBinding>(), OnItemClickListener<Article>, ToolbarExtraProvider,
    ArticlesViewModel.CategoryListener {

    private val adapter: ArticlesAdapter by lazy {
        ArticlesAdapter(this)
    }

    private val itemDecoration: SpaceItemDecoration by lazy {
        SpaceItemDecoration()
    }

    private val viewModel by activityViewModels<ArticlesViewModel>()

    /**
     * Stays null until onViewCreated; a missing mode argument reads as 0 and so becomes NEWS.
     */
    private var type: Type? = null

    /**
     * Set whenever the selected category emits, and cleared once a scroll to the top has been
     * posted.
     */
    private var scrollToStart: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_articles
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.root.updatePadding(
            bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared with the activity, so each new fragment instance drops any
        // category filter chosen earlier.
        viewModel.setSelectedCategory(Article.Category.ALL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        type = Type.fromValue(arguments?.getInt(FRAGMENT_MODE) ?: 0)

        viewModel.setType(type)
        // setType runs first so that the reset happens with this fragment's mode already set.
        viewModel.reset()

        setupViews()
        observeData()
        viewModel.setListener(this)

        // The id is removed after use, so recreating the view does not open the same article
        // again.
        if (arguments?.containsKey(ARTICLE_ID) == true) {
            getDetailById(requireArguments().getLong(ARTICLE_ID))
            requireArguments().remove(ARTICLE_ID)
        }
    }

    override fun onCategorySelect() {
        // Restarting the paging listener keeps an end-of-list state from the previous category
        // from blocking loads for the new one.
        pagingListener.reset()
    }

    private val pagingListener by lazy {
        PagingScrollListener(5) {
            onNextPage()
        }
    }

    private fun setupViews() {
        binding.recyclerView.applyFasterImageLoading()
        binding.recyclerView.addOnScrollListener(pagingListener)
        binding.swipeRefresh.setOnRefreshListener {
            // Resets both the paging state and the view model, so the list reloads from the start.
            pagingListener.reset()
            viewModel.reset()
        }
    }

    private fun observeData() {
        viewModel.selectedCategory.observe(viewLifecycleOwner) {
            // Shows the spinner and flags that the next page to arrive should scroll the list to
            // the top.
            binding.swipeRefresh.isRefreshing = true
            scrollToStart = true
        }
        viewModel.articles.observe(viewLifecycleOwner) { info ->
            pagingListener.isLoading = false
            binding.swipeRefresh.isRefreshing = false

            when (BuildConfig.FLAVOR) {
                "obuda" -> {
                    // In this flavor the MORE item is always appended, and the list always scrolls
                    // to the top after 300 ms, whatever scrollToStart holds.
                    adapter.submitList(addMoreBtn(info.result))
                    binding.recyclerView.postDelayed({ binding.recyclerView.scrollToPosition(0) }, 300)
                    scrollToStart = false
                }

                else -> {
                    // The scroll is posted from the commit callback, so it runs only after the
                    // diffed list has been applied.
                    adapter.submitList(info.result) {
                        if (scrollToStart) {
                            binding.recyclerView.postDelayed({ binding.recyclerView.scrollToPosition(0) }, 300)
                            scrollToStart = false
                        }
                    }
                }
            }
            if (scrollToStart && BuildConfig.FLAVOR == "obuda") {
                binding.recyclerView.postDelayed({ binding.recyclerView.scrollToPosition(0) }, 300)
                scrollToStart = false
            }
            // A null or empty result shows the empty text, and its wording depends on the mode.
            binding.emptyText.visibility = if (info.result?.isNotEmpty() == true) View.GONE else View.VISIBLE
            binding.emptyText.text = if (type == Type.NEWS) getString(R.string.articles_empty) else getString(
                R.string.traffic_info_empty)
            // A connection failure stops further paging until the listener is reset by refresh or
            // a category change.
            if (info.error is IOException) {
                pagingListener.noMoreItems()
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Copies the items and appends MORE: three articles give four items with MORE last, and null
     * gives a list holding only MORE.
     */
    private fun addMoreBtn(items: List<Article>?): List<Article>{
        val newItems: MutableList<Article> = mutableListOf()
        newItems.addAll(items ?: emptyList())
        newItems.add(Article.MORE)
        return newItems
    }

    internal fun onNextPage() {
        // Once the view model has no more items, the listener is told to stop asking; otherwise it
        // is marked as loading until the next emission clears that flag.
        if (!viewModel.hasMoreItems) {
            pagingListener.noMoreItems()
        } else {
            pagingListener.isLoading = true
            binding.swipeRefresh.isRefreshing = true
            viewModel.fetchArticles()
        }
    }

    override fun onItemClick(item: Article) {
        // Guards against clicks arriving after the fragment is detached, when requireContext would
        // throw.
        if (context == null) return

        if (BuildConfig.FLAVOR == "obuda" && item == Article.MORE) {
            openUrl("https://district.example/blog/hirek/")
        } else {
            // The viewed flag is updated only when user data exists.
            if (UserDBHelper.hasUserData) {
                viewModel.updateViewedProperty(item)
                // The row is bound again, so its badge follows the article's viewed flag.
                adapter.notifyItemChanged(adapter.currentList.indexOf(item))
            }

            val i = Intent(requireContext(), ArticleDetailActivity::class.java).putExtra("article", item)
            startActivity(i)
        }
    }

    fun openDetail(item: Article) {
        if (context == null) return

        val i = Intent(requireContext(), ArticleDetailActivity::class.java).putExtra("article", item)
        startActivity(i)
    }

    /**
     * Shows the spinner while loading; a failure goes to resolveNetworkError, and a success opens
     * the detail screen.
     */
    fun getDetailById(id: Long) {
        binding.swipeRefresh.isRefreshing = true
        viewModel.getArticleById(id) {
            binding.swipeRefresh.isRefreshing = false
            it.exceptionOrNull()?.let { resolveNetworkError(it) }
            if (it.isSuccess) { openDetail(it.getOrThrow()) }
        }
    }

    private fun openUrl(url: String?) {
        url?.let {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
    }

    override val extraIcon: Drawable? get() {
        // Traffic mode and the "obuda" flavor get no filter icon; otherwise the inactive icon
        // means the category is ALL.
        return if (type == Type.TRAFFIC_INFORMATION || BuildConfig.FLAVOR == "obuda") {
            null
        } else {
            val icon = if (viewModel.selectedCategory.value == Article.Category.ALL) {
                R.drawable.ic_ic_filter_inactive
            } else {
                R.drawable.ic_filter
            }
            ContextCompat.getDrawable(requireContext(), icon)
        }
    }

    override fun onExtraClick() {
        replaceFragment(ArticleCategoryFilterFragment.newInstance(), "ArticleCategoryFilterFragment")
    }

    companion object {

        const val TAG = "ArticlesFragment"
        const val TAG_TRAFFIC = "TrafficFragment"

        private const val FRAGMENT_MODE = "fragment_type"
        private const val ARTICLE_ID = "article_id"

        fun newInstance() = ArticlesFragment()

        /**
         * Overloads are told apart by argument type: newInstance(5L) opens article 5 in news mode,
         * while newInstance(1) selects traffic mode.
         */
        fun newInstance(id: Long) = ArticlesFragment().apply {
            arguments = bundleOf(ARTICLE_ID to id)
        }

        fun newInstance(id: Int) = ArticlesFragment().apply {
            arguments = bundleOf(FRAGMENT_MODE to id)
        }

        fun newInstance(mode: Int, id: Long) = ArticlesFragment().apply {
            arguments = bundleOf(FRAGMENT_MODE to mode, ARTICLE_ID to id)
        }
    }

    enum class Type(val value: Int) {
        NEWS(0),
        TRAFFIC_INFORMATION(1);

        companion object {
            fun fromValue(value: Int): Type {
                // Any value other than 1, for example 0 or 7, maps to NEWS.
                return if (value == 1) TRAFFIC_INFORMATION else NEWS
            }
        }
    }
}
