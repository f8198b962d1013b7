/*
 * One selectable option under a filter category: an image reference, a display value, a mapping
 * field and value, a string id, a selection flag, and the category and subcategory positions it
 * holds. The fields are public. Two accessor pairs exist for the flag, isSelected/setSelected and
 * getIsSelected/setIsSelected, and both read and write the same field, so either pair sees the
 * other's changes.
 */
package com.calnevia.indosat.care.model.buyFilter;

public class Subcategory {

    /**
     * The two position fields are not parameters, so they start at 0 until set; 0 is also a valid
     * first position, so the value alone can't show that a position was never set.
     */
    public Subcategory(String img, boolean isSelected, String val, String mapping_field, String mapping_value, String id) {
        this.img = img;
        this.isSelected = isSelected;
        this.val = val;
        this.mapping_field = mapping_field;
        this.mapping_value = mapping_value;
        this.id = id;
    }

    public String img;
    /**
     * The field and the method share the name isSelected, which Java allows because fields and
     * methods live in separate namespaces.
     */
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String val;
    /**
     * mapping_field and mapping_value are stored separately, and nothing here requires both or
     * neither to be set.
     */
    public String mapping_field;
    public String getMapping_value() {
        return mapping_value;
    }

    public void setMapping_value(String mapping_value) {
        this.mapping_value = mapping_value;
    }

    public String mapping_value;
    /**
     * The id is a String here, unlike the int id in SelectedFilterItemModel, so passing a value
     * between the two needs a conversion.
     */
    public String id;

    public int getCategorySelectedPosition() {
        return categorySelectedPosition;
    }

    public void setCategorySelectedPosition(int categorySelectedPosition) {
        this.categorySelectedPosition = categorySelectedPosition;
    }

    public int categorySelectedPosition;

    public int getSubCategorySelectedPosition() {
        return subCategorySelectedPosition;
    }

    public void setSubCategorySelectedPosition(int subCategorySelectedPosition) {
        this.subCategorySelectedPosition = subCategorySelectedPosition;
    }

    public int subCategorySelectedPosition;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getMapping_field() {
        return mapping_field;
    }

    public void setMapping_field(String mapping_field) {
        this.mapping_field = mapping_field;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
