package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.data.model.Article

internal fun ArticlesViewModel.deliverArticleWithNoneCategory(result: Result<Article>, listener: (Result<Article>) -> Unit) {
    result.getOrNull()?.let { article ->
        article.category = Article.Category.NONE
        listener(Result.success(article))
    }
}
