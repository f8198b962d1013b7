/*
 * Records one chosen filter option: its numeric id, display name, and the category and subcategory
 * positions it was picked at, plus, optionally, the Subcategory object itself. It is a mutable
 * holder with public fields and matching accessors, and toString lists the scalar fields.
 */
package com.calnevia.indosat.care.model.buyFilter;

public class SelectedFilterItemModel {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryPosition() {
        return categoryPosition;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public int getSubCategoryPosition() {
        return subCategoryPosition;
    }

    public void setSubCategoryPosition(int subCategoryPosition) {
        this.subCategoryPosition = subCategoryPosition;
    }

    public int id;
    public Subcategory getSubCategoryObj() {
        return subCategoryObj;
    }

    public void setSubCategoryObj(Subcategory subCategoryObj) {
        this.subCategoryObj = subCategoryObj;
    }



    /**
     * Null when the four-argument constructor was used; only the five-argument constructor or the
     * setter fills it.
     */
    public Subcategory subCategoryObj;

    public String name;
    public int categoryPosition;
    public int subCategoryPosition;
    /**
     * Builds the entry without a Subcategory reference, so subCategoryObj starts null.
     */
    public SelectedFilterItemModel(int id, String name, int categoryPosition, int subCategoryPosition) {
        this.id = id;
        this.name = name;
        this.categoryPosition = categoryPosition;
        this.subCategoryPosition = subCategoryPosition;
    }
    public SelectedFilterItemModel(int id, String name, int categoryPosition, int subCategoryPosition, Subcategory subCategoryObj) {
        this.id = id;
        this.name = name;
        this.categoryPosition = categoryPosition;
        this.subCategoryPosition = subCategoryPosition;
        this.subCategoryObj = subCategoryObj;
    }

    @Override
    public String toString() {
        // Leaves subCategoryObj out, so two entries that differ only in that object print the
        // same, for example SelectedFilterItemModel{id=3, name='Data', categoryPosition=1,
        // subCategoryPosition=2}.
        return "SelectedFilterItemModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", categoryPosition=" + categoryPosition +
                ", subCategoryPosition=" + subCategoryPosition +
                '}';
    }
}
