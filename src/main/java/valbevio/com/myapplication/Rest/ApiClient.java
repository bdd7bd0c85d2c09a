package valbevio.com.myapplication.Rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the app's server. The base URL is the system property "api.base.url"
 * (default http://localhost:8080/); it must end in "/".
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static String baseUrl() {
        return System.getProperty("api.base.url", "http://localhost:8080/");
    }

    /**
     * Client of the promoted-apps list.
     */
    public static Retrofit getClientapplist() {
        return client();
    }

    /**
     * Client of the festival lists, songs, ringtones and video status.
     */
    public static Retrofit getClientvideostatus() {
        return client();
    }

    /**
     * Both lists live on the one server; the client is rebuilt when the base URL changes.
     */
    static Retrofit client() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl())) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
