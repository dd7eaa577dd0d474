/*
 * Puts two unrelated uses in one class, chosen by kind. The first is a growable bit list of linked
 * 64-bit buckets: index i sits in bucket i/64 at bit i%64, and each method recurses down next,
 * subtracting 64 per hop. get, set, insert and remove create buckets as needed. insert and remove
 * carry one bit across each bucket boundary so that later indices shift. The second is
 * readHeaders, which reads lines from a BufferedSource under a shared byte budget until a blank
 * line. The suppression lets it call OkHttp's non-public addLenient.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cache

import java.io.EOFException
import okhttp3.Headers
import okio.BufferedSource

/**
 * Either a chain of 64-bit buckets ([kind] 0, [next] is the following bucket),
 * or a reader of header lines ([kind] 1, [next] is the source and [bits] the bytes still allowed).
 */
class BitSetChain {
  val kind: Int
  var bits: Long
  var next: Any? = null

  constructor(source: BufferedSource) {
    kind = 1
    next = source
    // byte limit for all header lines together
    bits = 262144L
  }

  constructor() {
    kind = 0
    bits = 0L
  }

  fun clear(index: Int) {
    if (index >= 64) {
      (next as BitSetChain?)?.clear(index - 64)
    } else {
      bits = bits and (1L shl index).inv()
    }
  }

  fun countOnesBefore(index: Int): Int {
    val nextBucket = next as BitSetChain?
    if (nextBucket == null) {
      if (index >= 64) {
        return java.lang.Long.bitCount(bits)
      }
      // Masks the bits below index. For index 3, (1 shl 3) - 1 = 0b111, so only bits 0 to 2 are
      // counted.
      return java.lang.Long.bitCount(bits and (1L shl index) - 1L)
    }
    if (index < 64) {
      return java.lang.Long.bitCount(bits and (1L shl index) - 1L)
    }
    val nextCount = nextBucket.countOnesBefore(index - 64)
    return java.lang.Long.bitCount(bits) + nextCount
  }

  fun ensureNext() {
    if ((next as BitSetChain?) == null) {
      next = BitSetChain()
    }
  }

  fun get(index: Int): Boolean {
    if (index >= 64) {
      ensureNext()
      return (next as BitSetChain).get(index - 64)
    }
    return (bits and (1L shl index)) != 0L
  }

  fun insert(index: Int, value: Boolean) {
    if (index >= 64) {
      ensureNext()
      (next as BitSetChain).insert(index - 64, value)
    } else {
      val current = bits
      val lastBitSet = (current and Long.MIN_VALUE) != 0L
      val mask = (1L shl index) - 1L
      // Moves the bits at index and above up one and keeps the lower bits. With bits 0b1011 and
      // index 1 this gives 0b10101, then the new value is written at bit 1.
      bits = ((current and mask.inv()) shl 1) or (current and mask)
      if (value) {
        set(index)
      } else {
        clear(index)
      }
      // The bit pushed out of position 63 goes into bucket 0 of next. A zero carry still goes on
      // if a next bucket exists, so later buckets shift too.
      if (lastBitSet || (next as BitSetChain?) != null) {
        ensureNext()
        (next as BitSetChain).insert(0, lastBitSet)
      }
    }
  }

  @Throws(EOFException::class)
  fun readHeaders(): Headers {
    val builder = Headers.Builder()
    while (true) {
      // Throws EOFException if no line end comes within the remaining budget. The budget shrinks
      // by each line's length, so it covers all lines together.
      val line = (next as BufferedSource).readUtf8LineStrict(bits)
      bits -= line.length.toLong()
      if (line.length == 0) {
        return builder.build()
      }
      // Searching from 1 means a colon at position 0 is never the split point. For ":a:b" the name
      // is ":a".
      val colon = line.indexOf(':', 1)
      if (colon != -1) {
        val name = line.substring(0, colon)
        val value = line.substring(colon + 1)
        builder.addLenient(name, value)
        continue
      }
      if (line[0] == ':') {
        builder.addLenient("", line.substring(1))
        continue
      }
      builder.addLenient("", line)
    }
  }

  fun remove(index: Int): Boolean {
    if (index >= 64) {
      ensureNext()
      return (next as BitSetChain).remove(index - 64)
    }
    val mask = 1L shl index
    val current = bits
    val wasSet = (current and mask) != 0L
    val cleared = current and mask.inv()
    bits = cleared
    val before = mask - 1L
    // Keeps the bits below index and moves the rest down one. Because the bit at index was
    // cleared, rotateRight leaves bit 63 zero until it is filled from next.
    bits = (cleared and before) or java.lang.Long.rotateRight(before.inv() and cleared, 1)
    val nextBucket = next as BitSetChain?
    if (nextBucket != null) {
      if (nextBucket.get(0)) {
        set(63)
      }
      (next as BitSetChain).remove(0)
    }
    return wasSet
  }

  fun reset() {
    bits = 0L
    (next as BitSetChain?)?.reset()
  }

  fun set(index: Int) {
    if (index >= 64) {
      ensureNext()
      (next as BitSetChain).set(index - 64)
    } else {
      bits = bits or (1L shl index)
    }
  }

  override fun toString(): String {
    return when (kind) {
      0 -> if ((next as BitSetChain?) == null) {
        java.lang.Long.toBinaryString(bits)
      } else {
        (next as BitSetChain).toString() + "xx" + java.lang.Long.toBinaryString(bits)
      }
      else -> super.toString()
    }
  }
}
