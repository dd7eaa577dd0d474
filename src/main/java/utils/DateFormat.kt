package utils

import util.DateFormatUtils

/** This yyyy-MM-dd date as shown to the user (DateFormatUtils.formatDate). */
val String.dateFormat: String
    get() = DateFormatUtils.formatDate(this)
