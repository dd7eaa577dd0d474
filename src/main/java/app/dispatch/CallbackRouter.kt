/*
 * Implements eight callback interfaces on one class, so a single instance can be handed to
 * Firebase, Play services tasks, data transport or the view inset system. Each override reads the
 * constructor's kind and forwards its argument either to a static helper or to a method of the
 * argument itself; kind is the only state the object holds. The kind values that matter differ per
 * override, so an instance built for one interface falls to the default branch of every other
 * override it is called through.
 */
package app.dispatch

import G0.r_2
import G0.s_2
import G0.t_2
import J1.h
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import android.content.Context
import android.view.View
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent

/**
 * Callback object whose behaviour is picked by [kind].
 */
public class CallbackRouter(val kind: Int) :
    Acceptor,
    s_2,
    h,
    LibraryVersionComponent.VersionExtractor<Context>,
    OnFailureListener,
    Transformer<Any?, Any?>,
    Continuation<Any?, Any?>,
    OnApplyWindowInsetsListener {

    // Failures reported here are ignored.
    override fun b(ex: Exception) {
    }

    /**
     * Forwards every failure to FirebaseCrashlytics.a, whatever the kind.
     */
    override fun onFailure(ex: Exception) {
        FirebaseCrashlytics.a(ex)
    }

    /**
     * Selects which method of rcv runs. Kinds 1, 2 and 3 pass arg to a, e or g. Kind 4 calls b
     * with no argument. Any other kind, including 0, falls to c. For example, kind 3 calls
     * rcv.g(arg), while kind 7 calls rcv.c() and arg is dropped.
     */
    override fun a(rcv: r_2, arg: t_2) {
        when (kind) {
            1 -> rcv.a(arg)
            2 -> rcv.e(arg)
            3 -> rcv.g(arg)
            4 -> rcv.b()
            else -> rcv.c()
        }
    }

    /**
     * Every kind, including the default, sets the same padding from insets.getInsets(WindowInsetsCompat.Type.systemBars()) and returns
     * insets unchanged, so kind has no effect in this method.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            18 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
            19 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
            20 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
            21 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
            22 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
            23 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
            24 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
            25 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
            26 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
            27 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
            28 -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
            else -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
        }
    }

    /**
     * Returns the string from one of four FirebaseCommonRegistrar helpers. Kinds 9, 10 and 11 map
     * to c, b and d, and every other kind uses a. A null context is passed through unchanged.
     */
    override fun extract(t: Context?): String? {
        val ctx = t
        return when (kind) {
            9 -> FirebaseCommonRegistrar.c(ctx)
            10 -> FirebaseCommonRegistrar.b(ctx)
            11 -> FirebaseCommonRegistrar.d(ctx)
            else -> FirebaseCommonRegistrar.a(ctx)
        }
    }

    /**
     * Kind 15 hands the finished task to FcmBroadcastProcessor.d and every other kind hands it to
     * c. Whatever that helper returns becomes the continuation's result.
     */
    override fun then(t: Task<Any?>): Any? {
        val task = t
        return when (kind) {
            15 -> FcmBroadcastProcessor.d(task)
            else -> FcmBroadcastProcessor.c(task)
        }
    }

    /**
     * Kind 14 casts the input to a nullable CrashlyticsReport for
     * DataTransportCrashlyticsReportSender.a. Any other kind requires a non-null
     * MessagingClientEventExtension and returns its toByteArray output, so null or another type
     * throws a cast exception there.
     */
    override fun apply(t: Any?): Any? {
        val rcv = t
        return when (kind) {
            14 -> DataTransportCrashlyticsReportSender.a(rcv as CrashlyticsReport?)
            else -> (rcv as MessagingClientEventExtension).toByteArray()
        }
    }
}
