/*
 * Interface that declares no calls.
 */
package hu.peltafen.onkormanyzatom.data.service

interface SmartMapService
