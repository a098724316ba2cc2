/*
 * Holds six string constants, each produced by StringDecoder.decode when the class is first
 * initialized.
 */
package gov.melrevex.jtgnkr.kspr;

public abstract class StringConstants {
	public static final String FIRST_KEY = StringDecoder.decode(new byte[]{});
	public static final String SECOND_KEY = StringDecoder.decode(new byte[]{});
	public static final String THIRD_KEY = StringDecoder.decode(new byte[]{});
	public static final String FOURTH_KEY = StringDecoder.decode(new byte[]{});
	public static final String FIFTH_KEY = StringDecoder.decode(new byte[]{});
	public static final String SIXTH_KEY = StringDecoder.decode(new byte[]{});
}
