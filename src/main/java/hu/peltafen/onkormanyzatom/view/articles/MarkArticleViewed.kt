/*
 * Runs updateViewedProperty on the article, then reports that same article to the listener as a
 * success.
 */
package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.data.model.Article

internal fun ArticlesViewModel.markArticleViewed(article: Article, listener: (Result<Article>) -> Unit) {
    updateViewedProperty(article)
    listener(Result.success(article))
}
