package mainapp

/**
 * A screen of the main app hosted by MainAppActivity; it is injected when it attaches.
 */
interface MainAppScreen
