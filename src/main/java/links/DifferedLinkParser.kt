package links

import android.net.Uri
import com.dravirel.module.pojos.DifferedLink
import java.util.Locale
import org.json.JSONObject

/**
 * Reads what a link asks the app to open: a referral (referringUserUid) or a "type" of
 * DifferedLinkType, with its identifier, title, description, imageUrl, promoCode, actionLabel and
 * url. Links carry these as query parameters, Branch as the fields of its parameters.
 */
object DifferedLinkParser {

    @JvmStatic
    fun parse(url: String): DifferedLink? {
        val uri = Uri.parse(url)
        return parse { key -> if (uri.isHierarchical) uri.getQueryParameter(key) else null }
    }

    @JvmStatic
    fun parse(params: JSONObject): DifferedLink? = parse { key -> if (params.has(key)) params.get(key).toString() else null }

    private fun parse(value: (String) -> String?): DifferedLink? {
        val link = value("referringUserUid")?.let { uid ->
            DifferedLink(DifferedLink.DifferedLinkType.REFERRAL).apply { id = uid }
        } ?: value("type")?.let { type ->
            DifferedLink.DifferedLinkType.values().find { it.name == type.uppercase(Locale.ROOT) }?.let { DifferedLink(it) }
        } ?: return null
        value("identifier")?.let { link.id = it }
        value("title")?.let { link.title = it }
        value("description")?.let { link.text = it }
        value("imageUrl")?.let { link.imageUrl = it }
        value("promoCode")?.let { link.promoCode = it }
        value("actionLabel")?.let { link.actionLabel = it }
        value("url")?.let { link.actionUrl = it }
        return link
    }
}
