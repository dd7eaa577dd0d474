/*
 * Serves as a one-argument function that DisposisiLanjutanActivity uses per mode, turning loading
 * flags, action-list responses, submit responses and strings into UI updates. Modes 0 and 3 drive
 * the same loading dialog, mode 1 fills the action list and wires the submit button, mode 4
 * handles the submit result, and mode 2 and any other mode reload the letter history.
 */
package app.velletra

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TindakanAdapter
import app.dispatch.ClickDispatcher
import app.dispatch.TaskRunnable
import id.go.valdazo.epresence.model.velletra.DataItemTindakan
import id.go.valdazo.epresence.model.velletra.ResponStandar
import id.go.valdazo.epresence.model.velletra.TindakanResponse
import id.go.valdazo.epresence.ui.activity.velletra.DisposisiLanjutanActivity

// The mode selects which observer of the activity this instance acts as.
class DisposisiLanjutanCallback(
    private val activity: DisposisiLanjutanActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val a = activity
        when(mode){
            0 -> {
                // Casting throws if the value is not a Boolean, so this mode must only receive
                // loading flags.
                if (p1 as Boolean) {
                    a.dialog.showLoadingDialog(a)
                } else {
                    a.dialog.dismissDialog()
                }
            }
            1 -> {
                val response = p1 as TindakanResponse
                val status = response.status
                val data = response.data
                if(status.equals("success")){
                    data as List<DataItemTindakan>
                    // Only a non-empty list replaces the activity's items and builds the list; an
                    // empty list shows message dialog 3, a non-success status dialog 2.
                    if(data.size > 0){
                        a.items = data
                        a.binding.recyclerView.layoutManager = LinearLayoutManager(a.applicationContext)
                        a.binding.recyclerView.itemAnimator = DefaultItemAnimator()
                        a.binding.recyclerView.addItemDecoration(DividerItemDecoration(a.applicationContext, LinearLayoutManager.VERTICAL))
                        val tindakanAdapter =
                            TindakanAdapter(a.applicationContext, data, a)
                        a.binding.recyclerView.adapter = tindakanAdapter

                        // The submit button gets this ClickDispatcher (mode 7) only here, so it
                        // has no such listener until a non-empty action list arrives.
                        a.binding.submitButton.setOnClickListener(ClickDispatcher(a, 7))
                    }else{
                        // The !! throws if the activity has not set messageDialog before this
                        // response arrives.
                        a.messageDialog!!.showMessageDialog(3)
                    }
                }else{
                    a.messageDialog!!.showMessageDialog(2)
                }
            }
            2 -> {
                p1 as String
                a.loadSuratHistory()
            }
            3 -> {
                if (p1 as Boolean) {
                    a.dialog.showLoadingDialog(a)
                } else {
                    a.dialog.dismissDialog()
                }
            }
            4 -> {
                val response = p1 as ResponStandar
                val status = response.status
                val message = response.pesan
                if(status.equals("success")){
                    // On success the follow-up work runs as TaskRunnable mode 13 on the UI thread.
                    a.runOnUiThread(TaskRunnable(a, 13))
                }else{
                    a.messageDialog!!.showMessageDialog(2)
                }

            }
            else -> {
                p1 as String
                a.loadSuratHistory()
            }
        }
    }

}
