package hu.peltafen.onkormanyzatom.data.model.adventure

/**
 * A task of a point that the user can complete.
 */
abstract class CompletableTask {
    abstract var completed: Boolean
}
