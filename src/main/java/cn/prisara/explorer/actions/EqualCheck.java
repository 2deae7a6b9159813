package cn.prisara.explorer.actions;

import cn.prisara.explorer.actions.sort.ObjectSort;

/** An ObjectSort that notes whether any two different files compared as equal. */
public final class EqualCheck extends ObjectSort {
    private boolean equal;

    public EqualCheck(int sortType, int order) {
        super(sortType, order);
    }

    @Override
    public int compare(Object first, Object second) {
        int result = super.compare(first, second);
        if (result == 0 && first != second) {
            equal = true;
        }
        return result;
    }

    public boolean hasEqual() {
        return equal;
    }
}
