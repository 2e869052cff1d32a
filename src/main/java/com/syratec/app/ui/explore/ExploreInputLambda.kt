package com.syratec.app.ui.explore

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.o1_2
import androidx.compose.foundation.text.p0_2
import androidx.compose.foundation.text.selection.x1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import com.syratec.app.network.dto.GeocodeResultDto
import com.syratec.app.ui.profile.CityAutocomplete

/**
 * One composable lambda serves three shapes chosen by kind; the fields are reused positionally, so
 * each constructor must store arguments where invoke later casts them back.
 */
class ExploreInputLambda private constructor(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val onValueChange: Function1<*, *>,
    private val value: Any?,
    private val extra: Any?,
    private val density: Any?,
    private val changedBits: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Always builds kind 2, the text field layout branch; offsetMapping is kept in extra and
     * density in density.
     */
    constructor(
        manager: x1_2,
        state: o1_2,
        enabled: Boolean,
        readOnly: Boolean,
        onValueChange: Function1<*, *>,
        value: TextFieldValue,
        offsetMapping: OffsetMapping,
        density: Density,
        changedBits: Int,
    ) : this(
        2,
        manager,
        state,
        enabled,
        readOnly,
        onValueChange,
        value,
        offsetMapping,
        density,
        changedBits,
    )

    /**
     * The argument order differs from storage: onSelect goes to secondArg, onQueryChange to
     * onValueChange, suggestions to value, onClear to density. Reordering either side breaks the
     * casts in invoke.
     */
    constructor(
        query: String,
        onQueryChange: Function1<*, *>,
        suggestions: List<*>,
        isLoading: Boolean,
        selected: GeocodeResultDto?,
        onSelect: Function1<*, *>,
        onClear: Function0<*>,
        enabled: Boolean,
        changedBits: Int,
        kind: Int,
    ) : this(
        kind,
        query,
        onSelect,
        isLoading,
        enabled,
        onQueryChange,
        suggestions,
        selected,
        onClear,
        changedBits,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 and 1 share one argument layout and differ only in the composable they call; any
        // other kind takes the text field branch.
        when (kind) {
            0 -> {
                CityField(
                    firstArg as String,
                    onValueChange as (String) -> Unit,
                    value as List<GeocodeResultDto>,
                    enabled,
                    extra as GeocodeResultDto?,
                    secondArg as (GeocodeResultDto) -> Unit,
                    density as () -> Unit,
                    readOnly,
                )
            }
            1 -> {
                CityAutocomplete(
                    firstArg as String,
                    onValueChange as (String) -> Unit,
                    value as List<GeocodeResultDto>,
                    enabled,
                    extra as GeocodeResultDto?,
                    secondArg as (GeocodeResultDto) -> Unit,
                    density as () -> Unit,
                    readOnly,
                )
            }
            else -> {
                val manager = firstArg as x1_2
                val state = secondArg as o1_2

                // The measure policy receives changedBits captured at construction, not the
                // changed value passed to invoke.
                Layout(
                    modifier = Modifier,
                    measurePolicy = androidx.compose.foundation.text.f0(
                        state,
                        onValueChange,
                        value as TextFieldValue,
                        extra as OffsetMapping,
                        density as Density,
                        changedBits,
                    ),
                )

                // Handles are shown only while one is active on an attached layout of an enabled field.
                val showHandles = state.f() != HandleState.None &&
                    state.l() != null &&
                    state.l()!!.isAttached &&
                    enabled
                p0_2.c(manager, showHandles, composer, 0)

                // The cursor handle is drawn only for the Cursor state on an editable, enabled
                // field; selection handles above still show when readOnly.
                if (state.f() == HandleState.Cursor && !readOnly && enabled) {
                    p0_2.d(manager, composer, 0)
                }
            }
        }
    }
}
