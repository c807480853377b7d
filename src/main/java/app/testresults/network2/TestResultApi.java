/*
 * Declares the Retrofit GET calls for test result lists, paged loads, details by id and historical
 * data. Each call takes its URL at call time through @Url, resolved against the base URL set in
 * NetworkService. It also takes a header map for that call and query parameters such as relid.
 */
package app.testresults.network2;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import org.kp.tpmg.ttg.testresults.model.jsonmodel.PastResultHistoricalResponse;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.TestResultDetailById;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.TestResultListResponse;

/**
 * Retrofit leaves out a query parameter whose argument is null, so a null relid sends no relid at
 * all.
 */
public interface TestResultApi {

    //Test results list API
    @GET
    public Call<TestResultListResponse> testResultListApi(@Url String eventName, @HeaderMap Map<String, String> map, @Query("relid") String relId);

    //Test results list API load more
    @GET
    public Call<TestResultListResponse> testResultListApiLoadMore(@Url String eventName, @HeaderMap Map<String, String> map,
                                                                  @Query("orderId") String orderId, @Query("relid") String relId);


    //Test result detail by ID
    @GET
    public Call<TestResultDetailById> testResultDetailByIdApi(@Url String eventName, @HeaderMap Map<String, String> map, @Query("id") String id, @Query("relid") String relId);

    //Historical Test result data
    @GET
    public Call<PastResultHistoricalResponse> testResultHistoricalData(@Url String eventName, @HeaderMap Map<String, String> map, @Query("relid") String relId);
}
