package id.go.valdazo.epresence.model.velletra

/**
 * One notice in ResultPemberitahuan's list. Nothing reads its fields, so it declares none; Gson
 * skips the keys it does not know.
 */
class DataItemPemberitahuan
