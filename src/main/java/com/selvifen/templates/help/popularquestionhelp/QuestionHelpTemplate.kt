/*
 * Builds a card of popular help questions from template data whose payload is a PackagesObject,
 * and adds it to the container only when that object's commercial package list is non-empty. The
 * header title and "see all" text come from the metadata object. Tapping "see all" logs an event
 * and passes the whole list to the item click listener, while tapping a row logs an event and
 * passes that single article. The header step stores the title in mTitle, and later row taps read
 * it, so the two click paths share that state.
 */
package com.selvifen.templates.help.popularquestionhelp

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.PackagesObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.QuestionHelpTemplateBinding

class QuestionHelpTemplate(var aContext: Context) : BaseTemplate(){

    /**
     * Filled while binding the header and read by row clicks; it keeps its previous value,
     * initially empty, when metadata or its meta object is absent.
     */
    private var mTitle:String =""

    @SuppressLint("SetTextl18n")
    fun bindData(llContainer: LinearLayout) {
        templateData?.run {
            data?.run {
                val mPackagesData = this as PackagesObject
                val commercialPackageList = mPackagesData.data.commercialPackage
                // A null or empty package list builds and positions nothing, so no card appears in
                // llContainer.
                if (!commercialPackageList.isNullOrEmpty()) {

                    val questionHelpTemplateBinding =
                        QuestionHelpTemplateBinding.inflate(LayoutInflater.from(aContext))

                    metadata?.let {
                        val metaObject = getMetaObject(it)
                        metaObject?.run {

                            // Header
                            questionHelpTemplateBinding.tvQuestionHeaderTitle.text = this.title
                            questionHelpTemplateBinding.tvQuestionSeeAll.text = this.moreTitle

                            mTitle = this.title?:""

                            questionHelpTemplateBinding.tvQuestionSeeAll.setOnClickListener {

                                logEvent("click_showalltitle",
                                    questionHelpTemplateBinding.tvQuestionHeaderTitle.text.toString(),
                                    2,
                                    1,
                                    "",
                                    questionHelpTemplateBinding.tvQuestionSeeAll.text.toString(),
                                    null)

                                // The listener gets the main layout, position 0, and a bundle
                                // holding the full package list under "categories" with
                                // isFromPopular true. The title here comes straight from the meta
                                // object (this@run), not from mTitle.
                                mItemClickListener?.onItemClick(
                                    questionHelpTemplateBinding.mainLayout, 0, Bundle().apply {
                                        putString("contentType", "helparticles")
                                        putString("title", this@run.title)
                                        putBoolean("isFromPopular", true)
                                        putParcelableArrayList("categories", commercialPackageList as java.util.ArrayList<CommercialPackage>)
                                    }
                                )
                            }

                        }
                    }

                    // Main content
                    with(questionHelpTemplateBinding) {
                        val recyclerView = this.rvQuestionHelp
                        val adapter = QuestionHelpAdapter().apply {
                            this.setItems(commercialPackageList as ArrayList<CommercialPackage>)
                            setOnClickListener { view ->

                                val itemPosition = recyclerView.getChildAdapterPosition(view)
                                // getChildAdapterPosition returns NO_POSITION (-1) for a view no
                                // longer bound to an adapter position. Such taps are dropped so
                                // that getItems() is never indexed with -1.
                                if (itemPosition < 0) return@setOnClickListener
                                val title = questionHelpTemplateBinding.tvQuestionHeaderTitle.text.toString()
                                val packageName =
                                    (getItems()[itemPosition] as CommercialPackage).packageName

                                // The zero-based row index is sent as the event order, so tapping
                                // the third row sends 2. The tapped item itself is passed as the
                                // last argument.
                                logEvent("click_card",
                                    title,
                                    2,
                                    itemPosition,
                                    "detail page",
                                    packageName?: "",
                                    getItems()[itemPosition])

                                // Position -1 differs from the 0 used by the see-all tap, and the
                                // bundle carries the tapped CommercialPackage as a Parcelable
                                // under "article".
                                mItemClickListener?.onItemClick(
                                    view, -1, Bundle().apply {
                                        putString("contentType", "helparticles")
                                        putString("title",mTitle)
                                        putParcelable("article", getItems()[itemPosition] as Parcelable)
                                    }
                                )
                            }
                            notifyDataSetChanged()
                        }

                        recyclerView.adapter = adapter
                    }
                    positionTheView(llContainer, templateData!!.positionId, questionHelpTemplateBinding.root)
                }
            }
        }
    }
}
