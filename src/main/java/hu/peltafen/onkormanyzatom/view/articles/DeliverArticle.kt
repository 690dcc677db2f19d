package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.data.model.Article

// Failed results are dropped without notifying the listener.
internal fun deliverArticle(result: Result<Article>, listener: (Result<Article>) -> Unit) {
    // The success is rewrapped around the same article object, not a copy.
    result.getOrNull()?.let { article ->
        listener(Result.success(article))
    }
}
