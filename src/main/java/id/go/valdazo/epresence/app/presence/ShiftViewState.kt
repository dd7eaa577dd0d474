package id.go.valdazo.epresence.app.presence

/** ActionClickListener's name for the change-shift view model. */
typealias ShiftViewState = app.presence.ShiftViewModel
