// Stands in for the app's per-unit and central attendance servers (see StubServer): shifts, the
// business-travel (service) submissions with their files, and the FAQ page.
package stub;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * /unit/shifts and /unit/shift (ApiService.fetchShift, sendDefault), /unit/service
 * (ApiService.submitService), /unit/files/{name} (the files of the service history's file_bukti)
 * and /central/new/faq.html (FaqActivity).
 */
final class ServiceApi {
    private ServiceApi() {}

    static void register(StubServer server) {
        Store store = server.store;

        // Authorization: token; date, employee_type ("blud" or "asn", as the user's own) → ShiftResponse:
        // the shifts to choose from. data is a list even on failure, as the app reads it.
        server.route("GET", "/unit/shifts", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return shiftFail(UnitApi.BAD_TOKEN);
            if (!employeeType(user).equals(request.query.get("employee_type"))) return shiftFail("Jenis pegawai tidak sesuai");
            if (date(request.query.get("date")) == null) return shiftFail("Tanggal tidak valid");
            return StubServer.ok("Berhasil", store.shifts);
        });

        // Authorization: token; employee_type, date, shift (the shift's id for "blud", its code for "asn")
        // → DefaultResponse. The shift is kept for the user on that date.
        server.route("POST", "/unit/shift", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return StubServer.fail(UnitApi.BAD_TOKEN);
            String type = employeeType(user);
            if (!type.equals(request.fields.get("employee_type"))) return StubServer.fail("Jenis pegawai tidak sesuai");
            LocalDate date = date(request.fields.get("date"));
            if (date == null) return StubServer.fail("Tanggal tidak valid");
            String chosen = request.fields.get("shift");
            Store.Shift shift = null;
            for (Store.Shift s : store.shifts) {
                if ((type.equals("blud") ? s.id : s.shift).equals(chosen)) shift = s;
            }
            if (shift == null) return StubServer.fail("Shift tidak ditemukan");
            store.shiftChoices.put(user.nip + " " + date, shift.id);
            return StubServer.ok("Shift berhasil diganti menjadi " + shift.namaShift + " (" + shift.mulaiShift
                    + " - " + shift.selesaiShift + ")", null);
        });

        // Authorization: token; multipart mode ("dl"/"dd"), direction ("in"/"out"), image (the photo),
        // document (the proof, optional), date, time, lat, long, detail, remark → ServiceResponse. The
        // submission is stored with its files, waiting for verification; "in" begins a trip on that
        // date and "out" ends it.
        server.route("POST", "/unit/service", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return StubServer.fail(UnitApi.BAD_TOKEN);
            Map<String, String> f = request.fields;
            if (!Set.of("dl", "dd").contains(String.valueOf(f.get("mode")))) return StubServer.fail("Jenis dinas tidak valid");
            String direction = String.valueOf(f.get("direction"));
            if (!Set.of("in", "out").contains(direction)) return StubServer.fail("Jenis presensi dinas tidak valid");
            LocalDate date = date(f.get("date"));
            if (date == null || time(f.get("time")) == null) return StubServer.fail("Tanggal dan jam tidak valid");
            if (!isNumber(f.get("lat")) || !isNumber(f.get("long"))) return StubServer.fail("Lokasi tidak valid");
            Request.Upload image = request.files.get("image");
            if (image == null || image.bytes().length == 0) return StubServer.fail("Foto wajib dilampirkan");
            boolean onTravel = false;
            for (Store.Service service : store.services) {
                if (service.nip.equals(user.nip) && date.toString().equals(service.date)) onTravel = "in".equals(service.direction);
            }
            if (direction.equals("in") && onTravel) return StubServer.fail("Anda sudah memulai dinas pada tanggal ini");
            if (direction.equals("out") && !onTravel) return StubServer.fail("Anda belum memulai dinas pada tanggal ini");

            Store.Service service = new Store.Service();
            service.id = String.valueOf(nextId(store));
            service.nip = user.nip;
            service.mode = f.get("mode");
            service.direction = direction;
            service.date = date.toString();
            service.time = f.get("time");
            String detail = f.get("detail");
            service.remark = detail != null && !detail.isBlank() ? detail : f.getOrDefault("remark", "");
            String photo = keep(store, service.id, image);
            Request.Upload document = request.files.get("document");
            service.file = document != null && document.bytes().length > 0 ? keep(store, service.id, document) : photo;
            service.status = "menunggu verifikasi";
            store.services.add(service);
            return StubServer.ok(direction.equals("in") ? "Presensi mulai dinas berhasil" : "Presensi selesai dinas berhasil", null);
        });

        // A stored upload, by the name in its file_bukti URL.
        server.route("GET", "/unit/files/{name}", request -> {
            Request.Upload upload = store.files.get(request.pathParams.get("name"));
            if (upload == null) return StubServer.fail("Berkas tidak ditemukan");
            return new StubServer.Raw(contentType(upload.filename()), upload.bytes());
        });

        server.route("GET", "/central/new/faq.html", request -> {
            try (InputStream in = ServiceApi.class.getResourceAsStream("/faq.html")) {
                if (in == null) throw new IOException("faq.html is missing");
                return new StubServer.Raw("text/html; charset=utf-8", in.readAllBytes());
            }
        });
    }

    /** "blud" for BLUD staff, "asn" otherwise, as the app sends it. */
    private static String employeeType(Store.User user) {
        return user.isBlud ? "blud" : "asn";
    }

    private static Map<String, Object> shiftFail(String message) {
        Map<String, Object> answer = StubServer.fail(message);
        answer.put("data", List.of());
        return answer;
    }

    /** Stores an upload as "<service id>-<its name>" and returns its path under the server root. */
    private static String keep(Store store, String id, Request.Upload upload) {
        String name = id + "-" + upload.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        store.files.put(name, upload);
        return "unit/files/" + name;
    }

    private static int nextId(Store store) {
        int max = 0;
        for (Store.Service service : store.services) max = Math.max(max, Integer.parseInt(service.id));
        return max + 1;
    }

    private static String contentType(String filename) {
        String name = filename.toLowerCase();
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalTime time(String text) {
        try {
            return text == null ? null : LocalTime.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(String.valueOf(text));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
