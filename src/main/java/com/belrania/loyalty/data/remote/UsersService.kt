/*
 * Declares the Retrofit endpoints, each returning an RxJava Single<String> that carries the raw
 * response body. The form, multipart and GET calls take their path from {SuffixURL} with
 * encoded=true, so slashes and escapes in suffixUrl pass through unchanged, and they send an
 * Authorization header. The two body calls post to the fixed path "/api", which Retrofit resolves
 * against the host root.
 */
package com.belrania.loyalty.data.remote

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface UsersService {

    // <editor-fold defaultstate="collapsed" desc="All Common API's Only">
    @FormUrlEncoded
    @POST("{SuffixURL}")
    fun postApiCall(
        @Path(value = "SuffixURL", encoded = true) suffixUrl: String,
        @Header("Authorization") authHeader: String,
        @FieldMap(encoded = true) params: Map<String, String>
    ): Single<String>

    @Multipart
    @POST("{SuffixURL}")
    fun postApiCallMultipart(
        @Path(value = "SuffixURL", encoded = true) suffixUrl: String,
        @Header("Authorization") authHeader: String?,
        @PartMap params: Map<String, @JvmSuppressWildcards String>,
        @Part paramImg: MultipartBody.Part?
    ): Single<String>?

    @GET("{SuffixURL}")
    fun getApiCall(
        @Path(value = "SuffixURL", encoded = true) suffixUrl: String,
        @Header("Authorization") authHeader: String
    ): Single<String>

    @GET("{SuffixURL}")
    fun getApiCallWithParam(
        @Path(value = "SuffixURL", encoded = true) suffixUrl: String,
        @Header("Authorization") authHeader: String,
        @QueryMap(encoded = true) params: Map<String, String? >
    ): Single<String>

    /**
     * Posts to the same fixed path as postBodyApiCall but sends no auth header at all.
     */
    @POST("/api")
    fun postBodyApiWithoutHeaderCall(
       @Body params: Any?
    ): Single<String>

    /**
     * Sends the token as X-AUTH-TOKEN instead of Authorization; Retrofit leaves the header out
     * when authHeader is null.
     */
    @POST("/api")
    fun postBodyApiCall(
            @Header("X-AUTH-TOKEN") authHeader: String?,
            @Body params: Any?
    ): Single<String>

// </editor-fold>

}
