/*
 * Defines a private no-op function object that takes no arguments and returns Unit.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

private object OnQrResultCallback : () -> Unit {
    override fun invoke() {}
}
