/*
 * Tells the listener whether the phone number returned by the server exactly equals the requested
 * one.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.UserResponse

fun addPhoneNumberMatchNotifier(
    listener: (Result<Boolean>) -> Unit,
    user: UserResponse,
    phone: String
) = listener(Result.success(user.phoneNumber == phone))
