package unnamed

/** The places filter screen ticks and unticks place types the same way the pet filter screen does. */
typealias FilterPlacesViewModel = FilterPetsViewModel
