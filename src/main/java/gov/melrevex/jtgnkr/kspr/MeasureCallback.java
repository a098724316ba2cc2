/*
 * Callback through which an item painter reports that its measurement has finished.
 */
package gov.melrevex.jtgnkr.kspr;

interface MeasureCallback {
	public void onMeasured(ItemPainter itemPainter);
}
