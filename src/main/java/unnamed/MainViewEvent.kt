package unnamed

/** What the main screen's view model tells it (OpenTab). */
abstract class MainViewEvent
