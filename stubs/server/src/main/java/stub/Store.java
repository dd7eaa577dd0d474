// Stands in for the app's servers (see StubServer): their data, in memory.
package stub;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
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
    List<Clock> clocks;
    List<Service> services;
    /** yyyy-MM-dd */
    List<String> holidays;

    /** Issued session tokens → nip. */
    private final Map<String, String> tokens = new HashMap<>();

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
}
