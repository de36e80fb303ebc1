/*
 * Checks SdkManager's comma splitting as plain JUnit with no Android runtime: getField gives one
 * field and getSegment gives a field and all after it.
 */
package com.cymevo.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The splitting SdkManager.onCommand routes by: "id,rest..." (job 14). */
public class SdkFieldTest {
	@Test
	public void commandsSplitAtCommas() {
		String c = "analysis,event,stage,4";
		assertEquals("analysis", SdkManager.getField(c, 0));
		assertEquals("event,stage,4", SdkManager.getSegment(c, 1));
		// Index 2 counts from zero: analysis, event, stage.
		assertEquals("stage", SdkManager.getField(c, 2));
		assertEquals("4", SdkManager.getField(c, 3));
		// The string has four fields, so index 4 and beyond give "", not an exception.
		assertEquals("", SdkManager.getSegment(c, 4));
		assertEquals("", SdkManager.getField(c, 5));
		assertEquals("886", SdkManager.getField("886", 0));
		assertEquals("", SdkManager.getSegment("iap", 1));
		// An empty command yields an empty field 0.
		assertEquals("", SdkManager.getField("", 0));
	}
}
