// Stand-in for emoji2's MetadataListReader.read (internal): hands the font's metadata buffer on, positioned at its start.
package compat

import java.nio.ByteBuffer

object TypefaceHelper {
    @JvmStatic
    fun readMetadata(buffer: ByteBuffer): ByteBuffer = buffer.duplicate().apply { rewind() }
}
