/*
 * Declares a Retrofit interface that posts the caller's map as the feedback request body. Its
 * method is not a suspend function and returns LiveData, so the Retrofit instance that creates it
 * needs a call adapter able to produce LiveData.
 */
package com.elletra.mod_main.http.feedback

import androidx.lifecycle.LiveData

import com.lanrotro.basicmodule.http.Result

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackService {
    /**
     * åé¦ˆ
     */
    @POST(FeedbackAPI.FEEDBACK)
    fun doFeedback(@Body map: HashMap<String, Any>): LiveData<Result<Any>>
}
