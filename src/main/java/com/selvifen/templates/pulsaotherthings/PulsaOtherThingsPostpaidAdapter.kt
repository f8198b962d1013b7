/*
 * Turns a list of wrapper items into grid cards for a RecyclerView, filling one card view per row
 * from whichever payload each item holds. A CommercialPackage payload supplies the name, ribbon,
 * highlight image, tariff and footer text, and the footer background comes from
 * setDefaultFooterBg. An NCItem payload supplies the image, button text and title on a fixed red
 * color. Both payload kinds share one layout and one ViewHolder, and the view type only tells them
 * apart.
 */
package com.selvifen.templates.pulsaotherthings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.Module
import com.selvifen.dataclass.NCItem
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowPulsaCardGridBinding
import java.util.ArrayList

@StabilityInferred(parameters = 0)
class PulsaOtherThingsPostpaidAdapter<ImStoreVASObject>(
    aContext: Context,
    val modules: ArrayList<ImStoreVASObject>
) : BaseAdapter<com.selvifen.templates.imstorevas.ImStoreVASObject>() {

    var mContext = aContext
    /**
     * Every onCreateViewHolder reassigns this, so it refers to the most recently created row; each
     * ViewHolder binds through its own binding.
     */
    lateinit var binding: RowPulsaCardGridBinding

    var mImageHeight = -1

    var mDefaultFooterBg = ""

    fun setImageHeight(aImageHeight: Int) {
        mImageHeight = aImageHeight
    }

    /**
     * Read each time a CommercialPackage row is bound.
     */
    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = RowPulsaCardGridBinding.inflate(inflater, parent, false)
        // The shared mClickListener is attached once, when the row is created, and is not set
        // again on each bind.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PulsaOtherThingsPostpaidAdapter<ImStoreVASObject>.ViewHolder).bind(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (mItems[position].data is NCItem) 1 else 0
    }

    fun getMetaObject(aMetadata: Metadata): MetaAttributes? {
        // Language code "id" selects the id attributes and any other code selects the en
        // attributes; mContext must be a BaseActivity.
        return if ((mContext as BaseActivity).langCode == "id") aMetadata.id else aMetadata.en
    }

    inner class ViewHolder(val binding: RowPulsaCardGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // A payload of any other type sets nothing, so a recycled holder keeps whatever it
            // last displayed.
            when (val temp = mItems[position].data) {
                is CommercialPackage -> binding.run {
                    cclPacks.apply {
                        setTitle(temp.packageName)
                        setRibbon(temp.packageRibbon)
                        setImage(temp.packageHighlightImage)
                        setPriceText(temp.tariffDisplay)
                        setBonusText(temp.packageFooterDesc, mDefaultFooterBg)
                    }
                }

                is NCItem -> binding.run {
                    cclPacks.apply {
                        setImage(temp.image)
                        setColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.red1
                            )
                        )
                        setPriceText(temp.buttonText)
                        setTitle(temp.title)

                    }
                }
            }
        }
    }
}
