/*
 * Builds a new Retrofit client with a Gson converter on every call and returns the service proxy
 * for the given interface and base URL.
 */
package world.media.event.invitation.videomaker.beans;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInstance {
    public static <T> T createService(Class<T> serviceClass, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
