/*
 * Keeps a per-category cache of traffic-info articles and exposes the articles, the category list
 * and the selected category as LiveData for a screen. Network calls run in onDefault through
 * Executor.articleService, and results are posted back to the LiveData. Each category has its own
 * DatePagingConfig, created on its first fetch, which supplies the request's key and limit and is
 * advanced with each page received. Selecting a category either republishes its cached list or
 * starts a fetch, while reset drops every cache and paging state before fetching again. Categories
 * start loading the first time the categories LiveData is touched.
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
import hu.peltafen.onkormanyzatom.util.DatePagingConfig
import hu.peltafen.onkormanyzatom.util.cancelChildren
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.HttpException

class TrafficInfoViewModel : ViewModel() {
    /**
     * Loaded articles per category; a missing entry means the category was never loaded, which
     * setSelectedCategory uses to decide whether to fetch.
     */
    private val articlesMap = HashMap<Article.Category, List<Article>>()
    /**
     * One paging state per category, so switching categories keeps each category's position.
     */
    private val pagingConfigsMap = HashMap<Article.Category, DatePagingConfig<Article>>()
    var listener: CategoryListener? = null

    private val articlesLiveData: MutableLiveData<ResultInfo<List<Article>>> by lazy {
        MutableLiveData<ResultInfo<List<Article>>>()
    }

    private val categoriesLiveData: MutableLiveData<ResultInfo<List<Article.Category>>> by lazy {
        // The also block calls fetchCategories while the lazy delegate initializes, so the first
        // getCategories call starts the network load.
        MutableLiveData<ResultInfo<List<Article.Category>>>().also {
            fetchCategories()
        }
    }

    private val selectedCategoryLiveData: MutableLiveData<Article.Category> by lazy {
        MutableLiveData<Article.Category>(Article.Category.ALL)
    }

    /**
     * The LiveData starts at ALL and is written only by setSelectedCategory with a non-null value,
     * so the assertion holds.
     */
    private val currentCategory: Article.Category
        get() = selectedCategoryLiveData.value!!

    private val pagingConfig
        get() = pagingConfigsMap[currentCategory]

    /**
     * Traced: with no config yet, the let is skipped, the elvis gives false and the result is
     * true; with a config whose hasMoreItems is false, the inner value is true and the result is
     * false.
     */
    val hasMoreItems: Boolean
        get() = !(pagingConfig?.let { !it.hasMoreItems } ?: false)

    fun getArticles(): LiveData<ResultInfo<List<Article>>> = articlesLiveData

    fun getCategories(): LiveData<ResultInfo<List<Article.Category>>> = categoriesLiveData

    fun getSelectedCategory(): LiveData<Article.Category> = selectedCategoryLiveData

    fun reset() {
        articlesMap.clear()
        pagingConfigsMap.clear()

        fetchArticles()
    }

    fun fetchArticles() {
        cancelChildren()

        // Creates the category's paging config on its first fetch, keyed by article.created, so
        // the non-null assertion below holds.
        with(pagingConfigsMap) {
            this[currentCategory] = (this[currentCategory]
                ?: DatePagingConfig { article: Article -> article.created })
        }

        // Captured here so that a page arriving after the selection has changed is still stored
        // under the category it was requested for.
        val category = currentCategory
        val pagingConfig = pagingConfig!!
        // ALL builds a DatePaging and any other category builds a CategoryPaging with its id; the
        // request reads only from and limit.
        val paging =
            if (currentCategory == Article.Category.ALL)
                DatePaging(pagingConfig.key, pagingConfig.limit)
            else
                CategoryPaging(
                    currentCategory.id,
                    pagingConfig.key,
                    pagingConfig.limit
                )

        onDefault {
            Executor.articleService.getAllTrafficInfo(
                paging.from,
                paging.limit
            ).runCatching {
                execute()
            }.onFailure {
                // Any failure posts an empty list together with the error.
                articlesLiveData.postValue(ResultInfo(arrayListOf(), it))
            }.onSuccess {
                if (it.isSuccessful) {
                    it.body()
                        .runCatching { this!! }
                        .onFailure {
                            articlesLiveData.postValue(ResultInfo(arrayListOf(), it))
                        }
                        .onSuccess {
                            // Every traffic article is tagged NONE, whatever category the server
                            // sent. The page is merged into the loaded ones, newest first.
                            it.forEach { it.category = Article.Category.NONE }
                            // The paging state advances on the background thread before the merge
                            // below.
                            pagingConfig.onUpdate(it)
                            onUI {
                                // Example: cached [A(created 3), B(2)] plus page [B(2), C(1)]
                                // gives [A, B, C]; distinct depends on Article equality, and
                                // ordering is newest first.
                                val items = ((articlesMap[category] ?: emptyList()) + it)
                                    .distinct()
                                    .sortedByDescending(articleCreatedSelector)
                                articlesMap[category] = items
                                articlesLiveData.postValue(ResultInfo(items))
                            }
                        }
                } else it.runCatching { throw HttpException(this) }
                    .onFailure {
                        articlesLiveData.postValue(ResultInfo(arrayListOf(), it))
                    }
            }
        }
    }

    // The listener is called with the article, or with the failure when it could not be loaded
    fun getArticleById(id: Long, listener: (Result<Article>) -> Unit) {
        onDefault {
            Executor.articleService.getTrafficInfoBy(id).runCatching {
                execute()
            }.onFailure {
                onUI { listener(Result.failure(it)) }
            }.onSuccess {
                if (it.isSuccessful) {
                    it.body()
                        .runCatching { this!! }
                        .onFailure { onUI { listener(Result.failure(it)) } }
                        .onSuccess {
                            // Tagged NONE, the same as articles in the list fetch.
                            it.category = Article.Category.NONE
                            onUI { listener(Result.success(it)) }
                        }
                } else onUI { listener(Result.failure(HttpException(it))) }
            }
        }
    }

    fun setSelectedCategory(category: Article.Category) {
        // Set first, because currentCategory reads it in the lookups below and in fetchArticles.
        selectedCategoryLiveData.value = category

        // A cached list, even an empty one, is republished synchronously instead of being fetched
        // again.
        if (articlesMap[currentCategory] == null)
            fetchArticles()
        else
            articlesLiveData.value = ResultInfo(articlesMap[currentCategory]!!)

    }

    fun fetchCategories() {
        onDefault {
            Executor.articleService.getArticleCategories().runCatching {
                execute()
            }.onFailure {
                // If no categories are loaded yet, this falls back to ArticlesDbHelper's stored
                // categories together with the error; otherwise it keeps the current list and
                // attaches the error through continueWithError.
                categoriesLiveData.postValue(
                    if (categoriesLiveData.value?.result.isNullOrEmpty())
                        ResultInfo(ArticlesDbHelper.articleCategories, it)
                    else categoriesLiveData.value!!.continueWithError(it)
                )
            }.onSuccess {
                if (it.isSuccessful) {
                    it.body()
                        .runCatching { this!! }
                        .onFailure {
                            categoriesLiveData.postValue(
                                if (categoriesLiveData.value?.result.isNullOrEmpty())
                                    ResultInfo(ArticlesDbHelper.articleCategories, it)
                                else categoriesLiveData.value!!.continueWithError(it)
                            )
                        }.onSuccess {
                            // The database update runs on Main at the same time as the post, and
                            // join keeps this coroutine alive until the update finishes.
                            val update = async(Dispatchers.Main) { ArticlesDbHelper.updateAllCategories(it) }
                            categoriesLiveData.postValue(ResultInfo(it))
                            update.join()
                        }
                } else {
                    it.runCatching { throw HttpException(this) }
                        .onFailure {
                            categoriesLiveData.postValue(
                                if (categoriesLiveData.value?.result.isNullOrEmpty())
                                    ResultInfo(ArticlesDbHelper.articleCategories, it)
                                else categoriesLiveData.value!!.continueWithError(it)
                            )
                        }
                }
            }
        }
    }

    interface CategoryListener {
        fun onCategorySelect()
    }
}
