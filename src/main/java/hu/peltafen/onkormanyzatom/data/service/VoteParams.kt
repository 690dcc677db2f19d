/*
 * A vote on a module: the module id and whether the vote is positive.
 */
package hu.peltafen.onkormanyzatom.data.service

data class VoteParams(val moduleId: Int, val positive: Boolean)
