/*
 * Forwards a trail Result, success or failure, to the listener exactly as given.
 */
package hu.peltafen.onkormanyzatom.view.explorer

import hu.peltafen.onkormanyzatom.data.model.EducationTrail

fun deliverTrailsResult(listener: (Result<EducationTrail>) -> Unit, result: Result<EducationTrail>) {
    listener.invoke(result)
}
