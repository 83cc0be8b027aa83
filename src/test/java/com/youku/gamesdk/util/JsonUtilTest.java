package com.youku.gamesdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The refusal branches the jobs check (their success paths run in the job tests). */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {
	@Test
	public void refusedOrMalformedRepliesGiveWhatTheCallersCheck() {
		// push relay: text that is no message is not taken for one
		assertNull(JsonUtil.parseAppInfo("not a message"));
		// WeChat pay: a reply without all seven keys gives no parameters, so nothing is sent
		assertTrue(JsonUtil.parseWxPayParams("{\"appid\":\"wx1\"}").isEmpty());
		// prepaid cards: a card type the server did not send has no entry (its option is hidden)
		assertNull(JsonUtil.parseCardProducts("{\"1\":{\"denominations\":[\"10\"]}}").get("2"));
		// consume benefits, gifts and exchange: a refusal carries the server's reason
		HashMap<String, Object> tiers = JsonUtil.parseBenefitList("{\"code\":\"1001\",\"desc\":\"login first\"}");
		assertEquals("false", tiers.get("isSuccess"));
		assertEquals("login first", tiers.get("failReason"));
		assertNull(JsonUtil.parseBenefitList("<html>"));
		assertEquals("no gifts", JsonUtil.parseGiftList("{\"code\":\"1001\",\"desc\":\"no gifts\"}").get("error"));
		HashMap<String, Object> exchange = JsonUtil.parseMap("{\"code\":\"1002\",\"desc\":\"exchanged already\"}");
		assertEquals("1002", exchange.get("code"));
		assertEquals("exchanged already", exchange.get("failReason"));
	}
}
