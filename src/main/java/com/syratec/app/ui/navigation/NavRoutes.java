/*
 * Defines the route strings the navigation graph matches against, grouped by flow. Brace segments
 * mark arguments such as a profile or job id, and only prediction routes have a helper that fills
 * in the argument.
 */
package com.syratec.app.ui.navigation;

public final class NavRoutes {
   public static final NavRoutes INSTANCE;
   public static final String WELCOME = "welcome";
   public static final String LOGIN = "auth/login";
   public static final String REGISTER = "auth/register";
   public static final String FORGOT = "auth/forgot";
   public static final String DASHBOARD = "dashboard";
   public static final String PROFILES = "profiles";
   public static final String PROFILE_NEW = "profile/new";
   /**
    * The {profileId} segment is a placeholder that a caller must replace with a real id before
    * navigating, since nothing in this class does so.
    */
   public static final String PROFILE_EDIT = "profile/{profileId}/edit";
   public static final String READING_FORM = "profile/{profileId}/reading";
   public static final String GENERATING = "reading/{jobId}/generating";
   public static final String PREDICTION = "prediction/{predictionId}";
   public static final String HISTORY = "history";
   public static final String EXPLORE = "explore";
   public static final String EXPLORE_BIRTH_CHART = "explore/birth-chart";
   public static final String EXPLORE_RULING_PLANETS = "explore/ruling-planets";
   public static final String EXPLORE_HORARY = "explore/horary";
   public static final String PRICING = "pricing";
   public static final String ACCOUNT = "account";
   public static final String SETTINGS = "settings";

   static {
      INSTANCE = new NavRoutes();
   }

   private NavRoutes() {
   }

   /**
    * Fills the {predictionId} slot of PREDICTION with the number without any range check, so 42
    * gives "prediction/42" and -5 gives "prediction/-5".
    */
   public static String predictionRoute(long predictionId) {
      StringBuilder builder = new StringBuilder();
      builder.append("prediction/");
      builder.append(predictionId);
      return builder.toString();
   }
}
