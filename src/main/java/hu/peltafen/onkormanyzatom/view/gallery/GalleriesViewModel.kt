/*
 * Keeps the gallery screen's state as LiveData: a paged list of images, the list of categories and
 * the selected category. The images and categories each start their first network fetch the first
 * time they are read. Image pages are requested inside onDefault, and their results are posted to
 * the main looper. Each new page is appended to the earlier list, or replaces it after a reset.
 * Selecting a category notifies the listener, stores the category and resets paging. A generation
 * counter drops any response to a request made before the latest reset.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Gallery
import hu.peltafen.onkormanyzatom.data.model.Image
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.continueWith
import hu.peltafen.onkormanyzatom.data.model.continueWithError
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.PageSlicePagingConfig
import hu.peltafen.onkormanyzatom.util.onDefault
import retrofit2.HttpException

class GalleriesViewModel() : ViewModel() {

    private val pagingConfig = PageSlicePagingConfig<Image>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each reset increments this. A fetch captures it when it starts, and its result is applied
     * only if the value still matches. For example, a page requested at 2 is dropped once a reset
     * moves the counter to 3.
     */
    private var generation = 0
    var listener: CategoryListener? = null

    val hasMoreItems
        get() = pagingConfig.hasMoreItems

    var hasMore = true

    /**
     * Reading galleries for the first time creates this and starts the first page fetch.
     */
    private val mutableGalleries: MutableLiveData<ResultInfo<List<Image>>> by lazy {
        MutableLiveData<ResultInfo<List<Image>>>().also { fetchGalleries() }
    }

    val galleries: LiveData<ResultInfo<List<Image>>>
        get() = mutableGalleries

    private val mutableCategories: MutableLiveData<ResultInfo<List<Gallery>>> by lazy {
        MutableLiveData<ResultInfo<List<Gallery>>>().also { fetchCategories() }
    }

    val categories: LiveData<ResultInfo<List<Gallery>>>
        get() = mutableCategories

    private val selectedCategoryLiveData: MutableLiveData<Gallery> by lazy { MutableLiveData(Gallery.ALL) }
    /**
     * This starts as Gallery.ALL and is only assigned a non-null category in setSelectedCategory,
     * so the assertion holds.
     */
    private val selectedCategory get() = selectedCategoryLiveData.value!!

    val selectedCategoryData: LiveData<Gallery>
        get() = selectedCategoryLiveData

    fun reset() {
        // The counter is bumped before the new fetch so that any response still in flight for the
        // old category becomes stale.
        generation++
        pagingConfig.reset()
        fetchGalleries(reset = true)
    }

    fun setSelectedCategory(category: Gallery) {
        listener?.onCategorySelect()
        selectedCategoryLiveData.value = category
        reset()
    }

    fun fetchGalleries(reset: Boolean = false) {
        // The generation is read on the calling thread, before the request starts, so the
        // main-thread check compares against the generation at request time.
        val gen = generation
        onDefault {
            // A category id of -1 means no category filter
            Executor.galleryService.getGalleryImages(pagingConfig.key as Int, pagingConfig.limit, if (selectedCategory.id == -1L) null else selectedCategory.id)
                    .runCatching { execute() }
                    .mapCatching {
                        // A non-successful HTTP response is turned into an HttpException so that
                        // it takes the onFailure path.
                        if (it.isSuccessful) it.body() else throw HttpException(it)
                    }.onFailure {
                        // Results are applied on the main thread, and results of an earlier
                        // reset are dropped.
                        mainHandler.post {
                            if (gen == generation) mutableGalleries.value = mutableGalleries.value.continueWithError(it)
                        }
                    }.onSuccess { images ->
                        mainHandler.post {
                            if (gen == generation) {
                                // Paging only advances for accepted responses, so a dropped stale
                                // page never moves the key.
                                pagingConfig.onUpdate(images!!.images)
                                mutableGalleries.value = mutableGalleries.value.continueWith { prev ->
                                    if (reset) images.images else (prev ?: listOf()) + images.images
                                }
                            }
                        }
                    }
        }
    }

    fun fetchCategories() {
        onDefault {
            Executor.galleryService.getGalleries().runCatching { execute() }
                    .mapCatching {
                        if (it.isSuccessful) it.body() else throw HttpException(it)
                    }.onFailure {
                        // Category results are posted from the background with no generation
                        // check; on failure the error value is built from the current value.
                        mutableCategories.postValue(mutableCategories.value.continueWithError(it))
                    }.onSuccess {
                        // On success the categories are replaced outright with a fresh ResultInfo.
                        mutableCategories.postValue(ResultInfo(it))
                    }
        }
    }

    interface CategoryListener {
        fun onCategorySelect()
    }
}
