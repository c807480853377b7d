package app.testresults.network2;

import java.util.Map;

import retrofit2.Call;

import retrofit.annotation.f_2;
import retrofit.annotation.j_2;
import retrofit.annotation.s;
import retrofit.annotation.w;

import org.kp.tpmg.ttg.testresults.model.jsonmodel.PastResultHistoricalResponse;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.TestResultDetailById;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.TestResultListResponse;

/**
 * Every call takes an event name, a string map and a relid value. Load-more adds an orderId and
 * the detail call adds an id.
 */
public interface TestResultApi {

    //Test results list API
    @f_2
    public Call<TestResultListResponse> testResultListApi(@w String eventName, @j_2 Map<String, String> map, @s("relid") String relId);

    //Test results list API load more
    @f_2
    public Call<TestResultListResponse> testResultListApiLoadMore(@w String eventName, @j_2 Map<String, String> map,
                                                                  @s("orderId") String orderId, @s("relid") String relId);


    //Test result detail by ID
    @f_2
    public Call<TestResultDetailById> testResultDetailByIdApi(@w String eventName, @j_2 Map<String, String> map, @s("id") String id, @s("relid") String relId);

    //Historical Test result data
    @f_2
    public Call<PastResultHistoricalResponse> testResultHistoricalData(@w String eventName, @j_2 Map<String, String> map, @s("relid") String relId);
}
