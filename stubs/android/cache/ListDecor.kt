// Stand-ins for RecyclerView's DefaultItemAnimator (j_2) and a vertical DividerItemDecoration (q_2) under the shrunk names ArsipObserver uses.
package cache

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration

typealias j_2 = DefaultItemAnimator

class q_2(context: Context) : DividerItemDecoration(context, VERTICAL)
