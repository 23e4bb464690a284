/*
 * Retrofit service that declares one directions request; its JSON answer is read into Example.
 */
package com.dorvafen.hourimeche.golivraison.gps;

import com.dorvafen.hourimeche.golivraison.gps.models.Example;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Directions web service, relative to the maps base URL. Origin and destination are "lat,lng"
 * strings.
 */
public interface RetrofitMaps {

    /**
     * Each argument becomes the query parameter named beside it. The returned Call does nothing
     * until it is executed or enqueued.
     */
    @GET("api/directions/json")
    Call<Example> getDistanceDuration(@Query("units") String units,
                                      @Query("origin") String origin,
                                      @Query("destination") String destination,
                                      @Query("mode") String mode);
}
