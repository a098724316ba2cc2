/*
 * Declares an empty package-private class with no fields or methods.
 */
package gov.melrevex.jtgnkr.kspr;

final class ViewState {
}
