package com.example.zhou.screeneffects;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit interface of the ad switch: its body is "0" when ads are off.
 */
public interface Engine {
    @GET(Constants.PATH)
    Call<String> getSwitch();
}
