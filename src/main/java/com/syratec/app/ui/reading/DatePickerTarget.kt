package com.syratec.app.ui.reading

/** Which of the reading form's dates the open date picker sets. */
enum class DatePickerTarget { DAY, MUHURTA_START, MUHURTA_END }
