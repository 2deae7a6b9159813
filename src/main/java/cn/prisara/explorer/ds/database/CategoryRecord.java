/*
 * Holds one CategoryInfo; the copy constructor builds a new CategoryInfo from the source's
 * category instead of sharing the reference.
 */
package cn.prisara.explorer.ds.database;

public class CategoryRecord {
    public CategoryInfo category;

    public CategoryRecord() {
    }

    public CategoryRecord(CategoryRecord categoryRecord) {
        this.category = new CategoryInfo(categoryRecord.category);
    }
}
