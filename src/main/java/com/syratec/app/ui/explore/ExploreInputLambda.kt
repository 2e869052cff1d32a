/*
 * Wraps a city search field as a composable function object. The public constructor stores the
 * query, suggestions, loading flag, selection and callbacks in generically named fields. invoke
 * casts them back and passes them to CityField when kind is 0 or to CityAutocomplete when kind is
 * 1, inside composeWith; any other kind draws nothing.
 */
package com.syratec.app.ui.explore

import androidx.compose.runtime.Composer
import com.syratec.app.network.dto.GeocodeResultDto
import com.syratec.app.ui.profile.CityAutocomplete
import com.syratec.app.ui.navigation.composeWith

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
     * Fields are filled by position: enabled holds isLoading, readOnly holds enabled, secondArg
     * holds onSelect, value holds suggestions, extra holds selected and density holds onClear.
     * invoke passes them back in this parameter order.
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

    /**
     * The casts hold only while each field carries the type this constructor gives it, so a value
     * of another type fails at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 and 1 share one argument layout and differ only in the composable they call. (The
        // text field layout kind of the library's BasicTextField is left to the library.)
        composeWith(composer) { when (kind) {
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
        } }
    }
}
