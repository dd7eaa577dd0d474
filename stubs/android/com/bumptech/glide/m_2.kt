// Stand-in for Glide's RequestManager with its lifecycle field (h_2) whose addListener is h.
package com.bumptech.glide

abstract class m_2 {
    abstract val h_2: Lifecycle

    interface Lifecycle {
        fun h(listener: m_2)
    }
}
