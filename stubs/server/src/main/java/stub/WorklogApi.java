// Stands in for the app's daily work-log server (see StubServer).
package stub;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * /worklog/: the work log (api/PerformanceApi.kt). Its own login (the app's users, same
 * passwords) hands out a token that every other call takes as the "token" query parameter. The app
 * reads no status field of these answers, so a refused request gets an HTTP error code.
 */
final class WorklogApi {
    static final String[] STATUS_TEXT = {null, "Belum Diverifikasi", "Diterima", "Dikembalikan", "Tidak Diverifikasi", "Ditolak"};

    /** A job of the catalogue, offered to one job class. */
    static final class Job {
        String idpekerjaan;
        String namapekerjaan;
        int kelasJabatan;
    }

    /** A part of a job with its standard time in minutes. */
    static final class SubJob {
        String idsubpekerjaan;
        String idpekerjaan;
        String standarwaktu;
    }

    /** One entry of a user's work log; status 1 to 5 as STATUS_TEXT. */
    static final class Entry {
        String idDataKinerja;
        String nip;
        /** yyyy-MM-dd */
        String tglKinerja;
        /** HH:mm */
        String jamMulai;
        String jamSelesai;
        String idsubpekerjaan;
        String uraianPekerjaan;
        int status;
        /** Minutes the verifier recognised (status 2). */
        String waktuDiakui;
        String keterangan;
    }

    private WorklogApi() {}

    /** The work-log token of a user: fixed per user, so a saved token stays valid when the server restarts. */
    static String token(Store.User user) {
        return UUID.nameUUIDFromBytes(("worklog:" + user.nip).getBytes(StandardCharsets.UTF_8)).toString();
    }

    static void register(StubServer server) {
        Store store = server.store;

        // username (nip), passw → the token, the user's id for the list (id_pns) and whether the
        // user verifies others' entries.
        server.route("POST", "/worklog/Login/proseslogin", request -> {
            Store.User user = store.user(String.valueOf(request.fields.get("username")).trim());
            if (user == null || !user.password.equals(request.fields.get("passw"))) {
                throw new StubServer.HttpFailure(401, "NIP atau password salah");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", true);
            answer.put("token", token(user));
            answer.put("id_pns", user.nip);
            answer.put("verification", store.worklogVerifiers.contains(user.nip));
            return answer;
        });

        // token, status, id_pns → the user's entries of that status, newest first.
        server.route("GET", "/worklog/Rekam/daftar_aktivitas", request -> {
            Store.User user = user(store, request);
            if (!user.nip.equals(request.query.get("id_pns"))) {
                throw new StubServer.HttpFailure(403, "Data pegawai lain tidak dapat dibuka");
            }
            int status = number(request.query.get("status"), "status");
            List<Entry> entries = new ArrayList<>();
            for (Entry entry : store.worklogs) {
                if (entry.nip.equals(user.nip) && entry.status == status) entries.add(entry);
            }
            entries.sort(Comparator.comparing((Entry e) -> e.tglKinerja + e.jamMulai).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Entry entry : entries) {
                Map<String, Object> row = fields(store, entry);
                row.put("numb", rows.size() + 1);
                row.put("keterangan", entry.keterangan);
                row.put("status_int", entry.status);
                rows.add(row);
            }
            return answer("data", rows);
        });

        // token, kelas_jabatan → the jobs of that job class.
        server.route("GET", "/worklog/Rekam/get_pekerjaan", request -> {
            user(store, request);
            int kelas = number(request.query.get("kelas_jabatan"), "kelas_jabatan");
            List<Map<String, Object>> jobs = new ArrayList<>();
            for (Job job : store.jobs) {
                if (job.kelasJabatan != kelas) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("idpekerjaan", job.idpekerjaan);
                row.put("namapekerjaan", job.namapekerjaan);
                jobs.add(row);
            }
            return answer("pekerjaan", jobs);
        });

        // token, id_pekerjaan → the job's sub-jobs with their standard times.
        server.route("GET", "/worklog/Rekam/get_sub_pekerjaan", request -> {
            user(store, request);
            String idJob = String.valueOf(number(request.query.get("id_pekerjaan"), "id_pekerjaan"));
            if (job(store, idJob) == null) throw new StubServer.HttpFailure(404, "Pekerjaan tidak ditemukan");
            List<Map<String, Object>> subJobs = new ArrayList<>();
            for (SubJob subJob : store.subJobs) {
                if (!subJob.idpekerjaan.equals(idJob)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("idsubpekerjaan", subJob.idsubpekerjaan);
                row.put("standarwaktu", subJob.standarwaktu);
                subJobs.add(row);
            }
            return answer("sub_pekerjaan", subJobs);
        });

        // token; form idsubpekerjaan, tgl_kinerja, jam_mulai, jam_selesai, uraian_pekerjaan → a new
        // entry, waiting for verification.
        server.route("POST", "/worklog/Rekam/simpan_aktivitas", request -> {
            Store.User user = user(store, request);
            Entry entry = new Entry();
            entry.idDataKinerja = String.valueOf(store.worklogs.stream().mapToInt(e -> Integer.parseInt(e.idDataKinerja)).max().orElse(0) + 1);
            entry.nip = user.nip;
            entry.status = 1;
            fill(store, entry, request);
            store.worklogs.add(entry);
            return answer("data", List.of());
        });

        // token, id_data_kinerja → one of the user's entries.
        server.route("GET", "/worklog/Rekam/get_detail", request -> {
            Entry entry = own(store, request);
            return answer("data", fields(store, entry));
        });

        // token, id_data_kinerja; the form of simpan_aktivitas → the entry changed, while it waits
        // for verification.
        server.route("POST", "/worklog/Rekam/update", request -> {
            Entry entry = waiting(own(store, request));
            Entry changed = new Entry();
            fill(store, changed, request);
            entry.idsubpekerjaan = changed.idsubpekerjaan;
            entry.tglKinerja = changed.tglKinerja;
            entry.jamMulai = changed.jamMulai;
            entry.jamSelesai = changed.jamSelesai;
            entry.uraianPekerjaan = changed.uraianPekerjaan;
            return answer("data", List.of());
        });

        // token, id_data_kinerja → the entry deleted, while it waits for verification.
        server.route("GET", "/worklog/Rekam/hapusPekerjaan", request -> {
            store.worklogs.remove(waiting(own(store, request)));
            return answer("data", List.of());
        });
    }

    /** The answer envelope: status "true" and the value under key. */
    private static Map<String, Object> answer(String key, Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "true");
        answer.put(key, value);
        return answer;
    }

    private static Store.User user(Store store, Request request) throws StubServer.HttpFailure {
        String token = request.query.get("token");
        for (Store.User user : store.users) {
            if (token(user).equals(token)) return user;
        }
        throw new StubServer.HttpFailure(401, "Sesi kinerja tidak valid, silakan login ulang");
    }

    /** The entry id_data_kinerja of the token's user. */
    private static Entry own(Store store, Request request) throws StubServer.HttpFailure {
        Store.User user = user(store, request);
        String id = request.query.get("id_data_kinerja");
        for (Entry entry : store.worklogs) {
            if (entry.idDataKinerja.equals(id) && entry.nip.equals(user.nip)) return entry;
        }
        throw new StubServer.HttpFailure(404, "Kinerja harian tidak ditemukan");
    }

    /** Only entries not yet verified (status 1) may change. */
    private static Entry waiting(Entry entry) throws StubServer.HttpFailure {
        if (entry.status != 1) throw new StubServer.HttpFailure(409, "Kinerja harian sudah diverifikasi");
        return entry;
    }

    private static int number(String text, String name) throws StubServer.HttpFailure {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new StubServer.HttpFailure(400, name + " harus angka");
        }
    }

    private static Job job(Store store, String id) {
        for (Job job : store.jobs) if (job.idpekerjaan.equals(id)) return job;
        return null;
    }

    private static SubJob subJob(Store store, String id) {
        for (SubJob subJob : store.subJobs) if (subJob.idsubpekerjaan.equals(id)) return subJob;
        return null;
    }

    /**
     * Sets the entry's form fields after checking them: a known sub-job, a date yyyy-MM-dd not after
     * today, times HH:mm with the end not before the start, and a description.
     */
    private static void fill(Store store, Entry entry, Request request) throws StubServer.HttpFailure {
        String idSubJob = request.fields.get("idsubpekerjaan");
        if (subJob(store, idSubJob) == null) throw new StubServer.HttpFailure(400, "Standar waktu tidak ditemukan");
        LocalDate date;
        LocalTime start;
        LocalTime end;
        try {
            date = LocalDate.parse(String.valueOf(request.fields.get("tgl_kinerja")));
            start = LocalTime.parse(String.valueOf(request.fields.get("jam_mulai")));
            end = LocalTime.parse(String.valueOf(request.fields.get("jam_selesai")));
        } catch (DateTimeParseException e) {
            throw new StubServer.HttpFailure(400, "Tanggal (yyyy-MM-dd) atau jam (HH:mm) tidak valid");
        }
        if (date.isAfter(LocalDate.now())) throw new StubServer.HttpFailure(400, "Tanggal tidak boleh melebihi hari ini");
        if (end.isBefore(start)) throw new StubServer.HttpFailure(400, "Waktu selesai tidak boleh kurang dari waktu mulai");
        String description = request.fields.get("uraian_pekerjaan");
        if (description == null || description.isBlank()) throw new StubServer.HttpFailure(400, "Uraian pekerjaan wajib diisi");
        entry.idsubpekerjaan = idSubJob;
        entry.tglKinerja = date.toString();
        entry.jamMulai = start.toString();
        entry.jamSelesai = end.toString();
        entry.uraianPekerjaan = description.trim();
    }

    /** An entry's fields as the list and the detail send them. */
    private static Map<String, Object> fields(Store store, Entry entry) {
        SubJob subJob = subJob(store, entry.idsubpekerjaan);
        Job job = job(store, subJob.idpekerjaan);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id_data_kinerja", entry.idDataKinerja);
        row.put("tgl_kinerja", entry.tglKinerja);
        row.put("jam_mulai", entry.jamMulai);
        row.put("jam_selesai", entry.jamSelesai);
        row.put("idpekerjaan", job.idpekerjaan);
        row.put("nama_pekerjaan", job.namapekerjaan);
        row.put("idsubpekerjaan", subJob.idsubpekerjaan);
        row.put("standar_waktu", subJob.standarwaktu);
        row.put("waktu_mengerjakan", String.valueOf(ChronoUnit.MINUTES.between(LocalTime.parse(entry.jamMulai), LocalTime.parse(entry.jamSelesai))));
        row.put("waktu_diakui", entry.waktuDiakui);
        row.put("uraian_pekerjaan", entry.uraianPekerjaan);
        row.put("status", STATUS_TEXT[entry.status]);
        return row;
    }
}
