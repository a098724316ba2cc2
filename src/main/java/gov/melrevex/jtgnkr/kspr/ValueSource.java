/*
 * Supplies a single value of any type on request.
 */
package gov.melrevex.jtgnkr.kspr;

public interface ValueSource {
	public Object getValue();
}
