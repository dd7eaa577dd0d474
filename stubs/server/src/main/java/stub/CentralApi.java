// Stands in for the app's central attendance server (see StubServer).
package stub;

import java.util.LinkedHashMap;
import java.util.Map;

/** /central/: login (ApiService.login). */
final class CentralApi {
    private CentralApi() {}

    static void register(StubServer server) {
        Store store = server.store;

        // nip, password, version → UserResponse; data.endpoint is this server's unit prefix.
        server.route("POST", "/central/login", request -> {
            String nip = request.fields.get("nip");
            String password = request.fields.get("password");
            if (nip == null || nip.isBlank() || password == null || password.isBlank()) {
                return StubServer.fail("NIP dan password wajib diisi");
            }
            Store.User user = store.user(nip.trim());
            if (user == null || !user.password.equals(password)) {
                return StubServer.fail("NIP atau password salah");
            }
            return StubServer.ok("Login berhasil", userData(store, user, store.issueToken(user),
                    "http://" + request.header("Host") + "/unit/"));
        });
    }

    /** UserData as the app reads it (model/UserData.kt). */
    static Map<String, Object> userData(Store store, Store.User user, String token, String endpoint) {
        Store.Unit unit = store.unit(user.unit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nip", user.nip);
        data.put("nama", user.nama);
        data.put("jabatan", user.jabatan);
        data.put("id_jabatan", user.idJabatan);
        data.put("unit_kerja", unit.name);
        data.put("id_unit_kerja", unit.id);
        data.put("token", token);
        data.put("endpoint", endpoint);
        data.put("is_open", user.isOpen);
        data.put("is_offline", user.isOffline);
        data.put("is_sd", user.isSd);
        data.put("is_blud", user.isBlud);
        data.put("rekam", user.rekam);
        data.put("face", user.face == null ? "" : user.face);
        data.put("profile_img", user.profileImg);
        data.put("jarak_maksimal", unit.jarak);
        data.put("lat", unit.locations.get(0).lat);
        data.put("long", unit.locations.get(0).lng);
        data.put("locations", unit.locations);
        return data;
    }
}
