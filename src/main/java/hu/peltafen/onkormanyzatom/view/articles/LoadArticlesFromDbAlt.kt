/*
 * Database read of one category's articles by id, reached through an ArticlesViewModel receiver.
 */
package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.data.database.ArticlesDbHelper
import hu.peltafen.onkormanyzatom.data.model.Article

internal fun ArticlesViewModel.loadArticlesFromDbAlt(category: Article.Category): List<Article> {
    return ArticlesDbHelper.getArticles(category.id)
}
