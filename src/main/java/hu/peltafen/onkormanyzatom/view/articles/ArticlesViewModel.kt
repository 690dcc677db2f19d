/*
 * Backs the article list. For each category it keeps the loaded articles and a date paging state,
 * and it requests the next page either through the signed RPC API or, for the traffic information
 * type, through the article service. Pages are merged into one list posted on articlesLiveData.
 * Failed requests fall back to stored articles or attach the error to what is already shown, and
 * traffic information is never stored. The type is read on every request, so setType must come
 * before the first fetch for that fetch to reach the right service.
 */
package hu.peltafen.onkormanyzatom.view.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.ArticlesDbHelper
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.continueWithError
import hu.peltafen.onkormanyzatom.data.service.CategoryPaging
import hu.peltafen.onkormanyzatom.data.service.DatePaging
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.GetByUserIdParams
import hu.peltafen.onkormanyzatom.data.service.Paging
import hu.peltafen.onkormanyzatom.data.service.Rpc
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.DatePagingConfig
import hu.peltafen.onkormanyzatom.util.cancelChildren
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.Call
import retrofit2.HttpException

class ArticlesViewModel : ViewModel() {
    /**
     * A missing key means the category was never loaded, which setSelectedCategory uses to decide
     * whether to fetch.
     */
    private val articlesMap = HashMap<Article.Category, List<Article>>()
    /**
     * One cursor per category, so switching categories keeps each category's position.
     */
    private val pagingConfigsMap = HashMap<Article.Category, DatePagingConfig<Article>>()
    private var listener: CategoryListener? = null
    private var type: ArticlesFragment.Type? = null

    private val isTrafficInfo: Boolean
        get() = type == ArticlesFragment.Type.TRAFFIC_INFORMATION

    private val articlesLiveData: MutableLiveData<ResultInfo<List<Article>>> by lazy {
        MutableLiveData<ResultInfo<List<Article>>>()
    }

    /**
     * Categories are fetched the first time this is accessed.
     */
    private val categoriesLiveData: MutableLiveData<ResultInfo<List<Article.Category>>> by lazy {
        MutableLiveData<ResultInfo<List<Article.Category>>>().also {
            fetchCategories()
        }
    }

    private val selectedCategoryLiveData: MutableLiveData<Article.Category> by lazy {
        // Starts at ALL, so the !! in currentCategory holds before any selection.
        MutableLiveData<Article.Category>(Article.Category.ALL)
    }

    private val currentCategory: Article.Category
        get() = selectedCategoryLiveData.value!!

    private val pagingConfig
        get() = pagingConfigsMap[currentCategory]

    val hasMoreItems: Boolean
        get() = !(pagingConfig?.let { !it.hasMoreItems } ?: false)

    val articles: LiveData<ResultInfo<List<Article>>> get() = articlesLiveData

    val categories: LiveData<ResultInfo<List<Article.Category>>> get() = categoriesLiveData

    val selectedCategory: LiveData<Article.Category> get() = selectedCategoryLiveData

    fun setListener(listener: CategoryListener) {
        this.listener = listener
    }

    fun setType(type: ArticlesFragment.Type?) {
        this.type = type
    }

    /**
     * Clears every category's cache and paging, so the next fetch starts from the first page.
     */
    fun reset() {
        articlesMap.clear()
        pagingConfigsMap.clear()

        fetchArticles()
    }

    fun fetchArticles() {
        cancelChildren()

        // Captured now, so results are filed under this category even if the selection changes
        // during the request.
        val category = currentCategory
        val pagingConfig = pagingConfigsMap.getOrPut(category) {
            DatePagingConfig { article: Article -> article.created }
        }
        // ALL pages by date only; other categories also send their id.
        val paging =
            if (category == Article.Category.ALL)
                DatePaging(pagingConfig.key, pagingConfig.limit)
            else
                CategoryPaging(category.id, pagingConfig.key, pagingConfig.limit)

        onDefault {
            requestArticles(paging)
                .onFailure { error ->
                    // With nothing loaded yet, the stored articles of the category are shown with
                    // the error (traffic information is not stored).
                    val loaded = articlesMap[category]
                    articlesLiveData.postValue(
                        if (loaded.isNullOrEmpty())
                            ResultInfo(if (isTrafficInfo) emptyList() else loadArticlesFromDb(category), error, false)
                        else ResultInfo(loaded).continueWithError(error)
                    )
                }
                .onSuccess { newItems ->
                    pagingConfig.onUpdate(newItems)
                    // The map and LiveData are written on the UI thread, which allows setValue
                    // here.
                    onUI {
                        // The new page is merged into the loaded ones, newest first.
                        val items = ((articlesMap[category] ?: emptyList()) + newItems)
                            .distinct()
                            .sortedByDescending(articleCreatedSelector)
                        articlesMap[category] = items
                        articlesLiveData.value = ResultInfo(items)
                        // Only the new page is passed to the database update, not the merged list.
                        if (!isTrafficInfo) updateArticlesDb(newItems)
                    }
                }
        }
    }

    /**
     * Traffic information comes from a plain call with from and limit, and its articles are tagged
     * NONE on success; other articles use the RPC, signed with the hash and timestamp from migz().
     */
    private fun requestArticles(paging: DatePaging): Result<List<Article>> =
        if (isTrafficInfo) {
            Executor.articleService.getAllTrafficInfo(paging.from, paging.limit)
                .executeAsResult()
                .onSuccess { it.forEach { article -> article.category = Article.Category.NONE } }
        } else {
            val migz = paging.migz()!!
            Executor.apiService.getAllArticles(migz.migzHash, Rpc<Paging>("getAllArticles", paging, migz.timeStamp))
                .executeRpc()
        }

    // The listener is only called when the article could be loaded
    fun getArticleById(id: Long, listener: (Result<Article>) -> Unit) {
        onDefault {
            // The service is chosen by type at request time, as in requestArticles.
            if (isTrafficInfo) {
                val result = Executor.articleService.getTrafficInfoBy(id).executeAsResult()
                    .mapCatching { it!! }
                onUI { deliverArticleWithNoneCategory(result, listener) }
            } else {
                val params = GetByUserIdParams(id)
                val migz = params.migz()!!
                val result = Executor.apiService.getArticleById(migz.migzHash, params.toRpc("getArticleById", migz.timeStamp))
                    .executeRpc()
                onUI { deliverArticle(result, listener) }
            }
        }
    }

    /**
     * Marks the article as read and stores it, so the list shows it as viewed.
     */
    fun updateViewedProperty(article: Article) {
        // The flag is set for traffic information too, but then no database update follows.
        article.viewed = true
        if (!isTrafficInfo) updateArticlesDb(listOf(article))
    }

    /**
     * Must be called on the main thread, because LiveData.setValue is used. A cached list is shown
     * if present; otherwise the articles are fetched.
     */
    fun setSelectedCategory(category: Article.Category) {
        // setValue, not postValue, so currentCategory below already reads the new category.
        selectedCategoryLiveData.value = category
        listener?.onCategorySelect()

        // A category loaded before shows its cached list with no request.
        if (articlesMap[currentCategory] == null)
            fetchArticles()
        else
            articlesLiveData.value = ResultInfo(articlesMap[currentCategory]!!)
    }

    fun fetchCategories() {
        onDefault {
            Executor.articleService.getArticleCategories()
                .executeAsResult()
                .onFailure {
                    // With no categories shown yet, fall back to the stored categories plus the
                    // error; otherwise keep the shown list and attach the error.
                    categoriesLiveData.postValue(
                        if (categoriesLiveData.value?.result.isNullOrEmpty())
                            ResultInfo(ArticlesDbHelper.articleCategories, it)
                        else categoriesLiveData.value!!.continueWithError(it)
                    )
                }
                .onSuccess {
                    categoriesLiveData.postValue(ResultInfo(it))
                    onUI { updateCategoriesDb(it) }
                }
        }
    }

    // Transport errors and unsuccessful responses become failures
    private fun <T> Call<T>.executeAsResult(): Result<T> = runCatching { execute() }.mapCatching {
        // A success with a null body throws inside mapCatching, so it also ends as a failure.
        if (it.isSuccessful) it.body()!! else throw HttpException(it)
    }

    // An error answered inside the JSON-RPC body becomes an RpcException
    private fun <T> Call<RpcResponse<T>>.executeRpc(): Result<T> = executeAsResult().mapCatching {
        // isSuccessful here is the RPC body's flag, since executeAsResult already checked the HTTP
        // status, and a missing result also fails through !!.
        if (it.isSuccessful) it.result!! else throw RpcException(it)
    }

    /**
     * Called by setSelectedCategory after the selection changes and before the articles are
     * updated.
     */
    interface CategoryListener {
        fun onCategorySelect()
    }
}
