/*
 * Adapts one wrapped object, target, to many callback and provider interfaces, and the integer
 * kind records which role an instance plays. Most methods cast target to the one type their role
 * needs and forward to it: menu events go to an ActionMenuView and its Toolbar, inset changes to a
 * CoordinatorLayout or BottomAppBar, call results to a suspended continuation, and content
 * accessors to a ContentInfo. The companion checks the stored logs table schema against what
 * SQLite reports, and fromJson parses a string with the wrapped parser. Calling a method whose
 * cast does not match the object an instance was built with throws ClassCastException, so each
 * instance must only be used through the interface of its own role.
 */
package app.holder

import I4.B_2
import I4.T_2
import I4.g_2
import I4.h
import I4.n_2
import P.M_2
import P.f_2
import androidx.core.view.WindowInsetsCompat
import P2.l_2
import Q.r_2
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.W_2
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.internal.ViewUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.MalformedJsonException
import id.go.valdazo.epresence.model.velletra.DataItemArsip
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisetujui
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDisetujuiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDitindaklanjutiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDetail
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDisetujuiDetail
import java.io.EOFException
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import k1.D_2
import k1.E_2
import k1.s_2
import k1.t_2
import k1.y_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import androidx.appcompat.view.menu.MenuBuilder
import dispatch.h1_2

// Holder whose behaviour depends on [kind]; [target] is the wrapped object.
class TypedHolder(@JvmField var target: Any?,
                  @JvmField val kind: Int) : androidx.core.view.OnApplyWindowInsetsListener, G2.c_2, g_2, h, n_2, r_2, f_2, O1.b_2,
    ViewUtils.OnApplyWindowInsetsListener, B1.a_2, t_2, k1.a_2, D_2, Flow<Any?>, MenuBuilder.Callback {

    /**
     * Leaves target null; because target is a public var it can be assigned later, and any method
     * that casts it needs that done first.
     */
    constructor(kind: Int) : this(null, kind) {
    }

    companion object {
        /**
         * Static slot open to Java callers as a plain field; nothing in this class reads or writes
         * it.
         */
        @JvmField
        var instance: TypedHolder? = null

        @JvmStatic
        fun checkEmpty(
            list: List<*>
        ) {
            // Returns normally only for an empty list; if there is any element it throws whatever
            // q0.a_2.e builds from the iterator.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw q0.a_2.e(iterator)
            }
        }

        /**
         * Wraps a new [AccessibilityNodeInfo.CollectionItemInfo] that is never a heading.
         *
         * @param selected Whether the collection item is selected.
         * @param rowIndex The zero-based row index.
         * @param rowSpan  The row span.
         * @param columnIndex The zero-based column index.
         * @param columnSpan  The column span.
         */
        @JvmStatic
        fun obtainCollectionItem(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): TypedHolder {
            // The platform obtain takes row index, row span, column index, column span, heading
            // and selected in that order, so selected moves from first parameter to last and
            // heading is fixed to false; kind 9 marks the result.
            return TypedHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                9
            )
        }

        @JvmStatic
        fun validateLogsTable(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            // The expected schema has twelve columns: id is an INTEGER that is not null and sits
            // at primary key position 1, while every other column is nullable with primary key
            // position 0 and no default; expected columns pass 1 as the last argument and columns
            // read from the database pass 2.
            val _columns = HashMap<String, TableInfo.Column>(12)
            _columns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            _columns.put("uri_face", TableInfo.Column("uri_face", "TEXT", false, 0, null, 1))
            _columns.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
            _columns.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
            _columns.put("time", TableInfo.Column("time", "TEXT", false, 0, null, 1))
            _columns.put("capture_time", TableInfo.Column("capture_time", "TEXT", false, 0, null, 1))
            _columns.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, 1))
            _columns.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, 1))
            _columns.put("distance", TableInfo.Column("distance", "TEXT", false, 0, null, 1))
            _columns.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
            _columns.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
            _columns.put("isUploaded", TableInfo.Column("isUploaded", "INTEGER", false, 0, null, 1))
            // Both sets are empty, so the expected schema declares no foreign keys and no indices.
            val _foreignKeys = HashSet<TableInfo.ForeignKey>(0)
            val _indices = HashSet<TableInfo.Index>(0)
            val _infoLogs = x0.e_2(_columns, _foreignKeys, _indices)

            // Reads the live columns; when the cursor reports no columns the map is empty instead
            // of the loop reading column indices that are not there.
            val existingColumns: Map<String, TableInfo.Column> = db.query("PRAGMA table_info(`logs`)").use { cursor ->
                if (cursor.columnCount <= 0) {
                    emptyMap()
                } else {
                    val nameIndex = cursor.getColumnIndex("name")
                    val typeIndex = cursor.getColumnIndex("type")
                    val notNullIndex = cursor.getColumnIndex("notnull")
                    val pkIndex = cursor.getColumnIndex("pk")
                    val defaultValueIndex = cursor.getColumnIndex("dflt_value")
                    buildMap<String, TableInfo.Column> {
                        while (cursor.moveToNext()) {
                            val name = cursor.getString(nameIndex)
                            val type = cursor.getString(typeIndex)
                            // SQLite reports notnull as 0 or 1, and pk as 0 for a column outside
                            // the key or as its 1-based position in the key, which matches the 1
                            // and 0 used in the expected columns.
                            val notNull = cursor.getInt(notNullIndex) != 0
                            val primaryKeyPosition = cursor.getInt(pkIndex)
                            val defaultValue = cursor.getString(defaultValueIndex)
                            put(name, TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2))
                        }
                    }
                }
            }

            val existingForeignKeys: Set<TableInfo.ForeignKey> = db.query("PRAGMA foreign_key_list(`logs`)").use { cursor ->
                val idIndex = cursor.getColumnIndex("id")
                val seqIndex = cursor.getColumnIndex("seq")
                val tableIndex = cursor.getColumnIndex("table")
                val onDeleteIndex = cursor.getColumnIndex("on_delete")
                val onUpdateIndex = cursor.getColumnIndex("on_update")
                val mappings = com.bumptech.glide.c_2.A(cursor)
                // Rewinds to before the first row so the loop sees every row, wherever the
                // mappings call left the cursor.
                cursor.moveToPosition(-1)
                buildSet<TableInfo.ForeignKey> {
                    while (cursor.moveToNext()) {
                        // only the first row of each foreign key starts a new entry
                        if (cursor.getInt(seqIndex) != 0) {
                            continue
                        }
                        val id = cursor.getInt(idIndex)
                        val columnNames = ArrayList<String>()
                        val referenceColumnNames = ArrayList<String>()
                        // For every mapping whose f equals this key's id, its h goes to
                        // columnNames and its i to referenceColumnNames, kept in mapping order;
                        // for a two-column key both lists get two entries.
                        for (item in mappings.filter { (it as x0.c_2).f == id }) {
                            val mapping = item as x0.c_2
                            columnNames.add(mapping.h)
                            referenceColumnNames.add(mapping.i)
                        }
                        add(
                            TableInfo.ForeignKey(
                                cursor.getString(tableIndex),
                                cursor.getString(onDeleteIndex),
                                cursor.getString(onUpdateIndex),
                                columnNames,
                                referenceColumnNames
                            )
                        )
                    }
                }
            }

            val existingIndices: Set<TableInfo.Index>? = db.query("PRAGMA index_list(`logs`)").use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                val originIndex = cursor.getColumnIndex("origin")
                val uniqueIndex = cursor.getColumnIndex("unique")
                if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                    return@use null
                }
                buildSet<TableInfo.Index> {
                    while (cursor.moveToNext()) {
                        // Keeps only rows with origin "c", which SQLite uses for indices made by
                        // CREATE INDEX; indices that come from UNIQUE or PRIMARY KEY constraints
                        // are skipped.
                        if ("c" != cursor.getString(originIndex)) {
                            continue
                        }
                        val name = cursor.getString(nameIndex)
                        val unique = cursor.getInt(uniqueIndex) == 1
                        // return@use leaves the whole use block, so a single index that c_2.B
                        // cannot read turns the entire set into null, not just that entry.
                        val index = com.bumptech.glide.c_2.B(db, name, unique) ?: return@use null
                        add(index)
                    }
                }
            }

            val _existingLogs = x0.e_2(existingColumns, existingForeignKeys, existingIndices)
            // The failure message prints the expected and the found table side by side so a
            // mismatch can be read without a debugger.
            if (_infoLogs != _existingLogs) {
                return RoomOpenHelper.ValidationResult(
                    false, "logs(id.go.valdazo.epresence.database.Logs).\n Expected:\n" + _infoLogs +
                            "\n Found:\n" + _existingLogs
                )
            }
            return RoomOpenHelper.ValidationResult(true, null)
        }
    }

    /**
     * Opens the "Hawk2" preferences in private mode and wraps them under kind 14.
     */
    constructor(context: Context) : this(context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE), 14) {
    }

    /**
     * The I1.b_2 gets its fields a, b and c set inside apply before it becomes target under kind
     * 0.
     */
    constructor(): this(I1.b_2().apply {
        a = true
        b = false
        c = null
        C1.b_2()
    }, 0)

    /**
     * Only the button becomes target, under kind 21; the scroll view is not kept.
     */
    constructor(view: NestedScrollView, button: AppCompatButton) : this(button, 21) {

    }

    /**
     * Returns false when the ActionMenuView's E is null. Otherwise the item is offered to each W_2
     * in the Toolbar's list in order, and the loop stops at the first whose a.o returns true. Only
     * if none claims it does the Toolbar's N_3 listener decide, and with no listener the result is
     * false.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).E ?: return false
        val toolbar = (listener as l3.d_2).g as Toolbar
        // Iterating a CopyOnWriteArrayList walks a snapshot, so entries added or removed during
        // dispatch do not throw.
        val iterator = (toolbar.L.h_2 as CopyOnWriteArrayList<*>).iterator()
        var handled = false
        while (iterator.hasNext()) {
            if ((iterator.next() as W_2).a.o(item)) {
                handled = true
                break
            }
        }
        return if (handled) {
            true
        } else {
            val menuItemClickListener = toolbar.N_3
            if (menuItemClickListener != null) {
                menuItemClickListener.onMenuItemClick(item)
            } else {
                false
            }
        }
    }

    /**
     * Forwards only when the ActionMenuView has a callback set, and otherwise does nothing.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        (target as ActionMenuView).mMenuBuilderCallback?.onMenuModeChange(menu)
    }

    /**
     * Reads the package name of the Context held in f of the wrapped O1.c_2; a null name is turned
     * into a NullPointerException with a fixed message instead of being returned.
     */
    override fun get(): Any {
        val packageName: String? = ((target as O1.c_2).f as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    override fun zza(): Any {
        return F2.j_2(((target as X0.e_2).g as F2.e_2).g)
    }

    /**
     * The same j_2 is both handed to b_ through A, wrapped in an X0.e_2 of kind 4, and returned to
     * the caller.
     */
    override fun b(b_: B_2): Any {
        val j2 : I4.j_2 = I4.j_2(b_)
        b_.A(X0.e_2(j2, 4))
        return j2
    }

    /**
     * value must be a ResponseBody; a null result from the wrapped converter becomes an empty
     * Optional instead of a null return.
     */
    override fun e(value: Any?): Any {
        return Optional.ofNullable((target as n_2).e(value as okhttp3.ResponseBody))
    }

    /**
     * Passes fields f through l of the wrapped h1_2 in that exact order, so the order must match
     * the g1.q_2 constructor parameters.
     */
    override fun j(): Any {
        return g1.q_2(
            (target as h1_2).f as j1.d_2,
            (target as h1_2).g as j1.d_2,
            (target as h1_2).h as j1.d_2,
            (target as h1_2).i as j1.d_2,
            (target as h1_2).j as g1.m_2,
            (target as h1_2).k as g1.m_2,
            (target as h1_2).l as B1.b_2
        )
    }

    override fun h(): Type {
        return target as Type
    }

    // a shared flow never completes, so this never returns
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ): Nothing {
        (target as SharedFlow<Any?>).collect(collector)
    }

    /**
     * Resumes the continuation exactly once per call. When response.a.e() is true, the body b is
     * delivered, or a KotlinNullPointerException is thrown in when b is null. Otherwise the
     * continuation resumes with the exception that C0.c_2 builds from the response.
     */
    override fun i(call: I4.e_2, response: T_2) {
        val success = response.a.e()
        val continuation = target as CancellableContinuation<Any?>
        if (success) {
            val responseBody = response.b
            if (responseBody == null) {
                val request = call.s()
                // The invocation is looked up in the request's c map under the I4.u_2 class key,
                // and !! throws if no such entry exists; the error message joins the invocation's
                // a.name and c.name.
                val invocation = I4.u_2::class.java.cast((request.c as Map<*, *>)[I4.u_2::class.java])!!
                continuation.resumeWithException(
                    KotlinNullPointerException(
                        "Response from " + invocation.a.name + "." + invocation.c.name +
                                " was null but response body type was declared as non-null"
                    )
                )
            } else {
                continuation.resume(responseBody)
            }
        } else {
            continuation.resumeWithException(C0.c_2(response))
        }
    }

    /**
     * The failure is handed to the continuation unchanged. Together with i, each call must resume
     * it only once, because a second resume of a CancellableContinuation throws
     * IllegalStateException.
     */
    override fun r(call: I4.e_2, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWithException(t)
    }

    /**
     * A null or empty string returns null before the wrapped parser is touched. Otherwise reader.g
     * is forced to true for the read and set back to the parser's g in finally, even when parsing
     * throws.
     */
    fun fromJson(
        str: String?,
        type: Type?
    ): Any? {
        if (TextUtils.isEmpty(str)) {
            return null
        }
        val gson = target as l_2
        val typeToken = TypeToken.get(type)
        var result: Any? = null
        if (str != null) {
            val reader = X2.a_2(StringReader(str))
            val oldLenient = gson.g
            var isEmpty = true
            reader.g = true
            try {
                // isEmpty turns false only after the first P() returns. An EOFException raised
                // before that gives a null result, and one raised later means truncated input,
                // which becomes a JsonSyntaxException.
                reader.P()
                isEmpty = false
                result = gson.b(typeToken).a(reader)
            } catch (e: EOFException) {
                // an empty document reads as null
                if (!isEmpty) {
                    throw JsonSyntaxException(e)
                }
            } catch (e: IllegalStateException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonSyntaxException(e)
            } catch (e: AssertionError) {
                // Rethrows with a prefixed message and keeps the original error as its cause.
                throw AssertionError("AssertionError (GSON 2.10.1): " + e.message, e)
            } finally {
                reader.g = oldLenient
            }
            // Runs only for a non-null result: any value other than 10 from a second P() rejects
            // trailing content. A null result skips this check, so nothing after it is examined.
            if (result != null) {
                try {
                    if (reader.P() != 10) {
                        throw JsonSyntaxException("JSON document was not fully consumed.")
                    }
                } catch (e: MalformedJsonException) {
                    throw JsonSyntaxException(e)
                } catch (e: IOException) {
                    throw JsonSyntaxException(e)
                }
            }
        }
        return result
    }

    /**
     * These four accessors read the platform ContentInfo, a class that exists only from API 31, so
     * they suit instances made by the ContentInfo constructor.
     */
    override fun p(): ContentInfo {
        return target as ContentInfo
    }

    override fun m(): Int {
        return (target as ContentInfo).flags
    }

    override fun s(): Int {
        return (target as ContentInfo).source
    }

    override fun a(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Wraps whatever c0.h returns for the view under kind 17.
     */
    constructor(view: TextView) : this(c0.h(view), 17) {
    }

    /**
     * Does work only when the insets differ from the stored s, and Objects.equals also handles a
     * null s on the first call. t becomes true when the top inset is above 0. Drawing stays on if
     * there is an inset or a background: a top inset of 24 enables drawing even with no
     * background, while 0 with a null background turns it off. The insets are always returned
     * unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val collapsingToolbarLayout = target as CoordinatorLayout
        if (!Objects.equals(collapsingToolbarLayout.s, insets)) {
            collapsingToolbarLayout.s = insets
            val hasInset = insets.getSystemWindowInsetTop() > 0
            collapsingToolbarLayout.t = hasInset
            collapsingToolbarLayout.setWillNotDraw(!hasInset && collapsingToolbarLayout.background == null)
            if (!insets.isConsumed()) {
                val childCount = collapsingToolbarLayout.childCount
                for (i in 0 until childCount) {
                    val childAt: View = collapsingToolbarLayout.getChildAt(i)
                    M_2.a
                    if (childAt.fitsSystemWindows && (childAt.layoutParams as CoordinatorLayout.LayoutParams).behavior != null && insets.isConsumed()) {
                        break
                    }
                }
            }
            collapsingToolbarLayout.requestLayout()
        }
        return insets
    }

    /**
     * s0 follows the bottom inset when m0 is set, u0 the left inset when n0 is set, and t0 the
     * right inset when o0 is set. Only a changed left or right value cancels the running d0 and c0
     * and calls J and then I; a left inset going from 0 to 48 with n0 set triggers this, but a
     * change in the bottom inset alone does not. The insets are returned as they came.
     */
    override fun onApplyWindowInsets(view: View, n0: WindowInsetsCompat, padding: ViewUtils.RelativePadding): WindowInsetsCompat {
        val bottomAppBar = target as BottomAppBar
        if (bottomAppBar.m0) {
            bottomAppBar.s0 = n0.getSystemWindowInsetBottom()
        }
        var bottomInsetChanged = false
        if (bottomAppBar.n0) {
            bottomInsetChanged = bottomAppBar.u0 != n0.getSystemWindowInsetLeft()
            bottomAppBar.u0 = n0.getSystemWindowInsetLeft()
        }
        var sideInsetChanged = false
        if (bottomAppBar.o0) {
            sideInsetChanged = bottomAppBar.t0 != n0.getSystemWindowInsetRight()
            bottomAppBar.t0 = n0.getSystemWindowInsetRight()
        }
        if (bottomInsetChanged || sideInsetChanged) {
            val bottomAppBarAnimator = bottomAppBar.d0
            bottomAppBarAnimator?.cancel()
            val modeAnimator = bottomAppBar.c0
            modeAnimator?.cancel()
            bottomAppBar.J()
            bottomAppBar.I()
        }
        return n0
    }

    /**
     * factory is ignored: kind 23 builds a k1.b_2 over the wrapped AssetManager with this as the
     * opener, and every other kind builds an E_2 around this.
     */
    override fun l(factory: y_2): s_2 {
        return when (kind) {
            23 -> return k1.b_2(
                0, target as AssetManager, this
            )
            else -> return E_2(this)
        }
    }

    override fun g(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k_2(
            manager, path, 0
        )
    }

    /**
     * Uses the wrapped ContentResolver, so it suits instances built with one as target.
     */
    override fun f(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(
            target as ContentResolver, uri, 0
        )
    }

    /**
     * From API 25 the platform InputContentInfo is wrapped; older versions get a B1.b_2 built with
     * 8 and false. Both cases use kind 10.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            android.view.inputmethod.InputContentInfo(
                uri,
                description,
                linkUri
            )
        } else {
            B1.b_2(
                uri,
                description,
                linkUri,
                8,
                false
            )
        },
        10
    ) {
    }

    constructor(info: ContentInfo) : this(info, 8) {
    }

    /**
     * Only kind 8 prints the wrapped ContentInfo inside the wrapper text; every other kind falls
     * back to the default identity string.
     */
    override fun toString() : String {
        when(kind) {
            8 -> return "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> return super.toString()
        }
    }

    /**
     * Builds the Intent from the application context but starts it from the activity itself, and
     * the detail screen receives the three extras jenis_arsip, extra_arsip and arsip.
     */
    fun openFollowUpDetail(arsip: DataItemArsip) {
        val context = (target as ArsipDitindaklanjutiActivity).applicationContext
        val jenisArsip = "tindaklanjuti"
        val intent = Intent(context, ArsipDetail::class.java)
        intent!!.putExtra("jenis_arsip", jenisArsip)
        intent!!.putExtra("extra_arsip", arsip)
        intent!!.putExtra("arsip", "arsip")
        (target as ArsipDitindaklanjutiActivity).startActivity(intent)
    }

    /**
     * Uses the same extra keys and values as openFollowUpDetail, but opens ArsipDisetujuiDetail
     * and needs an ArsipDisetujuiActivity as target.
     */
    fun openApprovedDetail(disetujui: DataItemArsipDisetujui) {
        val activity = (target as ArsipDisetujuiActivity)
        val context = activity!!.applicationContext
        val jenisArsip = "tindaklanjuti"
        val intent = Intent(context, ArsipDisetujuiDetail::class.java)
        intent!!.putExtra("jenis_arsip", jenisArsip)
        intent!!.putExtra("extra_arsip", disetujui)
        intent!!.putExtra("arsip", "arsip")
        activity.startActivity(intent)
    }

    /**
     * The next index comes from the pager passed in, but the move is applied to the pager held in
     * i of target: with the passed pager on item 2, b is called with 3.
     */
    override fun c(view: View?): Boolean {
        val viewpager = view as ViewPager2
        val i = viewpager.getCurrentItem() + 1
        val viewPor = (target as B.j_2).i as ViewPager2
        // The pager advances to the next page only when isUserInputEnabled is set on it, yet the call always
        // reports the event as handled.
        if (viewPor.isUserInputEnabled) {
            viewPor.b(i)
        }
        return true
    }
}
