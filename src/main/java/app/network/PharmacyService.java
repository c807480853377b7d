/*
 * Retrofit interface in which each method takes its full request URL through @Url, which overrides
 * the base URL, with optional headers as a map. The two zip downloads are @Streaming, so the body
 * is read from the network as it is consumed instead of being buffered, and the caller must read
 * and close it. placeOrder posts a JSON body.
 */
package app.network;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import org.kp.tpmg.ttg.model.pharmacyContact.ContactResponse;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.PlaceOrderResponseData;

public interface PharmacyService {

    @GET
    Call<ContactResponse> getPharmacyContactDetails(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET
    @Streaming
    Call<ResponseBody> updateLocationZipFile(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET
    @Streaming
    Call<ResponseBody> downloadLocationZipFile(@Url String dLZipFile);

    @POST
    Call<PlaceOrderResponseData> placeOrder(@Url String placeOrder, @Body JsonObject reqData, @HeaderMap Map<String, String> headers);
}
