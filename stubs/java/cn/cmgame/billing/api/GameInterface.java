// Stand-in for China Mobile's billing SDK (cn.cmgame.billing.api.GameInterface), outside code: only the members the game calls.
package cn.cmgame.billing.api;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {
	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	// Purchases are answered unpaid; only a test sets this to make them paid.
	public static boolean testPays = false;
	// How many times the more-games page was asked for.
	public static int moreGamesViews = 0;

	private static final Map<String, Boolean> activateFlags = new HashMap<String, Boolean>();

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context)
			.setTitle("退出游戏")
			.setMessage("是否退出游戏?")
			.setPositiveButton("是", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					callback.onConfirmExit();
				}
			})
			.setNegativeButton("否", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					callback.onCancelExit();
				}
			})
			.show();
	}

	public static boolean getActivateFlag(String billingIndex) {
		Boolean flag = activateFlags.get(billingIndex);
		return flag != null && flag;
	}

	public static void setActivateFlag(String billingIndex, boolean flag) {
		activateFlags.put(billingIndex, flag);
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		int resultCode = testPays ? 1 : 2;
		Log.i("GameInterface", "doBilling " + billingIndex + " -> " + resultCode);
		// The callback runs at once inside doBilling with no payment dialog, unlike the real SDK,
		// which asks the user first.
		callback.onResult(resultCode, billingIndex, null);
	}

	public static void viewMoreGames(Context context) {
		// Only counts the request, whereas the real SDK opens its more-games page.
		moreGamesViews++;
	}
}
