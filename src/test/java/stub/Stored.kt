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
