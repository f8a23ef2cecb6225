package helpers

import android.app.Activity
import android.content.Context
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.gson.Gson

/** The first screen's setup once its layout is on: the promo code saved from the last run comes back. */
object ActivityHelper {

    @JvmStatic
    fun setUp(activity: Activity) {
        val preferences = activity.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        // With nothing stored the JSON is empty and Gson returns null.
        ServicesModel.instance().promo =
            Gson().fromJson(preferences.getString(PreferencesEnums.PROMO_CODE.key, "") ?: "", PromoResultBean::class.java)
    }
}
