/*
 * Hands the full category list to the database helper's updateAllCategories, called on an
 * ArticlesViewModel.
 */
package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.data.database.ArticlesDbHelper
import hu.peltafen.onkormanyzatom.data.model.Article

internal fun ArticlesViewModel.updateCategoriesDb(categories: List<Article.Category>) {
    ArticlesDbHelper.updateAllCategories(categories)
}
