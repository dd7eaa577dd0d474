// Stand-in for ContentInfoCompat's API-31 builder BuilderCompat31Impl (private in androidx.core), handing on to the public ContentInfoCompat.Builder.
package contentinfo

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import coreview.BuilderCompat

class BuilderCompat31Impl(clip: ClipData, source: Int) : BuilderCompat {
    private val builder = ContentInfoCompat.Builder(clip, source)

    override fun setLinkUri(uri: Uri?) {
        builder.setLinkUri(uri)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): ContentInfoCompat = builder.build()
}
