/*
 * Passes an update result straight to the given listener, unchanged.
 */
package hu.peltafen.onkormanyzatom.view.edit_profile

import hu.peltafen.onkormanyzatom.data.model.UserData24

internal fun notifyUpdateResultBlock(
    listener: (Result<UserData24>) -> Unit,
    result: Result<UserData24>,
) = listener(result)
