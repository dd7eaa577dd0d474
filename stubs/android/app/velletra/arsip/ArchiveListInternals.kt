// Stand-ins for the RecyclerView members the archive lists' copies call under shrunk names: LinearLayoutManager v = getChildCount, B = getItemCount, N0 = findFirstVisibleItemPosition; Adapter c = notifyDataSetChanged; RecyclerView i = addItemDecoration.
package app.velletra.arsip

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun LinearLayoutManager.v(): Int = childCount

fun LinearLayoutManager.B(): Int = itemCount

fun LinearLayoutManager.N0(): Int = findFirstVisibleItemPosition()

fun RecyclerView.Adapter<*>.c() = notifyDataSetChanged()

fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)
