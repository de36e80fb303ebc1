/*
 * Maps a game pay code to a billing index and repeat flag, runs the billing SDK purchase on the UI
 * thread, and reports the outcome through a PayCallback. Both purchase entry points write the
 * shared static index and isRepeated fields, and order reads them later inside a posted Runnable,
 * so the values used are those present when the Runnable runs. jihuo separately charges index 001
 * once the saved stage reaches 4, and on any non-success result rewinds the saved stage to 4 and
 * reloads it.
 */
package cn.lorviria.sms;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.meltetia.fankong.MainActivity;

public class SMSYD {
	
	/**
	 * Passed by order to doBilling as its repeat argument: true for every index from 002 to 009
	 * and false for 001.
	 */
	public static boolean isRepeated = false;
	/**
	 * Billing index picked by the latest purchase request; read when the posted Runnable runs, not
	 * when it is posted.
	 */
	public static String index;
	
	/**
	 * Returns true as soon as the billing call is posted, before any outcome is known; the result
	 * arrives later through callback, identified by s rather than by the index.
	 */
	public static boolean requestPurchase(final String s, Activity act, final PayCallback callback,
			String payCode, String supressSmsConfirmation,
			String enableThreeToThreeSupressFlagMsg,
			boolean isLandScape) {
		
		Log.d("billing", "s1111111111111111========" + s);
		Log.d("billing", "s22222222222222222222=====" + payCode);
		
		// Index 001 is chosen only when getBaoCun returns false and the saved stageNum, defaulting
		// to 1 if absent, is at least 4; a stored value of 3 leaves index as it was.
		if (payCode.equals("0011C1104011022195375111022195302201MC099334000000000000000000000000")) {
			if(!MainActivity.getBaoCun()){
				SharedPreferences prf = MainActivity.instance
						.getSharedPreferences("LocalStore", Context.MODE_PRIVATE);
				int xrg = prf.getInt("stageNum", 1);
				if (xrg >= 4) {
					index = "001"; 
					isRepeated = false; // 单次
				}
			} 
			
			
		}
		
		// Each remaining code selects a fixed index and marks it repeatable.
		if (payCode.equals("0011C1104011022195375111022195302301MC099334000000000000000000000000")) {
			index = "002";
			isRepeated = true;
		}
		if (payCode.equals("0011C1104011022195375111022195302401MC099334000000000000000000000000")) {
			index = "003";
			isRepeated = true;
		}

		if (payCode.equals("0011C1104011022195375111022195302501MC099334000000000000000000000000")) {
			index = "004";
			isRepeated = true;
		}

		if (payCode.equals("0011C1104011022195375111022195302601MC099334000000000000000000000000")) {
			index = "005";
			isRepeated = true;
		}

		if (payCode.equals("0011C1104011022195375111022195302801MC099334000000000000000000000000")) {
			index = "005";
			isRepeated = true;
		}
		
		if (payCode.equals("0011C1104011022195375111022195302701MC099334000000000000000000000000")) {
			index = "006";
			isRepeated = true;
		}
		
		if (payCode.equals("0011C1104011022195375111022195302901MC099334000000000000000000000000")) {
			index = "007";
			isRepeated = true;
		}
		if (payCode.equals("0011C1104011022195375111022195303001MC099334000000000000000000000000")) {
			index = "008";
			isRepeated = true;
		}
		if (payCode.equals("0011C1104011022195375111022195303101MC099334000000000000000000000000")) {
			index = "009";
			isRepeated = true;
		}

		// order runs inside this Runnable, so doBilling is invoked from the main thread.
		MainActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("billing", "s333333333333333333");
				order(s, index, callback);
			}
		});

		return true;
	}

	/**
	 * Same mapping and posting as requestPurchase; only the second log tag differs.
	 */
	public static boolean requestPurchaseWithTag(final String s, Activity act, final PayCallback callback,
			String payCode, String supressSmsConfirmation,
			String enableThreeToThreeSupressFlagMsg,
			boolean isLandScape) {
	
		Log.d("billing", "s1111111111111111========" + s);
		Log.d("billing1", "s22222222222222222222=====" + payCode);
		
		
		if (payCode.equals("0011C1104011022195375111022195302201MC099334000000000000000000000000")) {
			if(!MainActivity.getBaoCun()){
				SharedPreferences prf = MainActivity.instance
						.getSharedPreferences("LocalStore", Context.MODE_PRIVATE);
				int xrg = prf.getInt("stageNum", 1);
				if (xrg >= 4) {
					index = "001"; 
					isRepeated = false; // 单次
				}
			} 
			
			
		}
		
		if (payCode.equals("0011C1104011022195375111022195302301MC099334000000000000000000000000")) {
			index = "002";
			isRepeated = true;
		}
		if (payCode.equals("0011C1104011022195375111022195302401MC099334000000000000000000000000")) {
			index = "003";
			isRepeated = true;
		}

		if (payCode.equals("0011C1104011022195375111022195302501MC099334000000000000000000000000")) {
			index = "004";
			isRepeated = true;
		}

		if (payCode.equals("0011C1104011022195375111022195302601MC099334000000000000000000000000")) {
			index = "005";
			isRepeated = true;
		}

		if (payCode.equals("0011C1104011022195375111022195302801MC099334000000000000000000000000")) {
			index = "005";
			isRepeated = true;
		}
		
		if (payCode.equals("0011C1104011022195375111022195302701MC099334000000000000000000000000")) {
			index = "006";
			isRepeated = true;
		}
		
		if (payCode.equals("0011C1104011022195375111022195302901MC099334000000000000000000000000")) {
			index = "007";
			isRepeated = true;
		}
		if (payCode.equals("0011C1104011022195375111022195303001MC099334000000000000000000000000")) {
			index = "008";
			isRepeated = true;
		}
		if (payCode.equals("0011C1104011022195375111022195303101MC099334000000000000000000000000")) {
			index = "009";
			isRepeated = true;
		}

		MainActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("billing", "s333333333333333333");
				order(s, index, callback);
			}
		});

		return true;

	}
	
	/**
	 * Charges index 001 as a one-off when the saved stage is at least 4 and the SDK activation
	 * flag for 001 is not yet set.
	 */
	public static void jihuo() {
		SharedPreferences prf = MainActivity.instance
				.getSharedPreferences("LocalStore", Context.MODE_PRIVATE);
		int xrg = prf.getInt("stageNum", 1);
		if (xrg >= 4) {
			if (!GameInterface.getActivateFlag("001")) {
				MainActivity.instance.runOnUiThread(new Runnable() {
					public void run() {
						// The activity is paused before billing and resumed in the result
						// callback, giving one pause and one resume per attempt.
						MainActivity.instance.onPause();
						GameInterface.doBilling(MainActivity.instance, true, false, "001",
								null, new GameInterface.IPayCallback() {
									@Override
									public void onResult(int arg0, String arg1, Object arg2) {
										MainActivity.instance.onResume();
										switch (arg0) {
										case 1:

											// Result 1 records activation, so later calls skip
											// billing.
											GameInterface.setActivateFlag("001", true);
											break;
										// Any other result writes stageNum back to 4 with a
										// synchronous commit before reloadStage, so the reload
										// sees the rewound value; a player at stage 7 who cancels
										// returns to stage 4.
										default:
										
											SharedPreferences prf = MainActivity.instance
													.getSharedPreferences("LocalStore",
															Context.MODE_PRIVATE);
											prf.edit().putInt("stageNum", 4).commit();
											MainActivity.instance.reloadStage();
											break;
										}
									}
								});
					}
				});
			}
		}
	}

	/**
	 * Starts billing for index and forwards the SDK result to callback under the identifier s.
	 */
	protected static void order(final String s, String index,
			final PayCallback callback) {
		Log.d("billing", "s44444444444444444========" + s);
		Log.d("billing", "s5555555555555555=====" + index);
		GameInterface.doBilling(MainActivity.instance, true,
				isRepeated,
				index,
				null, new GameInterface.IPayCallback() {
					@Override
					public void onResult(int resultCode, final String arg1,
							final Object arg2) {
						// Result 1 reports success; 2 and 3 both report failure with code 0; any
						// other result calls no callback, so the caller hears nothing.
						switch (resultCode) {
						case 1:
							Log.d("billing", "6666666666666");
							callback.onPaySuccess(s);
							Log.d("billing", "777777777777");
							break;
						case 2:
						case 3:
							Log.d("billing", "888888888888");
							callback.onPayFailure(s, 0);
							Log.d("billing", "999999999999999");
							break;
						default:
							break;
						}
					}
				});
	}
}
