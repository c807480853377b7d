/*
 * Holds one account's changed display name and color index, read from JSON keys through Gson
 * annotations, and merges a list of such entries into matching persons. The static merge first
 * indexes the persons by identifier. For each entry whose account ID matches a person, it writes
 * any changed values through a PersonalPreferences wrapper and then saves that wrapper.
 */
package epic.mychart.android.library.personalize;

import android.content.Context;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;
import epic.mychart.android.library.utilities.TextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class UpdatedPreferences {

    /**
     * No setters are shown, so these fields are filled only by deserialization, and any of them
     * stays null when its key is absent.
     */
    @SerializedName("AccountID")
    private String _accountID;
    @SerializedName("ColorIndex")
    private Integer _colorIndex;
    @SerializedName("DisplayName")
    private String _displayName;

    public String getAccountID() {
        return _accountID;
    }

    public Integer getColorIndex() {
        return _colorIndex;
    }

    public String getDisplayName() {
        return _displayName;
    }

    /**
     * Applies changed nicknames and colors to the persons with matching identifiers.
     * Returns true if any nickname or color was changed.
     */
    public static boolean updatePreferences(Context context, List<UpdatedPreferences> updatedPreferences, List<Person> personList) {
        boolean siteUpdated = false;
        if (personList != null && !personList.isEmpty() && updatedPreferences != null && !updatedPreferences.isEmpty()) {
            // If two persons share an identifier, the later one replaces the earlier in the map,
            // so only the last one can be updated.
            HashMap<String, Person> personHashMap = new HashMap<>();
            for (Person person : personList) {
                personHashMap.put(person.getIdentifier(), person);
            }

            for (UpdatedPreferences updatedPreference : updatedPreferences) {
                if (!TextUtil.isNullOrEmpty(updatedPreference.getAccountID()) && personHashMap.containsKey(updatedPreference.getAccountID())) {
                    Person person = personHashMap.get(updatedPreference.getAccountID());
                    if (person == null) {
                        continue;
                    }
                    PersonalPreferences personalPreferences = new PersonalPreferences(context, person);
                    // The name passes through removeHtml before the emptiness check and the
                    // comparison, so the cleaned form is what gets stored.
                    String cleanDisplayName = StringUtils2.removeHtml(updatedPreference.getDisplayName());
                    if (!TextUtil.isNullOrEmpty(cleanDisplayName) && !cleanDisplayName.equals(person.getNickname())) {
                        personalPreferences.setNickname(cleanDisplayName);
                        siteUpdated = true;
                    }
                    // Objects.equals compares the boxed values: an incoming 3 against a current
                    // color of 3 changes nothing and leaves siteUpdated as it was.
                    if (updatedPreference.getColorIndex() != null && !Objects.equals(updatedPreference.getColorIndex(), Integer.valueOf(person.getColor(context)))) {
                        personalPreferences.setColorIndex(updatedPreference.getColorIndex());
                        siteUpdated = true;
                    }
                    // Save runs for every matched person, even when neither the nickname nor the
                    // color changed.
                    personalPreferences.save();
                }
            }
        }
        return siteUpdated;
    }
}
