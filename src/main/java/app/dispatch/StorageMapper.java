/*
 * Converts SDK storage records between database rows and Java objects. The FromCursor methods read
 * fixed column positions and pass stored strings through StorageUtilsKt.c, while the
 * ToContentValues methods pass string values through StorageUtilsKt.f before putting them under
 * their column names. Both directions use the Context and SdkInstance given to the context
 * constructor, kept in the untyped first and second fields. The other constructor stores
 * JobParameters and a JobCompleteListener there with kind 1, so only an instance built with a
 * Context and SdkInstance survives the casts in the mapping methods.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import com.moengage.core.internal.storage.StorageUtilsKt;
import com.moengage.pushbase.model.PushService;

import jobs.JobCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.DeviceAttribute;
import sdk.SdkInstance;

import storagemodel.Attribute;
import storagemodel.BatchEntity;
import storagemodel.DataPoint;
import storagemodel.KeyValue;

public final class StorageMapper {

    /**
     * Records which constructor built the object: 2 for context and SDK instance, 1 for job
     * parameters and listener.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public StorageMapper(Context context, SdkInstance sdkInstance) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.first = context;
        this.second = sdkInstance;
    }

    /**
     * Reads the id from column 0 and the stored text from column 1. A null text column fails the
     * null check and throws, and text that is not valid JSON after StorageUtilsKt.c throws
     * JSONException.
     */
    public final BatchEntity batchEntityFromCursor(Cursor cursor) throws JSONException {
        long id = cursor.getLong(0);
        Context context = (Context) this.first;
        SdkInstance sdkInstance = (SdkInstance) this.second;
        String data = cursor.getString(1);
        Intrinsics.checkNotNullExpressionValue(data, "cursor.getString(BATCH_DATA_COLUMN_INDEX_DATA)");
        data = StorageUtilsKt.c(context, sdkInstance, data);
        JSONObject payload = new JSONObject(data);
        return new BatchEntity(id, payload);
    }

    /**
     * Column 0 is not read. Name, value, last tracked time and data type come from columns 1 to 4,
     * and a null in any string column fails the null check and throws.
     */
    public final Attribute attributeFromCursor(Cursor cursor) {
        String name = cursor.getString(1);
        Intrinsics.checkNotNullExpressionValue(name, "cursor.getString(ATTRIBU\u2026UMN_INDEX_ATTRIBUTE_NAME)");
        Context context = (Context) this.first;
        SdkInstance sdkInstance = (SdkInstance) this.second;
        String value = cursor.getString(2);
        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(ATTRIBU\u2026MN_INDEX_ATTRIBUTE_VALUE)");
        value = StorageUtilsKt.c(context, sdkInstance, value);
        long lastTrackedTime = cursor.getLong(3);
        String dataType = cursor.getString(4);
        Intrinsics.checkNotNullExpressionValue(dataType, "cursor.getString(ATTRIBU\u2026HE_COLUMN_INDEX_DATATYPE)");
        return new Attribute(name, value, lastTrackedTime, dataType);
    }

    /**
     * Only the value goes through StorageUtilsKt.f; name, last_tracked_time and datatype are
     * stored as they are.
     */
    public final ContentValues attributeToContentValues(Attribute attribute) {
        ContentValues values = new ContentValues();
        values.put("name", attribute.name);
        Context context = (Context) this.first;
        SdkInstance sdkInstance = (SdkInstance) this.second;
        String value = attribute.value;
        value = StorageUtilsKt.f(context, sdkInstance, value);
        values.put("value", value);
        values.put("last_tracked_time", Long.valueOf(attribute.lastTrackedTime));
        values.put("datatype", attribute.dataType);
        return values;
    }

    public final ContentValues batchToContentValues(BatchEntity batchEntity) {
        Intrinsics.checkNotNullParameter(batchEntity, "batchEntity");
        ContentValues values = new ContentValues();
        long id = batchEntity.id;
        // An id of -1 leaves _id out of the values. For example, id 42 is written as _id 42, while
        // id -1 writes only batch_data.
        if (id != -1L) {
            values.put("_id", Long.valueOf(id));
        }
        Context context = (Context) this.first;
        SdkInstance sdkInstance = (SdkInstance) this.second;
        // The whole JSON payload is serialized to one string and transformed as a unit, which
        // batchEntityFromCursor parses back after StorageUtilsKt.c.
        String payload = batchEntity.payload.toString();
        Intrinsics.checkNotNullExpressionValue(payload, "batchEntity.payload.toString()");
        payload = StorageUtilsKt.f(context, sdkInstance, payload);
        values.put("batch_data", payload);
        return values;
    }

    public final ContentValues dataPointToContentValues(DataPoint dataPoint) {
        ContentValues values = new ContentValues();
        long id = dataPoint.id;
        // Same -1 rule as for batches: only a real id is written to _id, followed by gtime and the
        // transformed details.
        if (id != -1L) {
            values.put("_id", Long.valueOf(id));
        }
        values.put("gtime", Long.valueOf(dataPoint.time));
        Context context = (Context) this.first;
        SdkInstance sdkInstance = (SdkInstance) this.second;
        String details = dataPoint.details;
        details = StorageUtilsKt.f(context, sdkInstance, details);
        values.put("details", details);
        return values;
    }

    public final ContentValues deviceAttributeToContentValues(DeviceAttribute deviceAttribute) {
        ContentValues values = new ContentValues();
        // No id is written; the row carries only attribute_name and the transformed
        // attribute_value.
        values.put("attribute_name", deviceAttribute.name);
        Context context = (Context) this.first;
        SdkInstance sdkInstance = (SdkInstance) this.second;
        String value = deviceAttribute.value;
        value = StorageUtilsKt.f(context, sdkInstance, value);
        values.put("attribute_value", value);
        return values;
    }

    public final ContentValues keyValueToContentValues(KeyValue keyValue) {
        ContentValues values = new ContentValues();
        long id = keyValue.id;
        // Same -1 rule for _id. Key and timestamp are stored unchanged, and only the value passes
        // through StorageUtilsKt.f.
        if (id != -1L) {
            values.put("_id", Long.valueOf(id));
        }
        values.put("key", keyValue.key);
        Context context = (Context) this.first;
        SdkInstance sdkInstance = (SdkInstance) this.second;
        String value = keyValue.value;
        value = StorageUtilsKt.f(context, sdkInstance, value);
        values.put("value", value);
        values.put("timestamp", Long.valueOf(keyValue.timestamp));
        return values;
    }

    /**
     * Reads id, time and details from columns 0, 1 and 2. Only details passes through
     * StorageUtilsKt.c, and a null details column fails the null check and throws.
     */
    public final DataPoint dataPointFromCursor(Cursor cursor) {
        long id = cursor.getLong(0);
        long time = cursor.getLong(1);
        Context context = (Context) this.first;
        SdkInstance sdkInstance = (SdkInstance) this.second;
        String details = cursor.getString(2);
        Intrinsics.checkNotNullExpressionValue(details, "cursor.getString(COLUMN_INDEX_DETAILS)");
        details = StorageUtilsKt.c(context, sdkInstance, details);
        return new DataPoint(id, time, details);
    }

    /**
     * Skips column 0 and reads name and value from columns 1 and 2. A null in either fails the
     * null check before any object is built.
     */
    public final DeviceAttribute deviceAttributeFromCursor(Cursor cursor) {
        String name = cursor.getString(1);
        Intrinsics.checkNotNullExpressionValue(name, "cursor.getString(DEVICE_\u2026UMN_INDEX_ATTRIBUTE_NAME)");
        Context context = (Context) this.first;
        SdkInstance sdkInstance = (SdkInstance) this.second;
        String value = cursor.getString(2);
        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(DEVICE_\u2026MN_INDEX_ATTRIBUTE_VALUE)");
        value = StorageUtilsKt.c(context, sdkInstance, value);
        return new DeviceAttribute(name, value);
    }

    /**
     * Reads id, key, value and timestamp from columns 0 to 3, and only the value is passed through
     * StorageUtilsKt.c.
     */
    public final KeyValue keyValueFromCursor(Cursor cursor) {
        long id = cursor.getLong(0);
        String key = cursor.getString(1);
        Intrinsics.checkNotNullExpressionValue(key, "cursor.getString(KEY_VALUE_STORE_COLUMN_INDEX_KEY)");
        Context context = (Context) this.first;
        SdkInstance sdkInstance = (SdkInstance) this.second;
        String value = cursor.getString(2);
        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(KEY_VAL\u2026STORE_COLUMN_INDEX_VALUE)");
        value = StorageUtilsKt.c(context, sdkInstance, value);
        long timestamp = cursor.getLong(3);
        return new KeyValue(id, key, value, timestamp);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 3:
                return android.support.v4.media.b_2.f("Token(pushToken='").append((String) this.first).append("', service=")
                        .append((PushService) this.second).append(')').toString();
            default:
                return super.toString();
        }
    }

    /**
     * Job variant: stores the parameters and listener in the same two fields with kind 1. Such an
     * instance cannot go through the mapping methods.
     */
    public StorageMapper(JobParameters jobParameters, JobCompleteListener jobCompleteListener) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(jobParameters, "jobParameters");
        Intrinsics.checkNotNullParameter(jobCompleteListener, "jobCompleteListener");
        this.first = jobParameters;
        this.second = jobCompleteListener;
    }
}
