// Stand-in for MPAndroidChart's Legend (MPAndroidChart is JitPack-only, not served by the registry): the legend, which this chart never draws; only its enabled flag is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
