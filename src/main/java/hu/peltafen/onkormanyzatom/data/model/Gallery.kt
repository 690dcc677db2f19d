package hu.peltafen.onkormanyzatom.data.model

/**
 * A gallery category; ALL (id -1) stands for every gallery.
 */
data class Gallery(val id: Long, val name: String) {

    companion object {
        val ALL = Gallery(-1, "")
    }
}
