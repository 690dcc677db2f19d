/*
 * Lambda mapping each article to its created value, which may be null.
 */
package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.data.model.Article

internal val articleCreatedSelector: (Article) -> Long? = { article -> article.created }
