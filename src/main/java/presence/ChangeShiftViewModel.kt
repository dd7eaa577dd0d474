package presence

/** ChangeShiftActivity's name for the change-shift view model. */
typealias ChangeShiftViewModel = app.presence.ShiftViewModel
