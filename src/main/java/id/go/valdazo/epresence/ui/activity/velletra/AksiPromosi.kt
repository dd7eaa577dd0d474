package id.go.valdazo.epresence.ui.activity.velletra

import id.go.valdazo.epresence.R

/** Promotion of a draft, opened from DetailKonsep. */
class AksiPromosi : AksiSurat(R.string.aksi_promosi_title)
