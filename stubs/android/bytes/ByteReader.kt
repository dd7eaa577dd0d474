// Stand-ins for Glide's DefaultImageHeaderParser.Reader (private): the byte reader interface and its end-of-stream exception.
package bytes

import java.io.IOException

interface ByteReader {
    fun skip(total: Long): Long

    fun readUInt8(): Short

    fun readUInt16(): Int

    fun read(byteCount: Int, buffer: ByteArray): Int
}

class EndOfStreamException : IOException("Unexpectedly reached end of a file")
