/*
 * Provides a ViewState to callers within this package.
 */
package gov.melrevex.jtgnkr.kspr;

interface ViewStateSource {
	public ViewState getViewState();
}
