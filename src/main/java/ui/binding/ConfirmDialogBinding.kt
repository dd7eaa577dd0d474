package ui.binding

/** The confirm dialog's binding under the name the work-log screens use. */
typealias ConfirmDialogBinding = app.binding.ConfirmDialogBinding
