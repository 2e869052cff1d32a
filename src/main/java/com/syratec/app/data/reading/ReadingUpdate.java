/*
 * Empty marker interface with no methods, usable as a shared type for reading updates.
 */
package com.syratec.app.data.reading;

public interface ReadingUpdate {
}
