/*
 * Renders a list of help-category cards into a given container. It runs only when templateData
 * holds a data list, and reads the header title, a category id and a description from the
 * metadata. It fills a DirectHelpAdapter with the categories. When a category id is set, the list
 * is narrowed to that category's subcategories. A card click logs an event and sends the item
 * click listener a Bundle whose "hasItems" flag says whether the tapped category has children of
 * its own.
 */
package com.selvifen.templates.help.choosecategory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selvifen.dataclass.Category
import com.selvifen.templates.help.directhelp.DirectHelpAdapter
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.CategoryTemplateBinding

class CategoryTemplate(aContext: Context) : BaseTemplate() {

    @JvmField
    var mContext: Context = aContext
    @JvmField
    var mTitle = ""

    fun bindData(llContainer: LinearLayout) {

        // When templateData or its data is null, nothing is inflated and nothing is added to
        // llContainer.
        templateData?.takeIf { it.data != null }?.let {
            val binding = CategoryTemplateBinding.inflate(LayoutInflater.from(mContext))

            // catId and mDesc are captured by the adapter setup and by the click lambda, so clicks
            // use the metadata values read here.
            var catId: String? = null
            var mDesc: String? = null
            val metaObj = it.metadata?.let { it1 -> getMetaObject(it1) }

            metaObj?.let {
                binding.tvCategoryTitle.text = metaObj.title
                catId = metaObj.catId
                mDesc = metaObj.description
                mTitle = metaObj.title.orEmpty()
            }

            binding.rvCategory.isNestedScrollingEnabled = false
            binding.rvCategory.adapter = DirectHelpAdapter<Category>(mContext).apply {
                // The unchecked cast is copied into a new ArrayList, so later setItems calls never
                // change the template's source list.
                val categories = ArrayList(it.data as List<Category>)
                setItems(categories)
                // When a category id is configured, show only the subcategories of that category
                catId?.let { id ->
                    val getCategory = categories.find { category -> category.categoryId == id }
                    // If no category matches catId, newList stays empty and the list shows no
                    // cards. For example, catId "7" with no category "7" clears the whole list.
                    val newList = ArrayList<Category>()
                    var categoryTitle = ""
                    getCategory?.let { category ->
                        newList.addAll(category.categories?.toList() ?: emptyList())
                        categoryTitle = category.title ?: ""
                    }
                    setItems(newList)
                    // The metadata title stays in place unless the matched category has a
                    // non-blank title.
                    if (categoryTitle.trim().isNotEmpty()) {
                        binding.tvCategoryTitle.text = categoryTitle
                    }
                }
            }

            binding.rvCategory.adapter?.let { adapter ->

                (adapter as DirectHelpAdapter<Category>).setOnClickListener { view ->
                    val index = binding.rvCategory.getChildAdapterPosition(view)
                    // getChildAdapterPosition gives -1 for a view that is not bound to an adapter
                    // position, so such clicks are ignored.
                    if (index < 0) return@setOnClickListener
                    // The event category is the header text as shown, which can be the matched
                    // category's title instead of the metadata title.
                    val category = binding.tvCategoryTitle.text.toString()
                    logEvent(
                        "click_card",
                        category, 2, index,
                        adapter.getItems()[index].apiURL ?: "", adapter.getItems()[index].title ?: "",
                        adapter.getItems()[index]
                    )
                    // desc becomes a breadcrumb for the next screen. For example, desc "Billing"
                    // and the item "Refunds" give "Billing  >  Refunds", while a blank desc gives
                    // just "Refunds".
                    val desc = mDesc ?: ""

                    // A category with no children is opened as a leaf: the header text becomes the
                    // title, a "state" string is added and hasItems is false. Otherwise the item's
                    // own title is used and hasItems is true. In both cases -1 is passed as the
                    // position.
                    if (adapter.getItems()[index].categories.isNullOrEmpty()) {
                        mItemClickListener?.let { listener ->
                            val bundle = Bundle().apply {
                                putString("contentType", "helparticles")
                                putString("title", binding.tvCategoryTitle.text.toString())
                                putString("state", "${adapter.getItems()[index].title} - help center")
                                putString("catId", adapter.getItems()[index].categoryId)
                                putString("templateTitle", adapter.getItems()[index].title)
                                if (desc.trim().isNotEmpty()) {
                                    putString("desc", "$desc  >  ${adapter.getItems()[index].title}")
                                } else {
                                    putString("desc", adapter.getItems()[index].title)
                                }
                                putBoolean("hasItems", false)
                            }
                            listener.onItemClick(view, -1, bundle)
                        }
                    } else {
                        mItemClickListener?.let { listener ->
                            val bundle = Bundle().apply {
                                putString("contentType", "helparticles")
                                putString("title", adapter.getItems()[index].title)
                                putString("catId", adapter.getItems()[index].categoryId)
                                if (desc.trim().isNotEmpty()) {
                                    putString("desc", "$desc  >  ${adapter.getItems()[index].title}")
                                } else {
                                    putString("desc", adapter.getItems()[index].title)
                                }
                                putBoolean("hasItems", true)
                            }
                            listener.onItemClick(view, -1, bundle)
                        }
                    }
                }
            }

            // The inflated root is added to llContainer at the slot given by positionId.
            positionTheView(llContainer, it.positionId, binding.root)
        }
    }
}
