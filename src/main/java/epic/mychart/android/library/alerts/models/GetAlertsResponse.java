package epic.mychart.android.library.alerts.models;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to the alerts request: a patient's alerts, each read as a RefillAlert when
 * its type is a refill, else as a plain AlertModel.
 */
public class GetAlertsResponse {

    @SerializedName("Alerts")
    private List<JsonObject> alerts;

    public List<AlertModel> getAlerts() {
        List<AlertModel> result = new ArrayList<>();
        if (alerts == null) {
            return result;
        }
        Gson gson = new Gson();
        for (JsonObject alert : alerts) {
            if (alert == null) {
                continue;
            }
            JsonElement type = alert.get("Type");
            boolean refill = type != null && type.isJsonPrimitive() && RefillAlert.TYPE.equalsIgnoreCase(type.getAsString());
            result.add(gson.fromJson(alert, refill ? RefillAlert.class : AlertModel.class));
        }
        return result;
    }
}
