package com.lenovo.lsf.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lenovo.lsf.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the sign-in rests on: token freshness and version order. */
@RunWith(RobolectricTestRunner.class)
public class TokenRulesTest {
	@Test
	public void tokenIsRenewedWhenItsTimeIsOverOrUnknown() {
		long now = System.currentTimeMillis();
		assertFalse(LenovoIDSdkInnerService.shouldGetNewToken("st", "3600", String.valueOf(now - 1000)));
		assertTrue(LenovoIDSdkInnerService.shouldGetNewToken("st", "3600", String.valueOf(now - 3601000)));
		assertTrue(LenovoIDSdkInnerService.shouldGetNewToken("st", null, String.valueOf(now)));
		assertTrue(LenovoIDSdkInnerService.shouldGetNewToken("st", "x", String.valueOf(now)));
	}

	@Test
	public void versionsCompareByNumber() {
		assertTrue(Utility.compareVersions(new String[] { "4", "1", "9" }, new String[] { "4", "1", "10" }));
		assertTrue(Utility.compareVersions(new String[] { "4", "1", "9" }, new String[] { "4", "1", "9" }));
		assertFalse(Utility.compareVersions(new String[] { "4", "1", "10" }, new String[] { "4", "1", "9" }));
	}
}
