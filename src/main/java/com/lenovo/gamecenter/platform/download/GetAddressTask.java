/*
 * Finds the download address for one game in the background, then starts the download on the main
 * thread. doInBackground copies ten string parameters into gameInfo, checks the network and picks
 * one of three request paths. On a 200 reply each path hands the body to parseAddressData, which
 * fills gameInfo, checks the signature and sets the file names. retryNum, sslTried and the three
 * file-name fields are shared by every path within one task. handleFetchResult then reads what the
 * background step left in gameInfo and the file names.
 */
package com.lenovo.gamecenter.platform.download;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Md5Util;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.RSAUtil;

import org.json.JSONException;
import org.json.JSONObject;

class GetAddressTask extends AsyncTask<String, Void, Long> {

	final MagicDownloadService service;
	/**
	 * Filled in doInBackground and read again in onPostExecute; AsyncTask runs the second after
	 * the first, so no locking is used here.
	 */
	private MagicGameInfo gameInfo = new MagicGameInfo();
	private boolean notifyFlag = false;
	/**
	 * Each request call adds one to retryNum, and a call that finds retryNum above this limit
	 * reports Clientid_Expired instead of sending a request.
	 */
	private int maxRetryNum = 3;
	private int retryNum = 0;
	/**
	 * Set on the first signature failure, so the SSL retry happens at most once per task, whether
	 * the versioned or the unversioned path made the request.
	 */
	private boolean sslTried = false;
	/**
	 * Set by parseAddressData and read by handleFetchResult to pick the file handed to
	 * downloadApk; all three stay null when no address was parsed.
	 */
	private String lcaFileName = null;
	private String apkFileName = null;
	private String xpkFileName = null;

	/**
	 * 
	 * @param aNotifyFlag
	 *            传给handleUpdateApkData的通知标志
	 */
	public GetAddressTask(MagicDownloadService aService, boolean aNotifyFlag) {
		this.service = aService;
		this.notifyFlag = aNotifyFlag;
		this.retryNum = 0; // 将重试记录清零
		this.sslTried = false; // 将ssl记录清零
	}

	/**
	 * 解析下载地址数据
	 * @return 1:成功或无需处理, -2:签名错误需用ssl重试, -1:失败(已通知)
	 */
	private int parseAddressData(String data) {
		service.mLogWrite.write("MagicDownloadService",
				"handleGetAddressOK STATUS_CODE_OK data=" + data);
		// Text that fails the JSON check is reported as Address_Data_Error and yields -1.
		if (AppUtil.ensureJson(data)) {
			String sign = null;
			String packageName = null;
			String versionname = null;
			String mMd5 = null;

			// Every key is optional, and a missing key leaves the earlier gameInfo value. A
			// JSONException stops reading at that key but keeps the values read so far. Package
			// name, version name and s are kept in locals only for the signature check.
			try {
				JSONObject json = new JSONObject(data);
				if (json.has("icon_addr")) {
					gameInfo.mIconAddr = json.getString("icon_addr");
				}
				if (json.has("downurl")) {
					gameInfo.mUrl = json.getString("downurl");
				}
				if (json.has("MD5")) {
					gameInfo.mMd5 = json.getString("MD5");
				}
				if (json.has("app_size")) {
					gameInfo.mFileSize = json.getLong("app_size");
				}
				if (json.has("app_version")) {
					gameInfo.mVersionName = json.getString("app_version");
				}
				if (json.has("app_name")) {
					gameInfo.mGameName = json.getString("app_name");
				}
				if (json.has("app_package_name")) {
					packageName = json.getString("app_package_name");
				}
				if (json.has("app_versionname")) {
					versionname = json.getString("app_versionname");
				}
				if (json.has("s")) {
					sign = json.getString("s");
				}

				service.mLogWrite
						.write("MagicDownloadService",
								"handleGetAddressOK  mUrl=" + gameInfo.mUrl
										+ "  mMd5=" + gameInfo.mMd5
										+ "   mFileSize=" + gameInfo.mFileSize
										+ "   mVersionName="
										+ gameInfo.mVersionName);

			} catch (JSONException e) {
			}
			// Because this check is skipped for type 10, the xpk path can never get -2 back.
			if (gameInfo.mType != 10) { // xpk类型不验证签名
				// 验证签名
				boolean checkSingature = verifySignature(packageName,
						versionname, gameInfo.mUrl, sign);
				service.mLogWrite.write("MagicDownloadService",
						"checkSingature is " + checkSingature);
				// On the first failure the method returns -2 so the caller repeats the request
				// over SSL. After sslTried is set, a failure is reported as
				// Address_Signature_Error and the method returns -1; the url is cleared in both
				// cases.
				if (!checkSingature) {
					if (!sslTried) { // 先尝试使用ssl试一下
						sslTried = true;
						gameInfo.mUrl = null; // 未通过验证的地址不保留
						service.mMagicDownloadManagerInterface
							.handleTrackGetAddressFailForSSL(gameInfo,
								"Address_Signature_Error");
						return -2;
					} else {
						gameInfo.mUrl = null; // 已尝试ssl，将地址设成null
						service.mMagicDownloadManagerInterface
								.handleUpdateGetAddressFail(gameInfo,
										"Address_Signature_Error");
					}
					return -1;
				}
			}
			// A null url, for example from a reply without downurl, is reported as
			// Address_Data_Error. hasValidUrl also raises a file size below 1 to 1.
			if (!hasValidUrl()) {
				service.mLogWrite.write("MagicDownloadService",
						"handleGetAddressOK get address error");
				service.mMagicDownloadManagerInterface
						.handleUpdateGetAddressFail(gameInfo,
								"Address_Data_Error");
				return -1;
			} else {
				// File names for xpk, for type 1 and for other types without a case of their own
				// come from the MD5 of the package name, so the .lca and .apk files share one
				// hash. Type 2 and differential packages use the server's MD5 field instead.
				if (gameInfo.mType == 10) {
					xpkFileName = Md5Util.getStringMd5(gameInfo.mPackageName) + ".xpk";
				} else if (gameInfo.mIsSmart == 0) { // 完整包
					switch (gameInfo.mType) {
						case 1:
							mMd5 = Md5Util.getStringMd5(gameInfo.mPackageName);
							lcaFileName = mMd5 + ".lca";
							apkFileName = mMd5 + ".apk";
							break;
						case 2:
							// Type 2 has no .lca file, and handleFetchResult uses apkFileName for
							// this type.
							lcaFileName = null;
							apkFileName = gameInfo.mMd5
									+ ".apk";
							break;
						default:
							mMd5 = Md5Util.getStringMd5(gameInfo.mPackageName);
							lcaFileName = mMd5 + ".lca";
							apkFileName = mMd5 + ".apk";
							break;
					}
				} else if (gameInfo.mIsSmart == 1) { // 差量包
					// Differential packages get an .sd file next to the .apk. handleFetchResult
					// downloads the .sd file for type 1 and the .apk file for other types.
					lcaFileName = gameInfo.mMd5
							+ ".sd";
					apkFileName = gameInfo.mMd5
							+ ".apk";
					service.mLogWrite
							.write("MagicDownloadService",
									"handleGetAddressOK mIsSmart="
											+ gameInfo.mIsSmart
											+ "   mLcaFileName="
											+ lcaFileName
											+ "   mApkFileName=" + apkFileName);
				}
			}
		} else {
			service.mMagicDownloadManagerInterface
					.handleUpdateGetAddressFail(gameInfo,
							"Address_Data_Error");
			return -1;
		}
		return 1;
	}

	/**
	 * Asks for the address without a version code. It follows the same retry, registration and SSL
	 * rules as fetchDownloadUrl, but it has no 801 fallback.
	 */
	private void fetchDownloadUrlNoVersion(boolean tryssl) {
		retryNum++;
		service.mLogWrite.write("MagicDownloadService",
				"handleGetApkDownloadUrlWithNoVersionCode mRetryNum="
						+ retryNum);
		String data[] = null;
		if (retryNum > maxRetryNum) {
			service.mMagicDownloadManagerInterface
					.handleUpdateGetAddressFail(gameInfo,
							"Clientid_Expired");
		} else {
			// An SSL request pushes the counter up to the limit, so it is the last request.
			// Example: the first call sets retryNum to 1 and the signature fails; the SSL call
			// raises it to 2 and then to 3; a later 308 retry reaches 4 and fails.
			if (tryssl && retryNum < maxRetryNum) {
				retryNum = maxRetryNum;
			}
			SharedPreferences sp = AppUtil
					.getDefaultSharedPreferences(service.mContext);
			
			// Credentials come from the default shared preferences. If either one is missing, the
			// app store is registered first and both are read again. A failed registration has
			// already reported Register_Failed, so the method just returns.
			String clientId = sp.getString("key_clientid", null);
			String pa = sp.getString("key_pa", null);
			service.mLogWrite.write("MagicDownloadService",
					"handleGetApkDownloadUrlWithNoVersionCode clientId="
							+ (clientId != null ? "***" : null) + "   pa="
							+ (pa != null ? "***" : null));
			if (clientId != null && pa != null) {
			} else {// 注册appStore
				if (!registerAppStore()) {
					return;
				} else { // 重新读取clientid等，以用作下载
					clientId = sp.getString("key_clientid", null);
					pa = sp.getString("key_pa", null);
					service.mLogWrite
							.write("MagicDownloadService",
									"handleGetApkDownloadUrlWithNoVersionCode get clientId="
											+ (clientId != null ? "***" : null)
											+ "   pa="
											+ (pa != null ? "***" : null));
				}
			}
			String url = null;
			// mIsSmart 0 asks for a full package by type and update flag. Any other value asks for
			// a differential package, sending the lmd5 and tmd5 values.
			if (gameInfo.mIsSmart == 0) { // 完整包
				url = "http://ams.appmarket.example/ams/3.0/appdownaddress.do?pn="
						+ gameInfo.mPackageName
						+ "&ty="
						+ gameInfo.mType
						+ "&cid="
						+ Constants.App.CHANNEL_ID
						+ "&dp=" + gameInfo.mIsUpdate
						+ "&dt=0&pa=" + pa;
			} else { // 差量包
				url = "http://ams.appmarket.example/ams/api/appdownaddressSmart.do?pn="
						+ gameInfo.mPackageName
						+ "&dp=1&l="
						+ GameWorld.getApplication().getLocale()
						+ "&cid="
						+ Constants.App.CHANNEL_ID
						+ "&dt=0&lmd5=" + gameInfo.mLmd5
						+ "&tmd5=" + gameInfo.mTmd5
						+ "&palg=xd3&pa=" + pa;
			}
			// data[0] holds the status code as a string and data[1] the body. The SSL call is
			// given a timeout argument of 20000 and the plain call 30000.
			if (tryssl) {
				data = AppUtil.getDataSSL(url, clientId,
						20000);
			} else {
				data = AppUtil.getData(url, clientId,
						30000);
			}

			if (data[0].equals("200")) {
				service.mLogWrite
						.write("MagicDownloadService",
								"handleGetApkDownloadUrlWithNoVersionCode STATUS_CODE_OK");
				// -2 leads to one recursive SSL request; a -1 result has already been reported
				// inside parseAddressData.
				int ret_status = parseAddressData(data[1]);
				if (ret_status == -2) {
					fetchDownloadUrlNoVersion(true); // 使用SSL
				}
				// 当ret_status为-1时，失败已在parseAddressData中处理。
			} else if (data[0].equals("308")) {
				// 308 is only tracked as a failure. Registration then runs again and the request
				// is repeated without SSL, still counting toward maxRetryNum.
				service.mLogWrite
					.write("MagicDownloadService",
							"handleGetApkDownloadUrlWithNoVersionCode STATUS_CODE_REREGISTER");
				service.mMagicDownloadManagerInterface
						.handleTrackGetAddressFail(gameInfo,
								"Clientid_Expired");
				retryFetchDownloadUrlNoVersion();
			} else {
				service.mLogWrite.write("MagicDownloadService",
						"handleGetApkDownloadUrlWithNoVersionCode error");
				// Any other status code is itself passed on as the failure reason.
				service.mMagicDownloadManagerInterface
						.handleUpdateGetAddressFail(gameInfo, data[0]);
			}
		}
	}

	/**
	 * Wraps doRegister and reports Register_Failed when it fails, so callers only need to return
	 * on false.
	 */
	private boolean registerAppStore() {
		boolean register = doRegister();
		service.mLogWrite.write("MagicDownloadService",
				"registerAppStore doRegister=" + register);
		if (!register) { // 注册失败
			service.mMagicDownloadManagerInterface
					.handleUpdateGetAddressFail(gameInfo,
							"Register_Failed");
			return false;
		}
		return true;
	}

	/**
	 * Returns false when any input is null or the signature is empty. Otherwise it checks the
	 * signature over the plain concatenation: package p, version v and url u are checked as "pvu".
	 */
	private boolean verifySignature(String packageName, String versionname,
			String url, String sign) {
		if (sign == null || (sign != null && sign.length() <= 0)
				|| packageName == null || versionname == null || url == null) {
			return false;
		}
		String data = packageName + versionname + url;
		return RSAUtil.doCheck(data, sign);
	}

	/**
	 * Versioned request path, used when mVersionCode is above 0.
	 */
	private void fetchDownloadUrl(boolean tryssl) {
		retryNum++;
		service.mLogWrite.write("MagicDownloadService",
				"handleGetApkDownloadUrl mRetryNum=" + retryNum);
		String data[] = null;
		if (retryNum > maxRetryNum) {
			service.mMagicDownloadManagerInterface
					.handleUpdateGetAddressFail(gameInfo,
							"Clientid_Expired");
		} else {
			if (tryssl && retryNum < maxRetryNum) {
				retryNum = maxRetryNum;
			}
			SharedPreferences sp = AppUtil
					.getDefaultSharedPreferences(service.mContext);
			String clientId = sp.getString("key_clientid", null);
			String pa = sp.getString("key_pa", null);
			service.mLogWrite.write("MagicDownloadService",
					"handleGetApkDownloadUrl clientId="
							+ (clientId != null ? "***" : null) + "   pa="
							+ (pa != null ? "***" : null));
			if (clientId != null && pa != null) {
			} else { // 注册appStore
				if (!registerAppStore()) {
					return;
				} else { // 重新读取clientid等，以用作下载
					clientId = sp.getString("key_clientid", null);
					pa = sp.getString("key_pa", null);
					service.mLogWrite.write("MagicDownloadService",
							"handleGetApkDownloadUrl get clientId="
									+ (clientId != null ? "***" : null)
									+ "   pa=" + (pa != null ? "***" : null));
				}
			}

			String url = null;
			if (gameInfo.mIsSmart == 0) { // 完整包
				url = "http://ams.appmarket.example/ams/3.0/appdownaddress.do?pn="
						+ gameInfo.mPackageName
						+ "&vc="
						+ gameInfo.mVersionCode
						+ "&ty="
						+ gameInfo.mType
						+ "&cid="
						+ Constants.App.CHANNEL_ID
						+ "&dp="
						+ gameInfo.mIsUpdate
						+ "&dt=0&pa=" + pa;

			} else { // 差量包
				url = "http://ams.appmarket.example/ams/api/appdownaddressSmart.do?pn="
						+ gameInfo.mPackageName
						+ "&vc="
						+ gameInfo.mVersionCode
						+ "&dp=1&l="
						+ GameWorld.getApplication().getLocale()
						+ "&cid="
						+ Constants.App.CHANNEL_ID
						+ "&dt=0&lmd5="
						+ gameInfo.mLmd5
						+ "&tmd5="
						+ gameInfo.mTmd5
						+ "&palg=xd3&pa=" + pa;
			}
			if (tryssl) { // 使用https
				data = AppUtil.getDataSSL(url, clientId,
						20000);
			} else {
				data = AppUtil.getData(url, clientId,
						30000);
			}

			if (data[0].equals("200")) { // data:[status_code,
											// explanation]
				service.mLogWrite.write("MagicDownloadService",
						"handleGetApkDownloadUrl STATUS_CODE_OK");
				int ret_status = parseAddressData(data[1]);
				if (ret_status == -2) {
					service.mLogWrite.write("MagicDownloadService",
							"handleGetApkDownloadUrl use SSL");
					fetchDownloadUrl(true);
				}
				// 当ret_status为-1时，失败已在parseAddressData中处理。
			} else if (data[0].equals("308")) {
				service.mLogWrite
					.write("MagicDownloadService",
							"handleGetApkDownloadUrl STATUS_CODE_REREGISTER");
				service.mMagicDownloadManagerInterface
						.handleTrackGetAddressFail(gameInfo,
								"Clientid_Expired");
				retryFetchDownloadUrl();
			} else if (data[0]
					.equals("801")) {
				// 801 is tracked as App_Not_Exist, and the task falls back to the unversioned
				// request, which keeps counting on the same retryNum.
				service.mLogWrite
						.write("MagicDownloadService",
								"handleGetApkDownloadUrl STATUS_CODE_APP_NOT_EXIST");
				service.mMagicDownloadManagerInterface
						.handleTrackGetAddressFail(gameInfo,
								"App_Not_Exist");

				fetchDownloadUrlNoVersion(false);

			} else {
				service.mLogWrite.write("MagicDownloadService",
						"handleGetApkDownloadUrl error");
				service.mMagicDownloadManagerInterface
						.handleUpdateGetAddressFail(gameInfo, data[0]); // 失败返回状态码
			}
		}
	}

	/**
	 * Registers with the server. On a 200 reply with valid JSON it stores clientid, pa and the
	 * current time in the same preferences the request methods read.
	 */
	private boolean doRegister() {
		service.mLogWrite.write("MagicDownloadService", "registerAppStore");
		SharedPreferences sp = AppUtil
				.getDefaultSharedPreferences(service.mContext);
		String clientId= null;
		String pa= null;
		String[] data = AppUtil.register(service.mContext,
				30000);
		if (data[0] != null && data[0].equals("200")
				&& AppUtil.ensureJson(data[1])) {
			service.mLogWrite.write("MagicDownloadService",
					"registerAppStore save data");
			try {
				JSONObject json = new JSONObject(data[1]);
				// getString throws if a key is missing, and the method then returns false before
				// anything is written.
				clientId = json.getString("clientid");
				pa = json.getString("pa");
				long checkTimes = AppUtil.getCurrentMills();
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("key_clientid", clientId);
				editor.putString("key_pa", pa);
				editor.putLong("key_clientid_check_time", checkTimes);
				// commit writes at once, so the caller's immediate re-read of the preferences sees
				// the new values.
				editor.commit();
			} catch (JSONException e) {
				service.mLogWrite
						.write("MagicDownloadService",
								"************registerAppStore save data error**********");
				return false;
			}

			service.mLogWrite.write("MagicDownloadService",
					"*************registerAppStore OK************");
			return true;
		} else {
			service.mLogWrite.write("MagicDownloadService",
					"*************registerAppStore failed************");

			return false;
		}
	}

	/**
	 * Besides testing the url, this raises a file size of 0 or below to 1, so callers that check
	 * the url also change gameInfo.mFileSize.
	 */
	private boolean hasValidUrl() {
		if (gameInfo.mUrl == null) {
			return false;
		} else {
			if (gameInfo.mFileSize < 1) {
				gameInfo.mFileSize = 1; // 文件大小小于1时，设成1
			}
			return true;
		}
	}

	/**
	 * Registers again, then requests without SSL; when registration fails, the failure has already
	 * been reported.
	 */
	private void retryFetchDownloadUrl() {
		if (registerAppStore()) {
			fetchDownloadUrl(false);
		}
	}
	private void retryFetchDownloadUrlNoVersion() {
		if (registerAppStore()) { // 注册appStore
			fetchDownloadUrlNoVersion(false); // 不用ssl
		}
	}

	/**
	 * The xpk path sends one plain request without a client id, with no retry, re-registration or
	 * signature check; parseAddressData reports its own failures.
	 */
	private void fetchXpkDownloadUrl() {
		String url = Constants.Server.LENOVO_GAMECENTER
				+ "/business/large_app!getDownloadApp.action?pn=" + gameInfo.mPackageName;
		service.mLogWrite.write("MagicDownloadService",
				"GetXpkDownloadUrl url=" + url);
		String data[] = AppUtil.getData(url, null,
				30000);
		if (data[0].equals("200")) { // data:[status_code,
										// explanation]
			service.mLogWrite.write("MagicDownloadService",
					"GetXpkDownloadUrl STATUS_CODE_OK");
			int ret = parseAddressData(data[1]);
			if (ret < 0) {
			}
		} else {
			service.mLogWrite.write("MagicDownloadService",
					"GetXpkDownloadUrl error");
			service.mMagicDownloadManagerInterface
					.handleUpdateGetAddressFail(gameInfo, data[0]);
		}
	}

	/**
	 * Parameters come in this order: package name, game name, version code, type, lmd5, tmd5,
	 * smart flag, magic flag, network flags and update flag. Numeric fields go through
	 * getIntFromString with a second argument of 0, or 2 for type and network flags.
	 */
	protected Long runFetchInBackground(String... params) {

		gameInfo.mPackageName = params[0];
		gameInfo.mGameName = params[1];
		gameInfo.mVersionCode = MagicDownloadUtils.getIntFromString(params[2], 0);
		gameInfo.mType = MagicDownloadUtils.getIntFromString(params[3],
				2);
		gameInfo.mLmd5 = params[4];
		gameInfo.mTmd5 = params[5];
		gameInfo.mIsSmart = MagicDownloadUtils.getIntFromString(params[6], 0);
		gameInfo.mIsMagic = MagicDownloadUtils.getIntFromString(params[7], 0);
		gameInfo.mNetWorkFlags = MagicDownloadUtils.getIntFromString(params[8],
				2);
		gameInfo.mIsUpdate = MagicDownloadUtils.getIntFromString(params[9], 0);
		if (!NetworkUtil.checkNetwork(service.mContext)) { // 没有网络
			service.mMagicDownloadManagerInterface
					.handleUpdateGetAddressFail(gameInfo,
							"No_Network");
		} else {
			if (gameInfo.mType == 10) {
				fetchXpkDownloadUrl();
			} else {
				// A version code of 0 or below takes the unversioned request.
				if (gameInfo.mVersionCode <= 0) {
					fetchDownloadUrlNoVersion(false); // 不用ssl
				} else {
					fetchDownloadUrl(false); // 不用ssl
				}
			}
		}
		// The result is always null; the outcome is carried in gameInfo and the file-name fields.
		return null;
	}

	/**
	 * Runs on the main thread after doInBackground. It starts the download only when the package's
	 * database row still has status 1, which is logged as running, and a url was found. It then
	 * deletes that row.
	 */
	protected void handleFetchResult(Long result) {
		super.onPostExecute(result);
		service.mLogWrite.write("MagicDownloadService",
				"onPostExecute");
		try {
			if (null != service.mDownloadApkDb) {
				int status = service.mDownloadApkDb.getStatus(gameInfo.mPackageName);

				service.mLogWrite.write("MagicDownloadService",
						"onPostExecute status=" + status);
				if (status == 1) {
					service.mLogWrite.write("MagicDownloadService",
							"onPostExecute STATUS_RUNNING mUrl=" + gameInfo.mUrl);
					if (hasValidUrl()) {
						service.mMagicDownloadManagerInterface.handleUpdateApkData(
								gameInfo, notifyFlag);
						
						
						// Type 10 downloads the .xpk file, type 1 the .lca or differential .sd
						// file, and every other type the .apk file.
						String finalFileName;
						if(gameInfo.mType == 10) {
							finalFileName = xpkFileName;
						} else if(gameInfo.mType == 1) {
							finalFileName = lcaFileName;
						} else {
							finalFileName = apkFileName;
						}
						
						service.downloadApk(gameInfo, finalFileName);
						service.mDownloadApkDb.delete(gameInfo.mPackageName);
					}
				}

			}
		} catch (Exception e) {
		}
	}

	/**
	 * AsyncTask entry points that hand off to the two methods above.
	 */
	@Override
	protected Long doInBackground(String... params) {
		return runFetchInBackground(params);
	}

	@Override
	protected void onPostExecute(Long result) {
		handleFetchResult(result);
	}

}
