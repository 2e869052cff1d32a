/*
 * Restarts one of thirteen single-string composables when their recompose scope is invalidated;
 * they belong to the explore, profile, reading, dashboard, welcome and settings screens. The kind
 * chooses the target: cases run from 0 to 11, and a default branch serves every other value,
 * negatives included. Every branch passes the stored text and the stored change bits with the
 * force bit set, then returns Unit.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.ui.profile.ProfileNewScreenKt;
import com.syratec.app.ui.reading.GeneratingScreenKt;
import com.syratec.app.ui.reading.PredictionScreenKt;
import com.syratec.app.ui.reading.ReadingFormScreenKt;
import com.syratec.app.ui.screens.DashboardScreenKt;
import com.syratec.app.ui.screens.WelcomeScreenKt;

import com.syratec.app.ui.settings.SettingsScreenKt;

public final class ExploreTextLambda implements kotlin.jvm.functions.Function2 {
  // selects which text composable is restarted
  public final int kind;
  /**
   * The only argument besides the composer and flags; each target receives it unchanged.
   */
  public final String text;
  /**
   * Change bits from the original call; restarts OR in 1 before updateChangedFlags so the target
   * always re-runs.
   */
  public final int changedFlags;
  public ExploreTextLambda(String text, int changedFlags, int k) {
    kind = k;
    this.text = text;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Kinds 0 and 5 both call a FieldLabel, but from different screens' files, so the two
        // values are not interchangeable.
        BirthChartScreenKt.FieldLabel(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        ExploreComponentsKt.ExploreLoading(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        ExploreComponentsKt.ExploreFootnote(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      case 3: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        ExploreComponentsKt.ExploreSectionTitle(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      case 4: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Kind 4 is the only branch that targets the explore hub screen.
        ExploreHubScreenKt.AccountPerk(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      case 5: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        ProfileNewScreenKt.FieldLabel(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      case 6: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Kind 6 reaches the generating screen's ErrorPanel, which takes only text, unlike the
        // pricing ErrorPanel that ExploreActionLambda restarts with an action.
        GeneratingScreenKt.ErrorPanel(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      case 7: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        PredictionScreenKt.markdownBody(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      case 8: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        ReadingFormScreenKt.SectionLabel(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      case 9: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        DashboardScreenKt.SectionHeader(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      case 10: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        DashboardScreenKt.PlanBadge(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      case 11: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        WelcomeScreenKt.ValueProp(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
      // Any kind above 11 or below 0 lands here and renders the settings section label rather than
      // throwing.
      default: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        SettingsScreenKt.SectionLabel(text, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
