package com.youku.gamesdk.util;

/**
 * Standard Base64 over the alphabet A-Z, a-z, 0-9, '+', '/', with '=' padding to a multiple of
 * four chars.
 */
public final class Base64Codec {
	private static final int SIGN = -128;
	private static final int BYTE_BITS = 8;
	private static final int NIBBLE_BITS = 4;
	private static final int HALF_BLOCK_BITS = 16;
	private static final int BLOCK_BITS = 24;
	private static final int ASCII_LIMIT = 128;
	private static final int BASE64_RANGE = 64;
	private static final char PAD_CHAR = '=';
	private static final boolean ENABLE_LINE_BREAKS = false;

	/**
	 * Only space, CR, LF and tab count as whitespace; any other stray char makes decode return
	 * null.
	 */
	private static boolean isWhitespace(final char character) {
		return character == ' ' || character == '\r' || character == 0x0A
				|| character == '\t';
	}

	private static boolean isPadding(final char character) {
		return character == PAD_CHAR;
	}

	private static boolean isBase64Char(final char character) {
		// Chars at or above 128 are rejected before indexing, so the 128-entry table is never
		// overrun.
		return character < ASCII_LIMIT && DECODE_TABLE[character] != -1;
	}

	/**
	 * Encodes a byte array to a {@link String}. <code>null</code>-safe.
	 *
	 * @param input
	 *            the array of bytes to encode
	 * @return encoded string
	 */
	public static String encode(final byte[] input) {
		if (input == null) {
			return null;
		}

		// the length of input to encode
		final int length = input.length;

		// bit length of input to encode
		final int bits = length << 3;

		// if there are no bits, return an empty string
		if (bits == 0) {
			return "";
		}

		// number of remaining bits unless a full block exists
		final int overflow = bits % BLOCK_BITS;

		// number of full blocks = n / 24;
		final int fullBlocks = bits / BLOCK_BITS;
		int blocks = fullBlocks;

		// if there's an overflow block, we will need an extra block
		if (overflow != 0) {
			blocks++;
		}

		// the number of characters to create for the input buffer
		final int encodeLength = blocks << 2;

		// array of characters to return
		final char[] encoded = new char[encodeLength];

		byte h0, h1, h2, h3, h4; // bits holders

		int e = 0;
		int b = 0;
		for (int a = 0; a < fullBlocks; a++) {
			// grab 3 bytes
			byte b0 = input[b++];
			byte b1 = input[b++];
			byte b2 = input[b++];

			h3 = (byte) (b1 & 0x0F);
			h2 = (byte) (b0 & 0x03);
			// Java's >> copies the sign bit, so for negative bytes the XOR clears the copied bits.
			// For example, b0 = 0xFF shifts to 0xFF, and XOR 0xC0 gives 0x3F.
			h0 = ((b0 & SIGN) == 0) ? (byte) (b0 >> 2) : (byte) ((b0 >> 2) ^ 0xC0);
			h1 = ((b1 & SIGN) == 0) ? (byte) (b1 >> 4) : (byte) ((b1 >> 4) ^ 0xF0);
			h4 = ((b2 & SIGN) == 0) ? (byte) (b2 >> 6) : (byte) ((b2 >> 6) ^ 0xFC);

			encoded[e++] = ENCODE_TABLE[h0];
			// The second char takes the low 2 bits of b0 above the high 4 bits of b1.
			encoded[e++] = ENCODE_TABLE[h1 | (h2 << 4)];
			encoded[e++] = ENCODE_TABLE[(h3 << 2) | h4];
			encoded[e++] = ENCODE_TABLE[b2 & 0x3F];
		}

		// handle overflow block
		if (overflow == BYTE_BITS) {
			// one byte in the overflow block
			byte b0 = input[b++];
			h2 = (byte) (b0 & 0x03);
			h0 = ((b0 & SIGN) == 0) ? (byte) (b0 >> 2) : (byte) ((b0 >> 2) ^ 0xC0);
			encoded[e++] = ENCODE_TABLE[h0];
			encoded[e++] = ENCODE_TABLE[h2 << 4];
			encoded[e++] = PAD_CHAR;
			encoded[e] = PAD_CHAR;
		} else if (overflow == HALF_BLOCK_BITS) {
			// two bytes in the overflow block
			byte b0 = input[b++];
			byte b1 = input[b];

			h3 = (byte) (b1 & 0x0F);
			h2 = (byte) (b0 & 0x03);
			h0 = ((b0 & SIGN) == 0) ? (byte) (b0 >> 2) : (byte) ((b0 >> 2) ^ 0xC0);
			h1 = ((b1 & SIGN) == 0) ? (byte) (b1 >> 4) : (byte) ((b1 >> 4) ^ 0xF0);

			encoded[e++] = ENCODE_TABLE[h0];
			encoded[e++] = ENCODE_TABLE[h1 | (h2 << 4)];
			encoded[e++] = ENCODE_TABLE[h3 << 2];
			encoded[e] = PAD_CHAR;
		}

		// return encoded output as a string
		return new String(encoded);
	}

	/**
	 * Decodes a {@link String} into a byte array. <code>null</code>-safe.
	 *
	 * @param base64String
	 *            the base64 encoded string
	 * @return base64 decoded output
	 */
	public static byte[] decode(String base64String) {
		if (base64String == null) {
			return null;
		}

		// removeWhitespace compacts this copy in place; chars past the returned length are stale
		// and never read.
		final char[] input = base64String.toCharArray();

		// character length minus whitespace
		final int length = removeWhitespace(input);

		if (length % NIBBLE_BITS != 0) {
			return null; // base64 string length must be divisible by 4
		}

		// check for special case of an empty string
		if (length == 0) {
			return new byte[0];
		}

		// number of blocks of characters, each block yielding 3 bytes
		final int blocks = length >> 2;

		// potential number of full octets, to be scaled based on padding
		final int maxOctets = blocks * 3;

		final byte[] bytes = new byte[maxOctets];

		char h0, h1, h2, h3; // characters to hold bytes

		int b = 0;
		int o = 0;
		// Every block but the last is decoded here. Only the last may hold '=', since '=' fails
		// isBase64Char and returns null in earlier blocks.
		for (int a = 0; a < blocks - 1; a++) {
			// grab 4 chars
			h0 = input[b++];
			h1 = input[b++];
			h2 = input[b++];
			h3 = input[b++];

			// check that every char is valid
			if (!isBase64Char(h0) || !isBase64Char(h1) || !isBase64Char(h2)
					|| !isBase64Char(h3)) {
				return null; // invalid character(s) in block
			}

			h0 = (char) DECODE_TABLE[h0];
			h1 = (char) DECODE_TABLE[h1];
			h2 = (char) DECODE_TABLE[h2];
			h3 = (char) DECODE_TABLE[h3];

			bytes[o++] = (byte) ((h0 << 2) | (h1 >> 4));
			bytes[o++] = (byte) (((h1 & 0x0F) << 4) | ((h2 >> 2) & 0x0F));
			// The byte cast keeps the low 8 bits, dropping the bits of h2 shifted past bit 7.
			bytes[o++] = (byte) ((h2 << 6) | h3);
		}

		// handle partial block
		// grab last four chars

		h0 = input[b++];
		h1 = input[b++];
		h2 = input[b++];
		h3 = input[b];

		// make sure we have full base64 characters in the last four chars
		if (!isBase64Char(h0) || !isBase64Char(h1)) {
			return null; // invalid base64 char
		}

		h0 = (char) DECODE_TABLE[h0];
		h1 = (char) DECODE_TABLE[h1];

		if (isBase64Char(h2) && isBase64Char(h3)) {
			h2 = (char) DECODE_TABLE[h2];
			h3 = (char) DECODE_TABLE[h3];

			bytes[o++] = (byte) ((h0 << 2) | (h1 >> 4));
			bytes[o++] = (byte) (((h1 & 0x0F) << 4) | ((h2 >> 2) & 0x0F));
			bytes[o] = (byte) ((h2 << 6) | h3);
		}

		// last two bytes are padding
		else if (isPadding(h2) && isPadding(h3)) {
			// last byte has too much information
			if ((h1 & 0x0F) != 0) {
				return null;
			}
			// length is two less than maxOctets
			final byte[] temp = new byte[maxOctets - 2];
			System.arraycopy(bytes, 0, temp, 0, maxOctets - 3);
			temp[o] = (byte) ((h0 << 2) | (h1 >> 4));

			return temp;
		}

		// last byte is padding
		else if (isBase64Char(h2) && isPadding(h3)) {
			h2 = (char) DECODE_TABLE[h2];

			// last byte of Base64 can't have extra information
			if ((h2 & 0x03) != 0) {
				return null;
			}

			// length is one less than maxOctets
			final byte[] temp = new byte[maxOctets - 1];
			System.arraycopy(bytes, 0, temp, 0, maxOctets - 3);
			temp[o++] = (byte) ((h0 << 2) | (h1 >> 4));
			temp[o] = (byte) (((h1 & 0x0F) << 4) | ((h2 >> 2) & 0x0F));

			return temp;
		} else {
			// invalid last block of Base64 encoded data
			return null;
		}

		// Reached only when the last block had no padding, so every slot is filled.
		return bytes;
	}

	/**
	 * Removes the whitespace from an array of characters representing encoding.
	 *
	 * @param input
	 *            the char array to remove whitespace from
	 * @return the number of non-whitespace characters kept at the start of the array
	 */
	private static int removeWhitespace(final char[] input) {
		if (input == null) {
			return 0;
		}

		int index = 0;
		final int length = input.length;

		for (int i = 0; i < length; i++) {
			if (!isWhitespace(input[i])) {
				input[index++] = input[i];
			}
		}

		// return number of non-whitespace characters
		return index;
	}

	/**
	 * Encoding table of characters.
	 */
	private static final char[] ENCODE_TABLE = new char[BASE64_RANGE];

	/**
	 * Decoding table of characters.
	 */
	private static final byte[] DECODE_TABLE = new byte[ASCII_LIMIT];

	// initialize coders
	// @formatter:off
    static {
        // Chars outside the alphabet, '=' included, map to -1, which isBase64Char treats as
        // invalid.
        for (int i = 0; i < ASCII_LIMIT; i++) {
            DECODE_TABLE[i] = -1;
        }

        /*
         * 0 ~ 25 -> 'A' ~ Z
         */
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        /*
         * 26 ~ 51 -> 'a' ~ z
         */
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }

        /*
         * 52 ~ 61 -> '0' ~ 9
         */
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        // ENCODE_TABLE is the inverse of DECODE_TABLE: each index maps back to the same value.
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (int i = 0, j = 26; i <= 25; i++, j++) {
            ENCODE_TABLE[j] = (char) ('a' + i);
        }

        for (int i = 0, j = 52; i <= 9; i++, j++) {
            ENCODE_TABLE[j] = (char) ('0' + i);
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
   // @formatter:on
}
