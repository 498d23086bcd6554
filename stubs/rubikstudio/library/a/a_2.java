// Stand-in for the lucky wheel's item (rubikstudio.library.a.a_2): one sector of the wheel.
package rubikstudio.library.a;

public class a_2 {
    /** Text. */
    public String a;
    /** Icon drawable resource, 0 for none. */
    public int b;
    /** Sector colour. */
    public int c;
}
