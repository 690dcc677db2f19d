/*
 * Request body naming one problem by its id.
 */
package hu.peltafen.onkormanyzatom.data.service

data class ConnectProblemParams(val problemId: Long)
