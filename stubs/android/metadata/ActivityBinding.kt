// Stand-in for emoji2's MetadataRepo built from a typeface and its metadata buffer (that constructor is private in the library).
package metadata

import android.graphics.Typeface
import androidx.emoji2.text.MetadataRepo
import java.nio.ByteBuffer

class ActivityBinding(typeface: Typeface, metadata: ByteBuffer) {
    @JvmField
    val repo: MetadataRepo = MetadataRepo.create(typeface, metadata)
}
