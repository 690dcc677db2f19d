/*
 * Shows a paged, pull-to-refresh list of traffic-info articles from an activity-scoped view model,
 * and opens the detail screen for a tapped article or for an article id passed as an argument.
 * onViewCreated resets the view model, wires the scroll and refresh listeners, starts observing
 * the article list and registers the fragment as the category listener. When the scroll listener
 * asks for the next page, onNextPage fetches one while the view model reports more items. Each new
 * list emission clears the loading and refreshing indicators.
 */
package hu.peltafen.onkormanyzatom.view.articles

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.databinding.FragmentArticlesBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleDetailActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import java.io.IOException

class TrafficInfoFragment : BaseFragment<FragmentArticlesBinding>(), OnItemClickListener<Article>,
    TrafficInfoViewModel.CategoryListener {

    private val adapter by lazy { ArticlesAdapter(this) }
    private val itemDecoration by lazy { SpaceItemDecoration() }
    /**
     * Scoped to the activity, so its state outlives this fragment's views; onViewCreated therefore
     * resets it before observing.
     */
    private val viewModel: TrafficInfoViewModel by activityViewModels()
    private val pagingListener: PagingScrollListener by lazy {
        // Calls onNextPage; its loading flag is set there and cleared when the next list arrives,
        // so the same page is not requested twice.
        PagingScrollListener(5) {
            onNextPage()
        }
    }
    private var scrollToStart: Boolean = false

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.root.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
    }

    override fun getLayoutResId() = R.layout.fragment_articles

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation, so the category is set to
        // ALL only when the fragment is created.
        viewModel.setSelectedCategory(Article.Category.ALL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            this.adapter = this@TrafficInfoFragment.adapter
            itemDecoration = this@TrafficInfoFragment.itemDecoration
        }
        viewModel.reset()
        setupViews()
        observeData()
        // Registered after observing, so a category change from the view model resets paging
        // through onCategorySelect.
        viewModel.listener = this

        if (arguments?.containsKey(ARTICLE_ID) == true) {
            val articleId = requireArguments().getLong(ARTICLE_ID)
            getDetailById(articleId)
            // Removing the id consumes it, so a later view recreation does not open the same
            // article again.
            requireArguments().remove(ARTICLE_ID)
        }
    }

    override fun onCategorySelect() {
        pagingListener.reset()
    }

    override fun onDestroy() {
        // Clears the listener only if it still points here, since the shared view model may
        // already hold a newer fragment instance.
        if (viewModel.listener === this) viewModel.listener = null
        super.onDestroy()
    }

    private fun setupViews() {
        binding.emptyText.setText(getString(R.string.traffic_info_empty))
        binding.recyclerView.applyFasterImageLoading()
        binding.recyclerView.addOnScrollListener(pagingListener)
        binding.swipeRefresh.setOnRefreshListener {
            pagingListener.reset()
            viewModel.reset()
        }
    }

    private fun observeData() {
        viewModel.getArticles().observe(viewLifecycleOwner) { data ->
            pagingListener.setLoading(false)
            binding.swipeRefresh.isRefreshing = false
            // The callback runs after the diff is applied; scrollToStart is a one-shot flag,
            // cleared right after scheduling the scroll 300 ms later.
            adapter.submitList(data.result) {
                if (scrollToStart) {
                    binding.recyclerView.postDelayed({
                        binding.recyclerView.smoothScrollToPosition(0)
                    }, 300L)
                    scrollToStart = false
                }
            }
            // Null or empty results both show the empty text.
            binding.emptyText.isVisible = data.result.isNullOrEmpty()
            // On a network error, paging is marked finished so further scrolling stops requesting
            // pages.
            if (data.error is IOException) {
                pagingListener.noMoreItems()
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun onNextPage() {
        // When the view model reports no more items, paging is marked finished instead of
        // fetching.
        val canListMore = viewModel.hasMoreItems
        if (canListMore) {
            pagingListener.setLoading(true)
            binding.swipeRefresh.isRefreshing = true
            viewModel.fetchArticles()
        } else {
            pagingListener.noMoreItems()
        }
    }

    override fun onItemClick(item: Article) {
        context ?: return
        val intent = Intent(requireContext(), ArticleDetailActivity::class.java)
            .putExtra("article", item)
        startActivity(intent)
    }

    fun openDetail(item: Article) {
        context ?: return
        val intent = Intent(requireContext(), ArticleDetailActivity::class.java)
            .putExtra("article", item)
        startActivity(intent)
    }

    fun getDetailById(id: Long) {
        binding.swipeRefresh.isRefreshing = true
        // On success the detail opens; any exception goes to resolveNetworkError, and the refresh
        // indicator is cleared either way.
        viewModel.getArticleById(id)
        { result: Result<Article> ->
            binding.swipeRefresh.isRefreshing = false
            result.exceptionOrNull()?.let { resolveNetworkError(it) }
            result.onSuccess { article -> openDetail(article) }
        }
    }

    companion object {
        private const val ARTICLE_ID = "article_id"
        const val TAG = "TrafficFragment"

        fun newInstance(): TrafficInfoFragment {
            return TrafficInfoFragment()
        }

        /**
         * Stores the id under ARTICLE_ID, which onViewCreated reads, loads and then removes.
         */
        fun newInstance(id: Long): TrafficInfoFragment {
            return TrafficInfoFragment().apply {
                arguments = bundleOf(
                    ARTICLE_ID to id
                )
            }
        }
    }
}
