/*
 * Holds six static int arrays named by how many entries each has, and declares nothing else. The
 * references are final, but the array elements can still be changed.
 */
package app.maintenance;

public abstract class ThemeAttributes {
  public final static int[] SINGLE_ATTRS = new int[] { 2130903620 };
  public final static int[] PAIR_ATTRS = new int[] { 2130903379, 2130903733 };
  public final static int[] SIX_ATTRS = new int[] { 2130903374, 2130903381, 2130903553, 2130904264, 2130904268, 2130904276 };
  public final static int[]  ELEVEN_ATTRS = new int[] { 16843296, 2130903422, 2130903438, 2130903439, 2130903543, 2130903619, 2130903964, 2130903990, 2130904042, 2130904048, 2130904310 };
  public final static int[] TWO_ATTRS = new int[] { 2130903584, 2130904000 };
  public final static int[] FOUR_ATTRS = new int[] { 2130903117, 2130903301, 2130903558, 2130903622 };
}
