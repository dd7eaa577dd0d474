/*
 * Connects callbacks from several Android and Retrofit interfaces through one class, with target
 * holding the object each callback reads or writes. Only the Retrofit methods and the constructor
 * read kind; every other method simply casts target to the type it needs, so an instance must be
 * built with a target that matches the calls it will receive. The LayoutManager methods measure
 * child edges and padding, the menu methods forward to the presenter in target, and the
 * ProfileInstaller methods log result codes. The list-update methods turn diff batches into
 * adapter notifications. Retrofit responses and failures become LiveData updates on the view model
 * that kind selects.
 */
package app.velletra.arsip

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.BawahanResponse
import id.go.valdazo.epresence.model.velletra.DataItemArsipDikoreksi
import id.go.valdazo.epresence.model.velletra.DataItemArsipDitelaah
import id.go.valdazo.epresence.model.velletra.KonsepKhususDetailResponse
import id.go.valdazo.epresence.model.velletra.ResponStandar
import id.go.valdazo.epresence.model.velletra.ResultArsipDisetujui
import id.go.valdazo.epresence.model.velletra.ResultArsipDitelaah
import id.go.valdazo.epresence.model.velletra.StatusDelegasiResponse
import id.go.valdazo.epresence.model.velletra.SuratKonsepResponse
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDikoreksiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDitelaahActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDikoreksiDetail
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDitelaahDetail
import java.io.IOException
import java.io.Serializable
import java.util.LinkedHashMap
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import dispatch.l_2
import dispatch.o_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import t0.c_2
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import cache.O_2
import androidx.recyclerview.widget.ListUpdateCallback
import velletra.viewmodel.DisposisiViewModel
import viewmodel.KonsepKhususDetailViewModel
import velletra.viewmodel.SuratKonsepViewModel
import velletra.viewmodel.ArsipDisetujuiViewModel
import velletra.viewmodel.ArsipDitelaahViewModel
import viewmodel.SendTelaahViewModel
import viewmodel.StatusDelegasiViewModel

/**
 * Callback object shared by several screens and view models; [kind] selects the behaviour
 * and [target] holds the object it acts on.
 */
class ArsipCallbackHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : MenuPresenter.Callback, o_2, c_2, Callback<Any>, ListUpdateCallback {

    /**
     * target must be a LayoutManager for this kind, or the cast throws ClassCastException. The
     * result is width minus paddingRight; for example, width = 20 and paddingRight = 5 gives 15.
     */
    override fun a(): Int {
        val layoutManager = target as LayoutManager
        return layoutManager.width - layoutManager.paddingRight
    }

    /**
     * A SubMenuBuilder's root menu is closed (close(false)) before the presenter's j is called.
     * When j is null, only that first step runs.
     */
    override fun onCloseMenu(menu: MenuBuilder, closeAll: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        (target as l_2).j?.onCloseMenu(menu, closeAll)
    }

    /**
     * Maps a ProfileInstaller result code to its name for logging, and codes 9, 12 and above, or
     * below 1, map to an empty string. The code is then stored as the receiver's resultCode, so
     * target must be a ProfileInstallReceiver.
     */
    override fun c(i: Int, serializable: Serializable?) {
        val str = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with serializable as the throwable, so for them it
        // must be a Throwable or null or the cast throws. For example, code 7 with an IOException
        // logs RESULT_IO_EXCEPTION with its stack trace.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (target as ProfileInstallReceiver).resultCode = i
    }

    // Kind 14 hands the batched list updates of PresenceAdapter.submitList on to the adapter in target.
    override fun onInserted(position: Int, count: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeInserted(position, count)
    }

    /**
     * Each notification goes to the adapter held in target, with the positions the diff reported;
     * for example, onRemoved(2, 3) reports that items 2 through 4 are gone.
     */
    override fun onRemoved(position: Int, count: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * payload is passed on unchanged, so it reaches onBindViewHolder for a partial rebind; a null
     * payload means a full rebind.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeChanged(position, count, payload)
    }

    /**
     * Closes the dialog stored by showLoadingDialog; when target is null nothing happens.
     */
    fun dismissDialog() {
        (target as AlertDialog?)?.dismiss()
    }

    /**
     * Subtracts both the b.left value of the child's O_2 layout params and its leftMargin from
     * view.left. For example, left 30, b.left 4 and leftMargin 6 give 20. The child's layoutParams
     * must be O_2 or the cast throws.
     */
    override fun e(view: View): Int {
        val layoutParams = view.layoutParams as O_2
        return view.left - (view.layoutParams as O_2).b.left - layoutParams.leftMargin
    }

    /**
     * target must be a LayoutManager here and in g(), as it must be in a().
     */
    override fun f(i: Int): View? {
        val layoutManager = target as LayoutManager
        return layoutManager.getChildAt(i)
    }

    override fun g(): Int {
        val layoutManager = target as LayoutManager
        return layoutManager.getPaddingLeft()
    }

    /**
     * Mirrors e() on the right side by adding b.right and rightMargin to view.right, so right 100,
     * b.right 4 and rightMargin 6 give 110.
     */
    override fun h(view: View): Int {
        val layoutParams = view.layoutParams as O_2
        return view.right + (view.layoutParams as O_2).b.right + layoutParams.rightMargin
    }

    /**
     * kind decides which view model target is cast to, so target must match kind. Any kind outside
     * 7..12 falls to the SuratKonsepViewModel branch.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            // Loading is cleared before the success check, so it ends on both paths. An
            // unsuccessful response only logs and leaves resultLive unchanged.
            7 -> {
                (target as SendTelaahViewModel).loadingLive.setValue(false)
                if (response.isSuccessful) {
                    val r = (target as SendTelaahViewModel).resultLive
                    // A successful response with no body makes this non-null cast throw, and the
                    // same holds for every body cast below.
                    val b = response.body() as ResponStandar
                    r.setValue(b)
                } else {
                    val messageError = response.message()
                    Log.e("responSendTelaah", "onFailure: $messageError")
                }
            }

            // Kinds 8, 9 and 11 set errorLive and loadingLive to false on both paths, after
            // filling startLive on success. On failure startLive keeps its old value.
            8 -> {
                val viewModel = target as ArsipDisetujuiViewModel
                if (response.isSuccessful) {
                    val disetujui = response.body() as ResultArsipDisetujui
                    val s = viewModel.startLive
                    s.setValue(disetujui)
                    viewModel.errorLive.setValue(false)
                    viewModel.loadingLive.setValue(false)
                } else {
                    val g = response.message()
                    Log.e("ArsipDisetujuiViewModel", "onFailure: $g")
                    viewModel.errorLive.setValue(false)
                    viewModel.loadingLive.setValue(false)
                }
            }

            9 -> {
                val viewModel = target as ArsipDitelaahViewModel
                if (response.isSuccessful) {
                    val ditelaah = response.body() as ResultArsipDitelaah
                    val s = viewModel.startLive
                    s.setValue(ditelaah)
                    viewModel.errorLive.setValue(false)
                    viewModel.loadingLive.setValue(false)
                } else {
                    val g = response.message()
                    Log.e("ArsipDitelaahViewModel", "onFailure: $g")
                    viewModel.errorLive.setValue(false)
                    viewModel.loadingLive.setValue(false)
                }
            }

            // Kinds 10 and 12 clear both loading flags first, so they end whatever the outcome.
            10 -> {
                val viewModel = target as StatusDelegasiViewModel
                viewModel.loadingLive.setValue(false)
                viewModel.loadingLiveRef.setValue(false)
                if (response.isSuccessful) {
                    val statusResponseDelegasi = response.body() as StatusDelegasiResponse
                    viewModel.resultLive.setValue(statusResponseDelegasi)
                } else {
                    val s = response.message()
                    Log.e("CekDelagasi", "onFailure: $s")
                }
            }

            11 -> {
                val viewModel = target as DisposisiViewModel
                if (response.isSuccessful) {
                    val bawahanResponse = response.body() as BawahanResponse
                    viewModel.startLive.setValue(bawahanResponse)
                    viewModel.errorLive.setValue(false)
                    viewModel.loadingLive.setValue(false)
                } else {
                    val g = response.message()
                    Log.e("DisposisiModel", "onFailure: $g")
                    viewModel.errorLive.setValue(false)
                    viewModel.loadingLive.setValue(false)
                }
            }

            12 -> {
                val viewModel = target as KonsepKhususDetailViewModel
                viewModel.loadingLive.setValue(false)
                viewModel.loadingLiveRef.setValue(false)
                if (response.isSuccessful) {
                    val detailResponse = response.body() as KonsepKhususDetailResponse
                    viewModel.resultLive.setValue(detailResponse)
                } else {
                    val s = response.message()
                    Log.e("SuratDetail", "onFailure: $s")
                }
            }

            else -> {
                // Every kind not matched above lands here, including kinds used only by other
                // methods. Their target must then be a SuratKonsepViewModel.
                val viewModel = target as SuratKonsepViewModel
                viewModel.errorLive.setValue(false)
                viewModel.loadingLive.setValue(false)
                // A non-success response only logs response.message(), and startLive is left as it
                // was.
                if (response.isSuccessful) {
                    val konsepResponse = response.body() as SuratKonsepResponse
                    viewModel.startLive.setValue(konsepResponse)
                } else {
                    val failure = response.message()
                    Log.e("SuratKonsep", "onFailure: $failure")
                }
            }
        }
    }

    /**
     * target must be an ArsipDikoreksiActivity. The Intent is built from the application context
     * but started from the activity, so no new-task flag is needed. The detail screen gets the
     * item plus two fixed string extras: jenis_arsip set to ajuan and arsip set to arsip.
     */
    fun openDikoreksiDetail(dikoreksi: DataItemArsipDikoreksi?) {
        val activity = target as ArsipDikoreksiActivity
        val intent = Intent(activity.applicationContext, ArsipDikoreksiDetail::class.java)
        intent.putExtra("jenis_arsip", "ajuan")
        intent.putExtra("extra_arsip", dikoreksi)
        intent.putExtra("arsip", "arsip")
        activity.startActivity(intent)
    }

    /**
     * Returns false with no side effects when menu is the presenter's h. Otherwise menu must be a
     * SubMenuBuilder, and its item id is stored in D before j is asked. The result is false when j
     * is null.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter = target as l_2
        if (menu === presenter.h) {
            return false
        }
        presenter.D = (menu as SubMenuBuilder).item.itemId
        var z = false
        val j = presenter.j
        if (j != null) {
            z = j.onOpenSubMenu(menu)
        }
        return z
    }

    /**
     * Works like openDikoreksiDetail but for ArsipDitelaahActivity and ArsipDitelaahDetail, and
     * target must be that activity.
     */
    fun openDitelaahDetail(ditelaah: DataItemArsipDitelaah?) {
        val activity = target as ArsipDitelaahActivity
        val intent = Intent(activity.applicationContext, ArsipDitelaahDetail::class.java)
        intent.putExtra("jenis_arsip", "ajuan")
        intent.putExtra("extra_arsip", ditelaah)
        intent.putExtra("arsip", "arsip")
        activity.startActivity(intent)
    }

    /**
     * Only logs the compressed-profile diagnostic; target is not used.
     */
    override fun m() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /** Detaches the child at [index] before removing it from the RecyclerView. */
    fun removeViewAtSafely(index: Int) {
        // target must be the RecyclerView. When no child exists at index, the extra steps are
        // skipped and only removeViewAt runs.
        val recyclerView = target as RecyclerView
        val view = recyclerView.getChildAt(index)
        if (view != null) {
            recyclerView.r(view)
            view.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * Replaces target with a new non-cancelable dialog built from layout_loading_dialog, so back
     * presses and outside taps do not close it; dismissDialog on this same instance closes it.
     * Whatever target held before is lost. The window background is made transparent so only the
     * inflated layout shows.
     */
    fun showLoadingDialog(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null)
        target = AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(false)
            .create()
        (target as AlertDialog?)
            ?.window
            ?.setBackgroundDrawableResource(android.R.color.transparent)
        (target as AlertDialog?)?.show()
    }

    /**
     * Mirrors onResponse: kind picks the view model cast from target, and every branch clears that
     * view model's loading state. e.message.toString() turns a missing message into the text null.
     */
    override fun onFailure(call: Call<Any>, e: Throwable) {
        var message: String
        when (kind) {
            // Kinds 7 and 10 post the exception message to errorLive as a String.
            7 -> {
                (target as SendTelaahViewModel).loadingLive.setValue(false)
                val mutableLiveData = (target as SendTelaahViewModel).errorLive
                mutableLiveData.setValue(e.message.toString())
                message = e.message.toString()
                Log.e("responSendTelaah", "onFailure: $message")
            }

            8 -> {
                val viewModel = target as ArsipDisetujuiViewModel
                viewModel.errorLive.setValue(false)
                viewModel.loadingLive.setValue(false)
                // The failure is classified by type: IOException becomes Timeout,
                // IllegalStateException becomes ConversionError and anything else Other Error. The
                // first two use the cause's text, so an IOException with no cause posts
                // Timeout:null to resultLive.
                if (e is IOException) {
                    viewModel.errorType = "Timeout"
                    viewModel.errorDesc = e.cause.toString()
                } else if (e is IllegalStateException) {
                    viewModel.errorType = "ConversionError"
                    viewModel.errorDesc = e.cause.toString()
                } else {
                    viewModel.errorType = "Other Error"
                    viewModel.errorDesc = e.localizedMessage.toString()
                }
                val errorText = viewModel.errorType + ":" + viewModel.errorDesc
                viewModel.resultLive.setValue(errorText)
                message = e.message.toString()
                Log.e("ArsipDisetujuiViewModel", "onFailure: $message")
            }

            9 -> {
                val viewModel = target as ArsipDitelaahViewModel
                viewModel.errorLive.setValue(false)
                viewModel.loadingLive.setValue(false)
                if (e is IOException) {
                    viewModel.errorType = "Timeout"
                    viewModel.errorDesc = e.cause.toString()
                } else if (e is IllegalStateException) {
                    viewModel.errorType = "ConversionError"
                    viewModel.errorDesc = e.cause.toString()
                } else {
                    viewModel.errorType = "Other Error"
                    viewModel.errorDesc = e.localizedMessage.toString()
                }
                val error = viewModel.errorType + ":" + viewModel.errorDesc
                viewModel.resultLive.setValue(error)
                message = e.message.toString()
                Log.e("ArsipDitelaahViewModel", "onFailure: $message")
            }

            10 -> {
                val viewModel = target as StatusDelegasiViewModel
                viewModel.loadingLive.setValue(false)
                viewModel.loadingLiveRef.setValue(false)
                viewModel.errorLive.setValue(e.message.toString())
                message = e.message.toString()
                Log.e("CekDelagasi", "onFailure: $message")
            }

            11 -> {
                val viewModel = target as DisposisiViewModel
                viewModel.errorLive.setValue(false)
                viewModel.loadingLive.setValue(false)
                if (e is IOException) {
                    viewModel.errorType = "Timeout"
                    viewModel.errorDesc = e.cause.toString()
                } else if (e is IllegalStateException) {
                    viewModel.errorType = "ConversionError"
                    viewModel.errorDesc = e.cause.toString()
                } else {
                    viewModel.errorType = "Other Error"
                    viewModel.errorDesc = e.localizedMessage.toString()
                }
                val error = viewModel.errorType + ":" + viewModel.errorDesc
                viewModel.resultLive.setValue(error)
                message = e.message.toString()
                Log.e("DisposisiModel", "onFailure: $message")
            }

            // Kind 12 posts neither an error nor a result; it only clears loading and logs.
            12 -> {
                val viewModel = target as KonsepKhususDetailViewModel
                viewModel.loadingLive.setValue(false)
                viewModel.loadingLiveRef.setValue(false)
                message = e.message.toString()
                Log.e("SuratDetail", "onFailure: $message")
            }

            else -> {
                val viewModel = target as SuratKonsepViewModel
                viewModel.errorLive.setValue(false)
                viewModel.loadingLive.setValue(false)
                // Uses the same classification as kinds 8, 9 and 11, and the errorType:errorDesc
                // text goes to resultLive.
                if (e is IOException) {
                    viewModel.errorType = "Timeout"
                    viewModel.errorDesc = e.cause.toString()
                } else if (e is IllegalStateException) {
                    viewModel.errorType = "ConversionError"
                    viewModel.errorDesc = e.cause.toString()
                } else {
                    viewModel.errorType = "Other Error"
                    viewModel.errorDesc = e.localizedMessage.toString()
                }
                val error = viewModel.errorType + ":" + viewModel.errorDesc
                viewModel.resultLive.setValue(error)
                message = e.message.toString()
                Log.e("SuratKonsep", "onFailure: $message")
            }
        }
    }

    /**
     * Starts with a null target except for kind 17, which gets an empty LinkedHashMap. For any
     * other kind, target must be assigned before a method that casts it runs.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            17 -> target = LinkedHashMap<Any?, Any?>()
        }
    }
}
