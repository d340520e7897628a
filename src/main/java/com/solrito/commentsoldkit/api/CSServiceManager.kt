package com.solrito.commentsoldkit.api

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs the backend calls and answers their callbacks on the main thread.
 */
class CSServiceManager {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Throws when the request cannot be started, such as for a missing or malformed URL.
     * [showLoading] is for the app's loading overlay, which this module does not show.
     */
    @Suppress("UNUSED_PARAMETER")
    fun <T> makeRequest(showLoading: Boolean, call: Call<T>, callback: CSCallback<in T>) {
        call.request()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                mainHandler.post {
                    if (response.isSuccessful) callback.onSuccess(response.body()) else callback.onError(HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                mainHandler.post { callback.onError(t) }
            }
        })
    }
}
