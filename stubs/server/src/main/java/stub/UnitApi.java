// Stands in for the app's per-unit attendance server (see StubServer).
package stub;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/** /unit/: the attendance server of the user's unit (ApiService via ApiClient.getService). */
final class UnitApi {
    static final String BAD_TOKEN = "Sesi tidak valid, silakan login ulang";

    private UnitApi() {}

    static void register(StubServer server) {
        Store store = server.store;

        // Authorization: token → FeatureResponse: the unit's settings and today's shift.
        server.route("GET", "/unit/features", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return StubServer.fail(BAD_TOKEN);
            Store.Unit unit = store.unit(user.unit);
            boolean holiday = store.isHoliday(LocalDate.now());
            Store.Shift shift = store.shiftOn(user, LocalDate.now().toString());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("quote", unit.quote);
            data.put("quote_by", unit.quoteBy);
            data.put("info", unit.info);
            data.put("upload_image", unit.uploadImage);
            data.put("jam_shift", holiday ? "Libur"
                    : shift != null ? shift.mulaiShift + " - " + shift.selesaiShift : unit.jamKerja);
            data.put("jarak", unit.jarak);
            data.put("opd_sift", unit.opdSift);
            data.put("hari_libur", holiday);
            data.put("enable_velletra", unit.enableVelletra);
            return StubServer.ok("Berhasil", data);
        });
    }
}
