package hu.peltafen.onkormanyzatom.data.radio

/**
 * An activity that hosts the radio: its fragments reach the playback through its handler.
 */
interface RadioOwner {
    val radioHandler: RadioHandler
}
