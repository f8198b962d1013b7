/*
 * Builds a titled grid that scrolls sideways, filled from a TemplateData. The init block inflates
 * the layout, attaches a grid layout manager, fills a CircleRadioButtonAdapter with the template's
 * data list and sets the title. getView then only returns the inflated root, so all setup is
 * finished by the end of construction.
 */
package com.selvifen.templates.podcast.triviaquiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.GridRectTemplateBinding
import com.selvifen.uitemplates.datamodels.Data
import com.selvifen.uitemplates.datamodels.TemplateData

class CircleRadioButtonTemplate(aContext: Context, val dummyData: TemplateData) : BaseTemplate() {
    private val binding: GridRectTemplateBinding
    init{
        binding = GridRectTemplateBinding.inflate(LayoutInflater.from(aContext))
        // A span count of 2 with HORIZONTAL orientation gives two rows, with items filling column
        // by column.
        val layoutManager = GridLayoutManager(aContext, 2, GridLayoutManager.HORIZONTAL, false)
        binding.rvGridRect.layoutManager = layoutManager
        val adapter = CircleRadioButtonAdapter<Data>(aContext)
        adapter.setItems(dummyData.data as ArrayList<Data>)
        binding.rvGridRect.adapter = adapter
        binding.tvGridRectTitle.text = dummyData.title
    }

    override fun getView(): View {
        return binding.root
    }

}
