/*
 * Sorts pairs keyed by a dd-MM-yy date string. Each call parses both keys again with a fresh
 * format in the default locale.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

import java.text.SimpleDateFormat
import java.util.Locale

// Orders date groups newest first; unparsable dates count as 0
class GroupCallsByDateComparator<T> : Comparator<Pair<String, *>> {
    override fun compare(o1: Pair<String, *>, o2: Pair<String, *>): Int {
        // The parse order is swapped: t1 comes from o2 and t2 from o1. So when o1 is the later
        // date, t2 is larger and the result is negative, which puts o1 first.
        val t1 = try { SimpleDateFormat("dd-MM-yy", Locale.getDefault()).parse(o2.first)?.time ?: 0L } catch (e: Exception) { 0L }
        val t2 = try { SimpleDateFormat("dd-MM-yy", Locale.getDefault()).parse(o1.first)?.time ?: 0L } catch (e: Exception) { 0L }
        return t1.compareTo(t2)
    }
}
