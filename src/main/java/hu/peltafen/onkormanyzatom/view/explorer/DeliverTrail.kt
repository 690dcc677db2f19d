/*
 * Wraps a loaded EducationTrail in a successful Result and hands it to the listener.
 */
package hu.peltafen.onkormanyzatom.view.explorer

import hu.peltafen.onkormanyzatom.data.model.EducationTrail

fun deliverTrail(listener: (Result<EducationTrail>) -> Unit, trail: EducationTrail) {
    listener.invoke(Result.success(trail))
}
