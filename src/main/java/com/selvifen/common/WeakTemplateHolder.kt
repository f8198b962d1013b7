package com.selvifen.common

import android.view.View
import android.widget.LinearLayout
import com.selvifen.uitemplates.BaseTemplate
import java.lang.ref.WeakReference

/**
 * Keeps the templates a TemplateBinding created, without keeping them alive, so their teardown
 * and position updates can reach them later.
 */
class WeakTemplateHolder {

    private val mTemplates = ArrayList<WeakReference<BaseTemplate>>()

    fun addTemplate(aTemplate: BaseTemplate) {
        mTemplates.removeAll { it.get() == null }
        mTemplates.add(WeakReference(aTemplate))
    }

    /**
     * Forwards onDestroyView to every template still alive, then forgets them all.
     */
    fun onDestroyView() {
        mTemplates.forEach { it.get()?.onDestroyView() }
        mTemplates.clear()
    }

    /**
     * Moves the view of the template showing module aModuleId (and, when aId is given, with that
     * unique id) to position aPriority in its container.
     */
    fun updatePosition(aId: Int?, aModuleId: String, aPriority: Int) {
        val moduleId = aModuleId.toIntOrNull() ?: return
        mTemplates.mapNotNull { it.get() }.forEach { template ->
            val data = template.getTemplateData() ?: return@forEach
            if (data.moduleId != moduleId) return@forEach
            if (aId != null && data.moduleUniqueId != -1 && data.moduleUniqueId != aId) return@forEach
            val view: View = template.getView() ?: return@forEach
            val container = view.parent as? LinearLayout ?: return@forEach
            container.removeView(view)
            data.positionId = aPriority
            template.positionTheView(container, aPriority, view)
        }
    }
}
