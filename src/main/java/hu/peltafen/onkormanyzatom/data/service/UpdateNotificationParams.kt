/*
 * Body that marks a notification as read or unread.
 */
package hu.peltafen.onkormanyzatom.data.service

data class UpdateNotificationParams(val read: Boolean)
