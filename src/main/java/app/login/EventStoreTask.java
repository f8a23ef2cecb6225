/*
 * Serves two separate roles, chosen by which method is called, and casts the two fields to match
 * that role. apply reads them as an event database and an event context and tells whether any
 * event row exists for that context. execute reads them as an uploader and a map of counts, and
 * records each count as dropped events.
 */
package app.login;

import android.database.sqlite.SQLiteDatabase;

import app.calendar.SelectableCursorFunction;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Map;
import java.util.Set;

import persistence.EventDatabase;
import platform.ServiceClient;
import scheduling.EventUploader;
import synchronization.LockGuard;
import transport.EventContext;

public final class EventStoreTask
		implements LockGuard.Section,ServiceClient.Listener,EventDatabase.DbFunction
{

	public final Object store;

	public final Object payload;

	public Object apply(Object o)
	{
		EventDatabase eventDatabase = (EventDatabase) store;
		EventContext eventContext = (EventContext) payload;
		SQLiteDatabase database = (SQLiteDatabase) o;
		Long contextId = eventDatabase.getContextId(database, eventContext);
		// An unknown context yields FALSE without a query; otherwise LIMIT 1 stops at the first
		// matching row. Fields that do not match the called method's casts throw
		// ClassCastException.
		return contextId == null ? Boolean.FALSE
				: (Boolean) EventDatabase.withCursor(eventDatabase.getDatabase()
				.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
				SelectableCursorFunction.HAS_ROW);
	}

	public EventStoreTask(Object store,Object payload)
	{
		this.store = store;
		this.payload=payload;
	}

	public Object execute()
	{
		EventUploader uploader = (EventUploader) store;
		Map counts = (Map) payload;
		// Worked example: an entry mapping "x" to 3 records three drops under key "x" with reason
		// INVALID_PAYLOD.
		for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet())
		{
			uploader.healthMetrics.recordDropped(((Integer) entry.getValue()).intValue(),
					LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
		}
		return null;
	}
}
