/*
 * Builds a table from ReadingPeriod ordinal to a case number from 1 to 8 for use in a switch,
 * filled once when the class loads. Its order differs from EnumSwitchMappings: for example,
 * QUESTION is 8 here but 2 there.
 */
package com.syratec.app.ui.reading;

public abstract class PeriodSwitchMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ReadingPeriod.values().length];
        // Each entry sits in its own try block, so a constant absent at run time only leaves its
        // slot at 0, which no case number matches, instead of failing class initialization.
        try {
            iArr[ReadingPeriod.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.NATAL_PROMISE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.SYNASTRY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.DEEP_DIVE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.MUHURTA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReadingPeriod.QUESTION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
