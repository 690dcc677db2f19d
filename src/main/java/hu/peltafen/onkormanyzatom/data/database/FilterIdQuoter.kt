/*
 * Wraps a Filter id in single quotes, so id 7 becomes '7'.
 */
package hu.peltafen.onkormanyzatom.data.database

import hu.peltafen.onkormanyzatom.data.model.Filter

object FilterIdQuoter : (Filter) -> CharSequence {
    override fun invoke(it: Filter): CharSequence = "'${it.id}'"
}
