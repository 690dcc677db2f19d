/*
 * Answer of sign-in and the social signups: the user record and the bearer tokens.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.model.UserData24

data class LoginResponse(val user: UserData24, val bearerAuthData: BearerAuthData)
