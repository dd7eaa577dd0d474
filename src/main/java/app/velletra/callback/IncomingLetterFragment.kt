package app.velletra.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.velletra.ObserverWrapper
import app.velletra.arsip.ArsipCallbackHandler
import velletra.viewmodel.SuratMasukViewModel
import id.go.valdazo.epresence.databinding.FragmentIncomingLetterBinding
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import kotlinx.coroutines.launch
import com.orhanobut.hawk.Hawk
import java.util.ArrayList

class IncomingLetterFragment : Fragment() {

    private var _binding: FragmentIncomingLetterBinding? = null
    /**
     * Throws while _binding is null, so it may only be read after onCreateView has assigned it.
     */
    private val binding get() = _binding!!

    private lateinit var suratMasukViewModel: SuratMasukViewModel

    private var items: ArrayList<Any> = arrayListOf()
    private lateinit var dialog: ArsipCallbackHandler
    private lateinit var position: String
    private lateinit var token: String
    private lateinit var positionStatus: String


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentIncomingLetterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        suratMasukViewModel = ViewModelProvider(this)[SuratMasukViewModel::class.java]

        dialog = ArsipCallbackHandler(5)
        val session = Hawk.init(context)
        // The session is built before Hawk is read on the next line; keep this
        // order.
        session.build()
        val user: UserResponseVelletra = Hawk.get("user_keyeletter")


        // Nullable values go through toString(), so a missing token or detail is stored as the
        // text "null" rather than failing. For example, a null detail gives position "null".
        token = user.token.toString()
        val userName = user.detail?.nama
        position = user.detail?.jabatan.toString()
        positionStatus = user.detail?.statusJabatan.toString()

        binding.swipeRefresh.setOnRefreshListener {
            suratMasukViewModel.fetchLetters(token)
        }

        // A null error message falls back to the default text.
        suratMasukViewModel.errorLiveRef.observe(viewLifecycleOwner, ObserverWrapper { error ->
            dialog.showErrorDialog(error ?: "Terjadi kesalahan")
        })

        suratMasukViewModel.loadingLiveRef.observe(viewLifecycleOwner, ObserverWrapper { isLoading ->
        })

        // onResume also runs after onViewCreated on first display, so fetchLetters is called here
        // and again there. It is then called once more on each return to the foreground.
        suratMasukViewModel.fetchLetters(token)

        suratMasukViewModel.startLiveRef.observe(viewLifecycleOwner, ObserverWrapper { date ->
        })
        // Unlike the observers above, this one is bound to the activity's lifecycle rather than
        // viewLifecycleOwner.
        suratMasukViewModel.resultLiveRef.observe( requireActivity(), ObserverWrapper { pagingData ->
            lifecycleScope.launch {
                binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
            }
        })

        binding.recyclerView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        suratMasukViewModel.fetchLetters(token)
    }

    /**
     * Shows the list and hides the empty view, or the other way round. The dialog is dismissed in
     * both cases.
     */
    fun setListVisible(value: Boolean) {
        if (value) {
            binding.recyclerView.setVisibility(View.VISIBLE)
            binding.emptyState.emptyView.setVisibility(View.GONE)
            dialog.dismissDialog()
        } else {
            binding.recyclerView.setVisibility(View.GONE)
            binding.emptyState.emptyView.setVisibility(View.VISIBLE)
            dialog.dismissDialog()

        }
    }
}
