package cn.prisara.explorer.ds.database;

/** A media category: its key, name, the index rows it takes and their count and total size. */
public final class CategoryInfo {
    public String categorySign;
    public String displayName;
    public String selection;
    public String[] args;
    public String count = "0";
    public String size = "0 B";
    public long length;
    public Float imageFilterSize;

    public CategoryInfo(String categorySign, String selection, String... args) {
        this.categorySign = categorySign;
        this.selection = selection;
        this.args = args;
    }

    public CategoryInfo(CategoryInfo other) {
        this(other.categorySign, other.selection, other.args);
        this.displayName = other.displayName;
        this.count = other.count;
        this.size = other.size;
        this.length = other.length;
        this.imageFilterSize = other.imageFilterSize;
    }
}
