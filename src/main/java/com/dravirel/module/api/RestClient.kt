/*
 * Holds one process-wide Volley request queue and an image loader with an in-memory bitmap cache,
 * handed out through the synchronized getInstance. Construction stores the context in the shared
 * companion field, creates the queue from its application context, then builds the loader.
 */
package com.dravirel.module.api

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import com.android.volley.Request
import network.queue.RequestQueue
import com.android.volley.toolbox.Volley
import d3.h_2
import kotlin.jvm.JvmStatic
import kotlin.jvm.Synchronized

class RestClient(context: Context) {
    companion object {
        private lateinit var mCtx: Context
        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): RestClient {
            return mInstance?: RestClient(context).apply { mInstance = this }
        }
        private var mInstance: RestClient? = null
    }

    private var mRequestQueue: RequestQueue? = null

    val imageLoader: h_2

     init {
         // Must run before getRequestQueue, which reads mCtx. Calling the public constructor
         // directly also replaces this shared context.
         mCtx = context
         mRequestQueue = getRequestQueue()

         imageLoader = h_2(object : h_2.a_2 {
             // With the default sizeOf, the limit counts entries, so at most 20 bitmaps are kept
             // and the least recently used is dropped first.
             private val cache = LruCache<String, Bitmap>(20)

             override fun getBitmap(url: String): Bitmap? {
                 return cache.get(url)
             }

             override fun putBitmap(url: String, bitmap: Bitmap) {
                 cache.put(url, bitmap)
             }
         })
    }

     fun getRequestQueue(): RequestQueue? {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mCtx.applicationContext)
        }
        return mRequestQueue
    }
     fun <T> addToRequestQueue(req: Request<T>) {
        getRequestQueue()!!.add(req)
    }




}
