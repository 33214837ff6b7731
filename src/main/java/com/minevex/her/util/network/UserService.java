/*
 * Retrofit interface for account endpoints under the v4 path: email login, logout, reading and
 * editing the signed-in user's profile, event tracking, listing and removing blocked profiles, and
 * starting Facebook or Google sign-in. Most methods return a Call that the caller must execute or
 * enqueue. The two sign-in starters return an RxJava Observable, which needs an RxJava call
 * adapter on the Retrofit instance.
 */
package com.minevex.her.util.network;

import com.minevex.her.models.OkResponse;
import com.minevex.her.apiModels.postSpecific.EventJSON;
import com.minevex.her.models.facebook.FacebookLoginResult;
import com.minevex.her.models.login.EmailLoginRequest;
import com.minevex.her.models.notifications.FcmToken;
import com.minevex.her.models.profiles.GsonNewProfile;
import com.minevex.her.models.users.GsonUserResponse;
import com.minevex.her.models.users.NewUser;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserService {
    @POST("v4/login")
    Call<GsonUserResponse> loginUser(@Body EmailLoginRequest user);

    @GET("v4/logout")
    Call<OkResponse> logOut();

    @GET("v4/login/profile")
    Call<GsonUserResponse> getUserWithProfile();

    @POST("v4/track")
    Call<OkResponse> trackEvent(@Body EventJSON data);

    @PUT("v4/login/profile")
    Call<GsonUserResponse> editProfile(@Body NewUser user);

    /**
     * Retrofit leaves a null limit or offset out of the query string, so either may be passed as
     * null for the server's default.
     */
    @GET("v4/blocked")
    Call<List<GsonNewProfile>> getBlocked(@Query("limit") Integer limit, @Query("offset") Integer offset);

    /**
     * The id is written into the path. For example, 42 becomes v4/blocked/42.
     */
    @DELETE("v4/blocked/{blocked_id}")
    Call<OkResponse> unblock(@Path("blocked_id") long id);

    @POST("v4/login/facebook/start")
    Observable<GsonUserResponse> fbSignupUser(@Body FacebookLoginResult.LoginSuccess profile);

    @POST("v4/login/google/start")
    Observable<GsonUserResponse> googleLogin(@Body FcmToken token);

}
