/*
 * Writes the given list of articles to the database in one ArticlesDbHelper call.
 */
package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.data.database.ArticlesDbHelper
import hu.peltafen.onkormanyzatom.data.model.Article

internal fun ArticlesViewModel.updateArticlesDb(articles: List<Article>) {
    ArticlesDbHelper.updateArticles(articles)
}
