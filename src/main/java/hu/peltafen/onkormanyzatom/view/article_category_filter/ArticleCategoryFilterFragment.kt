/*
 * Lets the user pick an article category filter through an `ArticlesViewModel` shared with the
 * activity. The adapter starts from the view model's current selection. Each categories emission
 * is prefixed with `Article.Category.ALL` and submitted to the adapter. Swipe-to-refresh asks the
 * view model to fetch again, and the observer stops the spinner. Choosing a category stores it in
 * the view model and goes back.
 */
package hu.peltafen.onkormanyzatom.view.article_category_filter

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.databinding.FragmentArticleCategoryFilterBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.view.articles.ArticlesViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import java.io.IOException

class ArticleCategoryFilterFragment :
    BaseFragment<FragmentArticleCategoryFilterBinding>(),
    OnItemClickListener<Article.Category> {
    /**
     * Lazy, so `viewModel` is first read in `onViewCreated`; `selectedCategory` must hold a value
     * by then or the `!!` throws.
     */
    private val adapter by lazy { ArticleCategoryAdapter(viewModel.selectedCategory.value!!.id, this) }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.root.apply {
            // Only the bottom padding follows the system bar inset, so the last rows are not
            // covered; the other paddings are kept.
            setPadding(paddingLeft, paddingTop, paddingRight, insets.getSystemBottom())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = SpaceItemDecoration(
            resources.getDimensionPixelOffset(R.dimen.dp_20)
        )
        setupViews()
        observeData()
    }

    private fun setupViews() {
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchCategories() }
    }

    private fun observeData() {
        // Each emission stops the refresh spinner and rebuilds the list. A null result still
        // yields a list containing only ALL. An `IOException` error shows a no-connection toast,
        // while other errors show no message.
        viewModel.categories.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
            val categories = arrayListOf(Article.Category.ALL)
            categories += it.result ?: emptyList()
            adapter.submitList(categories)
            if (it.error is IOException)
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
        }
    }

    override fun getLayoutResId() = R.layout.fragment_article_category_filter

    override fun onItemClick(item: Article.Category) {
        // The choice is written to the shared view model before leaving, so other screens
        // observing it in this activity see the new filter.
        viewModel.setSelectedCategory(item)
        onBackPressed()
    }

    /**
     * `activityViewModels` returns the instance scoped to the host activity, shared with the
     * articles screen.
     */
    private val viewModel by activityViewModels<ArticlesViewModel>()

    companion object {
        const val TAG = "ArticleCategoryFilterFragment"
        fun newInstance() = ArticleCategoryFilterFragment()
    }
}
