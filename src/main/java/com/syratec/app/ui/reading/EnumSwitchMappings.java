/*
 * Builds two lookup tables, indexed by enum ordinal, that turn ReadingPeriod and DatePickerTarget
 * constants into small case numbers for switch statements. Each table is filled once in the static
 * initializer, and slots for constants that are not set stay 0.
 */
package com.syratec.app.ui.reading;

public abstract class EnumSwitchMappings {

    /**
     * Maps a ReadingPeriod ordinal to a case number from 1 to 8; for example, QUESTION gives 2 and
     * MUHURTA gives 8.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[ReadingPeriod.values().length];
        // Each assignment sits in its own try block, so a constant missing at run time throws
        // NoSuchFieldError, which is swallowed; that constant's slot stays 0 while the other
        // constants still map.
        try {
            iArr[ReadingPeriod.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.QUESTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.NATAL_PROMISE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.DEEP_DIVE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.SYNASTRY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.MUHURTA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
        // The second table covers DatePickerTarget using case numbers 1 to 3.
        int[] iArr2 = new int[DatePickerTarget.values().length];
        try {
            iArr2[DatePickerTarget.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[DatePickerTarget.MUHURTA_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[DatePickerTarget.MUHURTA_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
