/*
 * Routes callbacks from several unrelated sources through one class. The constructor's target is
 * cast to whatever the invoked interface method needs, and kind picks the branch wherever one
 * method serves more than one caller. Permission results reach either the card screen's location
 * callback or a permission helper's listener. The file callback parses a weights file into named
 * float tensors, renames them, builds an inferencer from them and hands it to each queued model
 * task. The remaining methods store referral link data or judge a campaign by its time window.
 */
package com.lannotix.fortpaymentsdk.domain.usecase.stc

import androidx.activity.result.ActivityResultCallback
import com.dravirel.module.activities.AddCreditCardMPGSActivity
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.permission.PermissionHelper
import com.facebook.appevents.ml.ModelManager
import com.google.internal.firebase.inappmessaging.v1.`CampaignProto$ThickContent`
import com.lannotix.fortpaymentsdk.presentation.stc.stc_token.RepeatStcViewModel
import com.segment.analytics.Analytics
import com.segment.analytics.AnalyticsContext
import com.ixvadex.barista.R
import fs.b_2
import io.branch.referral.Branch
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.functions.Function1
import m9.i_2
import o0.d_2
import org.json.JSONArray
import org.json.JSONObject
import app.feedback.m_2
import yj.g1_2
import yj.k0_2
import yk.e_2

/**
 * Callback shared by several unrelated call sites; [kind] picks the behaviour
 * where one interface serves more than one of them.
 */
class DispatchingCallback(val target: Any, val kind: Int) :
    b_2,
    ActivityResultCallback<Any?>,
    Branch.c_2,
    i_2.a_2,
    d_2,
    fs.d_2 {

    /**
     * kind 0 expects an AddCreditCardMPGSActivity target. Every other kind expects a
     * PermissionHelper, whose listener receives the grant together with the helper's request code.
     * Both branches cast the result to Boolean, so any other result type throws
     * ClassCastException.
     */
    override fun onActivityResult(result: Any?) { when (kind) {
        0 -> {
            val activity = target as AddCreditCardMPGSActivity
            val granted = result as Boolean
            // On denial the callback gets (origin, false, false) and the message is shown. On
            // grant the callback gets (origin, true, false). A null callback is skipped, but the
            // denial message is still shown.
            if (!granted) {
                activity.geoCallback?.invoke(activity.geoOrigin, false, false)
                Utilities.showMessage(activity.getString(R.string.location_permission_is_required))
            } else {
                activity.geoCallback?.invoke(activity.geoOrigin, true, false)
            }
        }
        else -> {
            (target as PermissionHelper).permissionListener.onStateChanged(result as Boolean, (target as PermissionHelper).requestCode)
        }
    } }

    /**
     * kinds 0 and 1 pass the value to static helpers, with the target cast to a one-argument
     * function. Other kinds need a g1_2 target and an e_2 value.
     */
    override fun accept(value: Any?) { when (kind) {
        0 -> GenerateOtpUseCase.c(target as Function1<Any?, Any?>, value)
        1 -> RepeatStcViewModel.c(target as Function1<Any?, Any?>, value)
        else -> {
            val response = value as e_2
            val helper = target as g1_2
            // Once helper.b is set, this branch changes nothing. While helper.c is set, each call
            // raises helper.d by one. When helper.d reaches 5 (the fifth call if it starts at 0),
            // helper.c is cleared and false is stored under "fresh_install".
            if (!helper.b) {
                if (helper.c) {
                    helper.d++
                    if (helper.d >= 5) { helper.c = false; helper.a.b("fresh_install", false) }
                }
                // One element reporting true is enough to set helper.b and store true under
                // "test_device", which ends all later counting in this branch.
                if (response.B().any { it.B() }) {
                    helper.b = true
                    helper.a.b("test_device", true)
                    ux.a_2.x("Setting this device as a test device")
                }
            }
        }
    } }

    /**
     * The target must be a list of ModelManager tasks. Each stage yields null on failure, and a
     * null at any stage means no task is run.
     */
    override fun b(file: File) {
        val applies: List<ModelManager.a_2> = target as List<ModelManager.a_2>
        // Weights file: little-endian length of a JSON header of tensor shapes, the header, then the float data.
        val forGood: HashMap<String, n9.a_2>? = if (!tb.a_2.b(n9.e_2::class.java)) try {
            val f: FileInputStream
            var tolerant: HashMap<String, n9.a_2>? = null
            try {
                f = FileInputStream(file)
                // The value from available() is taken as the file length, and the whole buffer is
                // filled before any parsing starts.
                val fileSize: Int = f.available()
                val reader = DataInputStream(f)
                val buffer = ByteArray(fileSize)
                reader.readFully(buffer)
                reader.close()
                // Example: a header length of 20 places the JSON in bytes 4 to 23 and the first
                // tensor at offset 24. A file shorter than 4 bytes, or shorter than 4 plus the
                // header length, gives null.
                if (fileSize >= 4) {
                    val bb: ByteBuffer = ByteBuffer.wrap(buffer, 0, 4)
                    bb.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonSize: Int = bb.getInt()
                    var offset: Int = jsonSize + 4
                    if (fileSize >= offset) {
                        val json: String = String(buffer, 4, jsonSize, vv.a_2.b)
                        val jsonObject: JSONObject = JSONObject(json)
                        val tensorNamesArray: JSONArray = jsonObject.names()
                        val tensorNamesLen: Int = tensorNamesArray.length()
                        val tensorNames: Array<String?> = arrayOfNulls(tensorNamesLen)
                        var tnIdx: Int = 0
                        // The names are sorted, so tensors are read in alphabetical order rather
                        // than JSON order, and the float data must follow that order.
                        for (tensorNamesIdx: Int in 0..tensorNamesLen - 1) {
                            tensorNames[tnIdx] = tensorNamesArray.getString(tnIdx)
                            tnIdx = tnIdx + 1
                        }
                        if (tensorNamesLen > 1) {
                            Arrays.sort(tensorNames)
                        }
                        val store: HashMap<String, n9.a_2> = HashMap()
                        // A tensor running past the end of the file discards the whole result.
                        var truncated: Boolean = false
                        for (tensorNamesIdx: Int in 0..tensorNamesLen - 1) {
                            val tensorName: String = tensorNames[tensorNamesIdx] ?: continue
                            val dimsArray: JSONArray = jsonObject.getJSONArray(tensorName)
                            val sizesLen: Int = dimsArray.length()
                            val sizes: IntArray = IntArray(sizesLen)
                            // A tensor's element count is the product of its dims, at four bytes
                            // per float. For example, dims [2, 3] give 6 floats, which take 24
                            // bytes. An empty dims array gives one element.
                            var total: Int = 1
                            for (dimsIdx: Int in 0..sizesLen - 1) {
                                sizes[dimsIdx] = dimsArray.getInt(dimsIdx)
                                total = total * sizes[dimsIdx]
                            }
                            val numBytes: Int = total * 4
                            val nextOffset: Int = offset + numBytes
                            if (nextOffset > fileSize) {
                                truncated = true
                                break
                            }
                            // wrap sets the position to offset, so the float view begins at this
                            // tensor's first byte. Offset only advances after the copy succeeds.
                            val tensorByteBuff: ByteBuffer = ByteBuffer.wrap(buffer, offset, numBytes)
                            tensorByteBuff.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor: n9.a_2 = n9.a_2(sizes)
                            val tensorBuff: FloatBuffer = tensorByteBuff.asFloatBuffer()
                            tensorBuff.get(tensor.c, 0, total)
                            store[tensorName] = tensor
                            offset = nextOffset
                        }
                        if (!truncated) {
                            tolerant = store
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // tolerant stays null if any Exception is thrown while reading or parsing, so a
            // malformed header has the same effect as a truncated file.
            tolerant
        } catch (th: Throwable) { tb.a_2.a(th, n9.e_2::class.java); null } else null
        // Renames tensors by the model's key table; a key mapped to null drops the whole map.
        val raw: HashMap<String, n9.a_2>? = forGood
        val remapped: HashMap<String, n9.a_2>? = if (raw == null) null else {
            val map: HashMap<String, n9.a_2> = HashMap()
            // The rename table comes from n9.b_2.n unless the tb.a_2 check skips it. A name absent
            // from the table keeps its name. Example: with {"w1" -> "dense"}, "w1" is stored as
            // "dense" and "w2" stays "w2". If two names map to the same key, the later entry
            // overwrites the earlier one.
            val remap: Map<String, String>? = if (tb.a_2.b(n9.b_2::class.java)) null else try {
                n9.b_2.n
            } catch (th: Throwable) { tb.a_2.a(th, n9.b_2::class.java); null }
            var ok: Boolean = true
            for (e: Map.Entry<String, n9.a_2> in raw.entries) {
                val key: String? = if (remap!!.containsKey(e.key)) remap[e.key] else e.key
                if (key == null) {
                    ok = false
                    break
                }
                map[key] = e.value
            }
            if (ok) map else null
        }
        // An Exception from the constructor gives null, and no task runs.
        val inferencer: n9.b_2? = if (remapped == null) null else try {
            n9.b_2(remapped)
        } catch (ex: Exception) {
            null
        }
        if (inferencer != null) {
            for (modelManagerTask: ModelManager.a_2 in applies) {
                // Example: a task with a = "x" and d = 3 gets the rule file "x_3_rule", placed in
                // the directory returned by n9.e_2.a().
                val filename: String = "" + modelManagerTask.a + '_' + modelManagerTask.d + "_rule"
                val ruleUri: String? = modelManagerTask.c
                val callback = m_2(modelManagerTask, inferencer)
                val rule: File = File(n9.e_2.a(), filename)
                // With no URI, or with a rule file already present, m_2 receives the file at once.
                // Otherwise i_2 is started with the URI, the destination file and m_2, and no
                // arguments.
                if (ruleUri == null || rule.exists()) {
                    callback.b(rule)
                } else {
                    i_2(ruleUri, rule, callback).execute(*arrayOf<String>())
                }
            }
        }
    }

    /**
     * Reads campaign attribution and the deferred link from the referring parameters;
     * falls back to the activity's own link handling when there is nothing to store.
     */
    override fun c(obj: JSONObject?, error: po.d_2?) {
        // An error, or missing parameters, sends control to processIntentLinks and nothing is
        // stored.
        val activity = target as AuthActivity
        if (error != null || obj == null) {
            activity.processIntentLinks()
            return
        }
        try {
            val channel: AnalyticsContext.Campaign = AnalyticsContext.Campaign()
            // Each value is cast to String, so a non-string value throws into the outer catch,
            // which also calls processIntentLinks.
            if (obj.has("\$marketing_title")) channel.putContent(obj.get("\$marketing_title") as String)
            if (obj.has("~channel")) channel.putSource(obj.get("~channel") as String)
            if (obj.has("~feature")) channel.putMedium(obj.get("~feature") as String)
            if (obj.has("~campaign")) channel.putName(obj.get("~campaign") as String)
            // A failure to attach the campaign is ignored, so the link handling below still runs.
            try {
                Analytics.with(activity.getApplicationContext()).getAnalyticsContext().putCampaign(channel)
            } catch (e: Exception) {
            }
            var differedLink: DifferedLink? = null
            // A referring user id takes precedence over type and presets the title and id. The
            // title and identifier keys below can still overwrite them.
            if (obj.has("referringUserUid")) {
                differedLink = DifferedLink(DifferedLink.DifferedLinkType.REFERRAL)
                differedLink.setTitle(activity.getString(R.string.referral_promo))
                differedLink.setId(obj.getString("referringUserUid"))
            } else if (obj.has("type")) {
                // The type is upper-cased with Locale.ROOT before matching the enum. An unknown
                // type returns without calling processIntentLinks, unlike the other failure paths.
                val type: DifferedLink.DifferedLinkType = try {
                    val typeStr = obj.get("type").toString()
                    DifferedLink.DifferedLinkType.valueOf(typeStr.uppercase(Locale.ROOT))
                } catch (e: Exception) {
                    return
                }
                differedLink = DifferedLink(type)
            }

            if (differedLink != null) {
                if (obj.has("identifier")) differedLink.setId(obj.getString("identifier"))
                if (obj.has("title")) differedLink.setTitle(obj.getString("title"))
                if (obj.has("description")) differedLink.setText(obj.getString("description"))
                if (obj.has("imageUrl")) differedLink.setImageUrl(obj.getString("imageUrl"))
                if (obj.has("promoCode")) differedLink.setPromoCode(obj.getString("promoCode"))
                if (obj.has("actionLabel")) differedLink.setActionLabel(obj.getString("actionLabel"))
                if (obj.has("url")) differedLink.setActionUrl(obj.getString("url"))
                // A null servicesModel throws here, so it reaches the outer catch and
                // processIntentLinks. The link is saved under "differedLink" through the Gson
                // instance before EventManager consumes it.
                activity.servicesModel!!.setDifferedLink(differedLink)
                val mapper = com.google.gson.Gson()
                activity.savePreference("differedLink", mapper.i(differedLink))
                EventManager.getInstance().consumeDifferedLink()
            } else {
                activity.processIntentLinks()
            }
        } catch (e: Exception) {
            activity.processIntentLinks()
        }
    }

    /**
     * Accepts a campaign when the flag is set or when the current time lies inside the payload's start and end.
     */
    override fun test(value: Any?): Boolean {
        // The window excludes both ends. Example: with start 100 and end 200, a time of 100 or 200
        // is rejected and 150 is accepted. A payload of any other case is rejected unless
        // manager.k.b is set.
        val manager = target as k0_2
        val content = value as `CampaignProto$ThickContent`
        val alwaysEligible = manager.k.b
        if (!alwaysEligible) {
            val clock = manager.d
            val start: Long
            val end: Long
            if (content.C() == `CampaignProto$ThickContent`.PayloadCase.VANILLA_PAYLOAD) {
                start = content.F().B()
                end = content.F().y()
            } else if (content.C() == `CampaignProto$ThickContent`.PayloadCase.EXPERIMENTAL_PAYLOAD) {
                start = content.A().B()
                end = content.A().y()
            } else {
                return false
            }
            val now = clock.now()
            if (!(now > start && now < end)) {
                return false
            }
        }
        return true
    }
}
