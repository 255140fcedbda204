package unnamed

/** The number of the user's posts shown on the profile. */
class PostsCountState(val count: Int) : NewsPostEvent()

/** EventBus: the profile was edited; the profile tab loads the user again. */
class ProfileChangedEvent
