/*
 * Forwards a result to the listener after setting a successful article's category to NONE in
 * place; failures pass through unchanged.
 */
package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.data.model.Article

internal fun ArticlesViewModel.deliverArticleWithNoneCategory(result: Result<Article>, listener: (Result<Article>) -> Unit) {
    result.onSuccess { article -> article.category = Article.Category.NONE }
    listener(result)
}
