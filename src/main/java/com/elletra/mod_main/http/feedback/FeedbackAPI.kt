/*
 * Holds the relative path of the feedback endpoint, used by the @POST annotation in
 * FeedbackService.
 */
package com.elletra.mod_main.http.feedback

object FeedbackAPI {
    /**
     * åé¦ˆ
     */
    const val FEEDBACK = "/?s=V1.Feedback.AddFeedback"
}
