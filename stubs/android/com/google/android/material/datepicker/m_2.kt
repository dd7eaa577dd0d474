// Stand-in for Material's shrunk date-picker click owner (h).
package com.google.android.material.datepicker

abstract class m_2 {
    abstract fun h()
}
