/*
 * Fetches remote lists through ApiInterface and keeps the results in static lists that the rest of
 * the app reads directly. Each fetch method stores the caller's listener, enqueues an asynchronous
 * request and returns at once. When the response arrives, the body is re-serialised with Gson and
 * parsed with org.json, its rows are appended to the matching list, and then the listener is told
 * whether the fetch failed. The app, gif and frame fetches skip the request when their list
 * already holds rows, while the song and ringtone fetches start a fresh list on every call. All
 * methods share the single myCallback field.
 */
package valbevio.com.myapplication.Rest;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import valbevio.com.myapplication.Data.ModelCake;
import valbevio.com.myapplication.Data.model_lesson;

public class Constants {
    /**
     * Every fetch method writes this field, so each call overwrites the previous listener. The
     * first response or failure to arrive notifies it and sets it back to null.
     */
    public static MyCallback myCallback;

    /**
     * Rows from the app list response are split across sliderlist, applist and exitlist by their
     * category value, and each of the other lists holds one endpoint's rows. The lists are public
     * and mutable, and the fetch methods append to them from the response callback.
     */
    public static ArrayList<Model> sliderlist = new ArrayList<>();
    public static ArrayList<Model> applist = new ArrayList<>();
    public static ArrayList<Model> exitlist = new ArrayList<>();
    public static ArrayList<ModelCake> giflist = new ArrayList<>();
    public static ArrayList<ModelCake> framelist = new ArrayList<>();
    public static ArrayList<ModelCake> QuotesEnglishlist = new ArrayList<>();
    public static ArrayList<ModelCake> QuotesHindilist = new ArrayList<>();
    public static ArrayList<model_lesson> AlSongList = new ArrayList<>();
    public static ArrayList<model_lesson> AlRingtoneList = new ArrayList<>();

    /**
     * Fills sliderlist, applist and exitlist from the app list endpoint. It returns nothing, so
     * callers read the lists once the listener reports.
     */
    public static void getapplist(MyCallback callback) {
        myCallback = callback;

        // Only sliderlist is checked here. On this early return no request is made and the
        // listener is not called, though it stays stored in myCallback.
        if (sliderlist.size() > 0){
            return;
        }

        // set to true when the response could not be read
        final boolean[] isfail = {false};
        // This fetch builds its proxy from getClientapplist, while every other fetch here uses
        // getClientvideostatus.
        final ApiInterface apiInterface = ApiClient.getClientapplist().create(ApiInterface.class);

        Call<Object> call = apiInterface.getapplist("YOUR_APPLIST_KEY");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    try {

                        // The body arrives as a generic Object, so it is turned back into JSON
                        // text for org.json. A null body becomes the text null, which JSONObject
                        // rejects, so the fetch ends as a failure.
                        String jsonresponse = new Gson().toJson(response.body());
                        try {


                            JSONObject jobject = new JSONObject(jsonresponse);
                            // A missing AllDetails array, or a row without url, App Name, image or
                            // category, throws JSONException.
                            JSONArray jsonarray = jobject.getJSONArray("AllDetails");


                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject row = jsonarray.getJSONObject(i);


                                Model model = new Model();
                                model.setImgurl(row.getString("url"));
                                model.setImgname(row.getString("App Name"));
                                model.setImg(row.getString("image"));
                                String category = row.getString("category");
                                // The category string picks the target list: "1" goes to
                                // sliderlist, "2" to applist and "3" to exitlist. Any other value,
                                // such as "4", is parsed but the row is dropped.
                                if (category.equals("1"))
                                    sliderlist.add(model);
                                else if (category.equals("2"))
                                    applist.add(model);
                                else if (category.equals("3"))
                                    exitlist.add(model);

                            }


                        } catch (JSONException e) {
                            // A JSONException ends the loop and goes on to the catch below, which
                            // reports a failure. Rows parsed before it stay in the lists.
                            e.printStackTrace();
                            throw e;
                        }

                        // isfail is a one-element array because the anonymous callback may only
                        // use effectively final locals. Its slot is written on each path and read
                        // once below.
                        isfail[0] = false;
                    } catch (Exception e) {

                        isfail[0] = true;
                    }
                } else {

                    isfail[0] = true;
                }


                // The null check keeps a listener that another request already notified and
                // cleared from being called again. Clearing it afterwards leaves later responses
                // silent until a new fetch stores a listener.
                if (myCallback != null) {
                    myCallback.callbackCall(isfail[0]);
                    myCallback = null;
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                // A request that fails outright reports a failure. The listener is cleared here too, so it
                // is notified at most once per request.
                if (myCallback != null) {
                    myCallback.callbackCall(true);
                    myCallback = null;
                }
            }
        });

    }



    /**
     * Follows the same flow as getapplist for the gif endpoint, but returns giflist itself. On a
     * first call the list comes back empty and is filled in place when the response arrives, so
     * holders of the returned reference see the rows after the listener fires.
     */
    public static ArrayList<ModelCake> getgiflist(MyCallback callback) {
          myCallback = callback;

        // A non-empty list is returned as is, with no request and no call to the listener.
        if (giflist.size() > 0){
            return giflist;
        }

        final boolean[] isfail = {false};
        final ApiInterface apiInterface = ApiClient.getClientvideostatus().create(ApiInterface.class);

        Call<Object> call = apiInterface.getgiflist("YOUR_GIF_KEY");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                int code = response.code();
                if (response.isSuccessful()) {
                    try {


                        String jsonresponse = new Gson().toJson(response.body());
                        try {


                            JSONObject jobject = new JSONObject(jsonresponse);
                            // Each element of data must carry image_url and image_name. A row
                            // missing either stops parsing at that row; the rows added before it
                            // remain, and a failure is reported.
                            JSONArray jsonarray = jobject.getJSONArray("data");


                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject row = jsonarray.getJSONObject(i);
                                ModelCake model = new ModelCake();
                                model.setImgurl(row.getString("image_url"));
                                model.setImgname(row.getString("image_name"));
                                giflist.add(model);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            throw e;
                        }

                        isfail[0] = false;
                    } catch (Exception e) {

                        isfail[0] = true;
                    }
                } else {

                    isfail[0] = true;
                }


                if (myCallback != null) {
                    myCallback.callbackCall(isfail[0]);
                    myCallback = null;
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                if (myCallback != null) {
                    myCallback.callbackCall(true);
                    myCallback = null;
                }
            }
        });

        // Returned before the request completes; onResponse later fills this same object.
        return giflist;


    }


    /**
     * Mirrors getgiflist for the photo frame endpoint, with the same early return and in-place
     * filling, using framelist.
     */
    public static ArrayList<ModelCake> getframelist(MyCallback callback) {
         myCallback = callback;

        if (framelist.size() > 0){
            return framelist;
        }

        final boolean[] isfail = {false};
        final ApiInterface apiInterface = ApiClient.getClientvideostatus().create(ApiInterface.class);

        Call<Object> call = apiInterface.getframelist("YOUR_FRAME_KEY");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                int code = response.code();
                if (response.isSuccessful()) {
                    try {


                        String jsonresponse = new Gson().toJson(response.body());
                        try {


                            JSONObject jobject = new JSONObject(jsonresponse);
                            JSONArray jsonarray = jobject.getJSONArray("data");


                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject row = jsonarray.getJSONObject(i);
                                ModelCake model = new ModelCake();
                                model.setImgurl(row.getString("image_url"));
                                model.setImgname(row.getString("image_name"));
                                framelist.add(model);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            throw e;
                        }

                        isfail[0] = false;
                    } catch (Exception e) {

                        isfail[0] = true;
                    }
                } else {

                    isfail[0] = true;
                }


                if (myCallback != null) {
                    myCallback.callbackCall(isfail[0]);
                    myCallback = null;
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                if (myCallback != null) {
                    myCallback.callbackCall(true);
                    myCallback = null;
                }
            }
        });

        return framelist;


    }

    /**
     * Requests the song list on every call, with no cache test, and returns the new list that
     * onResponse fills.
     */
    public static ArrayList<model_lesson> getsongslist(MyCallback callback, String album_name) {
        // A new list replaces AlSongList before the request, so earlier songs are dropped and the
        // returned reference is the list this request fills. Code still holding the previous list
        // keeps its old rows.
        AlSongList = new ArrayList<>();
        myCallback = callback;


        final boolean[] isfail = {false};
        final ApiInterface apiInterface = ApiClient.getClientvideostatus().create(ApiInterface.class);

        Call<Object> call = apiInterface.getAllSongList("YOUR_SONG_KEY");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                int code = response.code();
                if (response.isSuccessful()) {
                    try {


                        String jsonresponse = new Gson().toJson(response.body());
                        try {


                            JSONObject jobject = new JSONObject(jsonresponse);
                            // Rows need song_url and song_name. For example, a three-row data
                            // array whose second row lacks song_name leaves one song in AlSongList
                            // and reports failure, because that row throws before it is added.
                            JSONArray jsonarray = jobject.getJSONArray("data");


                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject row = jsonarray.getJSONObject(i);
                                model_lesson model = new model_lesson();
                                // The song URL is stored through setUrl and the name through
                                // setTitle.
                                model.setUrl(row.getString("song_url"));
                                model.setTitle(row.getString("song_name"));
                                AlSongList.add(model);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            throw e;
                        }

                        isfail[0] = false;
                    } catch (Exception e) {

                        isfail[0] = true;
                    }
                } else {

                    isfail[0] = true;
                }


                if (myCallback != null) {
                    myCallback.callbackCall(isfail[0]);
                    myCallback = null;
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                if (myCallback != null) {
                    myCallback.callbackCall(true);
                    myCallback = null;
                }
            }
        });

        return AlSongList;


    }

    /**
     * Works like getsongslist for the ringtone endpoint, reading the same song_url and song_name
     * fields into AlRingtoneList.
     */
    public static ArrayList<model_lesson> getRingtonelist(MyCallback callback, String album_name) {
        // Replaced on each call, so every ringtone fetch starts from an empty list.
        AlRingtoneList = new ArrayList<>();
        myCallback = callback;


        final boolean[] isfail = {false};
        final ApiInterface apiInterface = ApiClient.getClientvideostatus().create(ApiInterface.class);

        Call<Object> call = apiInterface.getAllRingtoneList("YOUR_RINGTONE_KEY");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                int code = response.code();
                if (response.isSuccessful()) {
                    try {


                        String jsonresponse = new Gson().toJson(response.body());
                        try {


                            JSONObject jobject = new JSONObject(jsonresponse);
                            JSONArray jsonarray = jobject.getJSONArray("data");


                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject row = jsonarray.getJSONObject(i);
                                model_lesson model = new model_lesson();
                                model.setUrl(row.getString("song_url"));
                                model.setTitle(row.getString("song_name"));
                                AlRingtoneList.add(model);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            throw e;
                        }

                        isfail[0] = false;
                    } catch (Exception e) {

                        isfail[0] = true;
                    }
                } else {

                    isfail[0] = true;
                }


                if (myCallback != null) {
                    myCallback.callbackCall(isfail[0]);
                    myCallback = null;
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                if (myCallback != null) {
                    myCallback.callbackCall(true);
                    myCallback = null;
                }
            }
        });

        // Returned right away while still empty; rows appear in it once the response is parsed.
        return AlRingtoneList;


    }



    /**
     * Receives true when the request failed, the response was unsuccessful or its body could not
     * be read, and false otherwise.
     */
    public interface MyCallback {
        /**
         * Invoked at most once per stored listener, from either onResponse or onFailure, because
         * each notification clears myCallback.
         */
        public void callbackCall(boolean isfail);
    }
}
