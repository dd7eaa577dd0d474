package id.go.valdazo.epresence.utils

/** Request codes. */
object AppCode {
    /** Location permission asked from the home screen (HomeClickListener asks with the same 1000). */
    const val REQUEST_CODE_LOCATION_IN_OUT = 1000
}
