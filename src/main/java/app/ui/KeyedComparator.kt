/*
 * A Comparator whose behaviour kind selects: it orders toggle-group buttons by their state, or
 * takes the numeric result of a two-argument function, or compares the string forms of keys that a
 * one-argument function extracts.
 */
package app.ui

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

class KeyedComparator(
        @JvmField val target: Any,
        @JvmField val kind: Int        // 0 = toggle-group button order, 1 = comparator invoke, other = keyed natural-order
) : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        0 -> {
            val btnA = o1 as MaterialButton
            val btnB = o2 as MaterialButton
            val group = target as MaterialButtonToggleGroup
            // Unchecked sorts before checked, then unpressed before pressed, then lower child
            // index first; two unchecked, unpressed buttons at indices 2 and 0 compare positive.
            var cmp = btnA.isChecked.compareTo(btnB.isChecked)
            if (cmp == 0) {
                cmp = btnA.isPressed.compareTo(btnB.isPressed)
                if (cmp == 0) {
                    cmp = group.indexOfChild(btnA).compareTo(group.indexOfChild(btnB))
                }
            }
            cmp
        }
        1 -> {
            val comp = target as (Any?, Any?) -> Any?
            (comp.invoke(o1, o2) as Number).toInt()
        }
        else -> {
            // Keys compare as strings, so keys 10 and 9 give "10" before "9".
            val cb = target as (Any?) -> Any?
            compareValues(
                    cb.invoke(o1).toString(),
                    cb.invoke(o2).toString()
            )
        }
    }
}
