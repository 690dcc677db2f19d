package hu.peltafen.onkormanyzatom.view.adventure.adventures

/** Calls the listener with a Success wrapping [success]. */
internal suspend fun notifyDownloadResult(listener: (Result<Boolean>) -> Unit, success: Boolean) {
    // Always a success Result; a failed download arrives as success(false).
    listener(Result.success(success))
}
