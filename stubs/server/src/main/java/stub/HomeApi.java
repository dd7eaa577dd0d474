// Stands in for the app's central and per-unit attendance servers (see StubServer): the calls of the home screen.
package stub;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** /central/verify-time/{nip} (ApiService.verifyTime) and /unit/business-travel (ApiService.checkBusinessTravel). */
final class HomeApi {
    private HomeApi() {}

    static void register(StubServer server) {
        Store store = server.store;

        // nip → TimeVerifiedResponse: data.waktu_diakui, the minutes worked this month.
        server.route("GET", "/central/verify-time/{nip}", request -> {
            Store.User user = store.user(request.pathParams.get("nip"));
            if (user == null) return StubServer.fail("NIP tidak ditemukan");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("waktu_diakui", String.valueOf(minutesWorked(store, user.nip, YearMonth.now())));
            return StubServer.ok("Berhasil", data);
        });

        // Authorization: token, date (yyyy-MM-dd) → CheckBusinessTravelResponse: data.is_jaldin, true when
        // the user has begun a business-travel attendance ("in") that day and not yet ended it ("out").
        server.route("GET", "/unit/business-travel", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return StubServer.fail(UnitApi.BAD_TOKEN);
            String date = request.query.get("date");
            if (date == null) return StubServer.fail("Tanggal wajib diisi");
            boolean onTravel = false;
            for (Store.Service service : store.services) {
                if (service.nip.equals(user.nip) && date.equals(service.date)) onTravel = "in".equals(service.direction);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_jaldin", onTravel);
            return StubServer.ok("Berhasil", data);
        });
    }

    /**
     * The minutes between the user's clock-ins and clock-outs, summed over the pairs whose clock-in
     * falls in the month. A pair runs from the first clock-in to the last clock-out before the next
     * clock-in, so it may end on the next day (night shift); a clock-in without a clock-out counts
     * nothing, and a later day's clock-in begins the next pair.
     */
    static long minutesWorked(Store store, String nip, YearMonth month) {
        List<Store.Clock> clocks = store.clocks.stream()
                .filter(clock -> clock.nip.equals(nip))
                .sorted(Comparator.comparing(Store.Clock::at))
                .toList();
        long minutes = 0;
        LocalDateTime in = null;
        LocalDateTime out = null;
        for (Store.Clock clock : clocks) {
            if ("in".equals(clock.type)) {
                if (out != null) {
                    minutes += minutesIn(month, in, out);
                    out = null;
                    in = null;
                }
                if (in == null || in.toLocalDate().isBefore(clock.at().toLocalDate())) in = clock.at();
            } else if ("out".equals(clock.type) && in != null) {
                out = clock.at();
            }
        }
        return out == null ? minutes : minutes + minutesIn(month, in, out);
    }

    private static long minutesIn(YearMonth month, LocalDateTime in, LocalDateTime out) {
        return YearMonth.from(in).equals(month) ? Duration.between(in, out).toMinutes() : 0;
    }
}
