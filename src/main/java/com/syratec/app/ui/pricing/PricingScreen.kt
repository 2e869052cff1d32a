/*
 * Renders the purchase screen. PricingScreen collects PricingViewModel state and turns toasts,
 * purchase summaries and billing errors into one-shot UI. It then shows a spinner, an error panel
 * or the product list. PricingContent builds that list from the catalog's plan cards and add-ons,
 * joining each entry by sku with the ProductDetails in state.products to get its price and
 * availability. Clicks go back up as lambdas, either to view-model purchase and restore calls or
 * to a Play Store intent. Each one-shot message is cleared through a consume call once it has been
 * handled, so recomposing does not show it again.
 */
package com.syratec.app.ui.pricing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.billingclient.api.ProductDetails
import com.syratec.app.data.billing.AddOnProduct
import com.syratec.app.data.billing.PlanCard
import com.syratec.app.data.billing.ProductCatalog
import app.ui.form.FormComponents.OutlinedButton
import app.ui.form.FormComponents.PrimaryButton
import app.theme.AppColors

/**
 * Entry screen for plans and add-ons; the view model comes from Hilt unless a caller passes one
 * in.
 */
@Composable
fun PricingScreen(
  onBack: () -> Unit,
  onPurchaseComplete: () -> Unit,
  viewModel: PricingViewModel = hiltViewModel(),
) {
  // With collectAsStateWithLifecycle, collection pauses while the lifecycle is below STARTED, so
  // state updates made in the background are only picked up on return.
  val state by viewModel.state.collectAsStateWithLifecycle()
  val context = LocalContext.current
  // Precondition: the screen must be hosted where LocalContext is an Activity, otherwise this cast
  // throws ClassCastException; the buy calls below need the Activity to launch the billing flow.
  val activity = context as Activity

  // Keyed on the toast text, so the effect reruns only when the message changes. After
  // consumeToast clears it, the key passes through null, which lets an identical message later
  // show again, for example "Restored" → null → "Restored".
  LaunchedEffect(state.toast) {
    val message = state.toast ?: return@LaunchedEffect
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    viewModel.consumeToast()
  }

  // Opens the Play Store subscriptions page with an ACTION_VIEW intent started from the current
  // context; it is passed down to ManageSubscriptionRow.
  val openManageSubscriptions: () -> Unit = {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
  }

  // A non-null summary opens the success dialog. Dismissing it and pressing Continue both clear
  // the summary first and then call onPurchaseComplete, so the dialog cannot reappear while
  // navigation happens.
  val summary = state.justPurchased
  if (summary != null) {
    AlertDialog(
      onDismissRequest = {
        viewModel.consumePurchaseSummary()
        onPurchaseComplete()
      },
      confirmButton = {
        TextButton(
          onClick = {
            viewModel.consumePurchaseSummary()
            onPurchaseComplete()
          },
        ) {
          Text("Continue", color = AppColors.accent)
        }
      },
      icon = { Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = AppColors.accent) },
      title = { Text(summary.describe()) },
      text = { Text("Your purchase is now active.") },
      containerColor = AppColors.backgroundBottom,
      titleContentColor = AppColors.accent,
      textContentColor = AppColors.textPrimary,
    )
  }

  // systemBarsPadding is applied after the gradient, so the gradient fills behind the status and
  // navigation bars while the content stays clear of them.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(
        Brush.verticalGradient(
          listOf(AppColors.backgroundTop, AppColors.surface, AppColors.backgroundBottom),
        ),
      )
      .systemBarsPadding(),
  ) {
    Column(modifier = Modifier.fillMaxSize()) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 4.dp, top = 8.dp, end = 16.dp),
      ) {
        IconButton(onClick = onBack) {
          Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = AppColors.accent)
        }
        // weight(1f) gives the header all the width left after the back button.
        Box(modifier = Modifier.padding(start = 4.dp).weight(1f)) { PricingHeader() }
      }

      // Branch order matters: loading always wins. The error panel appears only when billing is
      // not ready and no products were fetched, so cached products still render as a list even if
      // billing is down. A null errorMessage falls back to a fixed text.
      if (state.isLoading) {
        CenteredSpinner()
      } else if (!state.billingReady && state.products.isEmpty()) {
        ErrorPanel(state.errorMessage ?: "Couldn't reach Google Play Billing.", onBack)
      } else {
        // Plan clicks go to buyPlan with the whole PlanCard, while add-on clicks go to buyOneTime
        // with only the sku.
        PricingContent(
          state = state,
          onPurchase = { viewModel.buyOneTime(activity, it.sku) },
          onSelectPlan = { viewModel.buyPlan(activity, it) },
          onRestore = viewModel::restorePurchases,
          onManage = openManageSubscriptions,
        )
      }
    }
  }

  // Billing errors are shown as a dialog only once billing is up and no purchase summary is open.
  val errorMessage = state.errorMessage
  // Declared after the Box, so it draws above the list. While billing is not ready, this dialog
  // stays hidden, and the message only surfaces as ErrorPanel's text when products is empty.
  if (errorMessage != null && state.justPurchased == null && state.billingReady) {
    AlertDialog(
      onDismissRequest = viewModel::consumeError,
      confirmButton = {
        TextButton(onClick = { viewModel.consumeError() }) {
          Text("OK", color = AppColors.accent)
        }
      },
      title = { Text("Purchase issue") },
      text = { Text(errorMessage) },
      containerColor = AppColors.backgroundBottom,
      titleContentColor = AppColors.danger,
      textContentColor = AppColors.textPrimary,
    )
  }
}

/**
 * Stateless list builder: it reads the catalog on every recomposition and takes every piece of
 * purchase state from the state argument.
 */
@Composable
fun PricingContent(
  state: PricingUiState,
  onPurchase: (AddOnProduct) -> Unit,
  onSelectPlan: (PlanCard) -> Unit,
  onRestore: () -> Unit,
  onManage: () -> Unit,
) {
  // Lifetime-only add-ons are listed only for lifetime owners.
  val addOnsToShow = ProductCatalog.getADD_ON_PRODUCTS().filter { a ->
    !a.lifetimeOnly || state.ownsLifetime
  }

  // Item order is plan cards, then the manage row, the add-ons section, Restore and the footer. A
  // paid plan is busy while purchaseInProgressSku equals its sku. A subscription plan is selected
  // whenever any subscription is active. A one-time plan is selected only if its key is "lifetime"
  // and ownsLifetime is true, so any other one-time plan is never marked.
  LazyColumn(
    modifier = Modifier.fillMaxSize(),
    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
    verticalArrangement = Arrangement.spacedBy(14.dp),
  ) {
    // A plan with a null sku is the free tier: it gets no product details, is never busy and never
    // marked selected.
    items(ProductCatalog.getPLAN_CARDS()) { plan ->
      PlanCardView(
        plan = plan,
        details = plan.sku?.let { state.products[it] },
        busy = plan.sku != null && state.purchaseInProgressSku == plan.sku,
        selected = plan.sku != null && (if (plan.isSubscription) state.hasActiveSubscription else plan.key == "lifetime" && state.ownsLifetime),
        onClick = { onSelectPlan(plan) },
      )
    }

    // The manage row appears only for an active subscription, since it leads to the Play Store
    // page for changing or cancelling it.
    if (state.hasActiveSubscription) {
      item { ManageSubscriptionRow(onManage) }
    }

    // When filtering leaves no add-ons, both the section divider and the cards are skipped.
    if (addOnsToShow.isNotEmpty()) {
      item { SectionDivider(title = "Add-ons") }
      // An add-on whose sku has no entry in state.products gets null details and renders as
      // Unavailable.
      items(addOnsToShow) { a ->
        AddOnCardView(
          product = a,
          details = state.products[a.sku],
          busy = state.purchaseInProgressSku == a.sku,
          onClick = { onPurchase(a) },
        )
      }
    }

    // Restore is always offered, whatever the billing or ownership state.
    item {
      TextButton(onClick = onRestore, modifier = Modifier.fillMaxWidth()) {
        Text("Restore purchases", color = AppColors.accent)
      }
    }

    item { LegalFooter() }
  }
}

@Composable
fun CenteredSpinner() {
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(color = AppColors.accent)
  }
}

/**
 * Full-screen fallback: the message is centred, and the button reuses onBack so the user can leave
 * when billing cannot be reached.
 */
@Composable
fun ErrorPanel(message: String, onBack: () -> Unit) {
  Column(
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = Modifier.fillMaxSize().padding(24.dp),
  ) {
    Text(
      text = message,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.textMuted),
    )
    Spacer(modifier = Modifier.height(16.dp))
    OutlinedButton(text = "Back to dashboard", onClick = onBack)
  }
}

/** A divider with no title. */
@Composable
fun SectionDivider() = HorizontalDivider(color = AppColors.border.copy(alpha = 0.5f))

/**
 * The two 1dp boxes share the leftover width equally through weight(1f), which keeps the title
 * centred between the lines.
 */
@Composable
fun SectionDivider(title: String) {
  Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 8.dp)) {
    Box(modifier = Modifier.height(1.dp).weight(1f).background(AppColors.divider))
    Text(
      text = title,
      style = MaterialTheme.typography.labelMedium.copy(color = AppColors.textMuted),
      modifier = Modifier.padding(horizontal = 12.dp),
    )
    Box(modifier = Modifier.height(1.dp).weight(1f).background(AppColors.divider))
  }
}

/**
 * A null sku marks the free plan. A paid plan needs loaded ProductDetails to show a price and to
 * be buyable.
 */
@Composable
fun PlanCardView(
  plan: PlanCard,
  details: ProductDetails?,
  busy: Boolean,
  selected: Boolean,
  onClick: () -> Unit,
) {
  val accent = Color(plan.accent)
  val isFree = plan.sku == null
  val price = details?.let { it.formatPrice() }
  // The free plan is always actionable; a paid plan only once its details have loaded.
  val canBuy = isFree || details != null

  // Featured plans get a 2dp border at 0.85 alpha and a more opaque background; others get a 1dp
  // border at 0.45 alpha.
  Column(
    verticalArrangement = Arrangement.spacedBy(10.dp),
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(16.dp))
      .background(AppColors.surface.copy(alpha = if (plan.featured) 0.85f else 0.7f))
      .border(
        width = if (plan.featured) 2.dp else 1.dp,
        color = accent.copy(alpha = if (plan.featured) 0.85f else 0.45f),
        shape = RoundedCornerShape(16.dp),
      )
      .padding(18.dp),
  ) {
    // The ribbon is optional; a null value draws no badge at all.
    plan.ribbon?.let { r ->
      Box(
        modifier = Modifier
          .clip(RoundedCornerShape(20.dp))
          .background(accent.copy(alpha = 0.18f))
          .padding(horizontal = 12.dp, vertical = 5.dp),
      ) {
        Text(
          text = r,
          style = MaterialTheme.typography.labelLarge.copy(color = accent, fontWeight = FontWeight.Bold),
        )
      }
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = plan.name,
        modifier = Modifier.weight(1f),
        style = MaterialTheme.typography.titleLarge.copy(color = accent, fontWeight = FontWeight.Bold),
      )
      Column(horizontalAlignment = Alignment.End) {
        // The else branch covers the whole elvis, so free shows "Free", a paid plan with details
        // shows its price, and a paid plan without details shows "Unavailable".
        Text(
          text = if (isFree) "Free" else price ?: "Unavailable",
          style = MaterialTheme.typography.titleLarge.copy(
            color = AppColors.textPrimary,
            fontWeight = FontWeight.SemiBold,
          ),
        )
        // The period line is hidden when no price is known, so "Unavailable" never gets a billing
        // period next to it.
        if (isFree || price != null) {
          Text(
            text = plan.period,
            style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted),
          )
        }
      }
    }

    Text(
      text = plan.tagline,
      style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.textMuted),
    )
    Text(
      text = plan.subnote,
      style = MaterialTheme.typography.labelMedium.copy(color = accent),
    )

    plan.features.forEach { f ->
      Row(verticalAlignment = Alignment.Top) {
        Text(
          text = "✓",
          style = MaterialTheme.typography.bodyMedium.copy(color = accent, fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
          text = f,
          style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.textPrimary),
        )
      }
    }
    Text(
      text = plan.footnote,
      style = MaterialTheme.typography.labelSmall.copy(color = AppColors.textMuted),
    )
    Spacer(modifier = Modifier.height(2.dp))

    // The free plan shows its ctaLabel as plain muted text with no button, because there is
    // nothing to purchase.
    if (isFree) {
      Text(
        text = plan.ctaLabel,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall.copy(color = AppColors.textMuted),
      )
    } else {
      // The label is chosen in order. For example, a subscription plan with details loaded and an
      // active subscription shows "You're subscribed" and is disabled. Without a subscription it
      // shows ctaLabel and is enabled. Without details it shows "Unavailable". While busy, the
      // loading text is shown.
      PrimaryButton(
        text = when {
          selected -> "You're subscribed"
          canBuy -> plan.ctaLabel
          else -> "Unavailable"
        },
        onClick = onClick,
        enabled = canBuy && !selected,
        isLoading = busy,
        loadingText = "Opening Play Store…",
      )
    }

    // Only plans that supply an auto-renew notice show this centred line under the button.
    plan.autoRenewNotice?.let { notice ->
      Text(
        text = notice,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted),
      )
    }
  }
}

/**
 * An add-on counts as available exactly when its ProductDetails are loaded; the Buy button and the
 * price both depend on that.
 */
@Composable
fun AddOnCardView(
  product: AddOnProduct,
  details: ProductDetails?,
  busy: Boolean,
  onClick: () -> Unit,
) {
  val price = details?.let { it.formatPrice() }
  val available = details != null

  Column(
    verticalArrangement = Arrangement.spacedBy(8.dp),
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(14.dp))
      .background(AppColors.surface.copy(alpha = 0.6f))
      .border(1.dp, AppColors.highlight.copy(alpha = 0.4f), RoundedCornerShape(14.dp))
      .padding(14.dp),
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = product.emoji,
        style = MaterialTheme.typography.titleLarge,
      )
      Spacer(modifier = Modifier.width(10.dp))
      Column(modifier = Modifier.weight(1f)) {
        Text(
          text = product.title,
          style = MaterialTheme.typography.titleMedium.copy(
            color = AppColors.textPrimary,
            fontWeight = FontWeight.SemiBold,
          ),
        )
        Text(
          text = product.tagline,
          style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted),
        )
      }
      // With no details there is no price text; the button label alone signals unavailability.
      if (price != null) {
        Text(
          text = price,
          style = MaterialTheme.typography.titleMedium.copy(
            color = AppColors.highlight,
            fontWeight = FontWeight.SemiBold,
          ),
        )
      }
    }
    // Unlike plan cards, add-ons have no owned state here, so the button reads "Buy" whenever
    // details exist.
    PrimaryButton(
      text = if (available) "Buy" else "Unavailable",
      onClick = onClick,
      enabled = available,
      isLoading = busy,
      loadingText = "Opening Play Store…",
    )
  }
}

/**
 * The whole card is the tap target. clickable sits after clip and before padding, so touches and
 * ripple cover the padded area inside the rounded shape.
 */
@Composable
fun ManageSubscriptionRow(onManage: () -> Unit) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(14.dp))
      .background(AppColors.surface.copy(alpha = 0.7f))
      .border(1.dp, AppColors.accent.copy(alpha = 0.45f), RoundedCornerShape(14.dp))
      .clickable(onClick = onManage)
      .padding(16.dp),
  ) {
    Column(modifier = Modifier.weight(1f)) {
      Text(
        "Manage subscription",
        style = MaterialTheme.typography.titleMedium.copy(
          color = AppColors.accent,
          fontWeight = FontWeight.SemiBold,
        ),
      )
      Text(
        "Change or cancel your Monthly plan in the Play Store.",
        style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted),
      )
    }
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = AppColors.accent)
  }
}

/** The page's title and its Google Play line. */
@Composable
fun PricingHeader() {
        Column {
          Text(
            text = "Plans & Pricing",
            style = MaterialTheme.typography.headlineSmall.copy(
              color = AppColors.accent,
              fontWeight = FontWeight.SemiBold,
            ),
          )
          Text(
            text = "Pay securely via Google Play",
            style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted),
          )
        }
}

@Composable
fun LegalFooter() {
  // Static disclaimers at the end of the list.
  Column(
    verticalArrangement = Arrangement.spacedBy(6.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = 8.dp),
  ) {
    Text(
      "All payments are processed by Google Play. One-time purchases never expire and never renew.",
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.labelSmall.copy(color = AppColors.textMuted),
    )
    Text(
      "KP readings are provided for guidance and entertainment. They are not medical, financial, or legal advice.",
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted),
    )
  }
}
