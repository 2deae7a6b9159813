package cn.prisara.explorer.ds.navigation;

/**
 * Navigation entry pairing any value with an explicitly given label.
 */
public final class ValueNavEntry extends NavEntry {
    public ValueNavEntry(Object obj, String str) {
        this.value = obj;
        this.path = str;
    }
}
