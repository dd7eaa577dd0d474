package stub

import java.time.LocalDate

// What the attendance tests read from and set up in the stub server's store (package-private).

/** Every stored clock-in and clock-out, as "nip type". */
fun StubServer.clocks(): List<String> = store.clocks.map { "${it.nip} ${it.type}" }

fun StubServer.clearClocks() = store.clocks.clear()

fun StubServer.addClock(nip: String, date: String, time: String, type: String) {
    store.clocks.add(Store.Clock().also { it.nip = nip; it.date = date; it.time = time; it.type = type })
}

fun StubServer.holidayToday() = store.holidays.add(LocalDate.now().toString())

fun StubServer.rename(nip: String, name: String) { store.user(nip).nama = name }

fun StubServer.moveOffice(unit: String, info: String) { store.unit(unit).locations[0].info = info }

fun StubServer.workOffline(nip: String) { store.user(nip).isOffline = true }
