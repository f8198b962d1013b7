package com.selvifen.modules.buy

import com.selvifen.base.BaseFragment

/**
 * The page the buy tab's category pages (childfragments: for you, entertainment, IM3 SIM,
 * subscription, vouchers) extend; they add nothing to it, only their FragmentDestination differs.
 */
open class BuyParentFragment : BaseFragment()
