package hu.peltafen.onkormanyzatom.view.event_detail

/**
 * Passes the status result on to the listener.
 */
fun setEventStatusListener(listener: (Result<Any?>) -> Unit, it: Result<Any?>) {
    // The result is forwarded unchanged, so failures reach the listener too.
    listener(it)
}
