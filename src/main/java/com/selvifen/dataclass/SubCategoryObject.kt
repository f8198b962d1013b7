/*
 * Carries an optional SubCategoryData list as a CommonObject subclass; the list may be null.
 */
package com.selvifen.dataclass

class SubCategoryObject(
    val data: ArrayList<SubCategoryData>?
) : CommonObject()
