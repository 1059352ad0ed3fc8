/*
 * Hands out one shared Retrofit client that decodes JSON replies with a lenient Gson; it is built
 * on first use and reused while its base address stays the same.
 */
package full.status.video.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static final String BASE_URL = "https://api.videostatus.example/4status/Api/Home/";
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();


        String baseUrl = System.getProperty("api.base.url", BASE_URL); // a server on this machine for runs and tests
        // The addresses are compared as text, so changing api.base.url between calls replaces the
        // cached client; Retrofit rejects a base address without a trailing slash.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        return retrofit;
    }

}
