/*
 * Listener for the outcomes a billing request can report.
 */
package cn.lorviria.sms;

public interface PayCallback {
	public void onPaySuccess(String index);

	public void onPayFailure(String index,int mResult);

	public void onPayPending(String index,int mResult);
}
