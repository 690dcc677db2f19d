package hu.peltafen.onkormanyzatom.util

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.ApiService
import hu.peltafen.onkormanyzatom.data.service.AuthService
import hu.peltafen.onkormanyzatom.data.service.NotificationService
import hu.peltafen.onkormanyzatom.data.service.UserService

// The other forms in which callers call the RequestUtils helpers: the getter names of the service
// properties. They live apart because on the JVM they share the signatures of the originals.

fun ViewModel.getAuthService(): AuthService = authService
fun ViewModel.getUserService(): UserService = userService
fun ViewModel.getApiService(): ApiService = apiService
fun ViewModel.getNotificationService(): NotificationService = notificationService
