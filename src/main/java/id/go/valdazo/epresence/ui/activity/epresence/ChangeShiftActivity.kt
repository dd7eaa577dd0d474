/*
 * Builds the change-shift screen: onCreate reads the saved user from Hawk storage, derives the
 * base URL, token, employee type and today's date, then starts a shift fetch in the view model's
 * coroutine scope. Results arrive through the view model's shiftResult and changeResult, whose
 * observers pass them to ChangeShiftResultHandler, while the toolbar and submit button both go
 * through ChangeShiftConfirmListener. The public fields are filled in onCreate before any listener
 * or observer is attached.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import id.go.valdazo.epresence.databinding.ActivityChangeShiftBinding

import app.dispatch.CallbackRouter

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import androidx.core.view.ViewCompat

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.viewModelScope

import androidx.activity.enableEdgeToEdge

import app.base.ActivityHost

import api.LoadingState

import id.go.valdazo.epresence.R
import kotlinx.coroutines.launch

import id.go.valdazo.epresence.model.UserResponse

import app.attendance.handlers.ChangeShiftConfirmListener
import app.attendance.handlers.ChangeShiftResultHandler
import app.attendance.handlers.ChangeShiftViewModelSource

import app.velletra.ObserverWrapper

import app.presence.ShiftViewModel
import app.presence.fetchShiftJob

import com.orhanobut.hawk.Hawk

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChangeShiftActivity : ActivityHost() {
    var selectedShift: String? = null
    var token = ""
    var baseUrl = ""
    private var blud = false
    var employeeType = ""
    var date = ""
    lateinit var binding: ActivityChangeShiftBinding
    /**
     * Created lazily on first access, which happens when shiftResult is set in onCreate; its
     * store, factory and extras each come from ChangeShiftViewModelSource with a different
     * selector argument.
     */
    val viewModel: ShiftViewModel by ViewModelLazy(
        ShiftViewModel::class,
        { ChangeShiftViewModelSource(this, 1)() as ViewModelStore },
        { ChangeShiftViewModelSource(this, 0)() as ViewModelProvider.Factory },
        { ChangeShiftViewModelSource(this, 2)() as CreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = ActivityChangeShiftBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val rootView: View = findViewById(R.id.main)
        val callback = CallbackRouter(19)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, callback)
        // Hawk must be initialised and built before the Hawk.get call below can read the stored
        // user.
        val sessionManager = Hawk.init(this)
        sessionManager.build()

        // Retrieve saved user data
        val userResponse = (Hawk.get("user_key") as UserResponse)
        // A null data object or field becomes the text "null" through toString(), not an empty
        // string; selectedShift, which starts as the nip, is the only value left nullable.
        baseUrl = userResponse.data?.baseUrl.toString()
        selectedShift = userResponse.data?.nip
        token = userResponse.data?.token.toString()
        blud = userResponse.data?.isBlud ?: false
        // For example, isBlud true gives "blud", while false or a null data object gives "asn".
        employeeType = if (blud) "blud" else "asn"
        // The format is year-month-day with zero-padded month and day, in the default locale.
        date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        Log.d("employeeType", blud.toString())
        Log.d("employeeType", employeeType)

        // Uses the same listener class as the submit button, told apart only by the mode argument
        // (NONE here, 1 there).
        binding.toolbar.setNavigationOnClickListener(
            ChangeShiftConfirmListener(this, NONE)
        )

        // Set before the fetch launches, so observers see the loading state first; LiveData hands
        // this latest value to the observers added below once the activity is started.
        viewModel.shiftResult.value = LoadingState
        // Runs in viewModelScope, so the fetch is tied to the view model's life rather than to
        // this activity instance.
        viewModel.viewModelScope.launch {
            fetchShiftJob(baseUrl, token, date, employeeType, viewModel)
        }


        binding.btnSubmit.setOnClickListener(
            ChangeShiftConfirmListener(this, 1)
        )

        // Both observers are bound to this activity's lifecycle and stop receiving updates when it
        // is destroyed.
        viewModel.shiftResult.observe(this, ObserverWrapper(ChangeShiftResultHandler(this, 0), 8))

        viewModel.changeResult.observe(this, ObserverWrapper(ChangeShiftResultHandler(this, 1), 8))
    }

    companion object {
        const val NONE = 0
    }
}
