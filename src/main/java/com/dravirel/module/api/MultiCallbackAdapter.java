/*
 * Routes several callback interfaces to their handlers through one untyped owner, whose type must
 * match the method in use. apply expects a Map for cursor grouping, onResponse an InventoryLoader,
 * a a LoginFragment for activity results, b a pi.c_2, execute a pc.d_2, and onErrorResponse a Rest
 * for Volley errors. Each method casts owner, so calling a method on an instance built for another
 * role throws ClassCastException.
 */
package com.dravirel.module.api;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.VolleyError;
import com.android.volley.d_2;
import com.dravirel.module.feature_authentication.presentation.login.LoginFragment;
import com.dravirel.module.pojos.InventoryResponse;
import com.dravirel.module.pojos.MissingItem;
import com.dravirel.module.pojos.services.MenuItemObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.b_2;

import k3.f_2;

import loaders.InventoryLoader;

import pc.q_2;

import pi.c_2;

public final class MultiCallbackAdapter implements d_2.a_2, ActivityResultCallback,
        f_2, d_2.b_2, qc.a_2.a_3, q_2.a_2, dk.a_2.a_3 {

    public final Object owner;

    public MultiCallbackAdapter(Object owner) {
        this.owner = owner;
    }

    // Groups the string pairs of each cursor row by the row's long key.
    @Override
    public Object apply(Object cursor) {
        Map map = (Map) owner;
        Cursor cursor1 = (Cursor) cursor;
        int maxRetries = q_2.MAX_RETRIES;
        // Rows are read from the cursor's current position to the end, and the cursor is not
        // closed here. Rows (7,a,b), (7,c,d) and (9,a,b) give {7: {(a,b),(c,d)}, 9: {(a,b)}},
        // keyed by boxed Long.
        while (cursor1.moveToNext()) {
            long longValue = cursor1.getLong(0);
            Set hashSet = (Set) map.get(longValue);
            if (hashSet == null) {
                hashSet = new HashSet();
                map.put(longValue, hashSet);
            }
            hashSet.add(new q_2.b_2(cursor1.getString(1), cursor1.getString(2)));
        }
        return null;
    }

    @Override
    public void onResponse(Object obj) {
        InventoryLoader this0 = (InventoryLoader) owner;
        InventoryResponse inventoryResponse = (InventoryResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNull(inventoryResponse);
        Map<String, Integer> loadedInventory = inventoryResponse.getInventory();
        // A response without inventory sets the model's inventory to null, which skips the
        // missing-item check below.
        this0.servicesModel.setInventory(loadedInventory != null ? b_2.P(loadedInventory) : null);
        Map<String, Integer> inventory = this0.servicesModel.getInventory();
        boolean inventoryEmpty = true;
        if (!(inventory == null || inventory.isEmpty())) {
            inventoryEmpty = false;
        }
        if (!inventoryEmpty) {
            ArrayList<MissingItem> arrayList = new ArrayList<>();
            Iterator<MenuItemObject> it = this0.servicesModel.getCart().iterator();
            while (it.hasNext()) {
                MenuItemObject next = it.next();
                Map<String, Integer> inventory2 = this0.servicesModel.getInventory();
                kotlin.jvm.internal.Intrinsics.checkNotNull(inventory2);
                Integer num = (Integer) inventory2.get(next.id);
                // A missing or negative stock count is treated as 0, so ordering 3 with a stock of
                // -2 reports a missing item with 0 available.
                if (num == null || num < 0) {
                    num = 0;
                }
                // Too little stock reports what is available, for example 1 of 3 ordered.
                // Otherwise, an item flagged outOfStock is reported with 0 even when the count
                // covers the order.
                if (num < next.itemsOrdered) {
                    arrayList.add(new MissingItem(next.id, next.getItemLabel(), next.getItemImageUrl(), num));
                } else if (next.outOfStock) {
                    arrayList.add(new MissingItem(next.id, next.getItemLabel(), next.getItemImageUrl(), 0));
                }
            }
            // This is called whenever the inventory is non-empty, even if no cart item is missing.
            this0.servicesModel.displayMissingItems(this0.context, arrayList);
        }
        // The load callback runs whether or not the inventory was empty.
        InventoryLoader.LoadCallback<Object> loadCallback = this0.callback;
        if (loadCallback != null) {
            loadCallback.onLoaded(inventoryResponse);
        }
    }

    @Override
    public void a(Object integerActivityResult) {
        LoginFragment.onSignInResult((LoginFragment) owner, (ActivityResult) integerActivityResult);
    }

    @Override
    public void b(dk.b_2 deferredFragmentAnalyticsInterface) {
        c_2.e((c_2) owner, deferredFragmentAnalyticsInterface);
    }

    @Override
    public Object execute() {
        return ((pc.d_2) owner).t();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Rest.handleError((Rest) owner, error);
    }
}
