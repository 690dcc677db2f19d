package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Problem

/**
 * The problem lists of one answer; a list the answer leaves out stays empty.
 */
class Problems {
    var userAll: List<Problem> = emptyList()
    var solved: List<Problem> = emptyList()
    var notSolved: List<Problem> = emptyList()
}
