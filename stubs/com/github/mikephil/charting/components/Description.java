// Stand-in for MPAndroidChart's Description (MPAndroidChart is JitPack-only, not served by the registry): the chart description, which this chart never draws; only its enabled flag is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
