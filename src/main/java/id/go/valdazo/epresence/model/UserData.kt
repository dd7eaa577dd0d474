package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

/**
 * JSON key "endpoint" fills baseUrl. lat and long arrive
 * as strings while jarakMaksimal is a Double. locations is the only var, so it can be reassigned
 * after parsing.
 */
data class UserData (

	@SerializedName("unit_kerja") val unitKerja : String? = null,
	@SerializedName("token") val token : String? = null,
	@SerializedName("is_open") val isOpen : Boolean? = null,
	@SerializedName("jabatan") val jabatan : String? = null,
	@SerializedName("jarak_maksimal") val jarakMaksimal : Double? = null,
	@SerializedName("long") val long : String? = null,
	@SerializedName("id_unit_kerja") val idUnitKerja : String? = null,
	@SerializedName("id_jabatan") val idJabatan : String? = null,
	@SerializedName("rekam") val rekam : Boolean? = null,
	@SerializedName("profile_img") val profileImg : String? = null,
	@SerializedName("nama") val nama : String? = null,
	@SerializedName("nip") val nip : String? = null,
	@SerializedName("is_sd") val isSd : Boolean? = null,
	@SerializedName("is_offline") val isOffline : Boolean? = null,
	@SerializedName("lat") val lat : String? = null,
	@SerializedName("face") val face : String? = null,

	@SerializedName("endpoint") val baseUrl : String? = null,
	@SerializedName("locations") var locations : List<LocationsItem>? = null,
	@SerializedName("is_blud") val isBlud : Boolean? = null
)
