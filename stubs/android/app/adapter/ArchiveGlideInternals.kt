// Stand-in for the zero-argument Glide RequestBuilder option ArchiveAdapter calls as H() (the shrunk name cannot be traced to one option): it attaches the same half-size thumbnail request that the adapter's other rows attach.
package app.adapter

import com.bumptech.glide.RequestBuilder

fun <T> RequestBuilder<T>.H(): RequestBuilder<T> = thumbnail(clone().sizeMultiplier(0.5f))
