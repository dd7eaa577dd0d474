// Stands in for the app's per-unit attendance server (see StubServer): clock in/out, face record, the user's data.
package stub;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.Locale;

/**
 * /unit/clock and /unit/clock/photo (ApiService.clockInOut, clockInOutWithPhoto): a clock-in or
 * clock-out, checked against the unit's locations and stored as a Store.Clock; /unit/face-record
 * (uploadFaceRecord), the photo then served under /unit/files/{name}; /unit/user/{nip} (fetchUser).
 */
final class ClockApi {
    private static final double EARTH_RADIUS_KM = 6371.0;

    private ClockApi() {}

    static void register(StubServer server) {
        Store store = server.store;

        // Authorization: token; form fields date, time, lat, long, type (in/out), remark, ... →
        // ClockInOutResponse.
        server.route("POST", "/unit/clock", request -> clock(store, request, false));

        // The same as multipart, with the photo as file part "image".
        server.route("POST", "/unit/clock/photo", request -> clock(store, request, true));

        // Authorization: token; multipart file part "image" → FaceRecordResponse. The photo becomes
        // the user's face (a URL on this server) and the user counts as face-recorded.
        server.route("POST", "/unit/face-record", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return StubServer.fail(UnitApi.BAD_TOKEN);
            Request.Upload image = request.files.get("image");
            if (image == null || image.bytes().length == 0) return StubServer.fail("Foto wajah wajib diunggah");
            String name = "face_" + user.nip + ".jpg";
            store.files.put(name, new Request.Upload(name, image.bytes()));
            user.face = "http://" + request.header("Host") + "/unit/files/" + name;
            user.rekam = true;
            return StubServer.ok("Rekam wajah berhasil disimpan", null);
        });

        // nip → UserResponse: the user's data with the unit's current locations.
        server.route("GET", "/unit/user/{nip}", request -> {
            Store.User user = store.user(request.pathParams.get("nip"));
            if (user == null) return StubServer.fail("NIP tidak ditemukan");
            return StubServer.ok("Berhasil", CentralApi.userData(store, user, null,
                    "http://" + request.header("Host") + "/unit/"));
        });

        // The stored face photo is served by ServiceApi's /unit/files/{name}.
    }

    /**
     * Checks and stores one clock-in or clock-out. Outside the unit's maximum distance (jarak, km)
     * from every location it is refused, unless the user may clock in anywhere (is_open).
     */
    private static Object clock(Store store, Request request, boolean withPhoto) {
        Store.User user = store.byToken(request.header("Authorization"));
        if (user == null) return StubServer.fail(UnitApi.BAD_TOKEN);
        String type = request.fields.get("type");
        if (!"in".equals(type) && !"out".equals(type)) return StubServer.fail("Jenis presensi tidak valid");
        String date = request.fields.get("date");
        String time = request.fields.get("time");
        try {
            LocalDate.parse(String.valueOf(date));
            LocalTime.parse(String.valueOf(time));
        } catch (DateTimeParseException e) {
            return StubServer.fail("Tanggal atau jam presensi tidak valid");
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(String.valueOf(request.fields.get("lat")));
            lng = Double.parseDouble(String.valueOf(request.fields.get("long")));
        } catch (NumberFormatException e) {
            return StubServer.fail("Lokasi presensi tidak valid");
        }
        if (withPhoto) {
            Request.Upload image = request.files.get("image");
            if (image == null || image.bytes().length == 0) return StubServer.fail("Foto presensi wajib diunggah");
        }
        Store.Unit unit = store.unit(user.unit);
        double nearest = Double.MAX_VALUE;
        for (Store.Location location : unit.locations) {
            nearest = Math.min(nearest, distanceKm(lat, lng, Double.parseDouble(location.lat), Double.parseDouble(location.lng)));
        }
        if (!user.isOpen && nearest > unit.jarak) {
            return StubServer.fail(String.format(Locale.US,
                    "Anda berada di luar radius presensi (%.3f KM, maksimal %s KM)", nearest, unit.jarak));
        }
        Store.Clock clock = new Store.Clock();
        clock.nip = user.nip;
        clock.date = date;
        clock.time = time;
        clock.type = type;
        clock.lat = String.valueOf(lat);
        clock.lng = String.valueOf(lng);
        clock.distance = String.format(Locale.US, "%.3f", nearest);
        clock.remark = request.fields.get("remark");
        store.clocks.add(clock);
        return StubServer.ok("in".equals(type) ? "Presensi masuk berhasil" : "Presensi keluar berhasil", null);
    }

    /** The great-circle distance between two points, in km. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }
}
