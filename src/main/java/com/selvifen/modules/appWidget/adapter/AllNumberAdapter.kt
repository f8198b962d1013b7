/*
 * Binds a list of OtherNumberListItemData to card rows. Each row shows a name, a zero-prefixed
 * number, a service-type badge and a profile picture, and only the first two rows show a header.
 * The service type picks the badge: prepaid gets a red label. Postpaid gets a yellow label, or a
 * remote image behind a shimmer placeholder when the segment starts with "http", or a grey label
 * holding the segment text. When the parent flag is set, a tap stores the row's position in the
 * companion's selectedId, calls the listener, and redraws the old and new rows so the tick moves
 * to the tapped row.
 */
package com.selvifen.modules.appWidget.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.WidgetOtherNumberBinding
import com.ixranix.dynamicstrings.AppStrings

class AllNumberAdapter(aContext: Context) :

	BaseAdapter<OtherNumberListItemData>() {

	val mContext: Context = aContext

	/**
	 * Holds the binding of the most recently created row only, so setPostpaidTextColors tints that
	 * row's badge. It throws if used before any onCreateViewHolder call.
	 */
	lateinit var mBinding: WidgetOtherNumberBinding

	private var isUserLoggedInAsParent = false
	var mItemClickListener: OnItemClickListener? = null

	private var mJavaUtils = JavaUtils()

	fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
		mItemClickListener = aItemClickListener
	}

	fun setIsUserLoggedInAsParent(isParent: Boolean) {
		isUserLoggedInAsParent = isParent
	}

	companion object {

		/**
		 * Sits in the companion object, so every instance of the adapter shares it and it outlives
		 * any one adapter. A value of -1 means no row is selected.
		 */
		var selectedId = -1
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		mBinding = WidgetOtherNumberBinding.inflate(
			LayoutInflater.from(parent.context), parent, false
		)
		return ViewHolder(mBinding)
	}

	/**
	 * The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val viewHolder = holder as ViewHolder
		viewHolder.bind(position)
	}

	fun setPostpaidTextColors(bgColor: Int, textColor: Int) {
		mBinding.tvServiceType.apply {
			background.setTint(ContextCompat.getColor(mContext, bgColor))
			setTextColor(ContextCompat.getColor(mContext, textColor))
		}
	}

	inner class ViewHolder(private val binding: WidgetOtherNumberBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(position: Int) {
			val otherNumberListItemData = mItems[position]

			//load name and other number and service type
			binding.apply {
				tvName.text = otherNumberListItemData.name
				tvPrimaryNumber.text =
					AppUtils.getMsisdnZeroAppended(otherNumberListItemData.msisdn)
				tvServiceType.text = otherNumberListItemData.serviceType
			}

			// A missing stored child number becomes an empty string before stripping, so the
			// parent check below sees it as empty.
			val childMsisdn = AppUtils.removeZeroAnd62(
				AppPreference.getInstance(mContext)
					.getFromStore("child_msisdn") ?: ""
			)

			binding.tvHeader.text =
				AppStrings.getInstance().getString(
					mContext,
					"widget_setting_other_number",
					R.string.othernumber1
				)

			TraceUtils.logE(
				"otherNumberListItemData",
				"isChildNumber value: $childMsisdn---otherNumberListItemData---$otherNumberListItemData"
			)
			// The header switches to the parent-number text only for a parent item when no child
			// number is stored. Otherwise it keeps the other-number text set just above.
			if (otherNumberListItemData.parent && childMsisdn.isEmpty()) {
				binding.tvHeader.text =
					AppStrings.getInstance().getString(
						mContext,
						"widget_setting_parent_number",
						R.string.primary_number
					)
			}

			val paddingSixdp = mJavaUtils.getSizeByViewport(6, mContext)
			// Positions 0 and 1 show the header and get a bottom padding of six viewport-scaled
			// units. Both branches set visibility and padding because holders are recycled and
			// would keep a previous row's state.
			if (position <= 1) {
				binding.tvHeader.visibility = View.VISIBLE
				binding.clOtherNumber.setPadding(0, 0, 0, paddingSixdp)
			} else {
				binding.tvHeader.visibility = View.GONE
				binding.clOtherNumber.setPadding(0, 0, 0, 0)
			}

			// Uppercasing makes the match ignore case, so "postpaid" and "Postpaid" both land in
			// the POSTPAID branch. A null or unknown type matches no branch and leaves the badge
			// views as the last bind left them.
			when (otherNumberListItemData.serviceType?.uppercase()) {
				"PREPAID" -> {
					binding.tvTypeImage.visibility = View.GONE
					binding.tvServiceType.apply {
						background.setTint(ContextCompat.getColor(mContext, R.color.pigment_red))
						setTextColor(ContextCompat.getColor(mContext, R.color.white1))
						text = AppStrings.getInstance()
							.getString(mContext, "prepaid_service_type", R.string.prepaid)
						visibility = View.VISIBLE
					}
				}

				"POSTPAID" -> {

					val segment = otherNumberListItemData.segment
					// Three cases follow: no segment gives a yellow postpaid label, a segment
					// starting with "http" is loaded as an image, and any other segment is shown
					// as grey text.
					if (segment.isNullOrEmpty()) {
						binding.tvTypeImage.visibility = View.GONE
						binding.tvServiceType.apply {
							text = AppStrings.getInstance()
								.getString(mContext, "postpaid_service_type", R.string.postpaid)
							visibility = View.VISIBLE
						}
						binding.tvServiceType.apply {
							background.setTint(ContextCompat.getColor(mContext, R.color.yellow_FFD500))
							setTextColor(ContextCompat.getColor(mContext, R.color.night_black))
						}

					} else if (segment.startsWith("http") || segment.startsWith(
							"https"
						)
					) {
						// INVISIBLE keeps the badge's space in the layout while the shimmer runs.
						// The badge still holds the raw serviceType text set earlier, which
						// reappears if loading fails.
						binding.tvServiceType.visibility = View.INVISIBLE

						// The shimmer and the image get the same 16 by 61 viewport-scaled box, so
						// swapping one for the other does not shift the layout.
						val sizeSixteen = mJavaUtils.getSizeByViewport(16, mContext)
						val platinum = mJavaUtils.getSizeByViewport(61, mContext)
						binding.sfPlatinumImg.apply {
							layoutParams.height = sizeSixteen
							layoutParams.width = platinum
							startShimmer()
						}
						binding.tvTypeImage.apply {
							layoutParams.height = sizeSixteen
							layoutParams.width = platinum
						}

						AppImageUtils().loadImageResource(
							mContext,
							binding.tvTypeImage,
							otherNumberListItemData.segment,
							object : RequestListener<Drawable> {
								override fun onLoadFailed(
									e: GlideException?,
									model: Any?,
									target: Target<Drawable>?,
									isFirstResource: Boolean
								): Boolean {
									// Failure hides the shimmer and shows the text badge again in
									// place of the image. Returning false in both callbacks lets
									// Glide carry on with its own handling of the target.
									e?.let { TraceUtils.logException(it) }
									binding.sfPlatinumImg.apply {
										visibility = View.GONE
										stopShimmer()
									}
									binding.tvServiceType.visibility = View.VISIBLE
									return false
								}

								override fun onResourceReady(
									resource: Drawable?,
									model: Any?,
									target: Target<Drawable>?,
									dataSource: DataSource?,
									isFirstResource: Boolean
								): Boolean {
									binding.tvTypeImage.visibility = View.VISIBLE
									binding.sfPlatinumImg.apply {
										visibility = View.GONE
										stopShimmer()
									}
									return false
								}

							}
						)
					} else {
						binding.tvTypeImage.visibility = View.GONE
						binding.tvServiceType.setText(segment)
						binding.tvServiceType.apply {
							background.setTint(ContextCompat.getColor(mContext, R.color.black_3))
							setTextColor(ContextCompat.getColor(mContext, R.color.color_a9afb2))
							visibility = View.VISIBLE
						}

					}
				}
			}
			// The placeholder drawable is passed in. On failure it is also set as the avatar's
			// background, and the shimmer stops whether the load fails or succeeds.
			AppImageUtils().loadProfileImage(
				mContext,
				binding.ivAvatar,
				otherNumberListItemData.imageUrl,
				object : RequestListener<Drawable?> {
					override fun onLoadFailed(
						e: GlideException?,
						model: Any?,
						target: Target<Drawable?>?,
						isFirstResource: Boolean
					): Boolean {

						binding.sflIcon.apply {
							stopShimmer()
							visibility = View.GONE
						}
						binding.ivAvatar.setBackgroundResource(R.drawable.ic_dummy_profile_image)
						return false
					}

					override fun onResourceReady(
						resource: Drawable?,
						model: Any?,
						target: Target<Drawable?>?,
						dataSource: DataSource?,
						isFirstResource: Boolean
					): Boolean {
						binding.sflIcon.apply {
							stopShimmer()
							visibility = View.GONE
						}
						return false
					}
				},
				R.drawable.ic_dummy_profile_image
			)


			// The stroke and tick are only updated for a parent user; otherwise they keep whatever
			// a recycled holder last had.
			if (isUserLoggedInAsParent) {
				if (selectedId == absoluteAdapterPosition) {
					binding.mcvNumber.strokeColor =
						ContextCompat.getColor(mContext, R.color.pigment_red)
					binding.ivTick.visibility = View.VISIBLE
				} else {
					binding.mcvNumber.strokeColor =
						ContextCompat.getColor(mContext, R.color.grey25)
					binding.ivTick.visibility = View.GONE
				}
			}
			// absoluteAdapterPosition is read when the tap happens, not at bind time, so it
			// reflects any moves made since binding.
			binding.mcvNumber.setOnClickListener { view ->
				if (isUserLoggedInAsParent) {
					// The previous selection is saved before it is overwritten so its row can be
					// redrawn without the tick. The -1 of "no selection" is skipped.
					val oldId = selectedId
					selectedId = absoluteAdapterPosition
					if (mItemClickListener != null) {
						mItemClickListener!!.onItemClick(
							view,
							absoluteAdapterPosition,
							otherNumberListItemData
						)
					}
					if (oldId >= 0)
						notifyItemChanged(oldId)
					notifyItemChanged(selectedId)

				} else {
					if (mItemClickListener != null) {
						mItemClickListener!!.onItemClick(
							view,
							absoluteAdapterPosition,
							otherNumberListItemData
						)
					}
				}
			}
		}
	}

}
