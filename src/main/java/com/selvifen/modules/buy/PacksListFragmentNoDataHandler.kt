/*
 * Fills the empty-state view of the pack list's recycler from a data callback. A success carrying
 * CommonNoDataDisplayData shows its title, icon and a refresh button tied to the fragment. Null
 * results and API errors both show statusDesc with the generic no-data image.
 */
package com.selvifen.modules.buy

import com.selvifen.callbacks.IDataHandler
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.network.response.APIOnError
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksListBinding

class PacksListFragmentNoDataHandler(
    val binding: FragmentPacksListBinding,
    val fragment: PacksListFragment,
    val statusDesc: String
) : IDataHandler {

    override fun onDataSuccess(requestId: Int, results: Any?) {

        // Non-null results must be CommonNoDataDisplayData, or this cast throws
        // ClassCastException.
        results?.let {
            (it as CommonNoDataDisplayData).let { mCommonNoDataDisplayData ->
                with(binding.rvPackList) {
                    setNoRecordMessages(
                        arrayOf(mCommonNoDataDisplayData.title),
                        R.color.night_black,
                        7
                    )
                    setNoDataImage(mCommonNoDataDisplayData.icon)
                    setNoRecordButton(mCommonNoDataDisplayData.buttontext, true, R.drawable.ic_refresh)
                    setNoRecordActionCallback(fragment)
                }
            }
        }
            ?: run {
                with(binding.rvPackList) {
                    setNoRecordMessages(arrayOf(statusDesc))
                    setNoRecordImage(R.drawable.ic_no_data_found)
                }
            }
    }

    /**
     * Error details are not shown; only the fixed statusDesc message and image appear.
     */
    override fun onDataError(aOnError: APIOnError) {
        with(binding.rvPackList) {
            setNoRecordMessages(arrayOf(statusDesc))
            setNoRecordImage(R.drawable.ic_no_data_found)
        }
    }
}
