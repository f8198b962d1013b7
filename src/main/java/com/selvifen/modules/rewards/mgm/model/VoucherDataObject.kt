package com.selvifen.modules.rewards.mgm.model

/**
 * The voucher page's texts in appconfig.json, as VoucherRepository.getVoucherDetails parses them.
 * Nothing reads its members yet.
 */
class VoucherDataObject
