/*
 * Declares the Retrofit calls for the app's remote lists. One form-encoded POST sends device, user
 * and category fields, and five GETs pass only a key header. Every method returns an untyped
 * Call<Object>, so the caller does all parsing.
 */
package valbevio.com.myapplication.Rest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Paths here are relative, so the full URL depends on the base URL of the client that builds
     * the proxy.
     */
    @FormUrlEncoded
    @POST("video-status/video-status-category/videostatus.php")
    Call<Object> getvideolist(@Header("Authorization") String clientkey, @Header("key") String Appid,
                              @Field("deviceId") String deviceId,
                              @Field("userId") String userId,
                              @Field("category") String category);




    @GET("collection/get_recored.php")
    Call<Object> getapplist(@Header("key") String Appid);



    @GET("festivals/26-January/gif/gif.php")
    Call<Object> getgiflist(@Header("key") String Appid);

    @GET("festivals/26-January/photoframe/photoframe.php")
    Call<Object> getframelist(@Header("key") String Appid);

    @GET("video-status/26-January/song/Song.php")
    Call<Object> getAllSongList(@Header("key") String Appid);

    @GET("video-status/26-January/ringtone/ringtone.php")
    Call<Object> getAllRingtoneList(@Header("key") String Appid);

}
