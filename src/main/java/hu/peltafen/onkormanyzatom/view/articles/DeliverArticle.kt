package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.data.model.Article

// Failed results are passed on to the listener too.
internal fun deliverArticle(result: Result<Article>, listener: (Result<Article>) -> Unit) {
    listener(result)
}
