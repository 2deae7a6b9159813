/*
 * Stack of navigation entries where the bottom entry acts as the root. peekObject reads the
 * current entry's value, and isRoot is true once one or no entries remain.
 */
package cn.prisara.explorer.ds.navigation;

import cn.prisara.explorer.beans.FileInfo;

import java.util.Stack;

public final class NavigationPool {
    public Stack entries;

    public NavigationPool() {
        this.entries = new Stack();
    }

    public final void addEntry(NavEntry t) {
        // A push is skipped only when the stack holds exactly one entry and both that entry and
        // the new one carry the primary label, or both carry the secondary label. This keeps a
        // root from being stacked on itself.
        if (this.entries.size() != 1 || !t.path.equals(Paths.primaryLabel) || !((NavEntry) this.entries.peek()).path.equals(Paths.primaryLabel)) {
            if (this.entries.size() != 1 || !Paths.secondaryLabel.equals(t.path) || !Paths.secondaryLabel.equals(((NavEntry) this.entries.peek()).path)) {
                this.entries.push(t);
            }
        }
    }

    public final boolean isRoot() {
        return this.entries.size() <= 1;
    }

    public final Object peekObject() {
        return !this.entries.isEmpty() ? ((NavEntry) this.entries.peek()).value : null;
    }

    @Override
    public final String toString() {
        String str = "NavigationPool{navEntity=";
        int i = 0;
        while (i < this.entries.size()) {
            // Each entry's value is cast to FileInfo, and every path is followed by "}\n".
            str = str + ((FileInfo) ((NavEntry) this.entries.get(i)).value).path + "}\n";
            i++;
        }
        return str;
    }
}
