package id.go.valdazo.epresence.ui.activity.performance

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import id.go.valdazo.epresence.databinding.ActivityAddUpdatePerformanceBinding
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.performance.UserPerformanceResponse
import app.velletra.ActionClickListener
import app.velletra.ObserverWrapper
import app.performance.listener.ActivityResultHandler
import app.performance.listener.PerformanceClickListener
import app.performance.listener.PerformanceStateObserver
import app.performance.PerformanceViewModel
import com.orhanobut.hawk.Hawk

class AddUpdatePerformanceActivity : ActivityHost() {

    var token : String? = null
    var selectedDate = ""
    var selectedStart = ""
    var selectedEnd = ""
    var selectedUnit = ""
    var firstInput : String? = null
    var secondInput : String? = null
    var thirdInput : String? = null
    var fourthInput : String? = null
    var fifthInput : String? = null
    var inputText : String? = null

    var performanceId: String? = null
    var isEdit = false

    lateinit var binding : ActivityAddUpdatePerformanceBinding

    val viewModel : PerformanceViewModel by viewModels()

    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why both
     * launchers are property initializers.
     */
    val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    val captureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /**
     * All four watchers do nothing but recompute the submit button's enabled state from the
     * current field values.
     */
    val descriptionWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            updateButtonState()
        }
    }

    val dateWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            updateButtonState()


        }
    }

    val startWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            updateButtonState()
        }
    }

    val endWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            updateButtonState()
        }
    }

    /**
     * In edit mode the button needs the description, the first three inputs and a performanceId.
     * In create mode it needs selectedDate and selectedEnd instead of an id. selectedStart and the
     * fourth and fifth inputs are not checked in either mode.
     */
    fun updateButtonState() {
        // The description is re-read from the field on every call, so a change to any watched
        // field sees the current text.
        inputText = binding.topRightSize.text.toString()
        if (isEdit){
            binding.topLeftCorner.isEnabled = !inputText.isNullOrEmpty() && !firstInput.isNullOrEmpty() && !secondInput.isNullOrEmpty() && !thirdInput.isNullOrEmpty() && !performanceId.isNullOrEmpty()
        } else {
            binding.topLeftCorner.isEnabled = !inputText.isNullOrEmpty() && !firstInput.isNullOrEmpty() && !secondInput.isNullOrEmpty() && !thirdInput.isNullOrEmpty() && selectedDate.isNotEmpty() && selectedEnd.isNotEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddUpdatePerformanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observers are attached before loadPerformance runs, so the edit-mode fetch result
        // reaches PerformanceStateObserver.
        viewModel.checkSubmitState.observe(this, ObserverWrapper(PerformanceStateObserver(this, 0), 12))

        viewModel.performanceResult.observe(this, ObserverWrapper(PerformanceStateObserver(this, 1), 12))

        viewModel.performanceImage.observe(this, ObserverWrapper(PerformanceStateObserver(this, 2), 12))

        binding.topRightCorner.addTextChangedListener(dateWatcher)
        binding.bottomRightSize.addTextChangedListener(startWatcher)
        binding.bottomLeftSize.addTextChangedListener(endWatcher)
        binding.topRightSize.addTextChangedListener(descriptionWatcher)

        binding.topRightCorner.setOnClickListener(PerformanceClickListener(this, 4))

        binding.bottomRightSize.setOnClickListener(ActionClickListener(4, this, binding))

        binding.bottomLeftSize.setOnClickListener(PerformanceClickListener(this, 5))

        binding.rightEdge.setOnClickListener(PerformanceClickListener(this, 6))

        binding.topEdge.setOnClickListener(PerformanceClickListener(this, 0))

        binding.topLeftCorner.setOnClickListener(PerformanceClickListener(this, 1))

        binding.secondInput.setOnClickListener(PerformanceClickListener(this, 2))

        binding.leftEdge.setNavigationOnClickListener { finish() }

        // The token has to be loaded before loadPerformance, which sends it. A null token is sent
        // as the text "null".
        Hawk.init(this).build()
        val performanceResponse: UserPerformanceResponse = Hawk.get("user_performance_key")
        token = performanceResponse.token

        isEdit = intent.getBooleanExtra("isEdit", false)
        performanceId = intent.getStringExtra("idPerformance")

        // Edit mode fetches the existing entry and relabels the toolbar and submit button. Create
        // mode keeps the layout defaults.
        if (isEdit) {

            loadPerformance()

            binding.leftEdge.title = "Ubah Kinerja Harian"
            binding.topLeftCorner.text = getString(R.string.save_changes)
        }
    }

    fun loadPerformance() {
        // This re-reads the same "idPerformance" extra that onCreate already stored.
        performanceId = intent.getStringExtra("idPerformance")

        viewModel.getPerformanceViewModel(token.toString(), performanceId.toString())
    }

    /**
     * The image layout and secondInput are always shown or hidden together.
     */
    fun setActionsVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.thirdInput.layoutPerformanceImage.visibility = View.VISIBLE
            binding.secondInput.visibility = View.VISIBLE
        } else {
            binding.thirdInput.layoutPerformanceImage.visibility = View.GONE
            binding.secondInput.visibility = View.GONE
        }
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.bottomEdge.visibility = View.VISIBLE
        } else {
            binding.bottomEdge.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
