/*
 * Adds search highlighting to the file list adapter: startSearch sets the keyword, the fields to
 * mark and a highlighter with pinyin matching, and bindView passes each chosen field's value
 * through that highlighter before binding it.
 */
package cn.prisara.explorer.cpnt.adapter;

import android.content.Context;
import android.view.View;

import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.support.adapter.AdapterWrapper;
import cn.prisara.support.pinyin.Highlighter;
import cn.prisara.support.pinyin.PinyinMatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search result list: the keyword is highlighted in the chosen fields. */
public class SearchAdapter extends CountAdapter {
    private String keyword = "";
    private List highlighted = new ArrayList();
    private Highlighter highlighter;

    public SearchAdapter(Context context, AdapterWrapper wrapper) {
        super(context, wrapper);
        // an empty source until a search sets one: the result handlers clear and requery it
        setDataSource(new CursorBeanAdapter(context, null, 0, FileInfo.class));
    }

    /**
     * Changes the keyword but keeps the fields and the highlighter from startSearch.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void startSearch(String keyword, String[] fields, int color) {
        this.keyword = keyword;
        highlighted = Arrays.asList(fields);
        highlighter = new Highlighter(color);
        highlighter.setMatcher(new PinyinMatcher());
    }

    @Override
    protected void bindView(View itemView, int position, Object item, String fieldName, Object data) {
        // Nothing is highlighted before startSearch, for an empty keyword, or for items that are
        // not FileInfo beans, since the pinyin sort name used in matching comes from the bean.
        if (highlighter != null && keyword.length() > 0 && highlighted.contains(fieldName) && item instanceof FileInfo) {
            data = highlighter.highlight(data, keyword, ((FileInfo) item).getSortName());
        }
        super.bindView(itemView, position, item, fieldName, data);
    }
}
