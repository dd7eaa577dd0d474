// Stand-in for Material's shrunk time-picker runnable owner (m).
package com.google.android.material.timepicker

abstract class e_2 {
    abstract fun m()
}
