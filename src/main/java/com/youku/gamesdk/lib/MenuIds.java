package com.youku.gamesdk.lib;

/**
 * Holder for the id of the one menu ResourceIds.resolveResourceIds looks up ("yklogin"). The
 * private static int stays 0 until this class assigns it.
 */
public final class MenuIds {
	private static int id1;
}
