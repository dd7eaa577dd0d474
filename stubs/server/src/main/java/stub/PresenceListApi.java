// Stands in for the app's servers (see StubServer): the attendance records of the central server
// and the service history of the unit server.
package stub;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The presence lists by nip, year and month: /central/records (ApiService.getRecords) builds the
 * attendance days from the store's clock records and service submissions; /unit/service/history
 * (ApiService.getHistory) lists the service submissions.
 */
final class PresenceListApi {
    private PresenceListApi() {}

    static void register(StubServer server) {
        Store store = server.store;

        // Authorization: token; nip, year, month → a JSON array of HistoryItem, one per day of the
        // month up to today: first clock-in, last clock-out, minutes late and early, and the
        // service submission of that day as info. Days off without a record are left out.
        server.route("GET", "/central/records", request -> {
            if (store.byToken(request.header("Authorization")) == null) return StubServer.fail(UnitApi.BAD_TOKEN);
            Store.User user = store.user(request.query.get("nip"));
            if (user == null) return StubServer.fail("NIP tidak ditemukan");
            YearMonth month = yearMonth(request);
            List<Map<String, Object>> days = new ArrayList<>();
            if (month == null) return days;
            Store.Unit unit = store.unit(user.unit);
            LocalDate last = month.atEndOfMonth().isBefore(LocalDate.now()) ? month.atEndOfMonth() : LocalDate.now();
            for (LocalDate day = month.atDay(1); !day.isAfter(last); day = day.plusDays(1)) {
                String date = day.toString();
                Store.Shift shift = store.shiftOn(user, date);
                String[] hours = (shift != null ? shift.mulaiShift + " - " + shift.selesaiShift : unit.jamKerja).split(" - ");
                int start = minutes(hours[0]);
                int end = minutes(hours[1]);
                String in = null;
                String out = null;
                for (Store.Clock clock : store.clocks) {
                    if (!clock.nip.equals(user.nip) || !clock.date.equals(date)) continue;
                    if ("in".equals(clock.type) && (in == null || clock.time.compareTo(in) < 0)) in = clock.time;
                    if ("out".equals(clock.type) && (out == null || clock.time.compareTo(out) > 0)) out = clock.time;
                }
                Store.Service service = null;
                for (Store.Service submitted : store.services) {
                    if (submitted.nip.equals(user.nip) && submitted.date.equals(date)) service = submitted;
                }
                boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
                boolean dayOff = store.isHoliday(day) || ("0".equals(unit.opdSift) && weekend);
                if (in == null && out == null && service == null && dayOff) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("jam_datang", in == null ? "" : in.substring(0, 5));
                item.put("jam_pulang", out == null ? "" : out.substring(0, 5));
                item.put("mnt_terlambat", in == null ? 0 : Math.max(0, minutes(in) - start));
                // A shift that ends the next morning has no early leave on the same date.
                item.put("mnt_mendahului", out == null || end <= start ? 0 : Math.max(0, end - minutes(out)));
                item.put("tanggal", date);
                item.put("info", service == null ? null : info(service));
                days.add(item);
            }
            return days;
        });

        // nip, year, month → HistoryServiceResponse: the user's service submissions dated in that
        // month, file_bukti as a URL on this server.
        server.route("GET", "/unit/service/history", request -> {
            Store.User user = store.user(request.query.get("nip"));
            if (user == null) return StubServer.fail("NIP tidak ditemukan");
            YearMonth month = yearMonth(request);
            Store.Unit unit = store.unit(user.unit);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Store.Service service : store.services) {
                if (month == null || !service.nip.equals(user.nip) || !service.date.startsWith(month + "-")) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("jaldin_id", service.id);
                item.put("nip", user.nip);
                item.put("nama", user.nama);
                item.put("id_unit_kerja", unit.id);
                item.put("id_jabatan", user.idJabatan);
                item.put("jenisjaldin_kd", service.mode);
                item.put("keterangan", service.remark);
                item.put("tanggal", service.date);
                item.put("file_bukti", service.file == null ? null : "http://" + request.header("Host") + "/" + service.file);
                item.put("status", service.status);
                item.put("pesan", service.message);
                items.add(item);
            }
            return StubServer.ok("Berhasil", items);
        });
    }

    /** The query's year and month ("2025", "05"), or null when they are no month. */
    private static YearMonth yearMonth(Request request) {
        try {
            return YearMonth.parse(request.query.get("year") + "-" + request.query.get("month"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** "07:30" or "07:30:15" → minutes after midnight. */
    private static int minutes(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** Info as HistoryItem reads it: what the submission is, and its verification status. */
    private static Map<String, Object> info(Store.Service service) {
        String kind = "dl".equals(service.mode) ? "Dinas Luar Daerah" : "Dinas Dalam Daerah";
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("info", service.remark == null || service.remark.isBlank() ? kind : kind + ": " + service.remark);
        info.put("status", service.status);
        return info;
    }
}
