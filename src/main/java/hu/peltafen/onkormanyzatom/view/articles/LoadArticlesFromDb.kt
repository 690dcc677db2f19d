/*
 * Reads one category's stored articles from the database, looked up by that category's id.
 */
package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.data.database.ArticlesDbHelper
import hu.peltafen.onkormanyzatom.data.model.Article

internal fun loadArticlesFromDb(category: Article.Category): List<Article> {
    return ArticlesDbHelper.getArticles(category.id)
}
