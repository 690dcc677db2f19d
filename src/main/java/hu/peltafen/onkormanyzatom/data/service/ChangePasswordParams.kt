/*
 * Body of UserService.changePassword, sent with PUT to api/v2.4/users/password.
 */
package hu.peltafen.onkormanyzatom.data.service

data class ChangePasswordParams(val currentPassword: String, val newPassword: String, val logoutAllDevices: Boolean)
