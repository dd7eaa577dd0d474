package id.go.valdazo.epresence.ui.activity.velletra

import id.go.valdazo.epresence.R

/** Numbering (manual or scanned), signing or initialling of a draft, opened from DetailKonsep. */
class AksiInputPenomoranScan : AksiSurat(R.string.aksi_penomoran_title)
