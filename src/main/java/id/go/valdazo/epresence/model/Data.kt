package id.go.valdazo.epresence.model

import Q2.b_2

/**
 * waktuDiakui is kept as a raw string and may be null.
 */
data class Data(
    @field:b_2("waktu_diakui")
    val waktuDiakui: String? = null,
)
