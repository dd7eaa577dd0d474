package app.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's screens.
 */
open class ActivityHost : AppCompatActivity()
