package com.selvifen.common;

import com.calnevia.indosat.care.common.MixUpValue;

/**
 * The request signature helpers (getValues, encryption) are the legacy MixUpValue's.
 */
public class MixUpValues extends MixUpValue {
}
