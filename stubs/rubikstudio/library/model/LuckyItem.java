// Stand-in for the lucky wheel's item (rubikstudio.library.model.LuckyItem): one sector of the wheel.
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    /** Icon drawable resource, 0 for none. */
    public int icon;
    /** Sector colour. */
    public int color;
}
