package app.velletra.arsip

import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDisposisiDetail

// kind 0 shows or hides the loading dialog, anything else only takes a String
class ArsipDisposisiDetailCallback(val detail: ArsipDisposisiDetail, val kind: Int): (Any?) -> Unit {
  override fun invoke(anything: Any?) {
    when(kind) {
      0 -> {
        // Throws unless the value is a non-null Boolean. After the cast, the if below can use it
        // directly.
        anything as Boolean
        if(anything)
          detail.dialog.showLoadingDialog(detail)
        else
          detail.dialog.dismissDialog()
      }
      else -> anything as String
    }
  }
}
