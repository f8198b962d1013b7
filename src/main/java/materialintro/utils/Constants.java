/*
 * Default overlay mask colour, fade time in milliseconds, target padding in pixels and show delay.
 */
package materialintro.utils;

public class Constants {

    public static final int DEFAULTMASKCOLOR = 0xe6000000;

    public static final long DEFAULTFADEDURATION = 700;

    public static final int DEFAULTTARGETPADDING = 15;

    public static final long DEFAULTDELAYMILLIS = 0;

}
