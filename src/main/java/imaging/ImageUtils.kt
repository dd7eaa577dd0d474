package imaging

/** The face record's name for the photo helper. */
typealias ImageUtils = AvatarLoader
