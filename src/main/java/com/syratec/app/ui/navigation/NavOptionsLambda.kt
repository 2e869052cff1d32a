package com.syratec.app.ui.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * Navigation options by kind: kinds 0-6 are [NavActionLambda]'s single-top options; kinds 20-28
 * also pop the back stack up to the screen the move leaves behind, with [NavActionLambda]'s
 * inclusive (kinds 10-13) or exclusive (kinds 8, 9, 14) pop-up options.
 */
class NavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(options: NavOptionsBuilder) {
        val popUpTo: Pair<String, Int>? = when (kind) {
            20 -> NavRoutes.WELCOME to 10          // registered: the sign-in screens are left behind
            21 -> NavRoutes.REGISTER to 11         // register -> sign in
            22 -> NavRoutes.DASHBOARD to 8         // cached reading: back returns to the dashboard
            23 -> NavRoutes.DASHBOARD to 12        // signed out: the signed-in screens are left behind
            24 -> NavRoutes.WELCOME to 13          // signed in
            25 -> NavRoutes.EXPLORE to 9           // explore tool -> register: back returns to the hub
            27 -> NavRoutes.GENERATING to 10       // generating is replaced by its prediction
            28 -> NavRoutes.EXPLORE to 14
            else -> null
        }
        if (popUpTo == null) {
            NavActionLambda(kind).invoke(options)
            return
        }
        options.popUpTo(popUpTo.first, NavActionLambda(popUpTo.second) as (PopUpToBuilder) -> Unit)
        options.launchSingleTop = true
    }
}
