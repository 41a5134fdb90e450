package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.lenovo.lsf.account.model.LoginResultInfo;
import com.lenovo.lsf.account.model.ThirdPartyInfo;
import com.lenovo.lsf.account.model.UserInfo;

import org.xmlpull.v1.XmlPullParser;

import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the XML answers of the account server. An answer is one root element whose child elements
 * hold the values, e.g. &lt;IdentityInfo&gt;&lt;Ticket&gt;…&lt;/Ticket&gt;&lt;TTL&gt;…&lt;/TTL&gt;&lt;/IdentityInfo&gt;;
 * a fault is &lt;Error&gt;&lt;Code&gt;USS-0101&lt;/Code&gt;&lt;/Error&gt;. A missing value reads as null.
 */
class PsXmlDataToolkit {
	private static final String TAG = "PsXmlDataToolkit";

	/** The text of every element of the document by its name; empty when the document can't be read. */
	private static Map<String, String> read(Reader in) {
		Map<String, String> values = new HashMap<String, String>();
		if (in == null) {
			return values;
		}
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in);
			String name = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					name = parser.getName();
				} else if (event == XmlPullParser.TEXT && name != null) {
					String text = parser.getText().trim();
					if (text.length() > 0) {
						values.put(name, text);
					}
				} else if (event == XmlPullParser.END_TAG) {
					name = null;
				}
			}
		} catch (Exception e) {
			Log.w(TAG, "unreadable answer: " + e);
		}
		return values;
	}

	/** Every value of an answer body by element name (DataParse). */
	static Map<String, String> readValues(String body) {
		return read(new StringReader(body == null ? "" : body));
	}

	public static String parseTgtData(Reader in) {
		return read(in).get("Ticket");
	}

	public static String parse_61_phonebinding_TgtData(Reader in) {
		return read(in).get("Ticket");
	}

	public static String parseNewTgtData(Reader in) {
		return read(in).get("Ticket");
	}

	public static String parseSTData(Reader in) {
		return read(in).get("Value");
	}

	public static String parseVerificationData(Reader in) {
		return read(in).get("Status");
	}

	public static String parseVerifyCodeId(Reader in) {
		return read(in).get("Id");
	}

	public static String parseVerifyCodeImage(Reader in) {
		return read(in).get("Image");
	}

	public static String parseOneKey(Reader in, String name) {
		return read(in).get(name);
	}

	public static String parseFault(Context context, Reader in) {
		return read(in).get("Code");
	}

	public static UserInfo parseUserInfo(String body) {
		Map<String, String> values = read(new StringReader(body == null ? "" : body));
		if (values.get("Userid") == null) {
			return null;
		}
		UserInfo info = new UserInfo();
		info.setUserId(values.get("Userid"));
		info.setUsername(values.get("Username"));
		info.setLocation(values.get("Location"));
		return info;
	}

	public static ThirdPartyInfo parseAppKey(Reader in) {
		Map<String, String> values = read(in);
		ThirdPartyInfo info = new ThirdPartyInfo();
		info.setAppkey(values.get("Appkey"));
		info.setCallbackurl(values.get("Callbackurl"));
		return info;
	}

	public static LoginResultInfo parseSsoThirdLoginTgtData(Reader in) {
		Map<String, String> values = read(in);
		LoginResultInfo info = new LoginResultInfo();
		info.setTgtData(values.get("Ticket"));
		info.setTtl(values.get("TTL"));
		info.setUsername(values.get("Username"));
		return info;
	}

	public static LoginResultInfo parseSsoThirdLoginFault(Context context, Reader in) {
		LoginResultInfo info = new LoginResultInfo();
		info.setResultData(parseFault(context, in));
		return info;
	}
}
