package app.runnable

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SubordinateAdapter
import app.listener.ClickActionListener
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.BawahanResponse
import id.go.valdazo.epresence.ui.activity.velletra.DisposisiActivity

/**
 * Kind 2 shows DisposisiActivity's subordinates: the list with its adapter (kept as the activity's
 * subordinateAdapter), the next button that opens the follow-up for the chosen ones, and the search field that
 * filters the list by name, unit or position.
 */
class ActivityResponseRunnable(
    private val activity: DisposisiActivity,
    private val response: BawahanResponse,
    private val idSurat: String?,
    private val idHistori: String?,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (kind != 2) return
        val a = activity
        val adapter = SubordinateAdapter(ArrayList(response.data.orEmpty()), a)
        a.subordinateAdapter = adapter
        a.binding.listDataDisposisi.layoutManager = LinearLayoutManager(a)
        a.binding.listDataDisposisi.adapter = adapter
        a.binding.btnNext.setOnClickListener(ClickActionListener(idSurat, idHistori, a, 4))
        a.findViewById<EditText>(R.id.route_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                a.subordinateAdapter!!.filter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
