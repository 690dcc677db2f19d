/*
 * Delivers a trail to the listener as a success Result, with the call made inside the block given
 * to the onUI helper.
 */
package hu.peltafen.onkormanyzatom.view.explorer

import hu.peltafen.onkormanyzatom.data.model.EducationTrail
import hu.peltafen.onkormanyzatom.util.onUI

suspend fun deliverTrailOnUi(listener: (Result<EducationTrail>) -> Unit, trail: EducationTrail) {
    onUI {
        deliverTrail(listener, trail)
    }
}
