/*
 * Empty marker interface with no methods; DoneReading is one type that implements it.
 */
package com.syratec.app.data.reading;

public interface ReadingResult {
}
