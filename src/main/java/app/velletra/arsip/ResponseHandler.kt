/*
 * One class serves several unrelated callers, and the value in target is cast to whatever type the
 * called method needs. The stream methods treat target as an InputStream, rewindAndGet as a
 * ByteBuffer, and onMenuItemSelected as a BottomNavigationView whose listener carries a
 * NavController. The Retrofit callbacks pick a fragment or view model by kind, removeRoute uses a
 * route set, and openArsipDetail uses an activity. Callers must pair each instance with the
 * methods its constructor prepared it for, since a mismatch ends in a ClassCastException at the
 * first cast.
 */
package app.velletra.arsip

import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import bytes.ByteReader
import bytes.EndOfStreamException
import com.bumptech.glide.load.data.DataRewinder
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.dispatch.TaskDispatcher
import id.go.valdazo.epresence.model.velletra.DataItemArsip
import id.go.valdazo.epresence.model.velletra.KonsepKhususResponse
import id.go.valdazo.epresence.model.velletra.ResponStandar
import id.go.valdazo.epresence.model.velletra.ResultArsip
import id.go.valdazo.epresence.model.velletra.ResultArsipDikoreksi
import id.go.valdazo.epresence.model.velletra.ResultArsipDisposisi
import id.go.valdazo.epresence.model.velletra.ResultHistory
import id.go.valdazo.epresence.model.velletra.TindakanResponse
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipLainActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDetail
import id.go.valdazo.epresence.ui.fragment.velletra.VelletraFragment
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import matching.DestinationMatcher
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import okhttp3.Route
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import pager.PageChangeListener
import com.orhanobut.hawk.Hawk
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import velletra.viewmodel.HistoryViewModel
import velletra.viewmodel.LetterApprovalViewModel
import velletra.viewmodel.ArsipDisposisiViewModel
import velletra.viewmodel.ArsipDikoreksiViewModel
import velletra.viewmodel.ArsipDitindaklanjutiViewModel
import velletra.viewmodel.KonsepKhususViewModel
import velletra.viewmodel.DisposisiLanjutanViewModel

class ResponseHandler : PageChangeListener, ByteReader, DataRewinder<Any>, Callback<Any>, MenuBuilder.Callback {
  /**
   * Selects the branch in toString, onFailure and onResponse; the constructors below also fix it
   * to 15 or choose target's type from it.
   */
  val kind: Int
  /**
   * Untyped on purpose of the dispatch: each method casts it to its own expected type, so its
   * runtime class must match the methods called on this instance.
   */
  val target: Any

  constructor(target: Any, kind: Int) {
    this.kind = kind
    this.target = target
  }

  /**
   * Kind 16 gets an empty insertion-ordered route set for removeRoute; every other kind gets an
   * OkHttp connection pool keeping up to 5 idle connections for 5 minutes each.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      16 -> target = LinkedHashSet<Route>()
      else -> target = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
    }
  }

  /**
   * Builds an unbounded pool: no core threads, a SynchronousQueue that hands each task straight to
   * a thread, and idle threads dropped after 60 seconds.
   */
  constructor(threadFactory: ThreadFactory) {
    this.kind = 15
    this.target = ThreadPoolExecutor(
      0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory
    )
  }

  /**
   * A negative request skips nothing and returns 0; otherwise the result is how many bytes were
   * actually passed over.
   */
  override fun skip(total: Long): Long {
    if (total < 0L) return 0L

    var remaining = total
    while (remaining > 0L) {
      val stream = target as InputStream
      // InputStream.skip may return 0 before the end, so a zero result is followed by a single
      // read to tell a stall from end of stream.
      val skip = stream.skip(remaining)
      if (skip > 0L) {
        remaining -= skip
        continue
      } else if (stream.read() == -1) {
        // skip() made no progress and the stream is at its end
        break
      } else {
        // The probing read consumed one byte, which counts toward the skip. Example: total 10,
        // skip returns 4, then 0 with a byte read, gives remaining 5.
        remaining--
      }
    }
    // At end of stream this is the partial count, e.g. 10 requested with 3 bytes left returns 3.
    return total - remaining
  }

  /**
   * read() yields 0 to 255, or -1 at the end, which becomes an exception instead of a value.
   */
  override fun readUInt8(): Short {
    val read = (target as InputStream).read()
    if (read == -1) throw EndOfStreamException()
    return read.toShort()
  }

  /**
   * Big-endian: Kotlin evaluates the left operand first, so the first byte is the high one. Bytes
   * 0x12 then 0x34 give 0x1234, which is 4660.
   */
  override fun readUInt16(): Int =
    (readUInt8().toInt() shl 8) or readUInt8().toInt()

  override fun rewindAndGet(): Any {
    // Only the position is reset to 0; limit and contents stay as they were, so the same buffer
    // can be read again from the start.
    val buffer = target as ByteBuffer
    (buffer as Buffer).position(0)
    return buffer
  }

  /**
   * Loops because one read may return fewer bytes than asked. Example: 8 requested with 5 left
   * returns 5 and leaves the rest of buffer untouched.
   */
  override fun read(byteCount: Int, buffer: ByteArray): Int {
    var totalRead = 0
    var lastRead = 0
    while (totalRead < byteCount) {
      lastRead = (target as InputStream).read(buffer, totalRead, byteCount - totalRead)
      if (lastRead == -1) break
      totalRead += lastRead
    }

    // The exception is raised only when nothing at all was read; a byteCount of 0 skips the loop
    // and returns 0.
    if (totalRead == 0 && lastRead == -1) throw EndOfStreamException()
    return totalRead
  }

  /**
   * Kind 2 holds a String and prints it in angle brackets, e.g. "abc" as "<abc>".
   */
  override fun toString(): String =
    when (kind) {
      2 -> "<${target as String}>"
      else -> super.toString()
    }

  /**
   * Nothing is held besides the buffer itself, so there is nothing to release.
   */
  override fun cleanup() {}

  override fun onItemSelected(i: Int) {}

  override fun onPageSelected(i: Int) {}

  override fun onMenuModeChange(menu: MenuBuilder) {}

  override fun onPageScrolled(i: Int, f: Float) {}

  /**
   * Requires a current destination that has a parent graph, since both are forced non-null below.
   * Returns false when navigation lands on the item's destination and true otherwise.
   */
  override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
    val listener = ((target as BottomNavigationView).selectedListener)
    val result = false
    if (listener == null) return result

    // The NavController is reached through the view's selection listener, which must be a
    // TaskDispatcher holding it.
    val navController = (listener as TaskDispatcher).target as NavController

    val enterAnim: Int
    val exitAnim: Int
    val popEnterAnim: Int
    val popExitAnim: Int
    val destination = navController.currentDestination
    val parent = destination!!.parent
    // The item's id is looked up from the current destination's parent graph; destinations that
    // launch an activity get a different set of four animation resources than in-app destinations.
    if (parent!!.findNodeComprehensive(item.itemId, parent, false, null) is ActivityNavigator.Destination) {
      enterAnim = 2130772012
      exitAnim = 2130772013
      popEnterAnim = 2130772014
      popExitAnim = 2130772015
    } else {
      enterAnim = 2130837538
      exitAnim = 2130837539
      popEnterAnim = 2130837540
      popExitAnim = 2130837541
    }

    val popUpToId: Int
    val saveState: Boolean
    // Items whose order lacks the secondary category bits, such as order 0, pop back to the
    // graph's start destination and save that state, so each tab keeps its own back stack; others
    // do not pop.
    if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
      popUpToId = navController.graph.findStartDestination().id
      saveState = true
    } else {
      popUpToId = -1
      saveState = false
    }

    // Single top avoids stacking a second copy of the destination, and restore state brings back a
    // back stack saved by an earlier pop.
    val options = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true).setPopUpTo(popUpToId, false, saveState).setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim).build()

    try {
      navController.navigate(item.itemId, null, options)
      val current = navController.currentDestination
      // Reaching the selected destination reports the item as not blocked
      if (current != null && DestinationMatcher.matches(item.itemId, current)) return result
    } catch (e: IllegalArgumentException) {
      val itemId = item.itemId
      Log.i(
        "NavigationUI",
        "Ignoring onNavDestinationSelected for MenuItem " +
          NavDestination.getDisplayName(navController.context, itemId) +
          " as it cannot be found from the current destination " + navController.currentDestination,
        e
      )
    }
    // Also reached when navigation succeeds but the current destination does not match the item,
    // and after an unknown destination was logged and skipped.
    return true
  }

  /**
   * The handler is chosen by kind, just as in onResponse; an instance must be built with the kind
   * matching its target, or the cast throws.
   */
  override fun onFailure(call: Call<Any>, e: Throwable) {
    when (kind) {
      5 -> {
        (target as VelletraFragment).apply {
          setLoading(false)
          Log.e("ElleterLoginError", "onFailure: ${e.message}")
          // A null message is turned into the text "null" by toString rather than dropped.
          SnackbarHelper.make(requireActivity(), R.style.ToastError, e.message.toString())
            .show()
        }
      }

      8 -> {
        (target as LetterApprovalViewModel).errorMessage.setValue(e.message.toString())
        Log.d("responSendTelaah", "onFailure: ${e.message}")
      }

      9 -> {
        (target as ArsipDikoreksiViewModel).apply {
          errorLive.setValue(false)
          loadingLive.setValue(false)
          // IOException covers timeouts and connection failures, IllegalStateException covers body
          // conversion errors. Example: a SocketTimeoutException with no cause gives
          // "Timeout:null", because toString on a null cause yields "null".
          when (e) {
            is IOException -> {
              errorType = "Timeout"
              errorDesc = e.cause.toString()
            }
            is IllegalStateException -> {
              errorType = "ConversionError"
              errorDesc = e.cause.toString()
            }
            else -> {
              errorType = "Other Error"
              errorDesc = e.localizedMessage.toString()
            }
          }
          // The error and loading flags are set before this, so observers of the result see
          // loading already off.
          resultLive.setValue("${errorType}:${errorDesc}")
          Log.d("ArsipTindakLanjutModel", "onFailure: ${e.message}")
        }
      }

      10 -> {
        (target as ArsipDisposisiViewModel).apply {
          errorLive.setValue(false)
          loadingLive.setValue(false)
          when (e) {
            is IOException -> {
              errorType = "Timeout"
              errorDesc = e.cause.toString()
            }
            is IllegalStateException -> {
              errorType = "ConversionError"
              errorDesc = e.cause.toString()
            }
            else -> {
              errorType = "Other Error"
              errorDesc = e.localizedMessage.toString()
            }
          }
          resultLive.setValue("${errorType}:${errorDesc}")
          Log.d("ArsipDisposisiModel", "onFailure: ${e.message}")
        }
      }

      11 -> {
        (target as ArsipDitindaklanjutiViewModel).apply {
          errorLive.setValue(false)
          loadingLive.setValue(false)
          when (e) {
            is IOException -> {
              errorType = "Timeout"
              errorDesc = e.cause.toString()
            }
            is IllegalStateException -> {
              errorType = "ConversionError"
              errorDesc = e.cause.toString()
            }
            else -> {
              errorType = "Other Error"
              errorDesc = e.localizedMessage.toString()
            }
          }
          resultLive.setValue("${errorType}:${errorDesc}")
          Log.d("ArsipTindakLanjutModel", "onFailure: ${e.message}")
        }
      }

      // Kinds 12 and 13 report through errorMessage, not resultLive, and have no error flag.
      12 -> {
        (target as DisposisiLanjutanViewModel).apply {
          loading.setValue(false)
          loading.setValue(false)
          when (e) {
            is IOException -> {
              errorType = "Timeout"
              errorDesc = e.cause.toString()
            }
            is IllegalStateException -> {
              errorType = "ConversionError"
              errorDesc = e.cause.toString()
            }
            else -> {
              errorType = "Other Error"
              errorDesc = e.localizedMessage.toString()
            }
          }
          errorMessage.setValue("${errorType}:${errorDesc}")
          Log.d("DisposisiLanjutanModel", "onFailure: ${e.message}")
        }
      }

      13 -> {
        (target as HistoryViewModel).apply {
          loading.setValue(false)
          loading.setValue(false)
          when (e) {
            is IOException -> {
              errorType = "Timeout"
              errorDesc = e.cause.toString()
            }
            is IllegalStateException -> {
              errorType = "ConversionError"
              errorDesc = e.cause.toString()
            }
            else -> {
              errorType = "Other Error"
              errorDesc = e.localizedMessage.toString()
            }
          }
          errorMessage.setValue("${errorType}:${errorDesc}")
          Log.d("HistoryModel", "onFailure: ${e.message}")
        }
      }

      else -> {
        (target as KonsepKhususViewModel).apply {
          // Any kind not matched above falls here, so such an instance must hold a
          // KonsepKhususViewModel.
          errorLive.setValue(false)
          loadingLive.setValue(false)
          when (e) {
            is IOException -> {
              errorType = "Timeout"
              errorDesc = e.cause.toString()
            }
            is IllegalStateException -> {
              errorType = "ConversionError"
              errorDesc = e.cause.toString()
            }
            else -> {
              errorType = "Other Error"
              errorDesc = e.localizedMessage.toString()
            }
          }
          resultLive.setValue("${errorType}:${errorDesc}")
          Log.d("SuratKonsep", "onFailure: ${e.message}")
        }
      }
    }
  }

  /**
   * Each branch reads success from the raw HTTP response; a successful response whose body is null
   * makes the non-null cast throw in kinds 8 to 13 and the default.
   */
  override fun onResponse(call: Call<Any>, response: Response<Any>) {
    when (kind) {
      5 -> {
        val fragment = target as VelletraFragment
        val user = response.body() as UserResponseVelletra?
        val status = user?.status
        val raw = response.raw()
        // Three checks in order: HTTP success, then a body status of "success", then a non-null
        // body. A null body leaves status null, so it ends in the unsuccessful-status message.
        if (raw.isSuccessful) {
          // The user is stored under the key "user_keyeletter" before initTabsAndAlarm runs, so
          // that setup can already read it.
          if (status == "success") {
            if (user != null) {
              // Only the letters user is replaced; the e-presence session in the same store stays.
              Hawk.init(fragment.requireActivity()).build()
              Hawk.put("user_keyeletter", user)
              Log.d("velletraUser", user.toString())

              fragment.initTabsAndAlarm()

            } else {
              val s: String = "Server response null!!"
              val requireActivity = fragment.requireActivity()
              SnackbarHelper.make(requireActivity, R.style.ToastError, s).show()
            }

          } else {
            val s: String = "Status dari server tidak sukses!!"
            val requireActivity = fragment.requireActivity()
            SnackbarHelper.make(requireActivity, R.style.ToastError, s).show()
          }
        } else {
          val cs = raw.message
          val requireActivity = fragment.requireActivity()
          SnackbarHelper.make(requireActivity, R.style.ToastError, cs).show()
        }
        // Runs on every path, including error messages, so the loading state never stays on.
        fragment.setLoading(false)
      }

      8 -> {
        val raw = response.raw()
        // On an HTTP error only a log line is written; errorMessage keeps its old value.
        if (raw.isSuccessful) {
          (target as LetterApprovalViewModel).result.setValue(response.body() as ResponStandar)
        } else {
          Log.d("responSendTelaah", "onFailure: ${raw.message}")
        }
      }

      9 -> {
        (target as ArsipDikoreksiViewModel).apply {
          val raw = response.raw()
          if (raw.isSuccessful) {
            // Both success and HTTP error clear the error flag and loading flag; only success
            // publishes data.
            startLive.setValue(response.body() as ResultArsipDikoreksi)
            errorLive.setValue(false)
            loadingLive.setValue(false)
          } else {
            Log.d("ArsipTindakLanjutModel", "onFailure: ${raw.message}")
            errorLive.setValue(false)
            loadingLive.setValue(false)
          }
        }
      }

      10 -> {
        (target as ArsipDisposisiViewModel).apply {
          val raw = response.raw()
          if (raw.isSuccessful) {
            startLive.setValue(response.body() as ResultArsipDisposisi)
            errorLive.setValue(false)
            loadingLive.setValue(false)
          } else {
            Log.d("ArsipDisposisiModel", "onFailure: ${raw.message}")
            errorLive.setValue(false)
            loadingLive.setValue(false)
          }
        }
      }

      11 -> {
        (target as ArsipDitindaklanjutiViewModel).apply {
          val raw = response.raw()
          if (raw.isSuccessful) {
            startLive.setValue(response.body() as ResultArsip)
            errorLive.setValue(false)
            loadingLive.setValue(false)
          } else {
            Log.d("ArsipTindakLanjutModel", "onFailure: ${raw.message}")
            errorLive.setValue(false)
            loadingLive.setValue(false)
          }
        }
      }

      12 -> {
        (target as DisposisiLanjutanViewModel).apply {
          // Loading is switched off before the body is examined, on both success and HTTP error.
          loading.setValue(false)
          loading.setValue(false)
          val raw = response.raw()
          if (raw.isSuccessful) {
            result.setValue(response.body() as TindakanResponse)
          } else {
            Log.d("DisposisiLanjutanModel", "onFailure: ${raw.message}")
          }
        }
      }

      13 -> {
        (target as HistoryViewModel).apply {
          loading.setValue(false)
          loading.setValue(false)
          val raw = response.raw()
          if (raw.isSuccessful) {
            result.setValue(response.body() as ResultHistory)
          } else {
            Log.d("HistoryModel", "onFailure: ${raw.message}")
          }
        }
      }

      else -> {
        (target as KonsepKhususViewModel).apply {
          errorLive.setValue(false)
          loadingLive.setValue(false)
          val raw = response.raw()
          if (raw.isSuccessful) {
            startLive.setValue(response.body() as KonsepKhususResponse)
          } else {
            Log.d("SuratKonsep", "onFailure: ${raw.message}")
          }
        }
      }
    }
  }

  /**
   * Synchronized on this instance so removals from the route set do not interleave; only instances
   * built with kind 16 hold that set.
   */
  @Synchronized
  @Suppress("UNCHECKED_CAST")
  fun removeRoute(route: Route) {
    (target as LinkedHashSet<Route>).remove(route)
  }

  /**
   * Digunakan untuk membuka Detail Arsip dari ArsipLainActivity
   */
  fun openArsipDetail(arsip : DataItemArsip) {
    // The target must be an ArsipLainActivity; starting from an activity context needs no new-task
    // flag.
    val context: Context = target as ArsipLainActivity
    // The detail screen reads the three extras below, with jenis_arsip fixed to "tindaklanjuti"
    // for this entry point.
    val arsipDetail = Intent(context.applicationContext, ArsipDetail::class.java)
    arsipDetail.putExtra("jenis_arsip", "tindaklanjuti")
    arsipDetail.putExtra("extra_arsip", arsip)
    arsipDetail.putExtra("arsip", "arsip")
    context.startActivity(arsipDetail)
  }
}
