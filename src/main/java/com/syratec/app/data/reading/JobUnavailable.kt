package com.syratec.app.data.reading

/** A poll that got no answer (an HTTP error or no body): keep polling. */
object JobUnavailable : ReadingResult
