package com.youku.gamesdk.lib;

/**
 * A single private static int, 0 until this class assigns it. It is distinct from every other id1
 * in the package.
 */
public final class IdRegistryStub {
	private static int id1;
}
