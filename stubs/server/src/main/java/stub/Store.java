// Stands in for the app's servers (see StubServer): their data, in memory.
package stub;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The servers' state, seeded from seed.json (JSON keys are the field names in snake_case) and
 * changed only in memory.
 */
final class Store {

    static final class Location {
        String lat;
        @SerializedName("long")
        String lng;
        String info;
    }

    /** A work unit and the settings its attendance server hands out. */
    static final class Unit {
        String id;
        String name;
        /** "1": staff work in shifts, "0": fixed hours (jamKerja). */
        String opdSift;
        String jamKerja;
        /** The allowed distance from a location, in km. */
        double jarak;
        boolean uploadImage;
        boolean enableVelletra;
        String info;
        String quote;
        String quoteBy;
        List<Location> locations;
    }

    static final class Shift {
        String id;
        String shift;
        String namaShift;
        String mulaiShift;
        String selesaiShift;
    }

    static final class User {
        String nip;
        String password;
        String nama;
        String jabatan;
        /** The position's kind on the letters server ("kepala", ...); "" for staff. */
        String statusJabatan;
        String idJabatan;
        String unit;
        /** The user's shift id, in a shift unit. */
        String shift;
        boolean isSd;
        boolean isBlud;
        boolean rekam;
        boolean isOpen;
        boolean isOffline;
        String face;
        String profileImg;
        /** The passphrase of the user's electronic signature (letter signing and approval). */
        String passphrase;
        /** The user's signature is delegated (instansi/status_delegasi). */
        boolean delegasi;
    }

    /**
     * A letter of the letters server, stored once. Its steps (history) say who passed it to whom;
     * the letter actions change its state and add steps, and the lists are read from them.
     */
    static final class Letter {
        String id;
        String nomor;
        String subject;
        String message;
        /** The attachment's file name (served under /letters/files/lampiran/), "" when there is none. */
        String lampiran;
        /** The name of the official who signs it. */
        String tandaTangan;
        String jenisSurat;
        boolean important;
        /** "konsep": a draft still being prepared; "terkirim": sent to its recipients. */
        String state;
        /** A draft's current stage, e.g. "Penandatanganan". */
        String tahapan;
        /** How often the draft was sent back for correction. */
        int koreksi;
        String tandai;
        List<Step> history;
        /** nip of each addressee; sending the letter passes it to them. */
        List<String> tujuan;
    }

    /** One step of a letter: who passed it to whom, with which action (alur) and note. */
    static final class Step {
        String id;
        /** nip of the sender. */
        String from;
        /** nip of the recipient. */
        String to;
        /** The recipient's part: "tujuan" (addressee) or "tembusan" (copy). */
        String jenisTujuan;
        String alur;
        String pesan;
        /** yyyy-MM-dd HH:mm:ss */
        String timestamp;
        boolean read;
        /** The recipient has acted on it, so it has left their inbox. */
        boolean done;
    }

    /** A letter in a user's inbox: the letter and the step that brought it. */
    record Entry(Letter letter, Step step) {}

    /** A special draft: an item of another application waiting on the approval of nip. */
    static final class Special {
        String id;
        String nip;
        String appName;
        /** yyyy-MM-dd HH:mm:ss */
        String createdAt;
        String title;
        String title2;
        boolean done;
        /** The attachment's file name (served under /letters/files/khusus/), "" when there is none. */
        String lampiran;
        /** What the user may do with it besides approving (konsepkhusus/aksi). */
        List<Aksi> aksi;
        /** The label/value rows its detail shows. */
        List<Detail> detailkhusus;
        /** What was done with it: "Disetujui", or the action's label and note. */
        String hasil;
    }

    /** An action on a special draft. */
    static final class Aksi {
        int aksiId;
        String label;
    }

    /** One row of a special draft's detail. */
    static final class Detail {
        String label;
        String value;
    }

    /** An action a disposition can ask of its recipients. */
    static final class Tindakan {
        String idSuratDisposisiTindakan;
        String tindakan;
    }

    /**
     * A clock-in or clock-out of a user, as the attendance servers keep it: the app's clock
     * requests add these, the attendance records read them.
     */
    static final class Clock {
        String nip;
        /** yyyy-MM-dd */
        String date;
        /** HH:mm:ss */
        String time;
        /** "in" or "out" */
        String type;
        String lat;
        @SerializedName("long")
        String lng;
        String distance;
        String remark;

        LocalDateTime at() {
            return LocalDateTime.parse(date + "T" + time);
        }
    }

    /**
     * A business-travel (service) submission of a user: the app's service submissions add these,
     * the service history and the attendance records read them.
     */
    static final class Service {
        String id;
        String nip;
        /** "dl" (outside the region) or "dd" (inside) */
        String mode;
        /** "in" or "out" */
        String direction;
        /** yyyy-MM-dd */
        String date;
        String time;
        String remark;
        /** The proof's path under the server root, or null. */
        String file;
        /** "menunggu verifikasi", "diverifikasi", "ditolak" or "dikembalikan" */
        String status;
        /** The verifier's note. */
        String message;
    }

    List<Unit> units;
    List<Shift> shifts;
    List<User> users;
    List<Letter> letters;
    List<Special> specials;
    List<Tindakan> tindakan;
    /** yyyy-MM-dd */
    List<String> holidays;
    /** The attendance records: every clock-in and clock-out, in the order they were made. */
    List<Clock> clocks = new ArrayList<>();
    /** Business-travel attendances, in the order they were submitted. */
    List<Service> services = new ArrayList<>();

    /** Shifts chosen through the change-shift screen: "nip date" → shift id. */
    final Map<String, String> shiftChoices = new HashMap<>();
    /** Uploaded files by name, served under /unit/files/. */
    final Map<String, Request.Upload> files = new HashMap<>();
    /** The last id given to a letter step; new steps count on from it. */
    private int lastStepId = 1000;

    /** Issued session tokens → nip. */
    private final Map<String, String> tokens = new HashMap<>();

    /** The work log (WorklogApi): job catalogue, sub-jobs, entries, and the nips that verify. */
    List<WorklogApi.Job> jobs;
    List<WorklogApi.SubJob> subJobs;
    List<WorklogApi.Entry> worklogs;
    List<String> worklogVerifiers;

    static Store seeded() throws IOException {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return StubServer.GSON.fromJson(in, Store.class);
        }
    }

    User user(String nip) {
        for (User user : users) if (user.nip.equals(nip)) return user;
        return null;
    }

    Unit unit(String id) {
        for (Unit unit : units) if (unit.id.equals(id)) return unit;
        return null;
    }

    Shift shift(String id) {
        for (Shift shift : shifts) if (shift.id.equals(id)) return shift;
        return null;
    }

    /** The user's shift on a date (yyyy-MM-dd): the one chosen for that day, else their own; null if none. */
    Shift shiftOn(User user, String date) {
        String id = shiftChoices.getOrDefault(user.nip + " " + date, user.shift);
        return id == null ? null : shift(id);
    }

    boolean isHoliday(LocalDate date) {
        return holidays.contains(date.toString());
    }

    String issueToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.nip);
        return token;
    }

    /** The user a token was issued to, or null. */
    User byToken(String token) {
        String nip = token == null ? null : tokens.get(token);
        return nip == null ? null : user(nip);
    }

    Letter letter(String id) {
        for (Letter letter : letters) if (letter.id.equals(id)) return letter;
        return null;
    }

    /** Appends a step to the letter: from passes it to to with the action alur and the note. */
    Step addStep(Letter letter, String from, String to, String jenisTujuan, String alur, String pesan) {
        Step step = new Step();
        step.id = String.valueOf(++lastStepId);
        step.from = from;
        step.to = to;
        step.jenisTujuan = jenisTujuan;
        step.alur = alur;
        step.pesan = pesan;
        step.timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        letter.history.add(step);
        return step;
    }

    /** The head ("kepala") of a unit, or null. */
    User head(String unit) {
        for (User user : users) if (user.unit.equals(unit) && "kepala".equals(user.statusJabatan)) return user;
        return null;
    }

    static Step lastStep(Letter letter) {
        return letter.history.get(letter.history.size() - 1);
    }

    /** The drafts waiting on nip: letters still "konsep" whose last step went to nip. */
    List<Letter> drafts(String nip) {
        List<Letter> drafts = new ArrayList<>();
        for (Letter letter : letters) {
            if (letter.state.equals("konsep") && lastStep(letter).to.equals(nip)) drafts.add(letter);
        }
        return drafts;
    }

    /** nip's inbox: the steps of sent letters that reached nip and that nip has not acted on. */
    List<Entry> inbox(String nip) {
        List<Entry> inbox = new ArrayList<>();
        for (Letter letter : letters) {
            if (letter.state.equals("konsep")) continue;
            for (Step step : letter.history) {
                if (step.to.equals(nip) && !step.done) inbox.add(new Entry(letter, step));
            }
        }
        return inbox;
    }
}
