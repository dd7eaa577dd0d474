// Stands in for the app's letters server (see StubServer).
package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /letters/: the letters API (VelletraApi via ApiClient.getVelletraService). Answers carry
 * status "success", or status "error" and the reason in pesan. Calls other than login and the
 * count need the token of the letters login in the Authorization header.
 */
final class LettersApi {
    static final String PREFIX = "/letters/index.php/";

    private LettersApi() {}

    static void register(StubServer server) {
        Store store = server.store;

        // nip → ResultNotif: the user's drafts and unread incoming letters. No Authorization header.
        server.route("GET", PREFIX + "surat/count/{nip}", request -> {
            String nip = request.pathParams.get("nip");
            if (store.user(nip) == null) return StubServer.fail("NIP tidak dikenal");
            int masuk = 0;
            for (Store.Entry entry : store.inbox(nip)) {
                if (!entry.step().read) masuk++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("konsep", store.drafts(nip).size());
            data.put("masuk", masuk);
            return success(data);
        });

        // username (nip), password → UserResponseVelletra: the letters token and the user's detail.
        server.route("POST", PREFIX + "authandroid/login", request -> {
            String nip = request.fields.get("username");
            Store.User user = nip == null ? null : store.user(nip.trim());
            if (user == null || !user.password.equals(request.fields.get("password"))) {
                return error("Username atau password salah");
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("nama", user.nama);
            detail.put("jabatan", user.jabatan);
            detail.put("status_jabatan", user.statusJabatan);
            detail.put("id_unit_kerja", user.unit);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "success");
            answer.put("token", store.issueToken(user));
            answer.put("detail", detail);
            return answer;
        });

        // → SuratKonsepResponse: the drafts waiting on the user, newest first.
        server.route("GET", PREFIX + "suratinternalget/konsep", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return error(UnitApi.BAD_TOKEN);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Letter letter : store.drafts(user.nip)) {
                Map<String, Object> row = row(store, letter, Store.lastStep(letter));
                row.put("tandai", letter.tandai);
                rows.add(row);
            }
            return success(newestFirst(rows));
        });

        // → KonsepKhususResponse: the special drafts waiting on the user's approval.
        server.route("GET", PREFIX + "konsepkhusus/index", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return error(UnitApi.BAD_TOKEN);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Special special : store.specials) {
                if (!special.nip.equals(user.nip) || special.done) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", special.id);
                row.put("app_name", special.appName);
                row.put("created_at", special.createdAt);
                row.put("title", special.title);
                row.put("title2", special.title2);
                rows.add(row);
            }
            rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("created_at")).reversed());
            Map<String, Object> answer = success(rows);
            answer.put("pesan", "");
            answer.put("count", rows.size());
            return answer;
        });

        // → SuratMasukResponse: the user's inbox, newest first.
        server.route("GET", PREFIX + "suratinternalget/masuk", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return error(UnitApi.BAD_TOKEN);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Entry entry : store.inbox(user.nip)) {
                Map<String, Object> row = row(store, entry.letter(), entry.step());
                row.put("jenis_tujuan", entry.step().jenisTujuan);
                rows.add(row);
            }
            return success(newestFirst(rows));
        });

        // → SuratDetailResponse: one letter as it stands at one of its steps. Its recipient
        // opening it marks it read.
        server.route("GET", PREFIX + "suratinternalget/detail/{id_surat}/{id_histori}", request -> {
            Store.User user = store.byToken(request.header("Authorization"));
            if (user == null) return error(UnitApi.BAD_TOKEN);
            Store.Letter letter = store.letter(request.pathParams.get("id_surat"));
            Store.Step step = letter == null ? null : step(letter, request.pathParams.get("id_histori"));
            if (step == null) return error("Surat tidak ditemukan");
            if (step.to.equals(user.nip)) step.read = true;
            Store.User recipient = store.user(step.to);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id_surat", letter.id);
            data.put("id_history", step.id);
            data.put("nomor", letter.nomor);
            data.put("subject", letter.subject);
            data.put("from", name(store, step.from));
            data.put("unit_kerja", unitName(store, step.from));
            data.put("message", letter.message);
            data.put("pesan", step.pesan);
            data.put("lampiran", letter.lampiran.isEmpty() ? "" : LetterActionsApi.fileUrl(request, "lampiran", letter.lampiran));
            data.put("tanda_tangan", letter.tandaTangan);
            data.put("jenis_surat", letter.jenisSurat);
            data.put("jenis_penerima", recipient == null ? "" : recipient.statusJabatan);
            data.put("jenis_tujuan", step.jenisTujuan);
            data.put("tandai", letter.tandai);
            data.put("status", step.alur);
            data.put("tahapan", letter.tahapan);
            data.put("koreksi", String.valueOf(letter.koreksi));
            data.put("timestamp", step.timestamp);
            Map<String, Object> answer = success(data);
            answer.put("pesan", "");
            return answer;
        });

        // → ResultHistory: every step of an outgoing letter (a draft's way), oldest first.
        server.route("GET", PREFIX + "suratinternalget/keluarinternalhistory/{id_surat}", request -> {
            if (store.byToken(request.header("Authorization")) == null) return error(UnitApi.BAD_TOKEN);
            Store.Letter letter = store.letter(request.pathParams.get("id_surat"));
            if (letter == null) return error("Surat tidak ditemukan");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Step step : letter.history) rows.add(histori(store, step));
            return success(rows);
        });

        // → ResultHistory: the steps of an incoming letter that passed it on to someone in the
        // unit, oldest first.
        server.route("GET", PREFIX + "suratinternalget/masukhistory/{id_surat}/{id_unit_kerja}/masukinternal", request -> {
            if (store.byToken(request.header("Authorization")) == null) return error(UnitApi.BAD_TOKEN);
            Store.Letter letter = store.letter(request.pathParams.get("id_surat"));
            if (letter == null) return error("Surat tidak ditemukan");
            String unit = request.pathParams.get("id_unit_kerja");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Step step : letter.history) {
                Store.User recipient = store.user(step.to);
                if (!step.from.equals(step.to) && recipient != null && recipient.unit.equals(unit)) {
                    rows.add(histori(store, step));
                }
            }
            return success(rows);
        });
    }

    static Map<String, Object> success(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> error(String pesan) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "error");
        answer.put("pesan", pesan);
        return answer;
    }

    static Store.Step step(Store.Letter letter, String id) {
        for (Store.Step step : letter.history) if (step.id.equals(id)) return step;
        return null;
    }

    static String name(Store store, String nip) {
        Store.User user = store.user(nip);
        return user == null ? nip : user.nama;
    }

    static String unitName(Store store, String nip) {
        Store.User user = store.user(nip);
        return user == null ? "" : store.unit(user.unit).name;
    }

    /** A list row of a letter at one step (DataItemSuratKonsep / DataItemSuratMasuk). */
    static Map<String, Object> row(Store store, Store.Letter letter, Store.Step step) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("IsImportant", letter.important);
        row.put("unit_kerja", unitName(store, step.from));
        row.put("subject", letter.subject);
        row.put("message", letter.message);
        row.put("id_surat", letter.id);
        row.put("picture", "");
        row.put("koreksi", String.valueOf(letter.koreksi));
        row.put("isread", step.read ? "1" : "0");
        row.put("id_history", step.id);
        row.put("from", name(store, step.from));
        row.put("status", step.alur);
        row.put("timestamp", step.timestamp);
        return row;
    }

    /** A history row (Histori). */
    static Map<String, Object> histori(Store store, Store.Step step) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("pengirim", name(store, step.from));
        row.put("pesan", step.pesan);
        row.put("alur", step.alur);
        row.put("penerima", name(store, step.to));
        row.put("timestamp", step.timestamp);
        return row;
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("timestamp")).reversed());
        return rows;
    }
}
