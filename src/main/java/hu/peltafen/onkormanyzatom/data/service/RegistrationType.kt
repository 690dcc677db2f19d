/*
 * Deprecated abstract base class with no members.
 */
package hu.peltafen.onkormanyzatom.data.service

@Deprecated("")
abstract class RegistrationType
