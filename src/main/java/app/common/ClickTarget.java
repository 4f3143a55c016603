/*
 * Named click sources, each carrying a label string and an int value.
 * InterstitialAdCallback.showAd takes one as its target but does not read it.
 */
package app.common;

public enum ClickTarget {
    ATTR_ON_ITEM_CLICKS_VIEW("ATTR_ON_ITEM_CLICKS_VIEW", 1),
    ATTR_ON_WASTATUS_CLICKS_VIEW("ATTR_ON__WASTATUS_CLICKS_VIEW", 4),
    ATTR_ON_STATUS_CLICKS_VIEW("ATTR_ON_STATUS_CLICKS_VIEW", 4),
    ATTR_ON_BACK_CLICKS("ATTR_ON_RING_CLICKS_VIEW", 1),
    ATTR_ON_SINGLE_CLICKS_VIEW("ATTR_ON_SINGLE_CLICKS_VIEW", 1);
    public int value;
    public String label;

    private ClickTarget(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
