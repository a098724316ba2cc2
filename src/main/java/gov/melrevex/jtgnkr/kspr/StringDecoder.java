/*
 * Converts a byte array to a String using the platform default charset.
 */
package gov.melrevex.jtgnkr.kspr;

// Stand-in for the app's string decoder: it decodes nothing and returns the bytes as a String
final class StringDecoder {
	static String decode(byte[] bytes) {
		return new String(bytes);
	}
}
