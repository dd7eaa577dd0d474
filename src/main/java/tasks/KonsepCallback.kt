package tasks

/** The archive detail screens' name for TaskRunnable (kinds 14 and 15 bind ArsipDetail and ArsipDiajukanDetail). */
typealias KonsepCallback = app.dispatch.TaskRunnable
