/*
 * Publishes a Facebook event through the Retrofit service and turns every outcome into a
 * PublishFacebookEventResponse, so subscribers never receive an error. The request body carries
 * the token and the event's id, and any emitted reply maps to Success. An error becomes Error,
 * carrying the server's message only when an HTTP error body parses to a non-empty error field.
 */
package com.minevex.her.events

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.minevex.her.models.events.FacebookEvent
import com.minevex.her.models.events.PublishFacebookEventResponse
import retrofit2.HttpException
import rx.Observable

class EventsDomainService(private val retrofitEventsService: RetrofitEventsService) {

    fun postFacebookEvent(token: String, event: FacebookEvent): Observable<out PublishFacebookEventResponse> {
        return retrofitEventsService
            .postEvent(GsonPostEventsMessage.fromTokenAndFacebookEvent(token, event))
            .map<PublishFacebookEventResponse> { PublishFacebookEventResponse.Success() }
            .onErrorReturn { throwable ->
                if (throwable is HttpException) {
                    try {
                        val gson = Gson()
                        val errorMessage = throwable.response()?.errorBody()?.string()
                        val errorResponse: GsonPostEventsErrorResponse? = gson.fromJson(errorMessage, GsonPostEventsErrorResponse::class.java)
                        // True when the body is missing or unparsed (Gson returns null for null
                        // input), when error is null, or when error is empty.
                        if (errorResponse?.error?.isEmpty() != false) {
                            PublishFacebookEventResponse.Error()
                        } else {
                            PublishFacebookEventResponse.Error(errorResponse.error)
                        }
                    } catch (exception: JsonSyntaxException) {
                        // A body that is not valid JSON falls back to a plain Error.
                        PublishFacebookEventResponse.Error()
                    }
                } else {
                    // Any throwable other than an HTTP error also becomes a plain Error.
                    PublishFacebookEventResponse.Error()
                }
            }
    }
}
