package cn.prisara.support.v4.pagerui;

/** Gives each page's title; an empty title ends the list of pages. */
public interface PageTitleProvider {

    String getTitle(int position);
}
