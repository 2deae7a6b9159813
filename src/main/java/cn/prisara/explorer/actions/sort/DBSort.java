package cn.prisara.explorer.actions.sort;

/** Sorting done by the media index: its sorter is the SQL order clause for the sort type and order. */
public final class DBSort implements SortPolicy {
    // by sort type: 0 name, 1 modified, 2 size, 3 type (as ObjectSort)
    private static final String[] COLUMNS = {"sort_key COLLATE NOCASE", "date_modified", "_size", "mime_type"};
    private int sortType;
    private int order;

    public DBSort(int sortType, int order) {
        this.sortType = sortType;
        this.order = order;
    }

    @Override
    public int getSortType() {
        return sortType;
    }

    @Override
    public SortPolicy forFileType(String fileType) {
        return this;
    }

    @Override
    public void setSortType(int sortType) {
        if (sortType != -1) {
            this.sortType = sortType;
        }
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(int order) {
        if (order != -1) {
            this.order = order;
        }
    }

    @Override
    public Object getSorter() {
        String column = sortType >= 0 && sortType < COLUMNS.length ? COLUMNS[sortType] : COLUMNS[0];
        return column + (order == 1 ? " desc" : " asc");
    }
}
