/*
 * Packs many unrelated deferred jobs into one Runnable: run casts the stored target to the type
 * its kind expects and performs that job. Kinds 2 and 12 can run again. Kind 2 reposts itself on
 * the view's animation queue while scrolling continues, and kind 12 resubmits itself to an
 * executor when a task throws. The else branch, taken for any kind above 14 or below 0, reads
 * changed table ids through getInvalidatedTableIds under a read lock and passes them to the
 * registered observers. A target of the wrong type for its kind fails with a ClassCastException.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.Lock
import java.util.logging.Level

/**
 * Runnable that does one of several deferred jobs on [target], picked by [kind].
 */
public class DeferredRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Clicks the view reached through h_2.l, then jumps its drawables to their current
                // state so no state transition is left animating.
                val view: View = (target as TextInputLayout).h_2.l
                view.performClick()
                view.jumpDrawablesToCurrentState()
            }
            1 -> {
                val owner = target as app.adapter.H_2
                owner.p = false
                owner.m()
            }
            2 -> {
                val helper = target as S.d_2
                // A frame does work only while t is set. Clearing t below ends the loop, because
                // the runnable is then not reposted.
                if (helper.t) {
                    val needsStart = helper.r
                    val scroller = helper.f
                    // On the first frame after r is set, the scroller's start and last-frame times
                    // are both set to now, g is reset to -1 and h to 0.5.
                    if (needsStart) {
                        helper.r = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = startTime
                        scroller.g = -1L
                        scroller.f = startTime
                        scroller.h = .5f
                    }
                    // Stops once g has been set to a positive time and now is past g plus i, or as
                    // soon as helper.e() returns false.
                    if ((scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) || !helper.e()) {
                        helper.t = false
                    } else {
                        val cancelTouch = helper.s
                        val view: View = helper.h
                        // Once per scroll, a synthetic ACTION_CANCEL event (action 3) is sent to
                        // the view so it drops any touch it was tracking.
                        if (cancelTouch) {
                            helper.s = false
                            val uptime = SystemClock.uptimeMillis()
                            val event = MotionEvent.obtain(uptime, uptime, 3, 0f, 0f, 0)
                            view.onTouchEvent(event)
                            event.recycle()
                        }
                        // f holds the last-frame time, so zero means the start step above never
                        // ran.
                        if (scroller.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.a(currentAnimationTimeMillis)
                        val elapsed = currentAnimationTimeMillis - scroller.f
                        scroller.f = currentAnimationTimeMillis
                        // The step is elapsed ms × (4v − 4v²) × d, where v comes from scroller.a.
                        // The middle factor is 1 at v = 0.5 and 0 at v = 0 or 1. For example, 16
                        // ms, v 0.5 and d 10 give 160, truncated toward zero.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d).toInt()
                        helper.v.scrollListBy(delta)
                        // Reposting on the next animation frame keeps scrolling until the stop
                        // test above fires.
                        view.postOnAnimation(this)
                    }
                }
            }
            3 -> (target as V.e_2).n(0)
            4 -> {
                val liveData = target as androidx.lifecycle.z_2
                val newValue: Any?
                synchronized(liveData.a) {
                    newValue = liveData.f
                    liveData.f = androidx.lifecycle.z_2.k
                }
                liveData.g(newValue)
            }
            5 -> {
                val manager = target as com.bumptech.glide.m_2
                manager.h_2.h(manager)
            }
            6 -> {
                val tracker = target as e2.d_2
                tracker.c = false
                val behavior = tracker.e as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                // When the drag helper exists and f() is true, tracker.a(b) runs. Otherwise J(b)
                // runs only if L is 2, and in every other case the job only clears c.
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.b)
                } else if (behavior.L == 2) {
                    behavior.J(tracker.b)
                }
            }
            7 -> {
                val owner = target as B.j_2
                // remove() blocks until a reference is queued. An interrupt re-sets the thread's
                // flag and ends the loop.
                while (true) {
                    try {
                        while (true) {
                            // Each reference taken from the queue is cast to g1.a_2 and handed to
                            // owner.f. The inner loop never exits normally.
                            owner.f((owner.h as ReferenceQueue<*>).remove() as g1.a_2)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            8 -> {
                val drawable = target as i.e_2
                drawable.a(true)
                drawable.invalidateSelf()
            }
            9 -> {
                val view = target as m.r0_2
                view.q = null
                view.drawableStateChanged()
            }
            10 -> {
                val textView = target as SearchAutoComplete
                // The keyboard is requested only while k is set, and k is cleared afterwards, so
                // repeated posts show it at most once until k is set again.
                if (textView.k) {
                    (textView.getContext().getSystemService("input_method") as InputMethodManager).showSoftInput(textView, 0)
                    textView.k = false
                }
            }
            11 -> {
                // Both the toolbar's menu view and its presenter may be null, and either one being
                // null makes this a no-op.
                val menuView: ActionMenuView? = (target as Toolbar).f_3
                if (menuView != null) {
                    val presenter = menuView.mPresenter
                    if (presenter != null) {
                        presenter.n()
                    }
                }
            }
            12 -> drainQueue()
            13 -> {
                val scrollbar = target as v0.r_2
                val state = scrollbar.A
                val animator: ValueAnimator = scrollbar.z
                // Only states 1 and 2 go on. State 1 cancels the running animation first, and any
                // other state returns early. Both then run a 500 ms animation from the current
                // animated value down to 0, with the state set to 3.
                if (state != 1) {
                    if (state != 2) {
                        return
                    }
                } else {
                    animator.cancel()
                }
                scrollbar.A = 3
                animator.setFloatValues(
                    animator.animatedValue as Float, 0.0f
                )
                animator.duration = 500L
                animator.start()
            }
            14 -> (target as StaggeredGridLayoutManager).E0()
            else -> {
                val tracker = target as w0.j_2
                // The read lock is held across the database work and released in finally,
                // including on the early return.
                val lock: Lock = tracker.a.g.readLock()
                lock.lock()
                val changedIds: Set<*> = try {
                    // Proceeds only if b() holds, f flips atomically from true to false, and s()
                    // is false. Because of compareAndSet, only one concurrent run can claim each
                    // time f was set to true.
                    if (tracker.b() && tracker.f.compareAndSet(true, false) && !tracker.a.f().z().s()) {
                        val database = tracker.a.f().z()
                        // The id query runs between e() and k(). D() is called only after a
                        // successful read, and k() runs in finally even if the query throws.
                        database.e()
                        try {
                            val ids = getInvalidatedTableIds()
                            database.D()
                            ids
                        } finally {
                            database.k()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    M3.v_2.f
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    M3.v_2.f
                } finally {
                    lock.unlock()
                }
                // Observers are notified while holding the lock on tracker.k. The loop returns
                // once the iterator is exhausted, which also ends run.
                if (!changedIds.isEmpty()) {
                    synchronized(tracker.k) {
                        val iterator = tracker.k.iterator()
                        while (true) {
                            val entries = iterator as o.b_2
                            if (!entries.hasNext()) {
                                return
                            }
                            ((entries.next() as Map.Entry<*, *>).value as w0.h).a(changedIds)
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes tasks from the runner one at a time, synchronizing on the runner only while c() picks
     * the next task, and returns when c() yields null. When FINE logging is enabled, each task is
     * timed with nanoTime and logged as starting, finished or failed.
     */
    private fun drainQueue() {
        while (true) {
            val runner = target as u4.d_2
            val task: u4.a_2?
            synchronized(runner) {
                task = runner.c()
            }
            if (task == null) {
                return
            }
            val queue = task.c!!
            val owner = target as u4.d_2
            val isLoggable = u4.d_2.i.isLoggable(Level.FINE)
            val startTime: Long
            if (isLoggable) {
                val runnerBackend = queue.a_3.a
                startTime = System.nanoTime()
                a.a_2.a(task, queue, "starting")
            } else {
                startTime = -1L
            }
            try {
                u4.d_2.a(owner, task)
            } catch (e: Throwable) {
                try {
                    (owner.a.g as ThreadPoolExecutor).execute(this)
                    throw e
                } finally {
                    if (isLoggable) {
                        val runnerBackend = queue.a_3.a
                        a.a_2.a(task, queue, "failed a run in " + a.a_2.p(System.nanoTime() - startTime))
                    }
                }
            }
            if (isLoggable) {
                val runnerBackend = queue.a_3.a
                a.a_2.a(task, queue, "finished run in " + a.a_2.p(System.nanoTime() - startTime))
            }
        }
    }

    /**
     * Collects column 0 of every row in room_table_modification_log whose invalidated value is 1.
     * If the result's f is non-empty, the statement held in tracker.h is then run with
     * executeUpdateDelete, and a null h throws IllegalStateException.
     */
    fun getInvalidatedTableIds(): N3.j_2 {
        val tracker = target as w0.j_2
        val ids = N3.j_2()
        val cursor: Cursor = tracker.a.k(
            R2.e_2(
                "SELECT * FROM room_table_modification_log WHERE invalidated = 1;"
            )
        )
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0))
            }
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                // On a read failure the cursor is closed with the thrown error before the error
                // propagates.
                a.a_2.l(cursor, e)
            }
        }
        // On the normal path the cursor is closed with null as the error.
        a.a_2.l(cursor, null)
        // C1.c_2.d builds the returned result from the collected ids, and its f field decides
        // whether the statement below runs.
        val result = C1.c_2.d(ids)
        if (!result.f.isEmpty()) {
            if (tracker.h == null) {
                throw IllegalStateException("Required value was null.")
            }
            val statement = tracker.h
                ?: throw IllegalArgumentException("Required value was null.")
            statement.g.executeUpdateDelete()
        }
        return result
    }
}
