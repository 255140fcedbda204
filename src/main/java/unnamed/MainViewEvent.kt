package unnamed

/** What the main screen's view model tells it (OpenTab); the argument is unused. */
abstract class MainViewEvent(@Suppress("UNUSED_PARAMETER") marker: Any? = null)
