/*
 * Declares two GET requests that both parse into information; the leading slash makes each path
 * resolve from the base URL's host root.
 */
package com.evlaren.mbitvideostatus.retrofit;

import com.evlaren.mbitvideostatus.model.information;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {
    @GET("/apidata/apidata.php")
    Call<information> getAdData();

    @GET("/apidata/banner_data.php")
    Call<information> getData();

}
