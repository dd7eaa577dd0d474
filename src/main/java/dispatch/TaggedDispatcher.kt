package dispatch

import androidx.appcompat.app.AppCompatActivity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import id.go.valdazo.epresence.model.velletra.ResponStandar
import id.go.valdazo.epresence.model.velletra.ResponsePenerimaDispo
import id.go.valdazo.epresence.model.velletra.ResultArsip
import id.go.valdazo.epresence.model.velletra.ResultArsipDiajukan
import id.go.valdazo.epresence.model.velletra.ResultHistory
import id.go.valdazo.epresence.model.velletra.SuratDetailResponse
import id.go.valdazo.epresence.model.velletra.SuratMasukResponse
import java.io.IOException
import java.util.ArrayDeque
import androidx.appcompat.view.menu.MenuBuilder
import pool.RecycledHolder
import provider.ViewProvider
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import recycler.UpdateListener
import registry.RegistryEntry
import text.StringUtils
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import cache.O_2
import cache.a_2
import velletra.viewmodel.ArsipDisposisiDetailViewModel
import velletra.viewmodel.HistoriSuratMasukViewModel
import velletra.viewmodel.SuratDetailViewModel
import velletra.viewmodel.ArsipLainViewModel
import velletra.viewmodel.ArsipDiajukanViewModel
import velletra.viewmodel.SuratMasukViewModel
import velletra.viewmodel.DisposisiLanjutanViewModel

/**
 * Holds one untyped target and an integer kind, and each method casts target to the one type it
 * needs: a LayoutManager, RecyclerView, AppCompatActivity, Toolbar, list, queue or view model. A
 * caller may only call the methods that match the object it passed in, because any other call
 * throws ClassCastException at the cast. Kind is read only by the secondary constructor and by the
 * two Retrofit callbacks, where it selects the view model branch.
 */
class TaggedDispatcher(
    val target: Any,
    val kind: Int
) : MenuBuilder.Callback, Callback<Any>, UpdateListener {

    // kind 14 keeps a list of registry entries, any other kind a queue of recycled holders
    constructor(
        kind: Int
    ) : this(
        if (kind == 14) ArrayList<Any>() else ArrayDeque<Any>(0),
        kind
    )

    /**
     * Gives the layout manager's height less its bottom padding, the lowest coordinate children
     * may reach. For example, height 800 and paddingBottom 24 give 776.
     */
    override fun getAdjustedCount(): Int {
        val h = target as LayoutManager
        return h.height - h.paddingBottom
    }

    /**
     * Routes by update.a: 1 calls onItemsAdded, 2 onItemsRemoved, 4 onItemsUpdated and 8
     * onItemsMoved. Any other code is ignored without error.
     */
    fun dispatchUpdate(update: a_2) {
        val recycler = target as RecyclerView
        when (update.a) {
            // update.b and update.c pass through unchanged as the two int arguments of each hook.
            // The !! throws NullPointerException if the RecyclerView has no layout manager set.
            1 -> recycler.layoutManager!!.onItemsAdded(recycler, update.b, update.c)
            2 -> recycler.layoutManager!!.onItemsRemoved(recycler, update.b, update.c)
            4 -> recycler.layoutManager!!.onItemsUpdated(recycler, update.b, update.c)
            // A move always reports an item count of 1, with update.b as the from position and
            // update.c as the to position.
            8 -> recycler.layoutManager!!.onItemsMoved(recycler, update.b, update.c, 1)
        }
    }

    /**
     * Saves the file at url under fileName in the public Downloads directory. It shows a
     * notification through completion and allows metered and roaming networks.
     */
    fun downloadFile(url: String, fileName: String) {
        val request =
            DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setDescription("Downloading $fileName..")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
        // The target must be an AppCompatActivity, since the download service is looked up through
        // it.
        val host = target as AppCompatActivity
        val manager = host.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue starts the download in the system service and returns an id, which is not kept
        // here, so this method gives no handle to query or cancel the download.
        manager.enqueue(request)
    }

    /**
     * Returning false reports every item as not handled, whatever item is chosen. The Toolbar cast
     * still throws if target is anything else.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val toolbar = target as Toolbar
        return false
    }

    /**
     * Subtracts params.b.top and topMargin from view.top. For example, top 100, b.top 8 and margin
     * 4 give 88. It mirrors getDecoratedEnd, so end minus start spans the view plus both of those
     * extras.
     */
    override fun getDecoratedStart(view: View): Int {
        val params = view.layoutParams as O_2
        val helper = target as LayoutManager
        return view.top - (view.layoutParams as O_2).b.top - params.topMargin
    }

    /**
     * The !! turns a missing child into NullPointerException, so index must lie in 0 until
     * getChildCount().
     */
    override fun getChildAt(index: Int): View =
        (target as LayoutManager).getChildAt(index)!!

    override fun getChildCount(): Int =
        (target as LayoutManager).getChildCount()

    /**
     * Adds params.b.bottom and bottomMargin to view.bottom. For example, bottom 300, b.bottom 8
     * and margin 4 give 312.
     */
    override fun getDecoratedEnd(view: View): Int {
        val params = view.layoutParams as O_2
        val helper = target as LayoutManager
        return view.bottom + (view.layoutParams as O_2).b.bottom + params.bottomMargin
    }

    // kind selects which view model receives the result
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Kinds 4 to 9 each expect a specific view model and body type, and any other kind falls
        // back to SuratMasukViewModel. A body of another type throws ClassCastException.
        when (kind) {
            // Kinds 4, 5 and 6 share one shape. On success the body goes to startLive, then
            // errorLive and loadingLive are set false. On an HTTP error status the message is
            // logged under the model's tag, both flags are still set false, and startLive is left
            // as it was.
            4 -> {
                // response.raw() is the OkHttp response, whose isSuccessful is true only for codes
                // 200 to 299. A 404 or 500 therefore takes the logging branch, not the cast.
                val httpResponse = response.raw()
                val vm = target as ArsipDiajukanViewModel
                if (httpResponse.isSuccessful) {
                    val arsipDiajukan = response.body() as ResultArsipDiajukan
                    vm.startLive.setValue(arsipDiajukan)
                    vm.errorLive.setValue(false)
                    vm.loadingLive.setValue(false)
                } else {
                    StringUtils.logError("onFailure: ", httpResponse.message, "ArsipTindakLanjutModel")
                    vm.errorLive.setValue(false)
                    vm.loadingLive.setValue(false)
                }
            }
            // Same flow as kind 4, with ArsipDisposisiDetailViewModel and a ResponsePenerimaDispo
            // body.
            5 -> {
                val httpResponse = response.raw()
                val vm = target as ArsipDisposisiDetailViewModel
                if (httpResponse.isSuccessful) {
                    val arsipDisposisi = response.body() as ResponsePenerimaDispo
                    vm.startLive.setValue(arsipDisposisi)
                    vm.errorLive.setValue(false)
                    vm.loadingLive.setValue(false)
                } else {
                    StringUtils.logError("onFailure: ", httpResponse.message, "ArsipDisposisiModel")
                    vm.errorLive.setValue(false)
                    vm.loadingLive.setValue(false)
                }
            }
            // Same flow as kind 4, with ArsipLainViewModel and a ResultArsip body.
            6 -> {
                val httpResponse = response.raw()
                val vm = target as ArsipLainViewModel
                if (httpResponse.isSuccessful) {
                    val arsipLain = response.body() as ResultArsip
                    vm.startLive.setValue(arsipLain)
                    vm.errorLive.setValue(false)
                    vm.loadingLive.setValue(false)
                } else {
                    StringUtils.logError("onFailure: ", httpResponse.message, "ArsipLain")
                    vm.errorLive.setValue(false)
                    vm.loadingLive.setValue(false)
                }
            }
            // Kind 7 sets loadingLive false before it checks the status. A success is published to
            // resultLive, not startLive. An error status is only logged, and errorLive is not
            // touched.
            7 -> {
                val vm = target as DisposisiLanjutanViewModel
                vm.loadingLive.setValue(false)
                vm.loadingLive.setValue(false)
                val httpResponse = response.raw()
                if (httpResponse.isSuccessful) {
                    val responStandar = response.body() as ResponStandar
                    vm.resultLive.setValue(responStandar)
                } else {
                    StringUtils.logError("onFailure: ", httpResponse.message, "DisposisiLanjutanModel")
                }
            }
            // Kind 8 sets loadingLive false first, then publishes a successful ResultHistory to
            // startLive. An error status is only logged.
            8 -> {
                val vm = target as HistoriSuratMasukViewModel
                vm.loadingLive.setValue(false)
                vm.loadingLive.setValue(false)
                val httpResponse = response.raw()
                if (httpResponse.isSuccessful) {
                    val result = response.body() as ResultHistory
                    vm.startLive.setValue(result)
                } else {
                    StringUtils.logError("onFailure: ", httpResponse.message, "HistorySuratMasukModel")
                }
            }
            // Kind 9 sets loadingLive and resultLive to false before it reads the status, so both
            // are cleared even when the response fails. The detail goes to startLive.
            9 -> {
                val vm = target as SuratDetailViewModel
                vm.loadingLive.setValue(false)
                vm.resultLive.setValue(false)
                val httpResponse = response.raw()
                if (httpResponse.isSuccessful) {
                    val result = response.body() as SuratDetailResponse
                    vm.startLive.setValue(result)
                } else {
                    StringUtils.logError("onFailure: ", httpResponse.message, "SuratDetail")
                }
            }
            else -> {
                // The default branch covers every kind outside 4 to 9, including 14. It sets
                // errorLive and loadingLive false before the status check, and an error status is
                // only logged.
                val vm = target as SuratMasukViewModel
                vm.errorLive.setValue(false)
                vm.loadingLive.setValue(false)
                val httpResponse = response.raw()
                if (httpResponse.isSuccessful) {
                    val suratMasukResponse = response.body() as SuratMasukResponse
                    vm.startLive.setValue(suratMasukResponse)
                } else {
                    StringUtils.logError("onFailure: ", httpResponse.message, "SuratMasuk")
                }
            }
        }
    }

    /**
     * Scans every child listed by recycler.k for a valid holder at the requested position. It
     * returns the first match at once unless that match's view is in hiddenViews. A hidden match
     * is returned only if the final check finds its view no longer in that list; otherwise the
     * result is null.
     */
    fun findViewHolderForPosition(position: Int): ViewHolder? {
        val recycler = target as RecyclerView
        val childCount = recycler.k.childCount
        var hidden: ViewHolder? = null
        for (index in 0 until childCount) {
            val view = recycler.k.getChildAt(index)
            val holder = RecyclerView.M(view)
            // Holders that are null, invalid or at another position are skipped without stopping
            // the scan.
            if (holder != null && !holder.isInvalid() && holder.position == position) {
                if (!(recycler.k.hiddenViews as ArrayList<View>).contains(holder.itemView)) {
                    return holder
                }
                // A hidden match is remembered, and a later hidden match replaces it. The loop
                // keeps looking for one that is not hidden.
                hidden = holder
            }
        }
        // Runs only when no non-hidden match returned early. With no hidden match the result is
        // null.
        return when {
            hidden == null -> null
            (recycler.k.hiddenViews as ArrayList<View>).contains(hidden.itemView) -> {
                // The debug log is written only when RecyclerView.G0 is set. The result is null
                // either way.
                if (RecyclerView.G0) {
                    Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden")
                }
                null
            }
            else -> hidden
        }
    }

    /**
     * Synchronized on this dispatcher, as recycle is. It searches entries in list order and
     * returns the provider of the first entry whose type is clazz or a supertype of it, so the
     * order of entries decides which provider wins. For example, an entry for View placed before
     * one for Button answers a Button query. It returns null when nothing matches or the list is
     * empty. The target must be the list made for kind 14.
     */
    @Synchronized
    fun findByClass(clazz: Class<*>): ViewProvider? {
        val entries = target as ArrayList<RegistryEntry>
        val count = entries.size
        for (index in 0 until count) {
            val candidate = entries[index]
            if (candidate.type.isAssignableFrom(clazz)) {
                return candidate.provider
            }
        }
        return null
    }

    /**
     * Treats the range as half-open, from positionStart up to but not including positionStart +
     * itemCount. Start 3 with count 2 marks positions 3 and 4, and a count of 0 marks nothing.
     */
    fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        val recycler = target as RecyclerView
        val childCount = recycler.k.childCount
        val positionEnd = positionStart + itemCount
        for (index in 0 until childCount) {
            val view = recycler.k.getChildAt(index)
            val holder = RecyclerView.M(view)
            // Removed holders are left alone. Each attached holder in range gets flags 2 and 1024,
            // and its layout params get c set.
            if (holder != null && !holder.isRemoved()) {
                val adapterPosition = holder.position
                if (adapterPosition >= positionStart && adapterPosition < positionEnd) {
                    holder.addFlags(2)
                    holder.addFlags(1024)
                    (view.layoutParams as O_2).c = true
                }
            }
        }
        val recycler2 = recycler.h
        val cached = recycler2.cachedViews
        // Walks the cache backward, so removing index i never shifts an entry that has not been
        // visited yet. A forward walk would skip the entry that slides into slot i.
        for (index in cached.size - 1 downTo 0) {
            val holder = cached[index]
            if (holder != null) {
                val adapterPosition = holder.position
                if (adapterPosition >= positionStart && adapterPosition < positionEnd) {
                    // Cached holders in range get only flag 2 and are then dropped from the cache.
                    holder.addFlags(2)
                    recycler2.removeCachedViewAt(index)
                }
            }
        }
        // Set once, after both passes.
        recycler.q0_3 = true
    }

    /**
     * Shifts every attached holder that is not removed and sits at or after positionStart by
     * itemCount. Inserting 2 at position 5 moves a holder at 5 to 7 and leaves one at 4 where it
     * is.
     */
    fun offsetPositionsForInsert(positionStart: Int, itemCount: Int) {
        val recycler = target as RecyclerView
        val childCount = recycler.k.childCount
        for (index in 0 until childCount) {
            val view = recycler.k.getChildAt(index)
            val holder = RecyclerView.M(view)
            if (holder != null && !holder.isRemoved() && holder.position >= positionStart) {
                if (RecyclerView.G0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child $index holder $holder now at position ${holder.position + itemCount}")
                }
                holder.offsetPosition(itemCount, false)
                // Set each time an attached holder shifts, so it stays unset if nothing moved.
                recycler.m0.f = true
            }
        }
        val cached = recycler.h.cachedViews
        val count = cached.size
        // Cached holders shift by the same rule, without the removed check the attached pass
        // applies.
        for (index in 0 until count) {
            val holder = cached[index]
            if (holder != null && holder.position >= positionStart) {
                if (RecyclerView.G0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert cached $index holder $holder now at position ${holder.position + itemCount}")
                }
                holder.offsetPosition(itemCount, false)
            }
        }
        // Layout is requested, and p0 is set, whether or not any holder moved.
        recycler.requestLayout()
        recycler.p0 = true
    }

    /**
     * Handles the inclusive range between from and to. The holder at from jumps by to - from, and
     * every other holder in range steps one place toward from's old slot. For a move from 2 to 5,
     * 2 becomes 5, and 3, 4 and 5 become 2, 3 and 4. For a move from 5 to 2, 5 becomes 2, and 2, 3
     * and 4 become 3, 4 and 5.
     */
    fun offsetPositionsForMove(from: Int, to: Int) {
        val recycler = target as RecyclerView
        val childCount = recycler.k.childCount
        // Orders the bounds so that the range test works for both directions.
        val start = if (from < to) from else to
        val end = if (from < to) to else from
        // Moving down the list (from < to) pulls the others back by one, and moving up pushes them
        // forward by one.
        val delta = if (from < to) -1 else 1
        for (index in 0 until childCount) {
            val view = recycler.k.getChildAt(index)
            // Children without a holder are skipped. Unlike the insert pass, removed holders are
            // not excluded here.
            val holder = RecyclerView.M(view) ?: continue
            val position = holder.position
            if (position in start..end) {
                if (RecyclerView.G0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForMove attached child $index holder $holder")
                }
                when {
                    // Tests the position read before any offset, so each holder is shifted only
                    // once.
                    holder.position == from -> holder.offsetPosition(to - from, false)
                    else -> holder.offsetPosition(delta, false)
                }
                recycler.m0.f = true
            }
        }
        val recycler2 = recycler.h
        // Recomputes the same bounds and delta for the cache pass.
        val start2 = if (from < to) from else to
        val end2 = if (from < to) to else from
        val delta2 = if (from < to) -1 else 1
        val cached = recycler2.cachedViews
        val cacheCount = cached.size
        for (index in 0 until cacheCount) {
            val holder = cached[index]
            if (holder != null) {
                val position = holder.position
                if (position >= start2 && position <= end2) {
                    when {
                        position == from -> holder.offsetPosition(to - from, false)
                        else -> holder.offsetPosition(delta2, false)
                    }
                    if (RecyclerView.G0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child $index holder $holder")
                    }
                }
            }
        }
        // As with inserts, layout is requested, and p0 is set, even when no holder fell in the
        // range.
        recycler.requestLayout()
        recycler.p0 = true
    }

    /**
     * The menu reaches the listeners only when the toolbar has no menu view or no overflow showing.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        // Each provider held by mMenuHostHelper gets onPrepareMenu with the same menu, in
        // iteration order. While the overflow is showing, none of them is called.
        val toolbar = target as Toolbar
        val menuView = toolbar.mMenuView
        if (menuView == null || !menuView.isOverflowMenuShowing()) {
            val listeners = toolbar.mMenuHostHelper.mMenuProviders
            for (provider in listeners) {
                provider.onPrepareMenu(menu)
            }
        }
    }

    /**
     * Synchronized on this dispatcher, as findByClass is. It clears data and state before
     * queueing, so a pooled holder keeps no reference to its last contents. The target must be the
     * ArrayDeque made for any kind other than 14. That deque has no capacity limit, so offer adds
     * at the tail and returns true.
     */
    @Synchronized
    fun recycle(entry: RecycledHolder) {
        entry.data = null
        entry.state = null
        (target as ArrayDeque<RecycledHolder>).offer(entry)
    }

    /**
     * Shared failure handling: errorTypeOf and errorDescOf build a "type:description" string, and
     * the kind then chooses the view model fields and LiveData that receive it.
     */
    override fun onFailure(call: Call<Any>, e: Throwable) {
        // Any IOException, including socket timeouts and refused connections, is labelled
        // "Timeout". An IllegalStateException is labelled "ConversionError", and everything else
        // "Other Error".
        fun errorTypeOf(error: Throwable): String = when (error) {
            is IOException -> "Timeout"
            is IllegalStateException -> "ConversionError"
            else -> "Other Error"
        }

        // For the first two types the description is the cause's string form, which is "null" when
        // there is no cause. An IOException with no cause therefore yields "Timeout:null". Any
        // other throwable uses its localized message, again "null" when there is none.
        fun errorDescOf(error: Throwable): String = when (error) {
            is IOException, is IllegalStateException -> "${error.cause}"
            else -> error.localizedMessage.toString()
        }

        // Kinds 4, 5, 6 and the default branch store the type and description in errorType and
        // errorDesc and post the joined string to resultLive. Kinds 7 and 8 use their own fields
        // and post it to errorLive. Kind 9 posts it to errorLive without storing it. Every branch
        // logs e.message under its tag.
        when (kind) {
            4 -> {
                val vm = target as ArsipDiajukanViewModel
                vm.errorLive.setValue(false)
                vm.loadingLive.setValue(false)
                vm.errorType = errorTypeOf(e)
                vm.errorDesc = errorDescOf(e)
                vm.resultLive.setValue(vm.errorType + ":" + vm.errorDesc)
                StringUtils.logError("onFailure: ", e.message, "ArsipTindakLanjutModel")
            }
            5 -> {
                val vm = target as ArsipDisposisiDetailViewModel
                vm.errorLive.setValue(false)
                vm.loadingLive.setValue(false)
                vm.errorType = errorTypeOf(e)
                vm.errorDesc = errorDescOf(e)
                vm.resultLive.setValue(vm.errorType + ":" + vm.errorDesc)
                StringUtils.logError("onFailure: ", e.message, "ArsipDisposisiModel")
            }
            6 -> {
                val vm = target as ArsipLainViewModel
                vm.errorLive.setValue(false)
                vm.loadingLive.setValue(false)
                vm.errorType = errorTypeOf(e)
                vm.errorDesc = errorDescOf(e)
                vm.resultLive.setValue(vm.errorType + ":" + vm.errorDesc)
                StringUtils.logError("onFailure: ", e.message, "ArsipLain")
            }
            7 -> {
                val vm = target as DisposisiLanjutanViewModel
                vm.loadingLive.setValue(false)
                vm.loadingLive.setValue(false)
                vm.errorTypesendDisposisi = errorTypeOf(e)
                vm.errorDescsendDisposisi = errorDescOf(e)
                vm.errorLive.setValue(vm.errorTypesendDisposisi + ":" + vm.errorDescsendDisposisi)
                StringUtils.logError("onFailure: ", e.message, "DisposisiLanjutanModel")
            }
            8 -> {
                val vm = target as HistoriSuratMasukViewModel
                vm.loadingLive.setValue(false)
                vm.loadingLive.setValue(false)
                vm.errorTypeHistorySuratMasuk = errorTypeOf(e)
                vm.errorDescHistorySuratMasuk = errorDescOf(e)
                vm.errorLive.setValue(vm.errorTypeHistorySuratMasuk + ":" + vm.errorDescHistorySuratMasuk)
                StringUtils.logError("onFailure: ", e.message, "HistorySuratMasukModel")
            }
            // Kind 9 also sets resultLive false here, the same as in onResponse.
            9 -> {
                val vm = target as SuratDetailViewModel
                vm.loadingLive.setValue(false)
                vm.resultLive.setValue(false)
                vm.errorLive.setValue(errorTypeOf(e) + ":" + errorDescOf(e))
                StringUtils.logError("onFailure: ", e.message, "SuratDetail")
            }
            else -> {
                val vm = target as SuratMasukViewModel
                vm.errorLive.setValue(false)
                vm.loadingLive.setValue(false)
                vm.errorType = errorTypeOf(e)
                vm.errorDesc = errorDescOf(e)
                vm.resultLive.setValue(vm.errorType + ":" + vm.errorDesc)
                StringUtils.logError("onFailure: ", e.message, "SuratMasuk")
            }
        }
    }
}
