package stub

import java.time.LocalDate

// What the attendance tests read from and set up in the stub server's store (package-private).

/** Every stored clock-in and clock-out, as "nip type". */
fun StubServer.clocks(): List<String> = store.clocks.map { "${it.nip} ${it.type}" }

fun StubServer.clearClocks() = store.clocks.clear()

fun StubServer.addClock(nip: String, date: String, time: String, type: String) {
    store.clocks.add(Store.Clock().also { it.nip = nip; it.date = date; it.time = time; it.type = type })
}

fun StubServer.holidayToday(holiday: Boolean) {
    store.holidays.remove(LocalDate.now().toString())
    if (holiday) store.holidays.add(LocalDate.now().toString())
}

fun StubServer.rename(nip: String, name: String) { store.user(nip).nama = name }

fun StubServer.moveOffice(unit: String, info: String) { store.unit(unit).locations[0].info = info }

fun StubServer.workOffline(nip: String) { store.user(nip).isOffline = true }

fun StubServer.face(nip: String): String? = store.user(nip).face

/** Every stored service submission, as "nip mode direction remark file". */
fun StubServer.services(): List<String> = store.services.map { "${it.nip} ${it.mode} ${it.direction} ${it.remark} ${it.file}" }

/** nip began a business trip today. */
fun StubServer.startTrip(nip: String) {
    store.services.add(Store.Service().also { it.id = "90"; it.nip = nip; it.mode = "dd"; it.direction = "in"; it.date = LocalDate.now().toString() })
}

/** A business-travel submission of today by nip, waiting for verification, with a proof file [file]. */
fun StubServer.addService(nip: String, remark: String, file: String) {
    store.files[file] = Request.Upload(file, "%PDF-1.4 / JPEG".toByteArray())
    store.services.add(Store.Service().also {
        it.id = (store.services.size + 1).toString(); it.nip = nip; it.mode = "dd"; it.direction = "in"
        it.date = LocalDate.now().toString(); it.remark = remark; it.file = "unit/files/$file"; it.status = "menunggu verifikasi"
    })
}

fun StubServer.clearServices() = store.services.clear()

/** The last stored submission has no business-travel type (jenisjaldin_kd). */
fun StubServer.dropServiceType() { store.services.last().mode = null }

fun StubServer.uploadImage(unit: String, required: Boolean) { store.unit(unit).uploadImage = required }

/** The unit's maximum distance from its offices, in km. */
fun StubServer.radius(unit: String, km: Double) { store.unit(unit).jarak = km }
