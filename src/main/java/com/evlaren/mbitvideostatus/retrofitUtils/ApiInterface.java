/*
 * Declares the template requests: get-templates and get-cat-templates are POSTs carrying sort_by
 * and cat_id in the query string, and their relative paths resolve under the base URL's path.
 */
package com.evlaren.mbitvideostatus.retrofitUtils;

import com.evlaren.mbitvideostatus.model.ModelVideoListData;
import com.evlaren.mbitvideostatus.model.ModelVideoListDataByCategory;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {
    @POST("get-templates")
    Call<ModelVideoListData> getVideoList(@Query("sort_by") String sort_by);

    @POST("get-cat-templates")
    Call<ModelVideoListDataByCategory> getVideoListByCategory(@Query("sort_by") String sort_by,@Query("cat_id") String id);

     /**
      * Both getvideo overloads take a full URL at call time and return an untyped Object; this one
      * sends oklol and languageId as form fields.
      */
     @FormUrlEncoded
    @POST
    Call<Object> getvideo(@Url String url, @Field("oklol") String oklol, @Field("languageId") String languageId);


    @GET
    Call<Object> getvideo(@Url String url);
}
