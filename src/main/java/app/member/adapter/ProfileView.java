/*
 * Callbacks through which a presenter delivers allergies, notification preferences and photo
 * refreshes to the profile screen.
 */
package app.member.adapter;

import java.util.List;
import java.util.Map;

import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;

public interface ProfileView 
{
	void setAllergies(List<String> allergyList);
	
	void setPushNotification(Map<String, MbrInfoJsonObj> memberPrefInfoMap);
	
	void setUserImage();
	
}
