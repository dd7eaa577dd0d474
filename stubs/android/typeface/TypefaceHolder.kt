// Stand-in for TypefaceCompat's private static impl: createFromFontInfo hands on to TypefaceCompat.
package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

object TypefaceHolder {
    @JvmField
    val impl: Impl = Impl()

    class Impl {
        fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}
