/*
 * Passes the article list to ArticlesDbHelper.updateArticles from within an ArticlesViewModel
 * extension.
 */
package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.data.database.ArticlesDbHelper
import hu.peltafen.onkormanyzatom.data.model.Article

internal fun ArticlesViewModel.updateArticlesDbAlt(articles: List<Article>) {
    ArticlesDbHelper.updateArticles(articles)
}
