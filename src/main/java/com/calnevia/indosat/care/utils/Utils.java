/*
 * Static helpers for an Android app that keep no state of their own. They reshape Indonesian phone
 * numbers among +62, 62, 0 and bare forms, and scale byte counts into KB to TB labels. They format
 * rupiah amounts with dot grouping and comma decimals through fetchDecimalformatter, which the
 * amount and price methods call before adding the rp or points label and a RelativeSizeSpan. They
 * also read org.json and Bundle values with empty or default fallbacks, tint and size compound
 * drawables, and read language, line and URL values from AppPreferences, GlobalSettings and
 * AppSettings. Many methods catch any Exception, log it through TraceUtils and return the input or
 * an empty value instead of throwing.
 */
package com.calnevia.indosat.care.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.selvifen.common.ODPRC4;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils
{

	/**
	 * Blank test used across the file: null, whitespace only (all \s removed before checking
	 * length), or the literal text null in any case all count as empty, so " \t" and "NULL" both
	 * give true.
	 */
	public static boolean isNullOrEmpty(String str)
	{
		return str == null || str.replaceAll("\\s+", "").isEmpty() || str.equalsIgnoreCase("null");
	}

	/**
	 * Normalizes a number to +62 form by stripping one leading plus, then one leading zero, then
	 * prefixing as needed: "+0812" becomes "0812", then "812", then "+62812", and "6281" becomes
	 * "+6281". Null or empty input comes back unchanged.
	 */
	public static String getMsisdnPlus62Appended(String msisdn)
	{
		if (!TextUtils.isEmpty(msisdn))
		{
			String localmsisdn = msisdn;
			if (localmsisdn.startsWith("+"))
			{
				localmsisdn = localmsisdn.replaceFirst("\\+", "");
			}
			if (localmsisdn.startsWith("0"))
			{
				localmsisdn = localmsisdn.replaceFirst("0", "");
			}
			if (!localmsisdn.startsWith("62"))
			{
				// if msisdn not starts with 62 then add a plus 62 in front of msisdn
				localmsisdn = "+62" + localmsisdn;
			}
			// Can match only when the branch above did not run, because that branch leaves a
			// leading plus; so exactly one of the two prefixes is added.
			if (localmsisdn.startsWith("62"))
			{
				// if msisdn starts with 62 then add a plus in front of msisdn
				localmsisdn = "+" + localmsisdn;
			}
			return localmsisdn;

		} else
			return msisdn;
	}

	/**
	 * Same normalization as getMsisdnPlus62Appended but with a space after the country code:
	 * "08123" gives "+62 8123" and "628123" gives "+62 8123". Any exception is logged and the
	 * input is returned.
	 */
	public static String getMsisdnPlus62SpaceAppended(String msisdn)
	{
		try
		{
			if (!TextUtils.isEmpty(msisdn))
			{
				String localmsisdn = msisdn;
				if (localmsisdn.startsWith("+"))
				{
					localmsisdn = localmsisdn.replaceFirst("\\+", "");
				}
				if (localmsisdn.startsWith("0"))
				{
					localmsisdn = localmsisdn.replaceFirst("0", "");
				}
				if (!localmsisdn.startsWith("62"))
				{
					// if msisdn not starts with 62 then add a plus 62 in front of msisdn
					localmsisdn = "+62 " + localmsisdn;
				}
				if (localmsisdn.startsWith("62"))
				{
					// if msisdn starts with 62 then separate the country code with a space and add a plus in front
					localmsisdn = localmsisdn.replaceFirst("^(.{2})", "$1 ");
					localmsisdn = "+" + localmsisdn;
				}
				return localmsisdn;

			} else
				return msisdn;
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return msisdn;
	}

	/**
	 * Converts to local 0 form: "+628123" loses the plus, then the 62, then gains a 0, giving
	 * "08123"; input already starting with 0 keeps it. Only the first occurrence of 62 is removed,
	 * and the startsWith check ensures that occurrence is at the front.
	 */
	public static String getMsisdnWithZeroPrefix(String msisdn)
	{
		if (!TextUtils.isEmpty(msisdn))
		{
			String localmsisdn = msisdn;
			if (localmsisdn.startsWith("+"))
			{
				localmsisdn = localmsisdn.replaceFirst("\\+", "");
			}
			if (localmsisdn.startsWith("62"))
			{
				localmsisdn = localmsisdn.replaceFirst("62", "");
			}
			if (!localmsisdn.startsWith("0"))
			{
				localmsisdn = "0" + localmsisdn;
			}
			return localmsisdn;

		} else
			return msisdn;
	}

	/**
	 * Strips the known prefixes in order plus, zero, 62, leaving the subscriber digits: "+6281"
	 * and "081" both give "81".
	 */
	public static String getMsisdnWithNoPrefix(String msisdn)
	{
		if (!TextUtils.isEmpty(msisdn))
		{
			String localmsisdn = msisdn;
			if (localmsisdn.startsWith("+"))
			{
				localmsisdn = localmsisdn.replaceFirst("\\+", "");
			}
			if (localmsisdn.startsWith("0"))
			{
				localmsisdn = localmsisdn.replaceFirst("0", "");
			}
			if (localmsisdn.startsWith("62"))
			{
				localmsisdn = localmsisdn.replaceFirst("62", "");
			}
			return localmsisdn;

		} else
			return msisdn;
	}

	/**
	 * Builds 62 form without a plus: "+0812" goes to "0812", then "812", then "62812"; "62812" is
	 * kept as is.
	 */
	public static String getMsisdn62Appended(String msisdn)
	{
		if (!TextUtils.isEmpty(msisdn))
		{
			String localmsisdn = msisdn;
			if (localmsisdn.startsWith("+"))
			{
				localmsisdn = localmsisdn.replaceFirst("\\+", "");
			}
			if (localmsisdn.startsWith("0"))
			{
				localmsisdn = localmsisdn.replaceFirst("0", "");
			}
			if (!localmsisdn.startsWith("62"))
			{
				localmsisdn = "62" + localmsisdn;
			}
			return localmsisdn;

		} else
			return msisdn;
	}

	/**
	 * Only prepends 0, and only when the text starts with neither 0 nor 62, so "812" gives "0812"
	 * and "62812" stays unchanged; no prefix is stripped.
	 */
	public static String getMsisdnZeroAppended(String msisdn)
	{
		String localmsisdn = msisdn;
		if (!TextUtils.isEmpty(msisdn))
		{
			if (!localmsisdn.startsWith("0") && !localmsisdn.startsWith("62"))
			{
				localmsisdn = "0" + localmsisdn;
			}
			return localmsisdn;
		} else
			return msisdn;
	}

	/**
	 * Returns only the unit label the amount would be shown in, after the same 1024-step cascade
	 * convertBytesToReadableFormat uses. Each step runs only if the unit reached so far matches,
	 * so 2,097,152 with "bytes" becomes 2048 KB, then 2 MB, and "MB" is returned. An unknown unit
	 * comes back unchanged, and any exception returns the unit passed in.
	 */
	public static String getDataUnitString(long bytes, String unit)
	{
		try
		{
			String localUnit = unit;
			double kb = bytes;

			if (localUnit.equalsIgnoreCase("bytes") || localUnit.equalsIgnoreCase("b"))
			{
				if (bytes >= 1024)
				{
					kb = bytes / (double) 1024;
					localUnit = "KB";
				}

			}
			if (localUnit.equalsIgnoreCase("KB"))
			{
				if (kb >= 1024)
				{
					kb = kb / (double) 1024;
					localUnit = "MB";
				}
			}
			if (localUnit.equalsIgnoreCase("MB"))
			{
				if (kb >= 1024)
				{
					kb = kb / (double) 1024;
					localUnit = "GB";
				}
			}
			if (localUnit.equalsIgnoreCase("GB"))
			{
				// No division here because only the label is returned; the GB to TB step just
				// renames.
				if (kb >= 1024)
				{
					localUnit = "TB";
				}
			}
			return localUnit;
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return unit;
	}

	/**
	 * Scales a quantity up through B, KB, MB, GB and TB while it is at least 1024, then formats it
	 * with at most one decimal and the unit appended with no space. For example, 1,572,864 bytes
	 * gives 1536 KB, then 1.5 MB, so "1.5MB"; 500 with "MB" stays "500MB". A unit outside the
	 * chain is printed unscaled after the number, and with no exception handling a null unit
	 * throws.
	 */
	public static String convertBytesToReadableFormat(long bytes, String unit)
	{
		String localUnit = unit;
		double kb = bytes;

		if (localUnit.equalsIgnoreCase("bytes") || localUnit.equalsIgnoreCase("b"))
		{
			if (bytes >= 1024)
			{
				kb = bytes / (double) 1024;
				localUnit = "KB";
			}

		}
		if (localUnit.equalsIgnoreCase("KB"))
		{
			if (kb >= 1024)
			{
				kb = kb / (double) 1024;
				localUnit = "MB";
			}
		}
		if (localUnit.equalsIgnoreCase("MB"))
		{
			if (kb >= 1024)
			{
				kb = kb / (double) 1024;
				localUnit = "GB";
			}
		}
		if (localUnit.equalsIgnoreCase("GB"))
		{
			if (kb >= 1024)
			{
				kb = kb / (double) 1024;
				localUnit = "TB";
			}
		}

		// The English locale fixes the decimal separator to a dot whatever the device locale, and
		// "#.#" drops a trailing zero, so 2.0 prints as "2".
		DecimalFormat myFormatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
		myFormatter.applyPattern("#.#");
		String output = myFormatter.format(kb) + localUnit;

		return output;
	}

	/**
	 * Keeps only ASCII letters, so "1.5MB" gives "MB"; blank input gives "".
	 */
	public static String extractNonNumericString(String text)
	{
		try
		{
			if (isNullOrEmpty(text))
			{
				return "";
			}
			return text.replaceAll("[^a-zA-Z]+", "");
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return text;
	}

	/**
	 * Keeps digits and dots, so "1.5MB" gives "1.5"; commas and minus signs are dropped too.
	 */
	public static String extractNumericString(String text)
	{
		try
		{
			if (isNullOrEmpty(text))
			{
				return "";
			}
			return text.replaceAll("[^\\d.]", "");
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return text;
	}

	/**
	 * Blank input is rejected here before TextUtils.isDigitsOnly sees it, so an empty or
	 * whitespace-only string gives false.
	 */
	public static boolean isDigitsOnly(String str)
	{
		if (isNullOrEmpty(str))
		{
			return false;
		}
		return TextUtils.isDigitsOnly(str);
	}

	/**
	 * Parses with one pattern and prints with another, both in the device default locale; a string
	 * that does not match currentFormat throws ParseException to the caller.
	 */
	public static String formatDate(String dateStr, String currentFormat, String newFormat)
					throws ParseException
	{
		SimpleDateFormat sdf = new SimpleDateFormat(currentFormat);
		Date testDate = sdf.parse(dateStr);
		sdf = new SimpleDateFormat(newFormat);

		String newFormatString = sdf.format(testDate);
		return newFormatString;
	}

	/**
	 * SphericalUtil returns the great-circle distance in meters, so the division gives kilometers;
	 * any failure is logged and reported as 0.
	 */
	public static double getDistanceBetween2LatLongs(double lat1, double long1, double lat2,
													 double long2)
	{
		try
		{
			LatLng l1 = new LatLng(lat1, long1);
			LatLng l2 = new LatLng(lat2, long2);

			double distance = SphericalUtil.computeDistanceBetween(l1, l2);

			return distance / 1000;
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return 0;
	}

	/**
	 * Gives the discount as a percent of the original, so original 50000 and discount 10000 give
	 * 20.0; an original of exactly zero returns 0.0 rather than dividing.
	 */
	public static double getDisCountPercentage(double original, double discount)
	{
		if (original == 0.0)
		{
			return 0.0;
		}
		return discount * 100 / original;
	}

	/**
	 * Going through Double.toString makes BigDecimal start from the shortest decimal text of the
	 * double, so 2.675 rounds HALF_UP to 2.68. Negative places round to tens, hundreds and so on.
	 * NaN or infinity throws inside, is logged, and the value comes back unrounded.
	 */
	public static double roundDouble(double value, int places)
	{
		try
		{
			return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return value;
	}

	/**
	 * Formats with at most two decimals in the default locale, then turns a comma decimal
	 * separator into a dot so Float.parseFloat can read it back: 3.14159 gives "3.14", or "3,14"
	 * in a comma locale before the replace. The pattern has no grouping, so the comma can only be
	 * the decimal separator.
	 */
	public static float roundTwoDecimals(float input)
	{
		DecimalFormat df = new DecimalFormat("#.##");
		String output = df.format(input);
		output = output.replace(",", ".");
		return Float.parseFloat(output);
	}

	/**
	 * Multiplies by the display density and adds 0.5 so a later cast to int rounds to nearest:
	 * density 1.5 and 10.5 dp give 15.75 + 0.5 = 16.25, which truncates to 16.
	 */
	public static float dp2px(Resources resources, float dp)
	{
		final float scale = resources.getDisplayMetrics().density;
		return (roundTwoDecimals(dp) * scale + 0.5f);
	}

	/**
	 * Uses scaledDensity, which follows the user's font size setting, and unlike dp2px adds no
	 * 0.5.
	 */
	public static float sp2px(Resources resources, float sp)
	{
		final float scale = resources.getDisplayMetrics().scaledDensity;
		return (roundTwoDecimals(sp) * scale);
	}

	/**
	 * getDimension already returns pixels for the resource, so only the rounding offset is added,
	 * not a density factor.
	 */
	public static float dp2px(Resources resources, @DimenRes int dimensionResource)
	{
		return (roundTwoDecimals(resources.getDimension(dimensionResource)) + 0.5f);
	}

	/**
	 * Reads key leniently: an object value is returned as is and a non-empty array gives its first
	 * element. Anything else, including a missing key, null input or a failure, gives a new empty
	 * JSONObject, so the result is never null.
	 */
	public static JSONObject getJSONObject(JSONObject jsonObject, String key)
	{
		try
		{
			if (jsonObject == null || TextUtils.isEmpty(key))
				return new JSONObject();
			if (jsonObject.opt(key) instanceof JSONObject)
				return jsonObject.optJSONObject(key);
			else if (jsonObject.opt(key) instanceof JSONArray)
			{
				JSONArray array = jsonObject.optJSONArray(key);
				if (array != null && array.length() > 0)
				{
					// Throws if the first element is not an object; the catch below turns that
					// into an empty object.
					return array.getJSONObject(0);
				}
			}
		} catch (Exception e)
		{
			TraceUtils.logException(e);

		}
		return new JSONObject();

	}

	/**
	 * Always yields an array: an array value is returned itself, a single object is wrapped into a
	 * one-element array, and any other value or a missing key gives an empty array.
	 */
	public static JSONArray getJSONArray(JSONObject jsonObject, String key)
	{
		JSONArray returnArray = new JSONArray();
		if (jsonObject == null || TextUtils.isEmpty(key))
			return returnArray;
		try
		{
			if (jsonObject.opt(key) instanceof JSONObject)
			{
				returnArray.put(jsonObject.optJSONObject(key));
			} else if (jsonObject.opt(key) instanceof JSONArray)
			{
				return jsonObject.optJSONArray(key);
			}
		} catch (Exception e)
		{
			TraceUtils.logException(e);

		}
		return returnArray;
	}

	/**
	 * optString falls back to defaultValue for a missing key, and a value that trims to empty also
	 * gives defaultValue; otherwise the trimmed value is returned. A null jsonObject throws here
	 * since nothing is caught.
	 */
	public static String getStringFromJSON(JSONObject jsonObject, String key, String defaultValue)
	{
		String value = jsonObject.optString(key, defaultValue).trim();
		return value.length() > 0 ? value : defaultValue;
	}

	/**
	 * isNull is true both for a missing key and for a JSON null, and a string value spelled null
	 * in any case is treated the same, so all three give "". Other values come back as optString
	 * text, so a number 5 gives "5".
	 */
	public static String getString(JSONObject jsonObject, String key)
	{
		try
		{
			if (jsonObject.isNull(key))
				return "";
			else if (jsonObject.optString(key).equalsIgnoreCase("null"))
				return "";
			return jsonObject.optString(key);
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return "";
	}

	/**
	 * Converts each element to its string form by index, keeping the array length; null input
	 * gives an empty array.
	 */
	public static String[] getStringArray(JSONArray jsonArray)
	{
		if (jsonArray == null)
		{
			return new String[0];
		}
		int length = jsonArray.length();
		String[] result = new String[length];
		for (int i = 0; i < length; i++)
		{
			result[i] = jsonArray.optString(i);
		}
		return result;
	}

	/**
	 * Elements that are not objects make getJSONObject throw; they are logged and skipped, so the
	 * list can be shorter than the array.
	 */
	public static List<JSONObject> getArrayList(JSONArray array)
	{
		ArrayList<JSONObject> arrayList = new ArrayList<>();
		if (array == null)
		{
			return arrayList;
		}
		for (int i = 0; i < array.length(); i++)
		{
			try
			{
				arrayList.add(array.getJSONObject(i));
			} catch (JSONException e)
			{
				TraceUtils.logException(e);
			}
		}
		return arrayList;
	}


	/**
	 * Keeps objects whose filterKey value equals filterValue ignoring case. A null array gives an
	 * empty array, a blank key returns the input array itself unfiltered, and elements that are
	 * not objects are logged and skipped.
	 */
	public static JSONArray getFilteredJSONArray(JSONArray array, String filterKey, String filterValue)
	{
		JSONArray filteredArray = new JSONArray();
		if (array == null)
		{
			return filteredArray;
		}
		if (isNullOrEmpty(filterKey))
		{
			return array;
		}
		JSONObject object;
		for (int i = 0; i < array.length(); i++)
		{
			try
			{
				object = array.getJSONObject(i);
				if (object.optString(filterKey).equalsIgnoreCase(filterValue))
				{
					filteredArray.put(object);
				}
				// When filtering for CREDIT in any case, objects marked RUPIAH are also kept, so a
				// filter of "credit" over values CREDIT, RUPIAH and DATA keeps the first two.
				if (filterValue.equalsIgnoreCase("CREDIT"))
				{
					if (object.optString(filterKey).equalsIgnoreCase("RUPIAH"))
					{
						filteredArray.put(object);
					}
				}

			} catch (Exception e)
			{
				TraceUtils.logException(e);
			}
		}
		return filteredArray;
	}

	/**
	 * Puts 62 in front when the number lacks it, without stripping a plus or zero, then returns
	 * what ODPRC4.encrypt gives for that text. Null or empty input skips the prefix step and is
	 * passed to encrypt as it is.
	 */
	public static String encryptChildHeader(String msisdn)
	{

		if (!TextUtils.isEmpty(msisdn))
		{
			if (!msisdn.startsWith("62"))
			{
				msisdn = "62" + msisdn;
			}

		}


		ODPRC4 cryptor = new ODPRC4("RC4_KEY_PLACEHOLDER");
		String strEncrypted = cryptor.encrypt(msisdn);
		return strEncrypted;

	}

	/**
	 * Tries four spellings of the packages key in a fixed order and returns the first whose value
	 * is a JSONArray; a key holding some other type is passed over. Null, empty or no match gives
	 * a new empty array.
	 */
	public static JSONArray getCommercialPackages(JSONObject productdetail)
	{
		JSONArray array = new JSONArray();
		if (productdetail == null || productdetail.length() == 0)
		{
			return array;
		}

		try
		{
			if (productdetail.has("commercial_package") && productdetail.get("commercial_package") instanceof JSONArray)
			{
				return productdetail.getJSONArray("commercial_package");
			} else if (productdetail.has("commercialPackages") && productdetail.get("commercialPackages") instanceof JSONArray)
			{
				return productdetail.getJSONArray("commercialPackages");
			} else if (productdetail.has("commercial_packages") && productdetail.get("commercial_packages") instanceof JSONArray)
			{
				return productdetail.getJSONArray("commercial_packages");
			} else if (productdetail.has("commercialPackage") && productdetail.get("commercialPackage") instanceof JSONArray)
			{
				return productdetail.getJSONArray("commercialPackage");
			}
		} catch (JSONException e)
		{
			TraceUtils.logException(e);
		}
		return array;
	}


	/**
	 * Sorts items (JSONObjects) in the menu array according to order
	 * Those without order are positioned at the end
	 *
	 * @return sorted menu (ArrayList)
	 */
	public static ArrayList<JSONObject> sortItemsByOrder(JSONArray menu)
	{
		// Non-object entries are logged and left out before sorting; a null menu throws at
		// menu.length(), outside any catch.
		ArrayList<JSONObject> arrayList = new ArrayList<>();
		for (int i = 0; i < menu.length(); i++)
		{
			try
			{
				arrayList.add(menu.getJSONObject(i));
			} catch (JSONException e)
			{
				TraceUtils.logException(e);
			}
		}
		try
		{
			// A missing or non-integer order reads as Integer.MAX_VALUE, putting those items last,
			// and Integer.compare avoids the overflow a subtraction would hit with that value.
			// Collections.sort is stable, so items with equal order keep their array sequence.
			Collections.sort(arrayList, (first, second) -> Integer.compare(
					first.optInt("order", Integer.MAX_VALUE), second.optInt("order", Integer.MAX_VALUE)));
		} catch (Exception ex)
		{
			TraceUtils.logException(ex);
		}
		return arrayList;
	}

	/**
	 * Tries five attribute keys in order and returns the first that holds a JSONObject. If none
	 * does, the whole productdetail is returned rather than an empty object, so callers then read
	 * attributes straight from the detail. A JSONException gives an empty object.
	 */
	public static JSONObject getAttributes(JSONObject productdetail)
	{
		JSONObject jobj = new JSONObject();
		if (productdetail == null || productdetail.length() == 0)
		{
			return jobj;
		}

		try
		{
			if (productdetail.has("commercial_attributes") && productdetail.get("commercial_attributes") instanceof JSONObject)
			{
				return productdetail.getJSONObject("commercial_attributes");
			} else if (productdetail.has("commercial_attribute") && productdetail.get("commercial_attribute") instanceof JSONObject)
			{
				return productdetail.getJSONObject("commercial_attribute");
			} else if (productdetail.has("commercialattributes") && productdetail.get("commercialattributes") instanceof JSONObject)
			{
				return productdetail.getJSONObject("commercialattributes");
			} else if (productdetail.has("commercialattribute") && productdetail.get("commercialattribute") instanceof JSONObject)
			{
				return productdetail.getJSONObject("commercialattribute");
			} else if (productdetail.has("attributes") && productdetail.get("attributes") instanceof JSONObject)
			{
				return productdetail.getJSONObject("attributes");
			}
		} catch (JSONException e)
		{
			TraceUtils.logException(e);
			return jobj;
		}
		return productdetail;
	}

	/**
	 * Appends ".000" to values of three characters or fewer, so "20" becomes "20.000" while "1500"
	 * stays. The length counts every character, not just digits, and a null balance throws.
	 */
	public static String getBalanceWithThreeZeroSuffix(String balance)
	{
		return balance.length() <= 3 ? balance + ".000" : balance;
	}

	/**
	 * Renders an amount after the rupiah label from R.string.rp, with the text from the third
	 * character onward scaled by rScale. A blank amount becomes "0". A non-numeric one throws in
	 * parseDouble, is logged, and an empty SpannableString comes back, as it does for a null
	 * context.
	 */
	public static SpannableString getAmountWithRPStyle(Context context, String amount, float rScale)
	{
		SpannableString styledAmount = new SpannableString("");
		try
		{
			if (context == null)
			{
				return styledAmount;
			}
			if (isNullOrEmpty(amount))
			{
				amount = "0";
			}
			// Passing through double normalizes input such as "20000" to "20000.0" before
			// formatting; large values print as "1.0E7", which fetchDecimalformatter parses back
			// without loss.
			amount = "" + Double.parseDouble(amount);
			amount = fetchDecimalformatter(amount);
			styledAmount = new SpannableString(
							context.getResources().getString(R.string.rp)
											+ amount);
			styledAmount.setSpan(new RelativeSizeSpan(rScale), 2, styledAmount.length(),
											0);
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}

		return styledAmount;
	}

	/**
	 * Shows offered and original prices on the given views once the context passes
	 * isInValidContext. A blank original hides the original view and shows the offered price in
	 * black80. Otherwise both are parsed: equal prices clear the original text and color the
	 * offered price red_primary, while different prices show both.
	 */
	public static void setPackagePrice(Context context, String originalPrice,
									   String offeredPrice, TextView tvHeadingOriginal,
									   TextView tvHeadingOffered)
	{
		try
		{
			if (!isInValidContext(context))
			{
				if (isNullOrEmpty(originalPrice))
				{
					tvHeadingOriginal.setVisibility(View.GONE);
					tvHeadingOffered.setTextColor(ContextCompat.getColor(context, R.color.black80));
					tvHeadingOffered.setText(getAmountWithConversion(offeredPrice, context));

				} else
				{
					// Both are parsed before any view changes in this branch, so a non-numeric
					// price is logged and leaves the views as they were.
					double dOriginalPrice = Double.parseDouble(originalPrice);
					double dOfferedPrice = Double.parseDouble(offeredPrice);

					tvHeadingOffered.setText(getAmountWithConversion(offeredPrice, context));

					if (dOriginalPrice == dOfferedPrice)
					{
						tvHeadingOriginal.setText("");
						tvHeadingOffered.setTextColor(ContextCompat.getColor(context, R.color.red_primary));

					} else
					{
						tvHeadingOriginal.setVisibility(View.VISIBLE);
						tvHeadingOriginal.setText(getAmountWithConversion(originalPrice, context));
						// Only a RelativeLayout parent is made visible; a parent of another type
						// is left as it is.
						if (tvHeadingOriginal.getParent() != null && tvHeadingOriginal.getParent() instanceof RelativeLayout)
						{
							ViewGroup parent = (ViewGroup) tvHeadingOriginal.getParent();
							parent.setVisibility(View.VISIBLE);
						}

					}
				}
			}
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
	}

	/**
	 * Shows an amount whose leading groups are scaled by rScale and whose last group follows at
	 * normal size, in the heavy typeface from AppFonts. A null context or view does nothing, a
	 * blank amount means "0", and a parse failure is logged with the view left unchanged.
	 */
	public static void setAmountStyle(Context context, TextView tvAmount,
									  String amount, float rScale)
	{
		if (context == null || tvAmount == null)
		{
			return;
		}
		try
		{
			String scaleString = "";
			if (isNullOrEmpty(amount))
			{
				amount = "0";
			}
			amount = "" + Double.parseDouble(amount);
			amount = fetchDecimalformatter(amount);
			// After fetchDecimalformatter, dots separate thousands, so "20000" arrives as "20.000"
			// and splits into "20" and "000", and "1234567" splits into "1", "234" and "567"; a
			// comma decimal part stays inside the last piece.
			String[] amountList = amount.split("\\.");//for specs. Eg : 20.000
			SpannableString styledAmount;
			StringBuilder trimmedAmountBuilder = new StringBuilder(),
							scaledStringBuilder;

			if (amountList.length > 1)
			{
				// Despite its name this holds the last piece, which becomes the unscaled suffix
				// ".000" or ".567".
				String firstPart = amountList[amountList.length - 1];
				for (int i = 0; i < amountList.length - 1; i++)
				{
					trimmedAmountBuilder.append(amountList[i]).append(".");
				}
				// Drops the trailing dot the loop appended, so "1.234." becomes "1.234"; its
				// length, 5, sets how many leading characters the span scales.
				trimmedAmountBuilder = new StringBuilder(
								trimmedAmountBuilder.substring(0, trimmedAmountBuilder.length() - 1));
				scaledStringBuilder = trimmedAmountBuilder;
				String secondPart = "." + firstPart;
				styledAmount = new SpannableString(context.getResources().getString(R.string.amount_seperation,
								trimmedAmountBuilder.toString(), secondPart));

			} else
			{
				// With no dot, as with "500", the whole amount is scaled and the second format
				// argument is empty.
				scaledStringBuilder = new StringBuilder(amount);
				styledAmount = new SpannableString(context.getResources().getString(R.string.amount_seperation,
								amount, scaleString));

			}
			// The span starts at index 0 of the formatted text and covers as many characters as
			// the scaled part has.
			styledAmount.setSpan(new RelativeSizeSpan(rScale), 0, scaledStringBuilder.length(),
							0);

			tvAmount.setText(styledAmount);
			tvAmount.setTypeface(AppFonts.getInstance(context).getOoredooHeavy());


		} catch (Exception ex)
		{
			TraceUtils.logException(ex);
		}


	}

	/**
	 * beginDelayedTransition must run before the visibility change so the framework records the
	 * change and animates it as a 600 ms fade within rootView; calling setVisibility first would
	 * apply it with no animation. The to argument takes View.VISIBLE, INVISIBLE or GONE.
	 */
	static public void crossFadeVisibility(View from, ViewGroup rootView, int to)
	{
		try
		{

			Transition transition = new Fade();
			transition.setDuration(600);
			TransitionManager.beginDelayedTransition(rootView, transition);
			from.setVisibility(to);
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
	}

	/**
	 * True when there is no context or it is an activity that is finishing or already destroyed;
	 * any other context, such as an application context, counts as valid. The three checks run the
	 * same test, narrowest type first, since AppCompatActivity extends FragmentActivity, which
	 * extends Activity.
	 */
	public static Boolean isInValidContext(Context context)
	{
		if (context == null)
		{
			return true;
		}
		if (context instanceof AppCompatActivity)
		{
			AppCompatActivity activity = (AppCompatActivity) context;
			if ((activity).isDestroyed() || (activity).isFinishing())
			{
				return true;
			} else
			{
				return false;
			}
		} else if (context instanceof FragmentActivity)
		{
			return ((FragmentActivity) context).isDestroyed() || ((FragmentActivity) context).isFinishing();
		} else if (context instanceof Activity)
		{
			return ((Activity) context).isDestroyed() || ((Activity) context).isFinishing();
		} else
		{
			return false;
		}
	}

	/**
	 * Formats an amount with dots for thousands and a comma before decimals. "1234.5" is formatted
	 * with US symbols as "1,234.50", split at the dot, and rebuilt as "1.234,50". "20000.0" gives
	 * "20,000.00", has a zero fraction, and is reformatted without decimals to "20.000". Blank or
	 * unparsable input is logged if it throws and returned unchanged.
	 */
	public static String fetchDecimalformatter(String amount)
	{
		try
		{
			if (!isNullOrEmpty(amount))
			{
				// Double.parseDouble ignores leading and trailing whitespace, which
				// getAmountWithOutRpConversion depends on.
				double number = Double.parseDouble(amount);
				DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
				String amountString;
				// Two fraction digits are kept with DecimalFormat's default half-even rounding, so
				// a third decimal is rounded away before the zero test.
				DecimalFormat df = new DecimalFormat("###,###,###,##0.00", symbols);
				amountString = df.format(number);
				String[] tArray = amountString.split("\\.");
				if (tArray.length > 1)
				{
					// The fraction digits are read as a number only to tell "00" from anything
					// else.
					double decimalvalue = Double.parseDouble(tArray[1]);
					if (decimalvalue > 0)
					{
						amountString = tArray[0].replace(",", ".") + "," + tArray[1];
					} else
					{
						df = new DecimalFormat("###,###,###,##0", symbols);
						amountString = df.format(number);
						amountString = amountString.replace(",", ".");
					}
				} else
				{
					df = new DecimalFormat("###,###,###,##0", symbols);
					amountString = df.format(number);
					amountString = amountString.replace(",", ".");
				}
				return amountString;
			}
		} catch (Exception ex)
		{
			TraceUtils.logException(ex);
		}
		return amount;
	}

	/**
	 * Commas are treated as thousands separators and removed before formatting, so "1,500" becomes
	 * "1500" and then "1.500", joined to the rupiah label with one space. Blank input gives the
	 * label followed by 0. Text that does not parse passes through fetchDecimalformatter
	 * unchanged, and a null balance or context is logged and gives "".
	 */
	public static String getAmountWithConversion(String balance, Context context)
	{
		try
		{
			if (TextUtils.isEmpty(balance.trim()))
			{
				return String.format("%s %s", context.getResources().getString(R.string.rp), 0);
			}
			if (balance.contains(","))
			{
				balance = balance.replace(",", "");
			}
			balance = "" + fetchDecimalformatter(balance);
			return String.format("%s %s", context.getResources().getString(R.string.rp), balance);
		} catch (Exception ex)
		{
			TraceUtils.logException(ex);
		}
		return "";
	}

	/**
	 * Same as getAmountWithConversion without the currency label: "1,500" gives "1.500" and blank
	 * gives "0". The added space vanishes when the value parses; text that does not parse comes
	 * back with the space in front.
	 */
	public static String getAmountWithOutRpConversion(String balance, Context context)
	{
		try
		{
			if (TextUtils.isEmpty(balance.trim()))
			{
				return String.format(String.valueOf(0));
			}
			if (balance.contains(","))
			{
				balance = balance.replace(",", "");
			}
			balance = fetchDecimalformatter(" " + balance);
			return String.format(balance);
		} catch (Exception ex)
		{
			TraceUtils.logException(ex);
		}
		return "";
	}

	/**
	 * Resizes and tints a view's compound drawables. The color argument is a color value, not a
	 * resource id, with -999 meaning leave the tint; size is a square side in pixels, with -1
	 * meaning keep the bounds. When both hold their sentinel nothing happens.
	 */
	public static void setUpTextViewDrawable(TextView view, int color, int size)
	{
		if (view == null)
		{
			return;
		}
		if (color == -999 && size == -1)
		{
			return;
		}
		try
		{
			// indices: start/left, top, end/right, bottom
			Drawable[] arrayDrawables = view.getCompoundDrawablesRelative();
			// Relative drawables (start, top, end, bottom) are used when any is set; otherwise the
			// absolute left, top, right, bottom set is read.
			if (arrayDrawables[0] == null && arrayDrawables[1] == null && arrayDrawables[2] == null
					&& arrayDrawables[3] == null)
			{
				arrayDrawables = view.getCompoundDrawables();
			}
			for (Drawable drawable : arrayDrawables)
			{
				if (drawable != null)
				{
					int id = color;
					if (size != -1)
					{
						drawable.setBounds(0, 0, size, size);
						// setCompoundDrawables is called again after the bounds change so the view
						// takes the new size; the array is passed back in the same positions it
						// came from.
						view.setCompoundDrawables(arrayDrawables[0], arrayDrawables[1],
								arrayDrawables[2], arrayDrawables[3]);
					}
					if (id != -999)
					{
						drawable.setColorFilter(new PorterDuffColorFilter(id, PorterDuff.Mode.SRC_IN));
					}
				}
			}
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
	}

	/**
	 * Builds a remaining/total quota text: both counts are parsed and scaled with
	 * convertBytesToReadableFormat, and when both land on the same unit the unit is dropped from
	 * the remaining part. For example, 1,572,864 and 3,145,728 bytes give "1.5MB" and "3MB", hence
	 * "1.5/3MB", while 524,288 and 1,048,576 KB give "512MB" and "1GB", left as "512MB/1GB".
	 */
	public static void setEmergencyQuotaBalanceString(Context context, TextView tvMain, String remainingQuota,
													  String totalQuota, String unit)
	{
		if (tvMain == null)
		{
			return;
		}
		try
		{
			String balanceString;
			long remainingBytes = Long.parseLong(remainingQuota);
			String remaining = convertBytesToReadableFormat(remainingBytes, unit);
			long total = Long.parseLong(totalQuota);
			String totalQuotaTemp = convertBytesToReadableFormat(total, unit);

			balanceString = remaining + "/" + totalQuotaTemp;
			try
			{
				String justAlphabets = remaining.replaceAll("[^a-zA-Z]+", "");
				String justDigitsWithDecimals = remaining.replaceAll("[^\\d.]", "");
				if (justAlphabets.equalsIgnoreCase(totalQuotaTemp.replaceAll("[^a-zA-Z]+", "")))
				{
					balanceString = justDigitsWithDecimals + "/" + totalQuotaTemp;
				}
			} catch (Exception e)
			{
				TraceUtils.logException(e);
			}
			// Passes the whole text and its "/total" tail, with black50 and 0.71f, to
			// SpannableUtils; a non-numeric quota throws earlier and the view is not touched.
			SpannableUtils.setRelativeSizeTextSpanStyle(context, tvMain, balanceString, "/" + totalQuotaTemp, R.color.black50, 0.71f);

		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
	}

	/**
	 * On API 24 and above the first entry of the configured locale list is returned; older
	 * versions use the single locale field read above.
	 */
	public static Locale getLocale(Context context)
	{
		Locale locale = context.getResources().getConfiguration().locale;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			return context.getResources().getConfiguration().getLocales().get(0);
		}
		return locale;
	}

	/**
	 * Counts every character, spaces included, so "Al" fails and "Ali" passes.
	 */
	public static boolean isValidName(String name)
	{
		return name != null && name.length() > 2;
	}

	/**
	 * Requires more than seven characters and a match of the platform's e-mail pattern; a null
	 * target throws.
	 */
	public static boolean isValidEmail(String target)
	{
		return target.length() > 7 && Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	/**
	 * Keeps a date that is at least ten years back from now; any later date is replaced by the
	 * current time minus ten years.
	 */
	public static Date getPreviousValidDateOfBirth(Date currentDate)
	{
		Date date;
		if (isValidInitialDate(currentDate))
		{
			date = currentDate;
		} else
		{
			date = Calendar.getInstance().getTime();
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.YEAR, -10);
			date = cal.getTime();
		}
		return date;
	}

	/**
	 * The comparison is inclusive, so a date exactly ten years back passes; Calendar.getInstance
	 * uses the default time zone.
	 */
	public static boolean isValidInitialDate(Date currentdate)
	{
		Date date = Calendar.getInstance().getTime();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.YEAR, -10);
		Date previousMinimumValidDate = cal.getTime();
		if (currentdate.getTime() <= previousMinimumValidDate.getTime())
		{
			return true;
		}
		return false;
	}

	/**
	 * Only length is checked, six characters or more, and digits are not required.
	 */
	public static boolean isValidOtp(String otp)
	{

		if (TextUtils.isEmpty(otp))
		{
			return false;
		}
		return otp.length() >= 6;
	}

	/**
	 * containsKey is checked first so an absent key gives the default; a value stored under
	 * another type also yields the default from getInt.
	 */
	public static int getBundleInt(String key, Bundle bundle, int defaultValue)
	{
		if (bundle == null || TextUtils.isEmpty(key))
		{
			return defaultValue;
		}
		if (!bundle.containsKey(key))
		{
			return defaultValue;
		}
		defaultValue = bundle.getInt(key, defaultValue);
		return defaultValue;
	}

	/**
	 * A blank or "null" default is normalized to "", and a stored value that trims to empty also
	 * gives the default, so the result is never null.
	 */
	public static String getBundleString(String key, Bundle bundle, String defaultVal)
	{
		if (isNullOrEmpty(defaultVal))
		{
			defaultVal = "";
		}
		if (bundle == null || TextUtils.isEmpty(key))
		{
			return defaultVal;
		}
		if (!bundle.containsKey(key))
		{
			return defaultVal;
		}
		String value = bundle.getString(key, defaultVal);
		if (!value.trim().isEmpty())
		{
			defaultVal = value;
		}
		return defaultVal;
	}

	/**
	 * Reads key as text and parses it. A null or empty object, a blank key, a missing or empty
	 * value, or text that does not parse, including a JSON null, gives 0.
	 */
	public static double getDoubleValue(JSONObject json, String key)
	{
		try
		{
			if (json == null || json.length() == 0 || isNullOrEmpty(key))
			{
				return 0;
			}

			String val = json.optString(key).trim();
			if (!val.isEmpty())
			{
				return Double.parseDouble(val);
			}

		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return 0;
	}

	/**
	 * Returns the uppercased first letters of up to count whitespace-separated words, so "john
	 * ronald smith" with 2 gives "JR". A negative count becomes 2; a count of 0 never matches the
	 * length check, so every word contributes.
	 */
	public static String getFirstLettersOfWords(String name, int count)
	{
		if (isNullOrEmpty(name))
		{
			return "";
		}
		if (count < 0)
		{
			count = 2;
		}
		try
		{
			String[] splits = name.toLowerCase().split("(\\s)+");
			StringBuilder sb = new StringBuilder("");
			for (String s : splits)
			{
				sb.append(s.charAt(0));
				if (sb.length() == count)
				{
					break;
				}
			}

			name = sb.toString().toUpperCase();
			return name;
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return "";
	}

	/**
	 * Returns false as soon as one prefix fits and true when none does, so an empty list marks
	 * every number invalid. Up to three typed characters fit when a prefix starts with them, so
	 * "081" fits "0815". Longer input must itself start with a prefix, as "08151234" does. An
	 * empty msisdn fits any prefix.
	 */
	public static boolean isInvalidPrefix(String[] prefixList, String msisdn)
	{
		for (String prefix : prefixList)
		{
			if (msisdn.length() <= 3)
			{
				if (prefix.startsWith(msisdn))
				{
					return false;
				}
			} else
			{
				if (msisdn.startsWith(prefix))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Tints every compound drawable with a color resource id resolved through
	 * ContextCompat.getColor, falling back from relative to absolute drawables as
	 * setUpTextViewDrawable does.
	 */
	public static void setTextViewDrawableColor(TextView textView, int color)
	{
		if (textView == null)
		{
			return;
		}
		try
		{
			// indices: start/left, top, end/right, bottom
			Drawable[] drawables = textView.getCompoundDrawablesRelative();
			if (drawables[0] == null && drawables[1] == null && drawables[2] == null
					&& drawables[3] == null)
			{
				drawables = textView.getCompoundDrawables();
			}
			for (Drawable drawable : drawables)
			{
				if (drawable != null)
				{
					drawable.setColorFilter(new PorterDuffColorFilter(
							ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
				}
			}
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
	}

	/**
	 * Same test as isNullOrEmpty.
	 */
	public static boolean isEmpty(String edit)
	{
		if (isNullOrEmpty(edit))
		{
			return true;
		}
		return false;
	}

	/**
	 * Picks one half of a "first||second" value by the stored language: English gets the first
	 * part, and any other language, Indonesian by default, gets the second. A value without "||"
	 * is returned unchanged, and a failure such as a missing language returns the url as given.
	 */
	public static String getDelimeterStringBasedOnLanguage(Context context, String url)
	{
		if (context == null || isNullOrEmpty(url))
		{
			return "";
		}
		String lCode = "id";
		try
		{

			String lang = AppPreferences.getInstance(context).getFromStore("language");
			if (lang.equalsIgnoreCase("en"))
			{
				lCode = "en";
			}

			if (url.contains("||"))
			{
				String[] array = url.split("[|][|]");
				if (lCode.equalsIgnoreCase("en"))
				{
					url = array[0];
				} else
				{
					url = array[1];
				}
			}
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return url;
	}

	/**
	 * True only when a parent number and a selected line are both stored and neither contains the
	 * other. The plus is removed from the parent first, so "+62812" and "62812" compare as the
	 * same line; a missing value or a read error gives false.
	 */
	public static boolean isChild(Context context)
	{
		String parent = "", lineName = "";
		try
		{
			parent = AppPreferences.getInstance(context).getFromStore("parent");
			if (!TextUtils.isEmpty(parent))
			{
				parent = parent.replace("+", "");
			}

		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		try
		{
			lineName = AppPreferences.getInstance(context).getFromStore("selectedMSISDN");
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		if (TextUtils.isEmpty(parent) || TextUtils.isEmpty(lineName))
		{
			return false;
		}
		if (parent.contains(lineName) || lineName.contains(parent))
		{
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * "en" in any case selects the English help URL setting and anything else the Indonesian one;
	 * a null code throws.
	 */
	public static String getDefaultHelpURL(String langugageCode)
	{
		String url = "";
		String content1 = GlobalSettings.getInstance().getStringProperty("HELP_WEBVIEW_URL_ID_80_8_1");
		String content2 = GlobalSettings.getInstance().getStringProperty("HELP_WEBVIEW_URL_EN_80_8_1");

		if (langugageCode.equalsIgnoreCase("en"))
		{
			url = content2;
		} else
		{
			url = content1;
		}


		return url;
	}

	/**
	 * Trims, lowercases and splits on whitespace runs, then uppercases the first letter of each
	 * word and joins them with single spaces, so "  hELLO   world " gives "Hello World".
	 */
	public static String capitalizeWords(String strMsg)
	{
		if (isNullOrEmpty(strMsg))
		{
			return "";
		}
		StringBuilder capitalizedString = new StringBuilder("");
		try
		{
			for (int i = 0, strMsgSplit = (strMsg.trim().toLowerCase()
					.split("\\s+")).length; i < strMsgSplit; i++)
			{
				String s = ((strMsg.trim().toLowerCase().split("\\s+"))[i]);
				if (i > 0 && s.length() > 0)
				{
					capitalizedString.append(" ");
				}
				capitalizedString.append(s.substring(0, 1).toUpperCase())
					.append(s.substring(1));
			}
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return new String(capitalizedString);
	}

	/**
	 * Shows the amount with R.string.amount_seperation_with_rp, the text from its third character
	 * on scaled 1.7 times, in the heavy AppFonts typeface. A blank or "null" amount leaves the
	 * view unchanged; a non-numeric one is logged.
	 */
	public static void setTextwithRPStyle(Context context, TextView tv, String amount)
	{
		String scaleSize = "1.7";
		try
		{
			if (TextUtils.isEmpty(amount) || amount.equalsIgnoreCase("null"))
			{
				return;
			}
			double amountDouble = Double.parseDouble(amount);
			amount = "" + amountDouble;
			amount = fetchDecimalformatter(amount);
			SpannableString amountRupee = new SpannableString(context.getResources().getString(R.string.amount_seperation_with_rp, amount));
			amountRupee.setSpan(new RelativeSizeSpan(Float.parseFloat(scaleSize)),
					2, amountRupee.length(), 0); // set size
			tv.setText(amountRupee);
			tv.setTypeface(AppFonts.getInstance(context).getOoredooHeavy());
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return;
	}

	/**
	 * Shows the formatted number followed by the points label, with only the number scaled 1.7
	 * times; the typeface is applied only when one is given.
	 */
	public static void setTextwithPointsStyle(Context context, TextView tv, String amount, Typeface typeface)
	{
		String scaleSize = "1.7";
		try
		{
			if (!TextUtils.isEmpty(amount) && !amount.equalsIgnoreCase("null"))
			{
				amount = "" + (double) Float.parseFloat(amount);
				amount = fetchDecimalformatter(amount);
				// The span ends at amount.length(), the length of the formatted number alone, so
				// the label keeps its normal size.
				SpannableString amountRupee = new SpannableString(amount.concat(context.getResources().getString(R.string.points)));
				amountRupee.setSpan(new RelativeSizeSpan(Float.parseFloat(scaleSize)),
						0, amount.length(), 0); // set size
				tv.setText(amountRupee);
				if (typeface != null)
					tv.setTypeface(typeface);
			}
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return;
	}

	/**
	 * Builds the default menu from inline JSON text with five modules, the last two sharing
	 * moduleid and order 4, which sortItemsByOrder keeps in this sequence. If the text fails to
	 * parse, an empty array is returned.
	 */
	public static JSONArray getMoreModules()
	{
		String defMenuAdvanced = "[\n" +
				"  {\n" +
				"    \"moduleid\":1,\n" +
				"    \"name\":\"complete Right Away\",\n" +
				"    \"module_type\":1,\n" +
				"    \"order\":1,\n" +
				"    \"subcategory\":[\n" +
				"        {\n" +
				"          \n" +
				"        },\n" +
				"        {\n" +
				"          \n" +
				"        }\n" +
				"      ]\n" +
				"  },\n" +
				"  {\n" +
				"    \"moduleid\":2,\n" +
				"    \"name\":\"Favorite Settings\",\n" +
				"    \"module_type\":2,\n" +
				"    \"order\":2,\n" +
				"    \"subcategory\":[\n" +
				"        {\n" +
				"          \"url\":\"favourite\",\n" +
				"          \"title\":\"Favorite\",\n" +
				"          \"image\":\"\"\n" +
				"        },\n" +
				"        {\n" +
				"          \"url\":\"\",\n" +
				"          \"title\":\"Manage Number\",\n" +
				"          \"image\":\"\"\n" +
				"        }\n" +
				"      ]\n" +
				"  },\n" +
				"  {\n" +
				"    \"moduleid\":3,\n" +
				"    \"name\":\"My Sim Card\",\n" +
				"    \"module_type\":3,\n" +
				"    \"order\":3,\n" +
				"    \"subcategory\":[\n" +
				"      ]\n" +
				"  },\n" +
				"  {\n" +
				"    \"moduleid\":4,\n" +
				"    \"name\":\"Application Setting\",\n" +
				"    \"module_type\":4,\n" +
				"    \"order\":4,\n" +
				"    \"subcategory\":[\n" +
				"        {\n" +
				"          \"url\":\"changelanguage\",\n" +
				"          \"title\":\"Change Language\",\n" +
				"          \"image\":\"\"\n" +
				"        },\n" +
				"        {\n" +
				"          \"url\":\"\",\n" +
				"          \"title\":\"Bits\",\n" +
				"          \"image\":\"\"\n" +
				"        },\n" +
				"        {\n" +
				"          \"url\":\"changekeyboard\",\n" +
				"          \"title\":\"Change Keyboard\",\n" +
				"          \"image\":\"\"\n" +
				"        }\n" +
				"      ]\n" +
				"  },\n" +
				"  {\n" +
				"    \"moduleid\":4,\n" +
				"    \"name\":\"Information\",\n" +
				"    \"module_type\":4,\n" +
				"    \"order\":4,\n" +
				"    \"subcategory\":[\n" +
				"        {\n" +
				"          \"url\":\"\",\n" +
				"          \"title\":\"Help\",\n" +
				"          \"image\":\"\"\n" +
				"        },\n" +
				"        {\n" +
				"          \"url\":\"storelocator\",\n" +
				"          \"title\":\"Outlets Location\",\n" +
				"          \"image\":\"\"\n" +
				"        },\n" +
				"        {\n" +
				"          \"url\":\"\",\n" +
				"          \"title\":\"Welcome Tour\",\n" +
				"          \"image\":\"\"\n" +
				"        },\n" +
				"        {\n" +
				"          \"url\":\"\",\n" +
				"          \"title\":\"About myIM3\",\n" +
				"          \"image\":\"\"\n" +
				"        },\n" +
				"        {\n" +
				"          \"url\":\"\",\n" +
				"          \"title\":\"Check for Updates\",\n" +
				"          \"image\":\"\"\n" +
				"        },\n" +
				"        {\n" +
				"          \"url\":\"\",\n" +
				"          \"title\":\"Terms & Condition\",\n" +
				"          \"image\":\"\"\n" +
				"        }\n" +
				"      ]\n" +
				"  }\n" +
				"]";
		try
		{
			return new JSONArray(defMenuAdvanced);
		} catch (JSONException e)
		{
			return new JSONArray();
		}
	}

	/**
	 * Returns the stored language when it is non-blank, else "en"; a missing value makes trim
	 * throw, which is logged before falling back.
	 */
	public static String getLCode(Context context)
	{

		String lCode = "en";
		try
		{

			String language = AppPreferences.getInstance(context).getFromStore("language");
			if (language.trim().length() > 0)
			{
				return language;
			}
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return lCode;
	}

	/**
	 * The url argument is a settings key whose value is looked up first. That value is split at
	 * "||" in the opposite order to getDelimeterStringBasedOnLanguage: Indonesian, meaning any
	 * stored language other than English, takes the first part and English the second.
	 */
	public static String getHelpURL(Context context, String url)
	{
		if (context == null || isNullOrEmpty(url))
		{
			return "";
		}
		String lCode = "en";
		url = GlobalSettings.getInstance().getStringProperty(url);
		try
		{

			String lang = AppPreferences.getInstance(context).getFromStore("language");
			if (lang.equalsIgnoreCase("en"))
			{
				lCode = "en";
			} else
			{
				lCode = "id";
			}
			if (url != null && url.contains("||"))
			{
				String[] array = url.split("[|][|]");
				if (lCode.equalsIgnoreCase("id"))
				{
					url = array[0];
				} else
				{
					url = array[1];
				}
			}
		} catch (Exception e)
		{
			TraceUtils.logException(e);
		}
		return url;
	}

	/**
	 * Any status other than SUCCESS, such as services missing, disabled or needing an update,
	 * gives false.
	 */
	public static boolean isGooglePlayServicesAvailable(Activity activity)
	{
		GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
		int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
		return status == ConnectionResult.SUCCESS;
	}

	/** The request's URL: a full URL as it is, a named server setting, else the server domain followed by the name. */
	public static String apiRequestUrl(String requestName, Context context)
	{
		// A request "login" with no setting of that name gives the domain setting, a slash and
		// "login"; a null requestName throws.
		if (requestName.startsWith("http://") || requestName.startsWith("https://"))
			return requestName;
		String url = com.calnevia.indosat.care.common.AppSettings.getInstance().getPropertyValue(requestName);
		if (!isNullOrEmpty(url))
			return url;
		return com.calnevia.indosat.care.common.AppSettings.getInstance().getPropertyValue("domain") + "/" + requestName;
	}

	/** A file-name-safe key for the request data: the hex MD5 of it, or "" for no data. */
	public static String toCacheFile(String requestData)
	{
		if (isNullOrEmpty(requestData))
			return "";
		try
		{
			// MD5 yields 16 bytes, so the key is 32 lowercase hex characters, and equal request
			// data always maps to the same key.
			byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(requestData.getBytes(java.nio.charset.StandardCharsets.UTF_8));
			StringBuilder builder = new StringBuilder();
			for (byte b : digest)
				builder.append(String.format(Locale.US, "%02x", b & 0xff));
			return builder.toString();
		} catch (Exception e)
		{
			TraceUtils.logException(e);
			// If MD5 cannot be used, the decimal String hashCode is returned instead, which may
			// start with a minus sign.
			return String.valueOf(requestData.hashCode());
		}
	}

	/** The wallet number as OVO takes it: digits only, a leading 62 written as 0. */
	public static String getOVOMsisdnPattern(String number)
	{
		if (number == null)
			return "";
		// "+62 812-345" keeps "62812345" and becomes "0812345"; a number already starting with 0
		// is left as its digits.
		String digits = number.replaceAll("[^0-9]", "");
		if (digits.startsWith("62"))
			digits = "0" + digits.substring(2);
		return digits;
	}

	/** An Indonesian mobile number in 62 form: 628 followed by digits, 10 to 15 digits in all. */
	public static boolean isValidPhoneNumber(String msisdn62)
	{
		// matches needs the whole string to fit, so a plus sign, spaces or a leading 0 fail.
		return msisdn62 != null && msisdn62.matches("628[0-9]{7,12}");
	}

    /** Puts text on the clipboard under label and tells the user it is copied. */
    public static void requestCopyTextActivity(Activity activity, String label, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service the method returns before copying or showing the toast.
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(label, text));
        android.widget.Toast.makeText(activity, activity.getResources().getString(R.string.copied), android.widget.Toast.LENGTH_SHORT).show();
    }
}
