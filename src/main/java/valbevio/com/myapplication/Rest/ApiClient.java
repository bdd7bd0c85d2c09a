package valbevio.com.myapplication.Rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the app's server. The base URL is the system property "api.base.url"
 * (default http://localhost:8080/); it must end in "/".
 */
public class ApiClient {
    private static Retrofit retrofit1;
    private static Retrofit retrofitvideostatus;

    public static String baseUrl() {
        return System.getProperty("api.base.url", "http://localhost:8080/");
    }

    /**
     * Client of the promoted-apps list.
     */
    public static Retrofit getClient1() {
        if (retrofit1 == null || !retrofit1.baseUrl().toString().equals(baseUrl())) {
            retrofit1 = new Retrofit.Builder().baseUrl(baseUrl())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit1;
    }

    /**
     * Client of the festival lists, songs, ringtones and video status.
     */
    public static Retrofit getClientvideostatus() {
        if (retrofitvideostatus == null || !retrofitvideostatus.baseUrl().toString().equals(baseUrl())) {
            retrofitvideostatus = new Retrofit.Builder().baseUrl(baseUrl())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofitvideostatus;
    }
}
