package stub

/* What the stub server stored, read for the letters and work-log tests (its Store is package-private). */

/** nip's work-log entries: "id date start-end subjob status description". */
fun StubServer.worklogs(nip: String): List<String> = store.worklogs.filter { it.nip == nip }
    .map { "${it.idDataKinerja} ${it.tglKinerja} ${it.jamMulai}-${it.jamSelesai} ${it.idsubpekerjaan} ${it.status} ${it.uraianPekerjaan}" }

/** The steps of letter id: "from>to alur: pesan". */
fun StubServer.steps(id: String): List<String> = store.letter(id).history.map { "${it.from}>${it.to} ${it.alur}: ${it.pesan}" }

/** A letter's state and stage: "state tahapan". */
fun StubServer.letterState(id: String): String = store.letter(id).let { "${it.state} ${it.tahapan}" }

/** What was done with special draft id, or null. */
fun StubServer.specialResult(id: String): String? = store.specials.first { it.id == id }.hasil

/** The verifier acts on work-log entry id: it is no longer the user's to change. */
fun StubServer.verifyWorklog(id: String) {
    store.worklogs.first { it.idDataKinerja == id }.status = 2
}

/** Whether the recipient has opened step stepId of letter id. */
fun StubServer.read(id: String, stepId: String): Boolean = store.letter(id).history.first { it.id == stepId }.read

/** count more acts of nip with alur on letter id, each at its own time, as older acts in nip's archive. */
fun StubServer.addActs(id: String, nip: String, alur: String, count: Int) {
    val letter = store.letter(id)
    for (i in 1..count) store.addStep(letter, nip, nip, "tujuan", alur, "Arsip $i").apply { timestamp = "2025-12-%02d 10:00:00".format(i) }
}

/** nip's signature is delegated (instansi/status_delegasi). */
fun StubServer.delegate(nip: String) { store.user(nip).delegasi = true }

/** Step stepId of letter id is dealt with elsewhere: the server refuses actions on it. */
fun StubServer.processed(id: String, stepId: String) { store.letter(id).history.first { it.id == stepId }.done = true }
