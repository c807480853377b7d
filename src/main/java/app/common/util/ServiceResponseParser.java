/*
 * Converts JSON response strings from back-end services into the app's model objects. It does this
 * in three ways: a JsonParser from SessionManager that binds a whole string to a root-node class,
 * Jackson's ObjectMapper tree read key by key through getNodeText, and org.json objects for
 * referral, maternity, new-baby, surgery and sent-message data. Most parse methods read a numeric
 * statusCode: 125 sets the isSessionTimeOut flag in the authcodePref PreferenceStore, 0 lets the
 * payload through, and some other codes are copied into AppState fields. Several parsers also
 * write results into AppState or the database, so calling them changes shared state beyond their
 * return value.
 */
package app.common.util;

import android.content.Context;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.appointment.state.AppState;
import app.data.facade.SessionManager;
import app.database.AppointmentQueries;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.preventivecare.alpha.model.MessageSentListWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.json.AlertRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.AllergyJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptJsonRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.BaseJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.FavFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.FavFacJsonRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.FavFacsJsonRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.MaternityPackageJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberApptsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberReferralsData;
import org.kp.tpmg.preventivecare.alpha.model.json.MemeberPhpItems;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageRecipientJsonRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageRecipientListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MsgDetailRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhoneJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemLearnMoreList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsActionList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsAdditionalReferenceList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.PregnancySubscriptionInfo;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralRespObj;
import org.kp.tpmg.preventivecare.alpha.model.json.SignOnJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.SurgeryDetailProducts;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonRespRootNode;
import org.kp.tpmg.preventivecare.alpha.service.ParseService;

/**
 * Has only static methods and no fields, so it keeps no state of its own. All shared state it
 * touches lives in AppState, PreferenceStore and AppointmentQueries.
 */
public class ServiceResponseParser {

	/**
	 * Binds the string to AlertRespRootNode with the session's parser, then hands it to
	 * extractAlerts, which decides between the alert list, an empty list and null.
	 */
	public static List<MessageCountJsonObj> parseAlertsfromString(Context ctx,
			String jsonStr, String... isProductionEnv) {
		JsonParser parser = SessionManager.getInstance()
				.getJsonParserUtilityInstance(ctx);
		AlertRespRootNode rootObj = parser.parseJson(jsonStr,
				AlertRespRootNode.class);

		// When binding yields null, the result depends on the environment name: an empty list in
		// "qa", null elsewhere, so callers outside qa must handle null.
		if (rootObj == null) {
			if ("qa".equalsIgnoreCase(AppUtils.getEnvironment(ctx))) {
				return new ArrayList<MessageCountJsonObj>();
			} else {
				return null;
			}
		}
		{
			PreferenceStore prefStore = PreferenceStore.getInstance(ctx,
					"authcodePref");
			// The varargs is only checked for length. For example, parseAlertsfromString(ctx, s)
			// with status 125 sets the timeout flag, while parseAlertsfromString(ctx, s, "x")
			// skips it.
			if (isProductionEnv.length == 0
					&& rootObj.getResponse().getStatusCode() == 125) {
				prefStore.putBoolean("isSessionTimeOut",
						true, true);
			}
			// extractAlerts applies the qa-versus-null rule to every non-zero status, including
			// 125, so a timed-out response still yields an empty list in qa.
			return extractAlerts(rootObj, ctx);
		}
	}

	/**
	 * Unlike the other binders here, it null-checks getResponse before reading the status. It
	 * records two side effects before extracting: 125 sets the timeout flag and 50 sets AppState's
	 * appointment-refresh flag.
	 */
	public static List<MemberApptsJsonObj> parseAppointmentInfoDatafromString(
			Context ctx, String jsonStr) {
		JsonParser parser = SessionManager.getInstance()
				.getJsonParserUtilityInstance(ctx);
		ApptJsonRespRootNode rootObj = parser.parseJson(jsonStr,
				ApptJsonRespRootNode.class);

		if (rootObj == null) {
			return null;
		}
		{
			if (rootObj.getResponse() != null
					&& rootObj.getResponse().getStatusCode() == 125) {
				PreferenceStore prefStore = PreferenceStore.getInstance(ctx,
						"authcodePref");
				prefStore.putBoolean("isSessionTimeOut",
						true, true);
			}
			if (rootObj.getResponse() != null
					&& rootObj.getResponse().getStatusCode() == 50) {
				// This class only ever sets the flag to true. Status 50 is also one of the two
				// codes for which extractAppointments still returns the appointment list.
				AppState.getInstance().setApptRefreshStatusCode50(true);
			}
			return extractAppointments(rootObj);
		}
	}

	/**
	 * Binds to MessageInboxRespRootNode and sets the timeout flag on 125. getAllMessageHeaders
	 * returns headers only for status 0, so 125 and every other code give null.
	 */
	public static List<MessageInboxListJsonObj> parseMessageHeadersfromString(
			Context ctx, String jsonStr) {
		JsonParser parser = SessionManager.getInstance()
				.getJsonParserUtilityInstance(ctx);
		MessageInboxRespRootNode rootObj = parser.parseJson(jsonStr,
				MessageInboxRespRootNode.class);

		if (rootObj == null) {
			return null;
		}
		{
			PreferenceStore prefStore = PreferenceStore.getInstance(ctx,
					"authcodePref");
			if (rootObj.getResponse().getStatusCode() == 125) {
				prefStore.putBoolean("isSessionTimeOut",
						true, true);
			}

			return getAllMessageHeaders(rootObj);
		}
	}

	/**
	 * Returns the child's text via asText, or null when the field is absent. The node itself is
	 * not null-checked, so callers must pass a non-null node. Numbers come back as text, e.g.
	 * statusCode 125 becomes "125", and a JSON null child gives the string "null" rather than Java
	 * null.
	 */
	public static String getNodeText(JsonNode node, String nodeName) {
		JsonNode n = node.get(nodeName);
		if (n != null) {
			return n.asText();
		}
		return null;
	}

	public static List<MessageInboxListJsonObj> getAllMessageHeaders(
			MessageInboxRespRootNode rootObj) {
		// aList stays null for every status other than 0.
		List<MessageInboxListJsonObj> aList = null;
		if (rootObj.getResponse().getStatusCode() == 0)
			aList = rootObj.getResponse().getUserMessageHeaderList();

		return aList;
	}

	/**
	 * Same flow as the message-header parser: 125 sets the timeout flag, and extractEntitlements
	 * returns the list only for status 0, otherwise null.
	 */
	public static List<EntitlementJsonObj> parseEntitlementsfromString(
			Context ctx, String jsonStr) {
		JsonParser parser = SessionManager.getInstance()
				.getJsonParserUtilityInstance(ctx);
		EntitlementJsonRespRootNode rootObj = parser.parseJson(jsonStr,
				EntitlementJsonRespRootNode.class);

		if (rootObj == null) {
			return null;
		}
		{
			PreferenceStore prefStore = PreferenceStore.getInstance(ctx,
					"authcodePref");
			if (rootObj.getResponse().getStatusCode() == 125) {
				prefStore.putBoolean("isSessionTimeOut",
						true, true);
			}
			return extractEntitlements(rootObj);
		}
	}

	/**
	 * Reads the body twice: first as a tree to inspect statusCode and the shape of favoriteFacs,
	 * then again with ObjectMapper into the array or the single-object root class. Parse failures,
	 * status 125 and a body without favoriteFacs all give an empty list, and other codes are
	 * stored in AppState.pendingCountH.
	 */
	public static List<FavFacJsonObj> parseFavoriteFacilitiesfromString(
			Context ctx, String response) {
		ObjectMapper oj = new ObjectMapper();

		List<FavFacJsonObj> list = new ArrayList<FavFacJsonObj>();
		FavFacsJsonRespRootNode rootFacs;
		FavFacJsonRespRootNode rootFac;
		PreferenceStore prefStore = null;

		try {

			JsonNode rootNode = oj.readValue(response, JsonNode.class);
			JsonNode respNode = rootNode.get("response");
			String statusCode = getNodeText(respNode, "statusCode");
			JsonNode facilityNode = null;
			boolean sessionTimeout = false;
			// A missing or empty statusCode skips both early exits and goes straight to the
			// favoriteFacs lookup.
			if (statusCode != null && statusCode.length() > 0) {
				if ("125".equalsIgnoreCase(statusCode)) {
					prefStore = PreferenceStore.getInstance(ctx,
							"authcodePref");
					prefStore.putBoolean(
							"isSessionTimeOut", true, true);
					return list;
				} else if (response.contains("favoriteFacs") == false) {
					AppState.getInstance().pendingCountH = Integer
							.parseInt(statusCode);
					return new ArrayList<FavFacJsonObj>();
				}
			}

			facilityNode = respNode.get("favoriteFacs");

			// When favoriteFacs is absent, or is neither an array nor an object, list stays the
			// empty list created at the start.
			if (facilityNode != null) {
				if (facilityNode.isArray()) {
					// The whole body is bound again rather than the subtree, so the root class
					// must describe the full response.
					rootFacs = oj.readValue(response,
							FavFacsJsonRespRootNode.class);
					if (rootFacs == null) {
						return new ArrayList<FavFacJsonObj>();
					}

					// The bound object's status is checked in the same way as the tree's: 125 sets
					// the timeout flag, and any other code is stored in pendingCountH.
					if (rootFacs.getResponse().getStatusCode() == 125) {
						sessionTimeout = true;
					} else {
						AppState.getInstance().pendingCountH = rootFacs
								.getResponse().getStatusCode();
					}
					if (sessionTimeout) {
						prefStore = PreferenceStore.getInstance(ctx,
								"authcodePref");
						prefStore.putBoolean(
								"isSessionTimeOut", true,
								true);
					}

					list = extractFavoriteFacilities(rootFacs);

				} else if (facilityNode.isObject()) {
					rootFac = oj.readValue(response,
							FavFacJsonRespRootNode.class);
					if (rootFac == null) {
						return new ArrayList<FavFacJsonObj>();
					}

					if (rootFac.getResponse().getStatusCode() == 125) {
						sessionTimeout = true;
					} else {
						// setting statuscode from response
						AppState.getInstance().pendingCountH = rootFac
								.getResponse().getStatusCode();
					}
					if (sessionTimeout) {
						prefStore = PreferenceStore.getInstance(ctx,
								"authcodePref");
						prefStore.putBoolean(
								"isSessionTimeOut", true,
								true);
					}

					list = new ArrayList<FavFacJsonObj>();
					list.add(extractFavoriteFacility(rootFac));
				}
			}
		} catch (JsonParseException e) {
			// Each of the three Jackson failures logs and returns an empty list, so a malformed
			// body looks the same to callers as a response with no facilities.
			Logger.exception(e.getMessage());

			return new ArrayList<FavFacJsonObj>();
		} catch (JsonMappingException e) {
			Logger.exception(e.getMessage());
			return new ArrayList<FavFacJsonObj>();
		} catch (IOException e) {
			Logger.exception(e.getMessage());
			return new ArrayList<FavFacJsonObj>();
		}

		return list;
	}

	public static List<FavFacJsonObj> extractFavoriteFacilities(
			FavFacsJsonRespRootNode rootNode) {
		return rootNode.getResponse().getFavoriteFacilityList();
	}

	public static FavFacJsonObj extractFavoriteFacility(
			FavFacJsonRespRootNode rootNode) {
		return rootNode.getResponse().getFavoriteFacility();
	}

	/**
	 * Builds a SignOnJsonObj field by field from the tree instead of binding it, so only the
	 * listed keys are read. It always returns the object it created. After a parse failure that
	 * object holds only the fields set before the exception was thrown.
	 */
	public static SignOnJsonObj parseInitSessionResponse(Context ctx,
			String response) {
		ObjectMapper oj = new ObjectMapper();

		SignOnJsonObj sesResp = new SignOnJsonObj();
		List<MbrInfoJsonObj> membersList = null;

		JsonNode m = null;

		try {
			JsonNode rootNode = oj.readValue(response, JsonNode.class);
			JsonNode respNode = rootNode.get("response");

			String stCode = getNodeText(respNode, "statusCode");

			// A missing statusCode is recorded as 20, so the success branch below is skipped and
			// the caller sees a non-zero status.
			if (stCode != null) {
				sesResp.setStatusCode(Integer.parseInt(stCode));
			} else {
				sesResp.setStatusCode(20);
			}

			String msg = getNodeText(respNode, "message");
			sesResp.setMessage(msg);

			// Session details, cookie settings and members are read only for status 0. Any other
			// status keeps just the code and message.
			if (sesResp.getStatusCode() == 0) {
				String mrn = getNodeText(respNode, "mrn");
				sesResp.setMrn(mrn);

				String tok = getNodeText(respNode, "token");
				sesResp.setToken(tok);

				String ec = getNodeText(respNode, "emailCookieName");
				sesResp.setEmailCookieName(ec);

				ec = getNodeText(respNode, "emailCookiePath");
				sesResp.setEmailCookiePath(ec);

				ec = getNodeText(respNode, "emailCookieDomain");
				sesResp.setEmailCookieDomain(ec);

				ec = getNodeText(respNode, "checkinCookieName");
				sesResp.setCheckinCookieName(ec);

				ec = getNodeText(respNode, "checkinCookiePath");
				sesResp.setCheckinCookiePath(ec);

				ec = getNodeText(respNode, "checkinCookieDomain");
				sesResp.setCheckinCookieDomain(ec);

				ec = getNodeText(respNode, "sessionStatus");
				sesResp.setSessionStatus(ec);
				
				ec = getNodeText(respNode, "proxyUpdate");
				sesResp.setProxyUpdate(ec);
				
				ec = getNodeText(respNode, "deploymentId");
				sesResp.setDeploymentId(ec);

				// members may be an array or a single object, and both become a list. A missing
				// key leaves members unset on the response rather than empty.
				m = respNode.get("members");

				if (m != null) {
					membersList = new ArrayList<MbrInfoJsonObj>();

					if (m.isArray()) {
						Iterator<JsonNode> jItr = m.elements();
						while (jItr.hasNext()) {
							membersList.add(parseMemberInfo(jItr.next()));
						}
					} else {
						membersList.add(parseMemberInfo(m));
					}
				}
				if (membersList != null) {
					sesResp.setMembers(membersList);
				}
			}
		} catch (JsonParseException e) {
			Logger.exception(e.getMessage());
		} catch (JsonMappingException e) {
			Logger.exception(e.getMessage());
		} catch (NumberFormatException e) {
			// A non-numeric statusCode fails at parseInt, before the status or message is set, so
			// only the defaults of the new SignOnJsonObj remain.
			Logger.exception(e.getMessage());
		} catch (IOException e) {
			Logger.exception(e.getMessage());
		}

		return sesResp;
	}

	/**
	 * Copies the scalar member fields by name, each null when absent. It then converts allergies
	 * and phones with the array-or-single-object rule used throughout this class, and absent lists
	 * stay unset.
	 */
	public static MbrInfoJsonObj parseMemberInfo(JsonNode memNode) {
		MbrInfoJsonObj mbrObj = new MbrInfoJsonObj();

		String str = getNodeText(memNode, "memberId");
		mbrObj.setMemberId(str);

		str = getNodeText(memNode, "memberType");
		mbrObj.setMemberType(str);

		str = getNodeText(memNode, "mrn");
		mbrObj.setMrn(str);

		str = getNodeText(memNode, "firstName");
		mbrObj.setFirstName(str);

		str = getNodeText(memNode, "lastName");
		mbrObj.setLastName(str);

		str = getNodeText(memNode, "displayName");
		mbrObj.setDisplayName(str);

		str = getNodeText(memNode, "gender");
		mbrObj.setGender(str);

		str = getNodeText(memNode, "genderDesc");
		mbrObj.setGenderDesc(str);

		str = getNodeText(memNode, "birthDate");
		mbrObj.setBirthDate(str);

		str = getNodeText(memNode, "age");
		mbrObj.setAge(str);

		str = getNodeText(memNode, "emailAddress");
		mbrObj.setEmailAddress(str);

		str = getNodeText(memNode, "sortId");
		mbrObj.setSortId(str);

		str = getNodeText(memNode, "relId");
		mbrObj.setRelId(str);

		str = getNodeText(memNode, "relationDesc");
		mbrObj.setRelationDesc(str);

		str = getNodeText(memNode, "vvProxyAccessEnabled");
		mbrObj.setVvProxyAccessEnabled(str);

		JsonNode n = memNode.get("allergies");
		List<AllergyJsonObj> allergiesList = null;

		if (n != null) {
			allergiesList = new ArrayList<AllergyJsonObj>();
			if (n.isArray()) {
				Iterator<JsonNode> nItr = n.elements();
				while (nItr.hasNext()) {
					allergiesList.add(parseAllergy(nItr.next()));
				}
			} else {
				allergiesList.add(parseAllergy(n));
			}
		}
		if (allergiesList != null) {
			mbrObj.setAllergies(allergiesList);
		}

		n = memNode.get("phones");
		List<PhoneJsonObj> phonesList = null;

		if (n != null) {
			phonesList = new ArrayList<PhoneJsonObj>();

			if (n.isArray()) {
				Iterator<JsonNode> nItr = n.elements();
				while (nItr.hasNext()) {
					phonesList.add(parsePhone(nItr.next()));
				}
			} else {
				phonesList.add(parsePhone(n));
			}
		}
		if (phonesList != null) {
			mbrObj.setPhones(phonesList);
		}

		return mbrObj;
	}

	/**
	 * Reads only allergyDesc; any other keys on the allergy node are ignored.
	 */
	public static AllergyJsonObj parseAllergy(JsonNode node) {
		AllergyJsonObj aobj = new AllergyJsonObj();

		String str = getNodeText(node, "allergyDesc");
		aobj.setAllergyDesc(str);

		return aobj;
	}

	/**
	 * Reads number, title and type; absent keys become null.
	 */
	public static PhoneJsonObj parsePhone(JsonNode node) {
		PhoneJsonObj pobj = new PhoneJsonObj();

		String str = getNodeText(node, "phoneNumber");
		pobj.setPhoneNumber(str);

		str = getNodeText(node, "phoneTitle");
		pobj.setPhoneTitle(str);

		str = getNodeText(node, "phoneType");
		pobj.setPhoneType(str);

		return pobj;
	}

	/**
	 * Handles the status like parseInitSessionResponse: a missing code becomes 20, and facilities
	 * are read only for status 0. Entries are appended to the list returned by
	 * getMemberFacilitiesList, so that getter must return a list that accepts additions.
	 */
	public static MbrFacJsonObj parseMemberFacilities(String response) {
		ObjectMapper oj = new ObjectMapper();

		MbrFacJsonObj facilities = new MbrFacJsonObj();
		MbrFacJsonObj.MemberFac fac;
		JsonNode n, m;

		try {
			JsonNode rootNode = oj.readValue(response, JsonNode.class);
			JsonNode respNode = rootNode.get("response");

			String stCode = getNodeText(respNode, "statusCode");

			if (stCode != null) {
				facilities.setStatusCode(Integer.parseInt(stCode));
			} else {
				facilities
						.setStatusCode(20);

			}

			String msg = getNodeText(respNode, "message");
			facilities.setMessage(msg);
			if (facilities.getStatusCode() == 0) {
				m = respNode.get("memberFacilitiesList");

				if (m != null) {
					// The array and single-object forms copy the same five fields. A value of any
					// other JSON type, such as a string, adds nothing.
					if (m.isArray()) {
						Iterator<JsonNode> jItr = m.elements();
						while (jItr.hasNext()) {
							n = jItr.next();
							fac = new MbrFacJsonObj.MemberFac();
							String s = getNodeText(n, "facCode");
							fac.setFacCode(s);

							s = getNodeText(n, "facName");
							fac.setFacName(s);

							s = getNodeText(n, "isDefault");
							fac.setIsDefault(s);

							s = getNodeText(n, "isFavorite");
							fac.setIsFavorite(s);

							s = getNodeText(n, "isVisited");
							fac.setIsVisited(s);

							// A non-numeric status fails at parseInt before this loop, and the
							// catch returns the object with its default list.
							facilities.getMemberFacilitiesList().add(fac);
						}
					} else if (m.isObject()) {
						fac = new MbrFacJsonObj.MemberFac();
						String s = getNodeText(m, "facCode");
						fac.setFacCode(s);

						s = getNodeText(m, "facName");
						fac.setFacName(s);

						s = getNodeText(m, "isDefault");
						fac.setIsDefault(s);

						s = getNodeText(m, "isFavorite");
						fac.setIsFavorite(s);

						s = getNodeText(m, "isVisited");
						fac.setIsVisited(s);

						facilities.getMemberFacilitiesList().add(fac);
					}
				}
			}

		} catch (JsonParseException e) {
			Logger.exception(e.getMessage());
		} catch (JsonMappingException e) {
			Logger.exception(e.getMessage());
		} catch (NumberFormatException e) {
			Logger.exception(e.getMessage());
		} catch (IOException e) {
			Logger.exception(e.getMessage());
		}

		return facilities;
	}

	/**
	 * Status 125 sets the timeout flag, but extractPreferences returns the preference list
	 * whatever the status is.
	 */
	public static List<MbrPrefsJsonObj> parseMemberPreferencesfromString(
			Context ctx, String jsonStr) {
		JsonParser parser = SessionManager.getInstance()
				.getJsonParserUtilityInstance(ctx);
		MbrPrefsJsonRespRootNode rootObj = parser.parseJson(jsonStr,
				MbrPrefsJsonRespRootNode.class);

		if (rootObj == null) {
			return null;
		}
		{
			if (rootObj.getResponse().getStatusCode() == 125) {
				PreferenceStore prefStore = PreferenceStore.getInstance(ctx,
						"authcodePref");
				prefStore.putBoolean("isSessionTimeOut",
						true, true);
			}
			return extractPreferences(rootObj);
		}
	}

	public static List<MbrPrefsJsonObj> extractPreferences(
			MbrPrefsJsonRespRootNode rootNode) {
		return rootNode.getResponse().getPreferences();
	}

	/**
	 * Returns null right after setting the timeout flag for status 125. Any other code is stored
	 * in AppState.pendingCountI, and the tips list is then returned regardless of that code.
	 */
	public static List<TipsJsonObj> parseTipsfromString(Context ctx,
			String jsonStr) {
		JsonParser parser = SessionManager.getInstance()
				.getJsonParserUtilityInstance(ctx);
		TipsJsonRespRootNode rootObj = parser.parseJson(jsonStr,
				TipsJsonRespRootNode.class);

		if (rootObj == null) {
			return null;
		} else {
			if (rootObj.getResponse().getStatusCode() == 125) {

				PreferenceStore prefStore = PreferenceStore.getInstance(ctx,
						"authcodePref");
				prefStore.putBoolean("isSessionTimeOut",
						true, true);
				return null;
			} else {
				AppState.getInstance().pendingCountI = rootObj.getResponse()
						.getStatusCode();
			}
			return extractTips(rootObj);
		}
	}

	public static List<TipsJsonObj> extractTips(TipsJsonRespRootNode rootNode) {
		return rootNode.getResponse().getTips();
	}

	/**
	 * Builds one item from a care-path node and takes mrn from the enclosing member node, so each
	 * item carries its owner. Every text field is null when its key is missing.
	 */
	public static PhpItemsJsonObj parsePhpItem(JsonNode carePathNode,
			JsonNode memberNode) {

		PhpItemsJsonObj phpitems = new PhpItemsJsonObj();
        
        phpitems.setMrn(getNodeText(memberNode, "mrn"));
       
        
		phpitems.setappointmentBookedDate(getNodeText(carePathNode,
				"appointmentBookedDate"));
		phpitems.setPhpItemId(getNodeText(carePathNode, "phpItemId"));

		phpitems.setCount(getNodeText(carePathNode, "count"));

		phpitems.setdueDateString(getNodeText(carePathNode, "dueDateString"));
		phpitems.setDueDate(getNodeText(carePathNode, "dueDate"));

		phpitems.setCarepathName(getNodeText(carePathNode, "carepathName"));
		phpitems.setCarepathCode(getNodeText(carePathNode, "carepathCode"));
		phpitems.setdueHover(getNodeText(carePathNode, "dueHover"));
		phpitems.setealertContent(getNodeText(carePathNode, "ealertContent"));
		phpitems.setgroup(getNodeText(carePathNode, "group"));
		phpitems.setealertId(getNodeText(carePathNode, "ealertId"));
		phpitems.setealertReadDate(getNodeText(carePathNode, "ealertReadDate"));
		phpitems.setealertSuppressed(getNodeText(carePathNode,
				"ealertSuppressed"));
		phpitems.setpatientActions(getNodeText(carePathNode, "patientActions"));
		phpitems.setgroupOrder(getNodeText(carePathNode, "groupOrder"));

		phpitems.setLastServiceDate(getNodeText(carePathNode,
				"lastServiceDate"));
		phpitems.setlastServiceDateString(getNodeText(carePathNode,
				"lastServiceDateString"));
		phpitems.setlastServiceHover(getNodeText(carePathNode,
				"lastServiceHover"));
		phpitems.setOriginalDueDate(getNodeText(carePathNode,
				"originalDueDate"));

		phpitems.setForecastDueDate(getNodeText(carePathNode,
				"forecastDueDate"));

		String s = getNodeText(carePathNode, "statusId");
		// statusId defaults to -1 when it is missing or not an integer. For example, "abc" logs an
		// error and stores -1, while "3" stores 3.
		int id = -1;
		if (s != null) {
			try {
				id = Integer.parseInt(s);
			} catch (NumberFormatException nfe) {
				Logger.error("Invalid statusId");
			}
		}
		phpitems.setStatusId(id);

		phpitems.setStatus(getNodeText(carePathNode, "status"));
		phpitems.setsource(getNodeText(carePathNode, "source"));
		phpitems.setLongDescription(getNodeText(carePathNode,
				"longDescription"));
		phpitems.setShortDescription(getNodeText(carePathNode,
				"shortDescription"));
		phpitems.setstatusLong(getNodeText(carePathNode, "statusLong"));
		phpitems.setstatusShort(getNodeText(carePathNode, "statusShort"));

		phpitems.setuiHint(getNodeText(carePathNode, "uiHint"));

		// Each nested list (actions, additional references, learn-more entries) accepts an array
		// or a single object. The care-path and member nodes are passed down, so every child
		// records the mrn and carepathName.
		JsonNode n = carePathNode.get("actionList");
		List<PhpItemsActionList> actionList = null;

		if (n != null) {
			actionList = new ArrayList<PhpItemsActionList>();

			if (n.isArray()) {
				Iterator<JsonNode> childItr = n.elements();
				while (childItr.hasNext()) {
					actionList.add(parseAction(childItr.next(), carePathNode,
							memberNode));
				}
			} else {
				actionList.add(parseAction(n, carePathNode, memberNode));
			}
		}
		// An absent key leaves the item's list unset rather than empty, so readers must allow for
		// null.
		if (actionList != null) {
			phpitems.setActionList(actionList);
		}

		n = carePathNode.get("additionalReferenceList");
		List<PhpItemsAdditionalReferenceList> additionalReferenceList = null;

		if (n != null) {
			additionalReferenceList = new ArrayList<PhpItemsAdditionalReferenceList>();

			if (n.isArray()) {
				Iterator<JsonNode> childItr = n.elements();
				while (childItr.hasNext()) {
					additionalReferenceList.add(parseAdditionalReference(
							childItr.next(), carePathNode, memberNode));
				}
			} else {
				additionalReferenceList.add(parseAdditionalReference(n,
						carePathNode, memberNode));
			}
		}
		if (additionalReferenceList != null) {
			phpitems.setAdditionalReferenceList(additionalReferenceList);
		}

		n = carePathNode.get("learnMoreList");
		List<PhpItemLearnMoreList> learnMoreList = null;

		if (n != null) {
			learnMoreList = new ArrayList<PhpItemLearnMoreList>();

			if (n.isArray()) {
				Iterator<JsonNode> childItr = n.elements();
				while (childItr.hasNext()) {
					learnMoreList.add(parseLearnMore(childItr.next(),
							carePathNode, memberNode));
				}
			} else {
				learnMoreList
						.add(parseLearnMore(n, carePathNode, memberNode));
			}
		}
		if (learnMoreList != null) {
			phpitems.setlearnMoreList(learnMoreList);
		}

		return phpitems;

	}

	/**
	 * Besides its own fields, copies the member's mrn and the parent's carepathName into each
	 * action, so every action holds them itself.
	 */
	public static PhpItemsActionList parseAction(JsonNode actionListNode,
			JsonNode carePathNode, JsonNode memberNode) {
		PhpItemsActionList pobj = new PhpItemsActionList();

		String str = getNodeText(actionListNode, "title");
		pobj.setTitle(str);

		str = getNodeText(actionListNode, "type");
		pobj.setType(str);

		str = getNodeText(actionListNode, "value");
		pobj.setValue(str);

		str = getNodeText(actionListNode, "media");
		pobj.setMedia(str);

		str = getNodeText(actionListNode, "channel");
		pobj.setChannel(str);

		str = getNodeText(actionListNode, "summary");
		pobj.setsummary(str);

		str = getNodeText(actionListNode, "caption");
		pobj.setCaption(str);

		str = getNodeText(memberNode, "mrn");
		pobj.setMrn(str);

		str = getNodeText(carePathNode, "carepathName");
		pobj.setcarepathName(str);

		return pobj;
	}

	/**
	 * Follows parseAction, but reads displayType in place of summary and caption.
	 */
	public static PhpItemsAdditionalReferenceList parseAdditionalReference(
			JsonNode additionalReferenceListNode, JsonNode carePathNode,
			JsonNode memberNode) {
		PhpItemsAdditionalReferenceList pobj2 = new PhpItemsAdditionalReferenceList();

		String str = getNodeText(additionalReferenceListNode, "title");
		pobj2.setTitle(str);

		str = getNodeText(additionalReferenceListNode, "type");
		pobj2.setType(str);

		str = getNodeText(additionalReferenceListNode, "value");
		pobj2.setValue(str);

		str = getNodeText(additionalReferenceListNode, "media");
		pobj2.setMedia(str);

		str = getNodeText(additionalReferenceListNode, "channel");
		pobj2.setChannel(str);

		str = getNodeText(additionalReferenceListNode, "displayType");
		pobj2.setDisplayType(str);

		str = getNodeText(memberNode, "mrn");
		pobj2.setMrn(str);

		str = getNodeText(carePathNode, "carepathName");
		pobj2.setcarepathName(str);

		return pobj2;
	}

	/**
	 * Reads the same fields as parseAdditionalReference, with displayType set through
	 * setdisplayType.
	 */
	public static PhpItemLearnMoreList parseLearnMore(
			JsonNode learnMoreNode, JsonNode carePathNode, JsonNode memberNode) {
		PhpItemLearnMoreList pobj3 = new PhpItemLearnMoreList();

		String str = getNodeText(learnMoreNode, "title");
		pobj3.setTitle(str);

		str = getNodeText(learnMoreNode, "type");
		pobj3.setType(str);

		str = getNodeText(learnMoreNode, "value");
		pobj3.setValue(str);

		str = getNodeText(learnMoreNode, "media");
		pobj3.setMedia(str);

		str = getNodeText(learnMoreNode, "channel");
		pobj3.setChannel(str);

		str = getNodeText(learnMoreNode, "displayType");
		pobj3.setdisplayType(str);

		str = getNodeText(memberNode, "mrn");
		pobj3.setMrn(str);

		str = getNodeText(carePathNode, "carepathName");
		pobj3.setcarepathName(str);

		return pobj3;
	}

	/**
	 * Converts one member's phpItems, given as an array or a single object, and copies the
	 * member's mrn as text. A missing phpItems leaves the list unset.
	 */
	public static MemeberPhpItems parseMemberPhpItems(JsonNode memberNode) {
		MemeberPhpItems memItem = new MemeberPhpItems();
		JsonNode n = memberNode.get("phpItems");
		JsonNode mrn = memberNode.get("mrn");

		List<PhpItemsJsonObj> items = null;
		if (n != null) {
			items = new ArrayList<PhpItemsJsonObj>();

			if (n.isArray()) {
				Iterator<JsonNode> itr = n.elements();
				while (itr.hasNext()) {
					items.add(parsePhpItem(itr.next(), memberNode));
				}
			} else {
				items.add(parsePhpItem(n, memberNode));
			}
		}
		if (items != null) {
			memItem.setPhpItems(items);
		}
        if(mrn != null){
        	memItem.setMrn(mrn.asText());
        }
		return memItem;
	}

	/**
	 * Returns whatever list setMemeberPhpItems received. For any status other than 0, or when
	 * memberPhpItems is absent, it returns what a new PhpItemsJsonResp holds. Status 125 sets the
	 * timeout flag and also stores 125 in pendingCountF.
	 */
	public static List<MemeberPhpItems> parsePhpItemsfromString(Context ctx,String response) {
		ObjectMapper oj = new ObjectMapper();
		PhpItemsJsonResp phpitemsjsonresp = new PhpItemsJsonResp();
		PreferenceStore prefStore = null;

		try {
			JsonNode rootNode = oj.readValue(response, JsonNode.class);
			JsonNode respNode = rootNode.get("response");
			JsonNode mem = null;

			String stCode = getNodeText(respNode, "statusCode");

			if (stCode != null) {
				phpitemsjsonresp.setStatusCode(Integer.parseInt(stCode));
			} else {
				// A missing code becomes 20, which falls through to the final else branch below.
				phpitemsjsonresp
						.setStatusCode(20);

			}

			String msg = getNodeText(respNode, "message");
			phpitemsjsonresp.setMessage(msg);
			if (phpitemsjsonresp.getStatusCode() == 125) {
				prefStore = PreferenceStore.getInstance(ctx,
						"authcodePref");
				prefStore.putBoolean("isSessionTimeOut",
						true, true);
				AppState.getInstance().pendingCountF = phpitemsjsonresp.getStatusCode();
			} else if (phpitemsjsonresp.getStatusCode() == Integer
					.parseInt("0")) {
				// memberPhpItems may be an array of members or a single member object; each
				// becomes one MemeberPhpItems.
				mem = respNode.get("memberPhpItems");

				if (mem != null) {
					List<MemeberPhpItems> memberItemList = null;

					memberItemList = new ArrayList<MemeberPhpItems>();

					if (mem.isArray()) {
						Iterator<JsonNode> nItr = mem.elements();

						while (nItr.hasNext()) {
							memberItemList.add(parseMemberPhpItems(nItr.next()));
						}
					} else {
						memberItemList.add(parseMemberPhpItems(mem));

					}

					phpitemsjsonresp.setMemeberPhpItems(memberItemList);

				}

			} else {
				// stCode is parsed again here. When it was null, Integer.parseInt(null) throws
				// NumberFormatException, which is caught and logged, so pendingCountF is left as
				// it was. For example, "7" stores 7.
				AppState.getInstance().pendingCountF = Integer.parseInt(stCode);
			}

		} catch (JsonParseException e) {
			Logger.exception(e.getMessage());
		} catch (JsonMappingException e) {
			Logger.exception(e.getMessage());
		} catch (NumberFormatException e) {
			Logger.exception(e.getMessage());
		} catch (IOException e) {
			Logger.exception(e.getMessage());
		}

		return phpitemsjsonresp.getMemeberPhpItems();
	}

	public static List<EntitlementJsonObj> extractEntitlements(
			EntitlementJsonRespRootNode rootNode) {
		// Returns null for every non-zero status.
		return rootNode.getResponse().getStatusCode() == 0 ? rootNode
				.getResponse().getEntitlementList() : null;
	}

	public static List<MessageCountJsonObj> extractAlerts(AlertRespRootNode jsonObj,
			Context cxt) {
		// Status 0 gives the alert list. Any other status gives an empty list in the "qa"
		// environment and null elsewhere, e.g. status 125 in qa yields an empty list.
		return jsonObj.getResponse().getStatusCode() == 0 ? jsonObj
				.getResponse().getAlertList() : ("qa".equalsIgnoreCase(AppUtils
				.getEnvironment(cxt)) ? new ArrayList<MessageCountJsonObj>()
				: null);
	}

	public static List<MemberApptsJsonObj> extractAppointments(
			ApptJsonRespRootNode rootNode) {
		List<MemberApptsJsonObj> appointmentsList = null;
		// Status 0 or 50 returns the appointments and replaces AppState's interrupt list with the
		// response's interrupts. Any other status, or a missing response, returns null and leaves
		// the interrupt list as it was.
		if ((rootNode.getResponse() != null)
				&& (rootNode.getResponse().getStatusCode() == 0 || rootNode
						.getResponse().getStatusCode() == 50)) {
			appointmentsList = rootNode.getResponse().getAppointments();
			AppState.getInstance().setInterruptList(
					rootNode.getResponse().getInterrupts());
		}
		return appointmentsList;
	}

	public static List<MessageRecipientListJsonObj> extractRecipients(
			MessageRecipientJsonRespRootNode jsonObj, Context cxt) {

		// Uses the same qa-versus-null rule as extractAlerts, here for recipient lists.
		return jsonObj.getResponse().getStatusCode() == 0 ? jsonObj
				.getResponse().getUserRecipientList()
				: ("qa".equalsIgnoreCase(AppUtils.getEnvironment(cxt)) ? new ArrayList<MessageRecipientListJsonObj>()
						: null);
	}

	/**
	 * Uses org.json to split the response. statusCode and message are kept as strings,
	 * eConsultJSessionIds is copied into a string map, and each memberReferrals element is turned
	 * back into text and bound by the session parser. The result is stored in AppState before the
	 * status is parsed to an int.
	 */
	public static ReferralRespObj parseReferralData(ParseService service,
			String response) {
		if (response == null) {
			return null;
		}
		JSONObject root = null;
		JSONObject resp = null;
		JSONArray referralsArray = null;
		JSONObject constJsessionObj = null;
		ReferralRespObj respObj = new ReferralRespObj();
		try {
			root = new JSONObject(response);

			resp = root.optJSONObject("response");
			String statCode = resp.optString("statusCode");
			respObj.setStatusCode(statCode);
			respObj.setMessage(resp.optString("message"));

			referralsArray = resp.optJSONArray("memberReferrals");
			constJsessionObj = resp.optJSONObject("eConsultJSessionIds");

			Map<String, String> constituentJsessionId = new HashMap<String, String>();
			// The map is attached only when eConsultJSessionIds exists; otherwise the response
			// keeps whatever its own default is for that field.
			if (constJsessionObj != null) {
				@SuppressWarnings("unchecked")
				Iterator<String> itr2 = constJsessionObj.keys();
				while (itr2.hasNext()) {
					String key = itr2.next();
					String PCI_id = constJsessionObj.getString(key);
					constituentJsessionId.put(key, PCI_id);
				}
				respObj.seteConsultJSessionIds(constituentJsessionId);
			}

			List<MemberReferralsData> membReferralList = null;
			if (referralsArray != null) {
				membReferralList = new ArrayList<MemberReferralsData>();
				for (int i = 0; i < referralsArray.length(); i++) {

					// The parser is fetched once per element. Each result is appended without
					// checks, so the list keeps the array's order and length.
					JsonParser parser = SessionManager.getInstance()
							.getJsonParserUtilityInstance(service);
					MemberReferralsData temp = parser.parseJson(referralsArray
							.get(i).toString(), MemberReferralsData.class);

					membReferralList.add(temp);
				}
			}

			// A missing memberReferrals array leaves the list null rather than empty.
			respObj.setMemberReferralsDataList(membReferralList);
			AppState.getInstance().setReferralRespObj(respObj);
			// If statusCode is missing or not numeric, parseInt throws after setReferralRespObj
			// has already run. AppState then holds the new object, but its referral status code is
			// not updated.
			AppState.getInstance().setReferralStatusCode(
					Integer.parseInt(statCode));

		} catch (JSONException e) {
			Logger.exception("parseReferralData" + e.getMessage());
		} catch (NumberFormatException e) {
			Logger.exception("parseReferralData" + e.getMessage());
		}
		return respObj;
	}

	/**
	 * Fills the package info only when the status text is "0" or "4" and pregnancySubscrptionList
	 * is a non-empty object. The five fields use getString, so a missing one throws JSONException;
	 * that is logged, and the package data and AppState are left unset.
	 */
	public static MaternityPackageJsonResponse parseMaternityPackageDatafromString(
			ParseService service, String response) {

		if (response == null) {
			return null;
		}
		JSONObject root = null;
		JSONObject resp = null;

		MaternityPackageJsonResponse jsonObj = new MaternityPackageJsonResponse();
		try {
			root = new JSONObject(response);
			resp = root.optJSONObject("response");
			String statCode = resp.optString("statusCode");
			jsonObj.setStatusCode(statCode);
			jsonObj.setMessage(resp.optString("message"));

			JSONObject subscListObj = resp.optJSONObject("pregnancySubscrptionList");

			// The status is compared as text. For example, "4" with a non-empty object fills the
			// package, "4" with an empty one does not, and "2" never does.
			if (("0".equalsIgnoreCase(statCode) || "4".equalsIgnoreCase(statCode))
					&& subscListObj != null && subscListObj.length() > 0)  {

				PregnancySubscriptionInfo package_ = new PregnancySubscriptionInfo();

				package_.setDueDate(subscListObj.getString("dueDate"));
				package_.setMrn(subscListObj.getString("mrn"));
				package_.setMSubscribed(subscListObj.getString("isSubscribed"));
				package_.setPageUrl(subscListObj.getString("pageUrl"));
				package_.setWeekNumber(subscListObj.getString("weekNumber"));

				jsonObj.setPackageData(package_);

				// The same PregnancySubscriptionInfo instance is held by both the returned
				// response and AppState.
				AppState.getInstance().setMaternityPackageInfo(jsonObj.getPackageData());

			}
		} catch (JSONException e) {
			Logger.exception("parse maternity package data" + e.getMessage());
		}
		return jsonObj;

	}

	/**
	 * mrn and isSubscribed are read with getString, so both are required. If either is missing,
	 * the JSONException is logged and the partly filled object is returned without being stored in
	 * AppState.
	 */
	public static NewBabySubscriptionJsonResponse parseNewBabyPackageDatafromString(
			Context ctx, String response) {

		if (response == null) {
			return null;
		}
		JSONObject root = null;
		JSONObject resp = null;
		JSONArray newBabySubscriptionListArray = null;

		NewBabySubscriptionJsonResponse jsonObj = new NewBabySubscriptionJsonResponse();
		try {
			root = new JSONObject(response);
			resp = root.optJSONObject("response");
			jsonObj.setStatusCode(resp.optString("statusCode"));
			jsonObj.setMessage(resp.optString("message"));
			jsonObj.setMrn(resp.getString("mrn"));
			jsonObj.setIsSubscribed(resp.getString("isSubscribed"));


			newBabySubscriptionListArray = resp
					.optJSONArray("newBabySubscriptionList");

			// A missing or empty list leaves the subscription list unset; otherwise each element
			// is turned back into text and bound by the session parser.
			if (newBabySubscriptionListArray != null
					&& newBabySubscriptionListArray.length() > 0) {
				List<NewBabySubscriptionList> newSubscrList = new ArrayList<NewBabySubscriptionList>();
				for (int i = 0; i < newBabySubscriptionListArray.length(); i++) {
					JsonParser parser = SessionManager.getInstance()
							.getJsonParserUtilityInstance(ctx);
					newSubscrList.add(parser.parseJson(newBabySubscriptionListArray.get(i).toString(), NewBabySubscriptionList.class));
				}
				jsonObj.setNewBabySubscriptionList(newSubscrList);
			}
			// The response is stored in AppState whatever its status code, as long as no
			// JSONException occurred earlier.
			AppState.getInstance().setNewBabyPackageInfo(jsonObj);

		} catch (JSONException e) {
			Logger.exception("parse new baby package data" + e.getMessage());
		}
		return jsonObj;
	}

	/**
	 * Status 125 sets the timeout flag, and every other code goes to AppState.pcpStatusCode.
	 * extractPcpInfo returns member info only for status 0.
	 */
	public static List<MbrInfoJsonResp> parsePCPfromString(Context ctx,
			String jsonStr) {
		JsonParser parser = SessionManager.getInstance()
				.getJsonParserUtilityInstance(ctx);
		ProvdrRespRootNode rootObj = parser.parseJson(jsonStr,
				ProvdrRespRootNode.class);

		if (rootObj == null) {
			return null;
		}
		if (rootObj.getResponse().getStatusCode() == 125) {
			PreferenceStore prefStore = PreferenceStore.getInstance(ctx,
					"authcodePref");
			prefStore.putBoolean("isSessionTimeOut",
					true, true);
		} else {
			AppState.getInstance().pcpStatusCode = rootObj.getResponse()
					.getStatusCode();
		}
		return extractPcpInfo(rootObj);
	}

	public static List<MbrInfoJsonResp> extractPcpInfo(ProvdrRespRootNode jsonObj) {
		// Returns null for every non-zero status, including 125.
		return jsonObj.getResponse().getStatusCode() == 0 ? jsonObj
				.getResponse().getMemberInfo() : null;
	}

	/**
	 * Returns null when the response string is null, has no product object, or fails to parse as
	 * JSON. Otherwise only the product subtree is bound into SurgeryDetailProducts.
	 */
	public static SurgeryDetailProducts parseSurgeryDetailData(
			Context ctx, String response) {
		if (response == null) {
			return null;
		}
		JSONObject root = null;
		JSONObject resp = null;
		JSONObject productObj = null;
		SurgeryDetailProducts surgDetailProducts = null;
		
		try {
			root = new JSONObject(response);
			resp = root.optJSONObject("response");
			productObj = resp.optJSONObject("product");

			if (productObj != null) {
				surgDetailProducts = new SurgeryDetailProducts();
				JsonParser parser = SessionManager.getInstance()
						.getJsonParserUtilityInstance(ctx);
				// This assignment replaces the instance created just above, so the method returns
				// exactly what parseJson produces.
				surgDetailProducts = parser.parseJson(productObj.toString(),SurgeryDetailProducts.class);
			}
		} catch (JSONException e) {
			Logger.exception("parse surgery package data" + e.getMessage());
		}

		return surgDetailProducts;
	}

	/**
	 * Uses the static JsonParser.getInstance rather than the session's parser. It returns the
	 * detail only for a bound response with status 0; a failed bind, a missing response or any
	 * other status gives null.
	 */
	public static MessageDetailObj parseMessageDetails(String jsonStr,
			Context cxt) {
		JsonParser parser = JsonParser.getInstance();
		MsgDetailRespRootNode rootObj = parser.parseJson(jsonStr,
				MsgDetailRespRootNode.class);
		if (rootObj == null) {
			return null;
		}
		MessageDetailJsonResp rootMsg = rootObj.getResponse();
		if (rootMsg == null) {
			return null;
		}
		if (rootMsg.getStatusCode() == 0) {
			return rootMsg.getMessageDetail();
		}
		return null;
	}

	/**
	 * Maps input to a status code. A null string gives 20, a failed bind or missing response gives
	 * -1, and otherwise the response's own code is returned, e.g. status 0 with no message returns
	 * 125. The override is written into the bound object itself.
	 */
	public static int parseMessageDetailsStatus(String jsonStr) {
		JsonParser parser = JsonParser.getInstance();
		if (jsonStr == null) {
			return 20;
		}
		MsgDetailRespRootNode rootObj = parser.parseJson(jsonStr,
				MsgDetailRespRootNode.class);
		if (rootObj == null) {
			return -1;
		}
		BaseJsonResp rootMsg = rootObj.getResponse();
		if (rootMsg == null) {
			return -1;
		} else if (rootMsg.getMessage() == null) {
			// a response without a message is treated as a timed-out session
			rootMsg.setStatusCode(125);
		}

		return rootMsg.getStatusCode();

	}

	/**
	 * Walks userMessageHeaderList. For each entry with a messageHeaderList, it binds every header
	 * with ObjectMapper and stamps it with the entry's mrn and, when present, its relId. inboxList
	 * grows across entries and is written to the database after each non-empty entry, so a second
	 * entry's call passes the first entry's headers again too.
	 */
	public static MessageSentListWrapperObject parseMessageSentfromString(

	Context service, JSONObject jsonObj)

	{
		MessageSentListWrapperObject msgListWrapper = new MessageSentListWrapperObject();
		try {
			JSONArray userMessageHeaderListArray = jsonObj
					.optJSONArray("userMessageHeaderList");
			ObjectMapper oj = new ObjectMapper();
			MessageInboxJsonObj inboxDetails = null;
			List<MessageInboxJsonObj> inboxList = new ArrayList<MessageInboxJsonObj>();

			for (int i = 0; i < userMessageHeaderListArray.length(); i++) {
				JSONObject userMessageHeaderListArrayObj = userMessageHeaderListArray
						.getJSONObject(i);
				if (userMessageHeaderListArrayObj.has("messageHeaderList")) {
					JSONArray inboxListArray = userMessageHeaderListArrayObj
							.getJSONArray("messageHeaderList");
					if (inboxListArray.length() != 0) {
						for (int j = 0; j < inboxListArray.length(); j++) {

							inboxDetails = oj.readValue(inboxListArray
									.getJSONObject(j).toString(),
									MessageInboxJsonObj.class);
							// mrn is read with getString, so an entry without it throws. The
							// exception is caught below, and the wrapper is returned without
							// status 0 or the list being set.
							inboxDetails.setMrn(userMessageHeaderListArrayObj
									.getString("mrn"));

							if (userMessageHeaderListArrayObj.has("relId")) {
								inboxDetails.setRelId(userMessageHeaderListArrayObj
										.getString("relId"));
							}

							inboxList.add(inboxDetails);

						}
						// setting all inbox details including mrn into DB
						AppointmentQueries apptQuery = AppointmentQueries
								.getInstance(service);
						apptQuery.setSentMessageDataInDB(inboxList);
					}

				}
			}
			// Status 0 and the list are set only after every entry has been processed without an
			// exception.
			msgListWrapper.setStatusCode(0);
			msgListWrapper.setMessageArrayList(inboxList);
		} catch (Exception e) {
			Logger.info(e.getMessage());
		}

		return msgListWrapper;
	}

	/**
	 * Follows parseAlertsfromString, but without the varargs switch: a null bind gives an empty
	 * list in qa and null elsewhere, and 125 sets the timeout flag. extractRecipients then returns
	 * the list, or the qa-versus-null fallback for non-zero status.
	 */
	public static List<MessageRecipientListJsonObj> parseMessageRecipientfromString(
			Context ctx, String jsonStr) {
		JsonParser parser = SessionManager.getInstance()
				.getJsonParserUtilityInstance(ctx);
		MessageRecipientJsonRespRootNode rootObj = parser.parseJson(jsonStr,
				MessageRecipientJsonRespRootNode.class);

		if (rootObj == null) {
			if ("qa".equalsIgnoreCase(AppUtils.getEnvironment(ctx))) {
				return new ArrayList<MessageRecipientListJsonObj>();
			} else {
				return null;
			}
		}
		{
			PreferenceStore prefStore = PreferenceStore.getInstance(ctx,
					"authcodePref");
			if (rootObj.getResponse().getStatusCode() == 125) {
				prefStore.putBoolean("isSessionTimeOut",
						true, true);
			}
			return extractRecipients(rootObj, ctx);
		}
	}
}
