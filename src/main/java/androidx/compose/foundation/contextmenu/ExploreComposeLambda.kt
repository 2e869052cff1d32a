/*
 * A single function object that draws one of three Compose content blocks, chosen by a kind fixed
 * when it is built. Each public constructor packs its arguments into the callback and four untyped
 * slots and sets the kind; content casts those slots back to their real types. invoke takes the
 * receiver scope as p1 and the composer as p2 and runs content through composeWith. Kind 1 draws
 * the birth-chart form and its result from a UI state and view model, kind 2 a headline, body and
 * call-to-action block, and any other kind the tool list with upsell and privacy text.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.syratec.app.ui.explore.AscendantCard
import com.syratec.app.ui.explore.BirthChartCityQueryRef
import com.syratec.app.ui.explore.BirthChartCitySelectorRef
import com.syratec.app.ui.explore.BirthChartClearCityRef
import com.syratec.app.ui.explore.BirthChartClearResultRef
import com.syratec.app.ui.explore.BirthChartRetryRef
import com.syratec.app.ui.explore.BirthChartUiState
import com.syratec.app.ui.explore.BirthChartViewModel
import com.syratec.app.ui.explore.CityField
import com.syratec.app.ui.explore.CurrentDashaCard
import com.syratec.app.ui.explore.ExploreCard
import com.syratec.app.ui.explore.ExploreErrorState
import com.syratec.app.ui.explore.ExploreFootnote
import com.syratec.app.ui.explore.ExploreHouseCards
import com.syratec.app.ui.explore.ExploreHubScreenSingletons
import com.syratec.app.ui.explore.ExploreLinkAction
import com.syratec.app.ui.explore.ExploreSnapshotCard
import com.syratec.app.ui.explore.ExploreToolRow
import com.syratec.app.ui.explore.ExploreUpsell
import com.syratec.app.ui.explore.FieldLabel
import com.syratec.app.ui.explore.SetFlagIfNotLoadedAction
import com.syratec.app.ui.explore.SetTimezoneReference
import com.syratec.app.ui.explore.SubmitReference
import com.syratec.app.ui.navigation.composeWith
import com.syratec.app.ui.explore.TapField
import app.ui.form.FormComponents
import com.syratec.app.ui.profile.formatBirthDate
import app.theme.AppColors
import java.util.Locale

/**
 * Content blocks shared by the context menu and the explore screens; [kind] selects which one runs.
 */
class ExploreComposeLambda private constructor(
  val kind: Int,
  val callback: () -> Unit,
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
) : (Any?, Any?, Any?) -> Any? {
  /**
   * Builds kind 1. The callback is the account-creation action for the result upsell, the state
   * and view model are read on every composition, and the two flags are handed to the date and
   * time tap fields.
   */
  constructor(
    state: State<BirthChartUiState>,
    vm: BirthChartViewModel,
    onCreateAccount: () -> Unit,
    showDatePicker: MutableState<Boolean>,
    showTimePicker: MutableState<Boolean>,
  ) : this(kind = 1, callback = onCreateAccount, first = state, second = vm, third = showDatePicker, fourth = showTimePicker)

  /**
   * Builds kind 3. The callback holds the ruling-planets action, and the other four actions fill
   * the slots in the order the else branch reads them back.
   */
  constructor(
    onRulingPlanets: () -> Unit,
    onHorary: () -> Unit,
    onBirthChart: () -> Unit,
    onCreateAccount: () -> Unit,
    onHaveAccount: () -> Unit,
  ) : this(kind = 3, callback = onRulingPlanets, first = onHorary, second = onBirthChart, third = onCreateAccount, fourth = onHaveAccount)

  /**
   * Builds kind 2. onHaveAccount may be null, and then the second button is left out.
   */
  constructor(
    headline: String,
    body: String,
    cta: String,
    onCta: () -> Unit,
    onHaveAccount: (() -> Unit)?,
  ) : this(kind = 2, callback = onCta, first = headline, second = body, third = cta, fourth = onHaveAccount)

  // Kind 0 (the library's context-menu column, ContextMenuUi's) is the library's own, left to it.

  /** The compiled-form call: [p1] is the receiver scope, [p2] the composer. */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // p2 must be a Composer, or the cast throws ClassCastException before any content runs.
    composeWith(p2 as Composer) { content(p1) }
    return Unit
  }

  /**
   * Each cast below must match the slot order its constructor writes. Reordering a constructor's
   * arguments without changing these casts fails only at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  private fun content(p1: Any?): Any? {
    // Only the three public constructors can build an instance, so kind is 1, 2 or 3 here. Kind 3
    // reaches the else branch.
    when (kind) {
      1 -> {
        val state = first as State<BirthChartUiState>
        val vm = second as BirthChartViewModel
        val showDatePicker = third as MutableState<Boolean>
        val showTimePicker = fourth as MutableState<Boolean>
        ExploreFootnote("Birth time matters more here than anywhere else \u2014 two minutes can move a sub lord, and every KP judgement rests on it. Use the birth certificate if you have it.")
        FieldLabel("Birth date")
        // A blank formatted date falls back to the prompt, so the field is never shown empty.
        var s = formatBirthDate(state.value.birthDate)
        if (s.isBlank()) s = "Tap to pick"
        // The action is remembered per state object, so recomposition reuses it. The cast gives
        // TapField its () -> Unit parameter type.
        TapField(s, remember(state) { SetFlagIfNotLoadedAction(state, showDatePicker, 0) } as () -> Unit)
        FieldLabel("Birth time (24h, exact to the minute)")
        var timeText = "Tap to pick"
        val birthTime = state.value.birthTime
        // The stored time string is shown as it is, with no formatting, once it is non-blank.
        if (!birthTime.isBlank()) timeText = birthTime
        TapField(timeText, remember(state) { SetFlagIfNotLoadedAction(state, showTimePicker, 1) } as () -> Unit)
        FieldLabel("Birth city")
        val query = state.value.cityQuery
        // The view-model callbacks are remembered with vm as the key, so they stay the same
        // instances while the view model is unchanged.
        val onQueryChange = remember(vm) { BirthChartCityQueryRef(vm) }
        val suggestions = state.value.citySuggestions
        val searching = state.value.isCitySearching
        val city = state.value.selectedCity
        val onSelectCity = remember(vm) { BirthChartCitySelectorRef(vm) }
        val onClearCity = remember(vm) { BirthChartClearCityRef(vm) }
        // The city field, like the timezone field and the submit button's loading flag, follows
        // isLoading, so input is locked while a calculation runs.
        CityField(query, onQueryChange, suggestions, searching, city, onSelectCity, onClearCity, !state.value.isLoading)
        FieldLabel("Timezone at birth (UTC offset)")
        val tz = state.value.timezone
        val onTimezoneChange = remember(vm) { SetTimezoneReference(vm) }
        FormComponents.TextField(value = tz, onValueChange = onTimezoneChange, label = "Timezone", placeholder = "e.g. 5.5", keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done, enabled = !state.value.isLoading)
        // The warning appears only when the offset was guessed, and it sits directly under the
        // timezone field.
        if (state.value.timezoneGuessed) {
          Text(text = "We couldn't infer the offset for this city \u2014 please check it. A wrong offset moves the ascendant and every cusp sub lord.", modifier = Modifier.padding(top = 6.dp), style = MaterialTheme.typography.labelMedium.copy(color = AppColors.Accent))
        }
        Spacer(Modifier.height(4.dp))
        // With no chart yet the label reads "Calculate chart"; after a successful result it reads
        // "Recalculate".
        val string = if (state.value.chart == null) "Calculate chart" else "Recalculate"
        val onSubmit = remember(vm) { SubmitReference(vm) }
        FormComponents.PrimaryButton(text = string, onClick = onSubmit, isLoading = state.value.isLoading, loadingText = "Casting the chart\u2026")
        // A retryable error gets an error state with a retry action, and any other error gets a
        // plain message. Nothing is shown when errorMessage is null.
        if (state.value.errorMessage != null) {
          if (state.value.errorRetryable) {
            // state.value is read again here, so the elvis fallback keeps message a non-null
            // String for ExploreErrorState.
            val message = state.value.errorMessage ?: ""
            val retry = remember(vm) { BirthChartRetryRef(vm) }
            ExploreErrorState(message, retry)
          } else {
            FormComponents.ErrorMessage(message = state.value.errorMessage)
          }
        }
        val chart = state.value.chart
        // Results stay hidden while loading even when an earlier chart exists, so a stale chart is
        // not shown during a recalculation.
        if (chart != null && !state.value.isLoading) {
          Spacer(Modifier.height(8.dp))
          val ascendant = chart.ascendant
          if (ascendant != null) {
            // The ascendant card is highlighted and drawn only when an ascendant exists. The house
            // cards below need a non-empty house list.
            ExploreCard(highlight = true) {
              AscendantCard(ascendant)
            }
          }
          ExploreCard {
            ExploreSnapshotCard(chart)
          }
          if (chart.houses.isNotEmpty()) {
            ExploreCard {
              ExploreHouseCards(chart)
            }
          }
          val currentDasha = chart.currentDasha
          if (currentDasha != null) {
            CurrentDashaCard(currentDasha)
          }
          if (chart.ayanamsa != null) {
            // Locale.US fixes the dot as the decimal separator, so 23.85123 shows as "23.8512°" on
            // every device locale.
            ExploreFootnote("Ayanamsa (KP New): " + String.format(Locale.US, "%.4f", chart.ayanamsa) + "\u00b0")
          }
          // callback here is the onCreateAccount action passed to the kind 1 constructor.
          ExploreUpsell(headline = "This is the data. An account interprets it.", body = "A reading takes this chart and judges it against the 160+ event catalogue \u2014 marriage, career, property, litigation, health \u2014 with dated windows from the running dasha, delivered as a PDF. Two free readings to start.", cta = "Create free account", onCta = callback)
          val clearResult = remember(vm) { BirthChartClearResultRef(vm) }
          FormComponents.OutlinedButton(text = "Clear this chart", onClick = clearResult)
        }
        return Unit
      }

      // The slots hold the headline, body and button text, and callback is the button's action.
      2 -> {
        val headline = first as String
        val body = second as String
        val cta = third as String
        val onHaveAccount = fourth as (() -> Unit)?
        Text(text = headline, style = MaterialTheme.typography.titleMedium.copy(color = AppColors.Accent))
        Text(text = body, style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.TextBody))
        Spacer(Modifier.height(2.dp))
        FormComponents.PrimaryButton(text = cta, onClick = callback)
        if (onHaveAccount != null) {
          FormComponents.OutlinedButton(text = "I already have an account", onClick = onHaveAccount)
        }
        // The disclaimer is always drawn last, whether or not the second button appears.
        Text(text = "For guidance and entertainment. Not medical, financial, or legal advice.", style = MaterialTheme.typography.bodySmall.copy(color = AppColors.TextMuted))
        return Unit
      }

      else -> {
        // The slots hold the horary, birth-chart, create-account and have-account actions, and
        // callback is the ruling-planets action.
        val onHorary = first as () -> Unit
        val onBirthChart = second as () -> Unit
        val onCreateAccount = third as () -> Unit
        val onHaveAccount = fourth as () -> Unit
        // p1 must be a ColumnScope. It is both a remember key and an argument for the privacy link
        // action below.
        val scope = p1 as ColumnScope
        Spacer(Modifier.height(4.dp))
        ExploreToolRow(title = "Ruling Planets Now", detail = "The five lords governing this moment, live in IST \u2014 pick your city.", onClick = callback)
        ExploreToolRow(title = "KP Horary (Prashna) 1-249", detail = "Give a number 1 to 249 and see its sign, star lord, sub lord and degree span.", onClick = onHorary)
        ExploreToolRow(title = "Free KP Birth Chart", detail = "Sidereal positions with sign, star and sub lords for all nine planets.", onClick = onBirthChart)
        Spacer(Modifier.height(8.dp))
        // The card content comes from a shared singleton and is cast to a ColumnScope composable
        // so ExploreCard can accept it.
        ExploreCard(content = ExploreHubScreenSingletons.getExploreLambda() as @Composable ColumnScope.() -> Unit)
        ExploreUpsell(headline = "Ready when you are", body = "Keep using the tools above as long as you like. Create an account only when you want a reading interpreted and dated.", cta = "Create free account", onCta = onCreateAccount, onHaveAccount = onHaveAccount)
        val privacyContext = LocalContext.current
        Spacer(Modifier.height(4.dp))
        // The click action is rebuilt only when the scope or the context changes. Otherwise
        // recomposition reuses the same instance.
        Text(text = "Privacy Policy", modifier = Modifier.clickable(onClick = remember(scope, privacyContext) { ExploreLinkAction(scope, privacyContext) }), style = MaterialTheme.typography.labelMedium.copy(color = AppColors.Link, textDecoration = TextDecoration.Underline))
        Text(text = "The chart tool sends the birth details you enter to our server to compute the chart. Nothing is stored against you unless you create an account.", style = MaterialTheme.typography.bodySmall.copy(color = AppColors.TextMuted))
        return Unit
      }
    }
  }
}
