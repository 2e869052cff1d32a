package com.syratec.app.data.reading

/** The server knows no job under that id. */
object JobNotFound : ReadingResult
