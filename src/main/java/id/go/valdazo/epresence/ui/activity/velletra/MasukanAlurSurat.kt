package id.go.valdazo.epresence.ui.activity.velletra

import id.go.valdazo.epresence.R

/** Flow input of a draft, opened from DetailKonsep. */
class MasukanAlurSurat : AksiSurat(R.string.aksi_alur_title)
