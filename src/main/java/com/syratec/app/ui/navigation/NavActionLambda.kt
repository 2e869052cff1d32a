/*
 * Gathers many small one-argument callbacks behind one (Any?) -> Any? function, chosen by kind.
 * Kinds 0 to 6 set navigation options. Kinds 7 to 14 decide whether popUpTo also removes its
 * target. Kinds 15 to 19 pull one value from an item. Kinds 20 to 26 are generic helpers, and any
 * other kind lists the activities that can process text. Branches that end in an assignment return
 * Unit, and a wrong argument type for the kind throws ClassCastException.
 */
package com.syratec.app.ui.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.syratec.app.data.billing.AddOnProduct
import com.syratec.app.data.billing.PlanCard
import com.syratec.app.network.dto.PredictionListItemDto
import com.syratec.app.network.dto.ProfileDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

// Small one-argument callbacks (navigation options, key selectors, filters), selected by kind.
class NavActionLambda(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(
        arg0: Any?,
    ): Any? =
        when (kind) {
            0 -> {
val navOptionsBuilder = arg0 as NavOptionsBuilder
navOptionsBuilder.launchSingleTop = true
            }
            1 -> {
val navOptionsBuilder = arg0 as NavOptionsBuilder
navOptionsBuilder.launchSingleTop = true
            }
            2 -> {
val navOptionsBuilder = arg0 as NavOptionsBuilder
navOptionsBuilder.launchSingleTop = true
            }
            3 -> {
val navOptionsBuilder = arg0 as NavOptionsBuilder
// Clears the back stack down to auth/login and, through kind 7, removes auth/login itself, so Back
// from the new screen does not return to the login screen.
navOptionsBuilder.popUpTo("auth/login", NavActionLambda(7) as (PopUpToBuilder) -> Unit)
navOptionsBuilder.launchSingleTop = true
            }
            4 -> {
val navOptionsBuilder = arg0 as NavOptionsBuilder
navOptionsBuilder.launchSingleTop = true
            }
            5 -> {
val navOptionsBuilder = arg0 as NavOptionsBuilder
navOptionsBuilder.launchSingleTop = true
            }
            6 -> {
val navOptionsBuilder = arg0 as NavOptionsBuilder
navOptionsBuilder.launchSingleTop = true
            }
            7 -> {
val popUpToBuilder = arg0 as PopUpToBuilder
popUpToBuilder.inclusive = (true)
            }
            8 -> {
val popUpToBuilder = arg0 as PopUpToBuilder
// Kinds 8, 9 and 14 keep the popUpTo target on the stack, while kinds 7 and 10 to 13 remove it as
// well.
popUpToBuilder.inclusive = (false)
            }
            9 -> {
val popUpToBuilder = arg0 as PopUpToBuilder
popUpToBuilder.inclusive = (false)
            }
            10 -> {
val popUpToBuilder = arg0 as PopUpToBuilder
popUpToBuilder.inclusive = (true)
            }
            11 -> {
val popUpToBuilder = arg0 as PopUpToBuilder
popUpToBuilder.inclusive = (true)
            }
            12 -> {
val popUpToBuilder = arg0 as PopUpToBuilder
popUpToBuilder.inclusive = (true)
            }
            13 -> {
val popUpToBuilder = arg0 as PopUpToBuilder
popUpToBuilder.inclusive = (true)
            }
            14 -> {
val popUpToBuilder = arg0 as PopUpToBuilder
popUpToBuilder.inclusive = (false)
            }
            15 -> {
val plan = arg0 as PlanCard
plan.key
            }
            16 -> {
val product = arg0 as AddOnProduct
product.sku
            }
            17 -> {
val prediction = arg0 as PredictionListItemDto
prediction.id
            }
            18 -> {
val part = arg0 as String
// Only the first character is changed, so "birth chart" becomes "Birth chart", and an empty string
// comes back empty.
part.replaceFirstChar { it.uppercaseChar() }
            }
            19 -> {
val profile = arg0 as ProfileDto
profile.id
            }
            20 -> {
val argSerializers = arg0 as List<*>
// The first serializer in the list is used as the element serializer, so an empty list makes
// first() throw NoSuchElementException.
ListSerializer(argSerializers.first() as KSerializer<*>)
            }
            21 -> {
val sequence = arg0 as Sequence<*>
sequence.iterator()
            }
            22 -> {
arg0
}
            23 -> {
// Returns a Boolean, true only for null.
arg0 == null
}
            24 -> {
// The as? cast gives null rather than throwing when the value is not a CoroutineDispatcher, and
// kind 25 does the same for Job.
arg0 as? CoroutineDispatcher
}
            25 -> {
arg0 as? Job
}
            26 -> {
Unit
            }
            else -> {
// Lists the activities that accept plain text through PROCESS_TEXT, keeping this app's own
// activities and any other app's activities that this app is allowed to start.
val context = arg0 as Context
		val list =
			context.packageManager
				.queryIntentActivities(
					Intent()
						.setAction("android.intent.action.PROCESS_TEXT")
						.setType("text/plain"), 0
				)
		// Sized to the query result, which is the most entries the filter can keep.
		val destination = ArrayList<ResolveInfo>(list.size)
		for (resolveInfo: ResolveInfo in list) {
			val packageName = resolveInfo.activityInfo.packageName
			// This app's own activities are kept even when they are not exported.
			if (context.packageName == packageName) {
				destination.add(resolveInfo)
			} else
				if (!resolveInfo.activityInfo.exported) {
					// A non-exported activity of another app cannot be started from here, so it is
					// dropped.
					continue
				} else {
					val permission = resolveInfo.activityInfo.permission
					// Kept if the activity requires no permission, or if this app already holds
					// the one it requires.
					if (permission == null || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
						destination.add(resolveInfo)
					}
				}
		}
		destination
            }
        }
}
