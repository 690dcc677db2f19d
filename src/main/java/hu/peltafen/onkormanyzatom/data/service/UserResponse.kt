package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.UserData

/**
 * The user as the JSON-RPC calls answer it, the same record UserData holds.
 */
@Suppress("DEPRECATION")
typealias UserResponse = UserData
