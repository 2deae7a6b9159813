/*
 * IMAGE limits DataLoader to images; any other kind searches all files.
 */
package cn.prisara.explorer.ds.query;

public enum QueryType {
    RECENT, IMAGE
}
