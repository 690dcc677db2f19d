/*
 * Empty class with no fields or methods.
 */
package hu.peltafen.onkormanyzatom.data.service

class GetPointsParams
