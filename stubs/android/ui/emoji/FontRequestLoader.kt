// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: lock, load callback (z loaded, y failed), font fetch, context, cleanUp.
package ui.emoji

import android.content.Context
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.MetadataRepo

abstract class FontRequestLoader(@JvmField val context: Context) {
    @JvmField val lock: Any = Any()
    @JvmField var callback: Callback? = null

    abstract fun fetchFont(): FontsContractCompat.FontInfo

    abstract fun cleanUp()

    interface Callback {
        fun z(metadata: MetadataRepo)

        fun y(throwable: Throwable)
    }
}
