package com.zallabex.english.practice.full.data;

import java.util.Arrays;

/**
 * The key parts that MainActivity fills from the native seed.
 */
public class AesCipher {
	public static int[] keyParts = new int[4];

	public static void reset() {
		Arrays.fill(keyParts, 0);
	}
}
