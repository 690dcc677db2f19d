package hu.peltafen.onkormanyzatom.view.base

/**
 * An activity that shows SplashFragment over its content.
 */
interface SplashContainer {
    /**
     * Adds the fragment that the splash covers.
     */
    fun addUnderlyingFragment()

    /**
     * Removes the splash once it has finished.
     */
    fun removeSplashContainer()
}
