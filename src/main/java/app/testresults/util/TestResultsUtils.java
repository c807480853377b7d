/*
 * Static helpers for a test-results screen. They turn result text into linkified HTML for a web
 * view, and build request header maps that carry WebView cookies. They also turn reference-range
 * strings and past results into low/high maps and float arrays for a bar chart, reformat ISO-style
 * dates, and wrap Android calls for dialogs, fragments, drawables, bitmaps, analytics and
 * connectivity. Most methods stand alone, but the base URL stored by setEnvUrl is read by
 * getNonSecureInfoUrl, and the URL getters all read the map held by the TestResultSettings
 * singleton. The codes from checkReferanceRangeType (1 for "<", 2 for ">", 3 for three or more
 * tokens) match the shapes read by parseStandardRangeForLesserSymbol,
 * parseStandardRangeForGreaterSymbol and parseStandardRange.
 */
package app.testresults.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.webkit.CookieManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resource.ids.TestResultStringIds;
import analytics.AnalyticsLogger;

import sso.session.AppConfig;

import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.ttg.testresults.model.PastResultWrapperObject;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Addenda;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Transcription;

/**
 * Every member is static, and mEnvUrl is the only field, so the class keeps no other state between
 * calls.
 */
public class TestResultsUtils {

    /**
     * Stays null until setEnvUrl runs, and StringBuilder.append then writes "null", so
     * getNonSecureInfoUrl needs setEnvUrl to be called first.
     */
    public static String mEnvUrl;

    public static String addLinks(String s) {
        String convertMessageBody = convertMessageBody(s);
        StringBuilder sb = new StringBuilder("");
        String str = "";
        // convertMessageBody first turns each \n into <br/> and drops \r, and then both tag forms
        // go back to \n. This way raw line breaks and tagged ones reach the loop as the same
        // character.
        for (char c: convertMessageBody.replace("<br>", "\n").replace("<br/>", "\n").replace("epichttp", "http").toCharArray()) {
            if (c != '\t') {
                if (c != '\n') {
                    if (c != ' ') {
                        // Characters build up in str until a separator arrives, and only then is
                        // the word flushed through appendWord.
                        str = str + c;
                    } else {
                        appendWord(sb, str);
                        sb.append(" ");
                        str = "";
                    }
                } else {
                    appendWord(sb, str);
                    sb.append("<br>");
                    str = "";
                }
            } else {
                appendWord(sb, str);
                sb.append("&nbsp;");
                str = "";
            }
        }
        // The loop flushes a word only when it meets a separator, so the last word would be lost
        // without this call.
        appendWord(sb, str);

        // No raw newline is left at this point, so the second convertMessageBody pass leaves the
        // text unchanged. After it, escaped ampersands and angle brackets in the input come out as
        // plain characters in the HTML.
        return convertMessageBody(sb.toString()).replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">");
    }

    /** Appends a word, as a link when it holds an address that isn't already part of one. */
    private static void appendWord(StringBuilder sb, String str) {
        // The builder ends with `href=" ` when the word before was an existing `href="` followed
        // by a space. The address inside that attribute is then appended as it is instead of being
        // wrapped in a second anchor.
        if ((str.contains("http") || str.contains("www")) && !str.contains("href") && !sb.toString().endsWith("href=\" ")) {
            sb.append("<a href=\"" + str + "\">" + str + "</a>");
        } else {
            sb.append(str);
        }
    }

    /**
     * Hashes the input with SHA-256 and returns 64 uppercase hex characters. It returns null only
     * when the digest algorithm can't be obtained.
     */
    public static String applyHashing(String secreatecode) {
        MessageDigest sha256 = null;
        DebugLog.info("Test Results Key Applying");
        try {
            sha256 = MessageDigest.getInstance("SHA-256");
            if (sha256 != null) {
                sha256.update(secreatecode.getBytes(), 0, secreatecode.length());
                byte[] hash = sha256.digest();
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < hash.length; i++) {
                    // Each byte gives two hex digits. The high nibble comes first, and the
                    // do-while then runs once more (two_halfs goes 0 to 1) with the low nibble, so
                    // byte 0xA3 gives "a" then "3".
                    int halfbyte = (hash[i] >>> 4) & 0x0F;
                    int two_halfs = 0;
                    do {
                        if ((0 <= halfbyte) && (halfbyte <= 9))
                            hex.append((char) ('0' + halfbyte));
                        else
                            hex.append((char) ('a' + (halfbyte - 10)));
                        halfbyte = hash[i] & 0x0F;
                    } while (two_halfs++ < 1);

                }
                String ResultDataHash = hex.toString();
                DebugLog.info("Test Results Key Returning");
                // Uppercasing the hex means callers always get characters from 0-9 and A-F.
                return ResultDataHash.toUpperCase();
            }
        } catch (final NoSuchAlgorithmException e) {
            DebugLog.exception(e.getMessage());
        }
        return null;
    }

    /**
     * A header is added only when its value is non-null and non-empty, so a missing value is left
     * out instead of sent blank. headerParameters itself must be non-null.
     */
    public static Map<String, String> buildBasicHeadersForTestResult(HeaderParameters headerParameters, String testResultUrl) {

		Map<String, String> headers = new HashMap<String, String>();
		if (headerParameters.getUserAgentCategory() != null && headerParameters.getUserAgentCategory().length() > 0) {
			headers.put("X-useragentcategory", headerParameters.getUserAgentCategory());
		}
		if (headerParameters.getAndroidOsVersion() != null && headerParameters.getAndroidOsVersion().length() > 0) {
			headers.put("X-osversion", headerParameters.getAndroidOsVersion());
		}
		if (headerParameters.getUserAgentType() != null && headerParameters.getUserAgentType().length() > 0) {
			headers.put("X-useragenttype", headerParameters.getUserAgentType());
		}
		if (headerParameters.getApiKey() != null && headerParameters.getApiKey().length() > 0) {
			headers.put("X-apiKey", headerParameters.getApiKey());
		}
		if (headerParameters.getAppName() != null && headerParameters.getAppName().length() > 0) {
			headers.put("X-appName", headerParameters.getAppName());
		}
		if (headerParameters.getSsoSession() != null && headerParameters.getSsoSession().length() > 0) {
			headers.put("ssosession", headerParameters.getSsoSession());
		}
		if (headerParameters.getUserAgent() != null && headerParameters.getUserAgent().length() > 0) {
			headers.put("User-Agent", headerParameters.getUserAgent());
		}
		// The cookie header comes from the WebView cookie store for testResultUrl and is skipped
		// when the store has nothing for that URL.
		String cookie = getCookies(testResultUrl);
		if (cookie != null) {
			headers.put("Cookie", cookie);
		}
		return headers;
	}

	/**
	 * Adding the headers for Test Result History Fetching
	 */
	public static Map<String, String> buildBasicHeadersForTestResultHistoricalData(HeaderParameters headerParameters, String selectionType, String componentIds,
			String noOfResults, String testResultUrl) {

		// Builds the same seven optional headers as buildBasicHeadersForTestResult, then adds the
		// three history query values as headers.
		Map<String, String> headers = new HashMap<String, String>();
		if (headerParameters.getUserAgentCategory() != null && headerParameters.getUserAgentCategory().length() > 0) {
			headers.put("X-useragentcategory", headerParameters.getUserAgentCategory());
		}
		if (headerParameters.getAndroidOsVersion() != null && headerParameters.getAndroidOsVersion().length() > 0) {
			headers.put("X-osversion", headerParameters.getAndroidOsVersion());
		}
		if (headerParameters.getUserAgentType() != null && headerParameters.getUserAgentType().length() > 0) {
			headers.put("X-useragenttype", headerParameters.getUserAgentType());
		}
		if (headerParameters.getApiKey() != null && headerParameters.getApiKey().length() > 0) {
			headers.put("X-apiKey", headerParameters.getApiKey());
		}
		if (headerParameters.getAppName() != null && headerParameters.getAppName().length() > 0) {
			headers.put("X-appName", headerParameters.getAppName());
		}
		if (headerParameters.getSsoSession() != null && headerParameters.getSsoSession().length() > 0) {
			headers.put("ssosession", headerParameters.getSsoSession());
		}
		if (headerParameters.getUserAgent() != null && headerParameters.getUserAgent().length() > 0) {
			headers.put("User-Agent", headerParameters.getUserAgent());
		}

		// Selection type, component IDs and result count follow the same rule: they are sent only
		// when non-empty.
		if (selectionType != null && selectionType.length() > 0) {
			headers.put("X-selectionType", selectionType);
		}
		if (componentIds != null && componentIds.length() > 0) {
			headers.put("X-componentIDs", componentIds);
		}
		if (noOfResults != null && noOfResults.length() > 0) {
			headers.put("X-noOfResults", noOfResults);
		}

		String cookie = getCookies(testResultUrl);
		if (cookie != null) {
			headers.put("Cookie", cookie);
		}

		return headers;
	}

	/**
	 * Classifies a range string. Null, empty or "null" gives 0, any "<" gives 1, any ">" gives 2,
	 * and more than two space-separated tokens gives 3, so "3.5 - 5.0" gives 3 and "> 60" gives 2.
	 * A single number such as "7" also falls through to 0.
	 */
	public static int checkReferanceRangeType(String referance_range) {
		if ("".equalsIgnoreCase(handleStrNull(referance_range))) {
			return 0;
		} else if (referance_range.contains("<") || referance_range.startsWith("<")) {
			return 1;
		} else if (referance_range.contains(">")) {
			return 2;
		} else if (referance_range.split(" ").length > 2) {
			return 3;
		}
		return 0;
	}

	/**
	 * This method is used to construct the summary from the addenda value. Then return it to summary object
	 */
	public static String constructSummaryFromAddenda(List<Addenda> addenda) {
		// Entries are joined with no separators, each as text, then signer name, then date. A
		// missing signer is skipped, but each entry needs a non-null date string, because
		// getDate_MMMMdyyyy splits it before its parse-error handling.
		StringBuilder strAddendaBuilder = new StringBuilder();
		if (addenda != null && addenda.size() > 0) {
			for (int i = 0; i < addenda.size(); i++) {
				strAddendaBuilder.append(handleStrNull(addenda.get(i).getText()));
				if (addenda.get(i).getSignedBy() != null)
					strAddendaBuilder.append(handleStrNull(addenda.get(i).getSignedBy().getName()));
				strAddendaBuilder.append(handleStrNull(TestResultsUtils.getDate_MMMMdyyyy(addenda.get(i).getDateTime())));
			}
		}
		return strAddendaBuilder.toString();
	}

	/**
	 * This method is used to construct the summary from the inpression value. Then return it to summary object
	 */
	public static String constructSummaryFromImpression(String inpression) {
		StringBuilder strImpressionbuilder = new StringBuilder();
		// A null impression, or the literal text "null", gives an empty summary.
		if (inpression != null) {
			strImpressionbuilder.append(handleStrNull(inpression));
		}
		return strImpressionbuilder.toString();
	}

	/**
	 * This method is used to construct the summary from the narrative value. Then return it to summary object
	 */
	public static String constructSummaryFromNarrative(String narrative) {
		StringBuilder strNarrativeBuilder = new StringBuilder();
		// Same rule as the impression summary: null or "null" gives "".
		if (narrative != null)
			strNarrativeBuilder.append(handleStrNull(narrative));
		return strNarrativeBuilder.toString();
	}

	/**
	 * This method is used to construct the summary from the Transcription value. Then return it to summary object
	 */
	public static String constructSummaryFromTranscription(final List<Transcription> transcription) {
		StringBuilder strTranscriptionBuilder = new StringBuilder();
		// A null or empty list gives "". Otherwise each transcription's text is concatenated in
		// list order, with null texts skipped as "".
		if (transcription != null && !"".equalsIgnoreCase(handleStrNull(transcription.toString())) && transcription.size() > 0) {
			for (int i = 0; i < transcription.size(); i++) {
				strTranscriptionBuilder.append(handleStrNull(transcription.get(i).getText()));
			}
		}
		return strTranscriptionBuilder.toString();
	}

	
	/**
	 * Replaces \n before removing \r, so a "\r\n" pair ends up as a single "<br/>". The input must
	 * be non-null.
	 */
	public static String convertMessageBody(final String bodyInput) {
        String convertedLineString = bodyInput;
        convertedLineString = convertedLineString.replaceAll("\n", "<br/>");
        convertedLineString = convertedLineString.replaceAll("\r", "");
        return convertedLineString;
    }

	/**
	 * Turns a dp size into pixels by multiplying by the screen density and rounding. For example,
	 * 16 at density 2.0 gives 16*2+0.5 = 32.5, cast to 32.
	 */
	public static int convertToDp(int sizeInDp, Context context) {
		float scale = context.getResources().getDisplayMetrics().density;
		int dpAsPixels = (int) (sizeInDp * scale + 0.5f);
		return dpAsPixels;
	}

	/**
	 * THis method is used for extracting the unit from the graph ref string for a particular test results bar
	 * 
	 * @return unit
	 */
	public static String extractUnitFromRefRange(final String ref_Range) {
		// Returns the fourth space-separated token, so "3.5 - 5.0 mg/dL" gives "mg/dL". A range
		// with fewer than four tokens gives null.
		final String[] rangeValues = ref_Range.split(" ");
		String unit = null;
		if (rangeValues.length > 3) {
			unit = rangeValues[3];
		}
		return unit;
	}

	/**
	 * This method is used to fill the x values for the bar chart. It can take any size based on passed size of array.
	 * 
	 * @return xaxisArrayValues
	 */
	public static float[] fillXAxisArray(ArrayList<PastResultWrapperObject> pastResultWrapperObjects) {
		// Places the bars 10 units apart in list order, so three results give {0, 10, 20}. A null
		// or empty list gives null.
		if (pastResultWrapperObjects != null && pastResultWrapperObjects.size() > 0) {
			float[] xaxisArrayValues = new float[pastResultWrapperObjects.size()];
			for (int i = 0; i < pastResultWrapperObjects.size(); i++) {
				xaxisArrayValues[i] = (float) i * 10;
			}
			return xaxisArrayValues;
		}
		return null;
	}

	/**
	 * This method is used to fill the y values for the bar chart. It can take any size based on passed size of array.
	 */
	public static float[] fillYAxisArray(ArrayList<PastResultWrapperObject> pastResultWrapperObjects) {
		if (pastResultWrapperObjects != null && pastResultWrapperObjects.size() > 0) {
			float[] xaxisArrayValues = new float[pastResultWrapperObjects.size()];
			for (int i = 0; i < pastResultWrapperObjects.size(); i++) {
				// Commas are removed and a null-like value becomes "0", so "1,250" parses to
				// 1250.0. getValue must be non-null, because replace runs before the null check,
				// and text such as "<5" makes Float.valueOf throw NumberFormatException.
				xaxisArrayValues[i] = Float.valueOf(handleStrNullForFloatValue(pastResultWrapperObjects.get(i).getValue().replace(",", "")));
			}
			return xaxisArrayValues;
		}
		return null;
	}

	/**
	 * This method is parsing the values from the ref range string and creating a hashmap with high and low tag
	 */
    public static HashMap<String, Float> parseStandardRange(String fref) {
		// Reads tokens 0 and 2 as low and high after removing commas, so "1,000 - 2,000" gives low
		// 1000 and high 2000. Fewer than three tokens gives null, and non-numeric tokens throw
		// NumberFormatException.
		final String[] referenceRangeValues = fref.replace(",", "").split(" ");
		final HashMap<String, Float> highLowRangeMap = new HashMap<String, Float>();
		if (referenceRangeValues.length > 2) {
			highLowRangeMap.put("low", Float.parseFloat(referenceRangeValues[0]));
			highLowRangeMap.put("high", Float.parseFloat(referenceRangeValues[2]));
			return highLowRangeMap;
		}
		return null;
	}

	/**
	 * This method is used to fill the high low range from the greater comparator symbol
	 */
    public static HashMap<String, Float> parseStandardRangeForGreaterSymbol(String ref_Range, float[] xaxisArrayValues) {
		final HashMap<String, Float> highLowRangeMap = new HashMap<String, Float>();
		// Keeps only digits and dots, so "> 60" becomes "60". The array passed in must be
		// non-empty, because its last element is read below.
		String referenceRange = ref_Range.replaceAll("[^\\d.]", "");
		// If Reference range value present, then make it the low reference range
		if (referenceRange.length() > 0) {
			// If the new high range is less then the previous highest value, put
			// the previous heights result in the place of new high value
			if (xaxisArrayValues[xaxisArrayValues.length - 1] > Float.parseFloat(referenceRange)) {
				highLowRangeMap.put("low", Float.parseFloat(referenceRange));// newreference range
				highLowRangeMap.put("high", xaxisArrayValues[xaxisArrayValues.length - 1]);
			} else {// +20%
                // The threshold is at least the last value, so the band runs from the threshold to
                // 20% above it. For "> 60" with a last value of 50, the band is 60 to 72, while a
                // last value of 75 takes the branch above and gives 60 to 75.
                float low = Float.parseFloat(referenceRange);
				float percentCalculation = ((low / 100) * 20);
				highLowRangeMap.put("low", Float.parseFloat(referenceRange));// newreference range
				highLowRangeMap.put("high", Float.parseFloat(referenceRange) + percentCalculation);
			}
		} else {
			// No number in the range, so no band, as parseStandardRange gives for an unreadable range
			return null;
		}
		return highLowRangeMap;
	}

	/**
	 * This method is used to fill the high low range from the lesser comparator symbol
	 */
	public static HashMap<String, Float> parseStandardRangeForLesserSymbol(String ref_Range) {
		// If Reference range value present, then make it as a high reference
		// range
		final HashMap<String, Float> highLowRangeMap = new HashMap<String, Float>();
		// Keeps only digits and dots, so "< 5.5" gives a band from 0 to 5.5.
		String referenceRange = ref_Range.replace(",", "").replaceAll("[^\\d.]", "");

		if (referenceRange.length() > 0) {
			// Zero always a low reference range, as it dont have at the all the
			// low value
			highLowRangeMap.put("low", 0f);
			highLowRangeMap.put("high", Float.parseFloat(referenceRange));
		} else {
			// No number in the range, so no band, as parseStandardRange gives for an unreadable range
			return null;
		}
		return highLowRangeMap;
	}

	/**
	 * Shows a one-button error dialog whose title, message and button text come from string
	 * resources. The button only dismisses the dialog, and the last two arguments are passed as
	 * null.
	 */
	public static void showErrorDialog(final Context context) {
        new ConfirmDialog(context, context.getResources().getString(TestResultStringIds.error_title),
                context.getResources().getString(TestResultStringIds.alert_error_app_profile),
                context.getResources().getString(TestResultStringIds.ok_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, null, null).showDialog();
	}

    /**
     * Falls back to 1 when the package manager can't find this package, so callers always get a
     * number.
     */
    public static int getAppVersionCode(Context ctx) {
        int appVersionCode = 1;
        try {
            PackageInfo packageInfo = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            appVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            DebugLog.exception(ex.getMessage());
        }
        return appVersionCode;
    }

    /**
     * Returns null when the settings map is missing, or when the key is absent or its value is
     * null, blank or "null". Otherwise it returns the stored value.
     */
    public static String getKeyValueFromConFigMapAppProfile(final String KEY) {

        final Map<String, String> configmap = TestResultSettings.getInstance().getTestResultUrls();
        if (configmap == null) {
            return null;
        }
        if (configmap!=null && (!configmap.containsKey(KEY) || configmap.get(KEY) == null || isEmpty(configmap.get(KEY))) ) {
            return null;
        }
        return TestResultSettings.getInstance().getTestResultUrls().get(KEY);
    }
    /**
     * Maps null, "" and "null" in any letter case to "". Whitespace-only strings pass through
     * unchanged.
     */
    public static String handleStrNull(String value) {
        if (value == null || value.length() <= 0 || "null".equalsIgnoreCase(value)) {
            value = "";
        }
        return value;
    }

    /**
     * Same test as handleStrNull, but returns "0" so the result can be fed straight into a float
     * parse.
     */
    public static String handleStrNullForFloatValue(String value) {
        if (value == null || value.length() <= 0 || "null".equalsIgnoreCase(value)) {
            value = "0";
        }
        return value;
    }

    /**
     * Unlike handleStrNull, whitespace-only strings also count as empty here.
     */
    public static boolean isEmpty(String value) {
        return value == null || "".equals(value) || "null".equalsIgnoreCase(value) || value.trim().length() == 0;
    }

    /**
     * Gives one label per past result, in the same order and count as the list, so the labels line
     * up with fillXAxisArray and fillYAxisArray. A null or empty list gives null.
     */
    public static ArrayList<String> getPastResultYearsArray(ArrayList<PastResultWrapperObject> pastResultWrapperObjects) {
        if (pastResultWrapperObjects != null && pastResultWrapperObjects.size() > 0) {
            ArrayList<String> xaxisArrayValues = new ArrayList<String>();
            for (int i = 0; i < pastResultWrapperObjects.size(); i++) {
                if (handleStrNull(pastResultWrapperObjects.get(i).getDate()).equalsIgnoreCase("")) {
                    xaxisArrayValues.add("NA");
                } else {
                    String inputPattern = "yyyy-MM-dd";
                    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                    Date date;
                    String str = null;
                    try {
                        // Only the date part before "T" is parsed, so "2021-03-15T10:00:00"
                        // becomes the label "3/2021". An unparseable date gets "NA", like an empty
                        // date does.
                        String rawdate = pastResultWrapperObjects.get(i).getDate().split("T")[0];
                        date = inputFormat.parse(rawdate);
                        inputFormat = new SimpleDateFormat("M/yyyy");
                        str = inputFormat.format(date);
                    } catch (ParseException e) {
                        DebugLog.exception(e.getMessage());
                        str = "NA";
                    }
                    
                    xaxisArrayValues.add(str);
                }
            }
            return xaxisArrayValues;
        }
        return null;
    }

    /**
     * Keeps the part before "T" and reformats it, so "2020-07-04T08:30:00" gives "7/4/2020". A
     * parse failure gives "", while a null input throws before the try can catch anything.
     */
    public static String getDate_MMMMdyyyy(String strUnformattedDate) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "M/d/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date;
        String str = null;
        try {
            String rawdate = strUnformattedDate.split("T")[0];
            date = inputFormat.parse(rawdate);
            str = outputFormat.format(date);

        } catch (ParseException e) {
            DebugLog.exception(e.getMessage());
            return "";
        }

        return str;
    }

    /**
     * Needs the full "T" and seconds part, so "2020-07-04T14:05:00" gives "7/4/2020 02:05 PM" in
     * an English locale. Text after the seconds is ignored, and a failure gives "".
     */
    public static String getDate_MMMMdyyyy_With_Time(String strUnformattedDate) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        String outputPattern = "M/d/yyyy hh:mm aa";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date;
        String str = null;
        try {
            date = inputFormat.parse(strUnformattedDate);
            str = outputFormat.format(date);

        } catch (ParseException e) {
            DebugLog.exception(e.getMessage());
            return "";
        }

        return str;
    }

    /**
     * An already added fragment is shown again with no back-stack entry. Otherwise it replaces the
     * container's content and is put on the back stack, so Back returns to the previous screen.
     * The transaction is committed here and must not be committed again by the caller.
     */
    public static void launchInfoFragment(int fragmentContainerId, FragmentTransaction transaction, Fragment fragment) {

        if (fragment.isAdded()) {
            transaction.show(fragment);
            transaction.commit();
        } else {
            transaction.replace(fragmentContainerId, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Each value is added only when non-empty. The keys here are plain names, unlike the X-
     * prefixed request headers.
     */
    public static Map<String, String> getTestResultsInfoHeaders(String os, String osVersion, String useragentType, String appVersion, String appId) {
        Map<String, String> headers = new HashMap<String, String>();

        if (os != null && os.length() > 0) {
            headers.put("os", os);
        }

        if (appId != null && appId.length() > 0) {
            headers.put("appId", appId);
        }
        if (appVersion != null && appVersion.length() > 0) {
            headers.put("appVersion", appVersion);
        }
        if (osVersion != null && osVersion.length() > 0) {
            headers.put("osVersion", osVersion);
        }

        if (useragentType != null && useragentType.length() > 0) {
            headers.put("useragentType", useragentType);
        }
        return headers;
    }

    /**
     * Looks for a file named "user_" plus mrn plus ".jpg" and returns null when it doesn't exist.
     */
    public static Bitmap getUserPhotoFromMRN(Context context, String directoryPath, String mrn) {
        if (new File(directoryPath, "user_" + mrn + ".jpg").exists()) {
            return loadBitMapFromFile(context, "user_" + mrn + ".jpg");
        }
        return null;
    }

    /**
     * From Android M onward it loads through ContextCompat, and older devices use the
     * single-argument Resources.getDrawable.
     */
    public static Drawable getDrawableWrapper(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getDrawable(context, id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    /**
     * True only when the given FragmentManager is null.
     */
    public static boolean isFragmentManagerNull(FragmentManager FragmentManager, Context ctx) {
        return null == FragmentManager;
    }

    /**
     * Matches ignoring case and trims each array entry, but not testCode, so " ABC " matches "abc"
     * while a padded testCode does not. An empty array gives false.
     */
    public static boolean findWordInStringArray(String[] loincVal, String testCode) {
        for (final String code : loincVal) {
            if (testCode.equalsIgnoreCase(code.trim())) {
                return true;
            }
        }
        return false;
    }


    /**
     * mutate() gives this icon its own drawable state, so the color filter doesn't tint other
     * places that share the same icon.
     */
    public static void menuIconColor(MenuItem item, int color) {
        Drawable drawable = item.getIcon();
        if (drawable != null) {
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Uses legacy mode on Android N and later, and the older one-argument call below N, so both
     * produce the same spans.
     */
    @SuppressWarnings("deprecation")
    public static Spanned formatHtmlText(final String textToFormat) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(textToFormat, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(textToFormat);
        }
        return result;
    }




    /**
     * A null or empty body skips linkifying and becomes "". Other text is linkified, trimmed and
     * placed inside a fixed HTML page that loads the Roboto font from the app's assets.
     */
    public static String setMessageBody(String messagBody) {
        messagBody = (messagBody != null && messagBody.length() > 0) ? addLinks(messagBody) : messagBody;
        messagBody = messagBody != null ? messagBody.trim() : "";
        String renderHTMLWrapper = "<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"en-US\"><head><meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\"><title>Sample Health</title><style \"word-wrap: break-word; type=\"text/css\"> body {width:100%;height: 100%;margin: 0px;padding: 0px;text-align: justify;} @font-face{font-family: robotoregular;src: url(\"file:///android_asset/fonts/Roboto-Regular.ttf\")}*{ font-family: robotoregular; font-size: 13pt;} </style></head><pre style=\"word-wrap: break-word; white-space: pre-wrap;\"><body style=\"text-align: justify;\"><font color=\"#555555\" face=\"roboto-medium\">" + messagBody + "</font></body></pre> </html>";
        return renderHTMLWrapper;
    }

    /**
     * Reads the file from the app's private files directory. It returns null when the file is
     * missing or can't be decoded, and the stream is closed in finally on both paths.
     */
    public static Bitmap loadBitMapFromFile(Context context, String fileName) {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = context.openFileInput(fileName);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            DebugLog.exception(e.getMessage());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    DebugLog.exception(e.getMessage());
                }
            }
        }
        return bitmap;
    }

    /**
     * True only when the installed version code is greater than the fixed threshold parsed here.
     */
    public static boolean showTheTestPanelHeader(Context ctx) {
        boolean showPanelName = false;
        try {
            int currentappVersion = getAppVersionCode(ctx);
            if (currentappVersion > Integer.parseInt("50600")) {
                showPanelName = true;
            }
        } catch (final NumberFormatException e) {
            DebugLog.exception(e.getMessage());
        }
        return showPanelName;
    }

    /**
     * Crops the bitmap to a circle. It paints an opaque circle of radius width/2 - 2, then draws
     * the image with SRC_IN so only the pixels under the circle stay. A 100x100 image keeps a
     * circle of radius 48 with a transparent 2-pixel edge.
     */
    public static Bitmap getRoundedRectBitmap(Bitmap bitmap) {
        Bitmap result = null;
        result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap
                        .getHeight() / 2,
                bitmap.getWidth() / 2 - 2, paint);
        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return result;
    }

    //Generate the device-specific secret key
    public  static  String getSHASecretKey(Context context)
    {
        // Joins manufacturer, model and ANDROID_ID, using an empty ID when it is null, and hashes
        // the result with applyHashing. The key therefore stays the same for as long as those
        // three values do.
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String deviceName = Build.MODEL;
        String deviceNameOfManufacturer = Build.MANUFACTURER;

        String secreatecode = "";

        // device manufacturer name
        secreatecode = secreatecode + deviceNameOfManufacturer;

        // device name
        secreatecode = secreatecode + deviceName;

        // Android id
        if (null == android_id) {
            android_id = "";
            secreatecode = secreatecode + android_id;
        } else {
            secreatecode = secreatecode + android_id;
        }

        // Hash to get the secret key
        String ResultDataHash = applyHashing(secreatecode);

        return ResultDataHash;
    }

    /**
     * Builds "<status> - <correlation id>", using "N/A" when the id is empty, so 500 with "abc"
     * gives "500 - abc".
     */
    public static void logFailureEvent(String headerCorrelationId, int statusCode, Context context, AnalyticsLogger analyticsLogger, String analyticsKey) {
        StringBuilder failureKey = new StringBuilder();
        failureKey.append(statusCode);
        failureKey.append(" - ");
        failureKey.append(isEmpty(headerCorrelationId) ? "N/A" : headerCorrelationId);
        Bundle bundle = new Bundle();
        // Values longer than 99 characters are split into chunks. These go under
        // Failure_CorrelationID, then Failure_CorrelationID1, Failure_CorrelationID2 and so on, so
        // 250 characters give three parameters of 99, 99 and 52.
        if (failureKey.length() > 99) {
            List<String> splittedParams = splitParamValue(failureKey.toString());
            bundle.putString("Failure_CorrelationID", splittedParams.get(0));
            for (int i = 1; i < splittedParams.size(); i++) {
                final String paramNameNode = "Failure_CorrelationID" + i;
                bundle.putString(paramNameNode, splittedParams.get(i));
            }
        } else {
            bundle.putString("Failure_CorrelationID", failureKey.toString());
        }

        analyticsLogger.logEventWithBundle(context, analyticsKey, bundle);
    }

    public static List<String> splitParamValue(String value) {
        // The capacity is the number of 99-character chunks, rounded up, so 250 gives (250+98)/99
        // = 3. An empty string gives an empty list.
        List<String> splittedparam = new ArrayList<>((value.length() + 99 - 1) / 99);
        for (int start = 0; start < value.length(); start += 99) {
            splittedparam.add(value.substring(start, Math.min(value.length(), start + 99)));
        }
        return splittedparam;
    }

    /**
     * Splits by regular expression, and String.split drops trailing empty strings, so "a,b,," with
     * "," gives two items.
     */
    public static String[] splitString(String value, String regex) {
        return value.split(regex);
    }

	public static String getmEnvUrl() {
		return mEnvUrl;
	}

	public static boolean isValidNumeric(String value) {
		try {
			// Keeps only digits and dots before parsing, so "12 mg" gives "12" and is valid. "abc"
			// becomes "" and "1.2.3" can't parse, so both give false, and value must be non-null.
			String formatedValue = value.replaceAll("[^\\d.]", "").trim();

			Float.parseFloat(formatedValue);

		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	/**
	 * Returns true only when there is an active network and it reports as connected. A missing
	 * connectivity service counts as offline.
	 */
	public static boolean isNetworkAvailable(Context con) {
		ConnectivityManager cm = (ConnectivityManager)con.getSystemService(con.CONNECTIVITY_SERVICE);
		NetworkInfo info = null;
		if (cm != null) {
			info = cm.getActiveNetworkInfo();
		}
		if (info == null || !info.isConnected()) {
			return false;
		}
		return true;

	}

    /**
     * Gets the cookies for the given URL, with the keep-alive cookie domain appended.
     *
     * @param cookieUrl
     */
    public static String getCookies(String cookieUrl) {
        // Reads the WebView cookies for the URL and appends "; domain=" plus the keep-alive cookie
        // domain from the app configuration. It returns null when no cookies exist for the URL.
        String cookie = CookieManager.getInstance().getCookie(cookieUrl);
        if (cookie != null) {
            String kalCommonCookieDomain = AppConfig.getInstance().getConfigListParams().get("keepAliveCookieDomain");
            cookie = cookie + "; domain=" + kalCommonCookieDomain;
            return cookie;

        }
        return null;
    }

	/*
	 * Returns the summary URL from the configured test result URLs
	 */

	public static String getTestResultSummaryUrl() {

		// Unlike getKeyValueFromConFigMapAppProfile, there is no null check here, so the settings
		// map must already be loaded. A missing key gives null.
		return TestResultSettings.getInstance().getTestResultUrls().get("kpTestResultsSummaryUrl");
	}

	/*
	 * Returns the history URL from the configured test result URLs
	 */

	public static String getTestResultHistoryUrl() {
		// Reads the history URL from the settings map, under the same loaded-map precondition as
		// the summary URL.
		return TestResultSettings.getInstance().getTestResultUrls().get("kpTestResultsHistoryUrl");

	}

	public static String prepareTestResult_UrlDetail() {
		// Reads the details URL from the settings map, under the same loaded-map precondition.
		return TestResultSettings.getInstance().getTestResultUrls().get("kpTestResultsDetailsUrl");
	}

	public static String getNonSecureInfoUrl() {

		// Appends the information-content path to the base URL that setEnvUrl stored.
		StringBuilder builder = new StringBuilder();
		builder.append(getmEnvUrl());
		builder.append("/testresults/informationcontent");
		return builder.toString();

	}

	public static void setEnvUrl(String url) {
		// Updates the single static base URL shared by every caller of getNonSecureInfoUrl.
		mEnvUrl = url;
		DebugLog.info("base url " + mEnvUrl);
	}

	public static Typeface setFontStyle(Context context, String FontStyle) {
		// Loads the font from the "font/" assets folder, so FontStyle must include the file
		// extension. A missing asset makes Typeface.createFromAsset throw.
		return Typeface.createFromAsset(context.getAssets(), "font/" + FontStyle);
	}
}
