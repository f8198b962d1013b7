/*
 * Declares a Retrofit service with three calls: post batched events, post a push token and fetch a
 * token. Each call takes headers built by the caller, and only the two token calls parse a
 * response body.
 */
package com.brirevio.contextualplatform.network;

import java.util.Map;

import internal.CepRequest;
import internal.CepResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface Network {

    @POST("/api/1.0/cep/events/send")
    Call<Void> sendEvents(@HeaderMap Map<String, Object> headers, @Body CepRequest params);

    @POST("/sdk/4.0/pushtoken_cep")
    Call<CepResponse> sendPushToken(@HeaderMap Map<String, Object> headers, @Body CepRequest params);

    @GET("/api/1.0/cep/get_cep_token")
    Call<CepResponse> getCepToken(@HeaderMap Map<String, Object> headers);

}
