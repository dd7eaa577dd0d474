/*
 * Form for creating a daily performance entry, or editing one when started with "isEdit". The
 * fields hold the values picked so far. Four text watchers call updateButtonState on every change,
 * so the submit button always tracks whether the form is complete. Job and duration choices come
 * back through two result launchers handled by ActivityResultHandler with kinds 0 and 1. The date,
 * time, submit and retry views use numbered PerformanceClickListener kinds. The submit, update and
 * detail results are each observed with their own PerformanceStateObserver kind, 0, 1 or 2.
 */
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

    /**
     * Read from the stored performance response in onCreate. loadPerformance passes
     * token.toString(), so a null token is sent as "null".
     */
    var token : String? = null
    /**
     * An empty string means not chosen yet. In create mode the button stays off until both jobId
     * and durationId are non-empty.
     */
    var jobId = ""
    var jobName = ""
    var durationId = ""
    var duration = ""
    /**
     * Null and "" both count as missing in updateButtonState.
     */
    var workDate : String? = null
    var startTime : String? = null
    var endTime : String? = null
    var displayedDate : String? = null
    var pickedTime : String? = null
    var description : String? = null

    /**
     * Both come from the intent. isEdit selects which completeness check applies and which toolbar
     * title is shown.
     */
    var performanceId: String? = null
    var isEdit = false

    lateinit var binding : ActivityAddUpdatePerformanceBinding

    val viewModel : PerformanceViewModel by viewModels()

    /**
     * Registered as property initializers during construction, because registerForActivityResult
     * must be called before the activity reaches STARTED.
     */
    val jobLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    val durationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /**
     * Only onTextChanged does work. The other two callbacks are required by TextWatcher and left
     * empty.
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

    val jobWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            updateButtonState()
        }
    }

    val durationWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            updateButtonState()
        }
    }

    /**
     * In edit mode the button needs the description, workDate, startTime, endTime and a performanceId.
     * In create mode it needs jobId and durationId instead of an id. jobName and the
     * displayedDate and pickedTime fields are not checked in either mode.
     */
    fun updateButtonState() {
        // description is re-read from the input on each call, while the other fields are set
        // elsewhere. Example in edit mode: description "x", workDate, startTime and endTime set,
        // and performanceId "5" turn the button on even though jobId is "". The same values in
        // create mode leave it off until jobId and durationId are set.
        description = binding.descriptionInput.text.toString()
        if (isEdit){
            binding.submitButton.isEnabled = !description.isNullOrEmpty() && !workDate.isNullOrEmpty() && !startTime.isNullOrEmpty() && !endTime.isNullOrEmpty() && !performanceId.isNullOrEmpty()
        } else {
            binding.submitButton.isEnabled = !description.isNullOrEmpty() && !workDate.isNullOrEmpty() && !startTime.isNullOrEmpty() && !endTime.isNullOrEmpty() && jobId.isNotEmpty() && durationId.isNotEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddUpdatePerformanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With this activity as lifecycle owner, results are delivered only while it is started,
        // and the observers are removed on destroy.
        viewModel.submitResult.observe(this, ObserverWrapper(PerformanceStateObserver(this, 0), 12))

        viewModel.updateResult.observe(this, ObserverWrapper(PerformanceStateObserver(this, 1), 12))

        viewModel.detailResult.observe(this, ObserverWrapper(PerformanceStateObserver(this, 2), 12))

        // The watchers are attached before any text is set, so text later written into these
        // inputs also re-runs the completeness check.
        binding.dateInput.addTextChangedListener(dateWatcher)
        binding.jobInput.addTextChangedListener(jobWatcher)
        binding.durationInput.addTextChangedListener(durationWatcher)
        binding.descriptionInput.addTextChangedListener(descriptionWatcher)

        binding.dateInput.setOnClickListener(PerformanceClickListener(this, 4))

        // Unlike the other inputs, the job field uses ActionClickListener, which receives the
        // binding directly.
        binding.jobInput.setOnClickListener(ActionClickListener(4, this, binding))

        binding.durationInput.setOnClickListener(PerformanceClickListener(this, 5))

        binding.startInput.setOnClickListener(PerformanceClickListener(this, 6))

        // The end-time input uses PerformanceClickListener kind 0, while start uses 6.
        binding.endInput.setOnClickListener(PerformanceClickListener(this, 0))

        binding.submitButton.setOnClickListener(PerformanceClickListener(this, 1))

        binding.retryButton.setOnClickListener(PerformanceClickListener(this, 2))

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Hawk must be built before get, or the stored token cannot be read.
        Hawk.init(this).build()
        val performanceResponse: UserPerformanceResponse = Hawk.get("user_performance_key")
        token = performanceResponse.token

        isEdit = intent.getBooleanExtra("isEdit", false)
        performanceId = intent.getStringExtra("idPerformance")

        // Only edit mode fetches existing data. Create mode starts with an empty form and the
        // default title.
        if (isEdit) {

            loadPerformance()

            binding.toolbar.title = "Ubah Kinerja Harian"
            binding.submitButton.text = getString(R.string.save_changes)
        }
    }

    fun loadPerformance() {
        // The id is re-read from the intent, so every call requests the entry the activity was
        // started with.
        performanceId = intent.getStringExtra("idPerformance")

        viewModel.loadDetail(token.toString(), performanceId.toString())
    }

    /**
     * The error layout and retryButton are always shown or hidden together.
     */
    fun setErrorVisible(isVisible: Boolean) {
        // Example: passing false hides both the error layout and retryButton in one call.
        if (isVisible) {
            binding.errorLayout.root.visibility = View.VISIBLE
            binding.retryButton.visibility = View.VISIBLE
        } else {
            binding.errorLayout.root.visibility = View.GONE
            binding.retryButton.visibility = View.GONE
        }
    }

    /**
     * Only loadingView is toggled. The form and error views keep their current visibility.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
    }

}
