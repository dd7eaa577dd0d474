// Stand-in for a shrunk bag of library statics the copies call as com.bumptech.glide.c_2: j = MaterialColors.getColor(view, attr).
package com.bumptech.glide

import android.view.View
import com.google.android.material.color.MaterialColors

object c_2 {
    @JvmStatic
    fun j(view: View, attr: Int): Int = MaterialColors.getColor(view, attr)
}
