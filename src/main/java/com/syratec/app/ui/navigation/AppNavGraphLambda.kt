/*
 * Builds one function object whose behaviour depends on kind: kind 0 registers every app route on
 * a NavGraphBuilder, and kinds 1 to 4 and the else branch navigate from a tapped item. Each route
 * is paired with a NavGraphDestination made from the same navController and its own index. Profile
 * branches build the route text from profile.id, and prediction branches hand a Long id to
 * NavRoutes.predictionRoute. Each branch casts arg0 with as, so an argument of the wrong type for
 * the kind throws ClassCastException.
 */
package com.syratec.app.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.syratec.app.network.dto.ProfileDto

// kind 0 builds the nav graph; the other kinds navigate to a profile or prediction screen.
class AppNavGraphLambda(
    private val navController: NavHostController,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(
        arg0: Any?,
    ): Unit =
        when (kind) {
            0 -> {
val navGraphBuilder = arg0 as NavGraphBuilder
navGraphBuilder.composable("welcome",content= composableLambdaInstance(430174219, true, NavGraphDestination(navController, 9))
)
navGraphBuilder.composable("explore",content= composableLambdaInstance(1300423106, true, NavGraphDestination(navController, 16))
)
navGraphBuilder.composable("explore/ruling-planets",content= composableLambdaInstance(2002357699, true, NavGraphDestination(navController, 1))
)
navGraphBuilder.composable("explore/horary",content= composableLambdaInstance(-1590675004, true, NavGraphDestination(navController, 2))
)
navGraphBuilder.composable("explore/birth-chart",content= composableLambdaInstance(-888740411, true, NavGraphDestination(navController, 3))
)
navGraphBuilder.composable("auth/login",content= composableLambdaInstance(-186805818, true, NavGraphDestination(navController, 4))
)
navGraphBuilder.composable("auth/register",content= composableLambdaInstance(515128775, true, NavGraphDestination(navController, 5))
)
navGraphBuilder.composable("auth/forgot",content= composableLambdaInstance(1217063368, true, NavGraphDestination(navController, 6))
)
navGraphBuilder.composable("dashboard",content= composableLambdaInstance(1918997961, true, NavGraphDestination(navController, 7))
)
navGraphBuilder.composable("history",content= composableLambdaInstance(-1674034742, true, NavGraphDestination(navController, 8))
)
navGraphBuilder.composable("pricing",content= composableLambdaInstance(1554240792, true, NavGraphDestination(navController, 10))
)
navGraphBuilder.composable("profile/new",content= composableLambdaInstance(-2038791911, true, NavGraphDestination(navController, 11))
)
navGraphBuilder.composable("profile/{profileId}/edit",arguments= listOf(navArgument("profileId") { type = NavType.StringType })
,content= composableLambdaInstance(-1336857318, true, NavGraphDestination(navController, 12))
)
// This pattern matches what kind 2 builds: a profile whose id is 42 navigates to
// "profile/42/reading", and "42" arrives as profileId.
navGraphBuilder.composable("profile/{profileId}/reading",arguments= listOf(navArgument("profileId") { type = NavType.StringType })
,content= composableLambdaInstance(-634922725, true, NavGraphDestination(navController, 13))
)
navGraphBuilder.composable("settings",content= composableLambdaInstance(67011868, true, NavGraphDestination(navController, 14))
)
// The jobId placeholder is also typed as a string, so the destination receives it as text whatever
// value fills it.
navGraphBuilder.composable("reading/{jobId}/generating",arguments= listOf(navArgument("jobId") { type = NavType.StringType })
,content= composableLambdaInstance(768946461, true, NavGraphDestination(navController, 15))
)
navGraphBuilder.composable("prediction/{predictionId}",arguments= listOf(navArgument("predictionId") { type = NavType.StringType })
,content= composableLambdaInstance(1470881054, true, NavGraphDestination(navController, 0))
)
            }
            1 -> {
// Kinds 1 and 4 and the else branch differ only in their navigation options: kind 1 passes
// NavOptionsLambda(27), kind 4 passes none, and else passes NavOptionsLambda(22).
val predictionId = arg0 as Long
navController.navigate(NavRoutes.predictionRoute(predictionId), NavOptionsLambda(27)
)
            }
            2 -> {
val profile = arg0 as ProfileDto
navController.navigate("profile/" + profile.id + "/reading")
            }
            3 -> {
val profile = arg0 as ProfileDto
// The "/edit" suffix must match the route "profile/{profileId}/edit" registered above, or navigate
// fails to find a destination.
navController.navigate("profile/" + profile.id + "/edit")
            }
            4 -> {
val predictionId = arg0 as Long
navController.navigate(NavRoutes.predictionRoute(predictionId))
            }
            else -> {
val predictionId = arg0 as Long
navController.navigate(NavRoutes.predictionRoute(predictionId), NavOptionsLambda(22)
)
            }
        }
}
