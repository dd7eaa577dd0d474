// Stand-ins for Glide's shrunk data fetchers: e_2 = DataFetcher, k_2 = the asset-path fetcher, a_2 = the local-uri fetcher.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

interface e_2

class k_2(@JvmField val assetManager: AssetManager, @JvmField val assetPath: String, @JvmField val kind: Int) : e_2

class a_2(@JvmField val contentResolver: ContentResolver, @JvmField val uri: Uri, @JvmField val kind: Int) : e_2
