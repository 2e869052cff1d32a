package com.syratec.app.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so the annotation can be read by reflection; it declares no members, so only its
 * presence carries meaning.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMarker {
}
