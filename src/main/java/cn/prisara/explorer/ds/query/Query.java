package cn.prisara.explorer.ds.query;

/** Files of the media index whose title holds text, of one kind. */
public final class Query {
    public final String text;
    public final QueryType type;

    public Query(String text, QueryType type) {
        this.text = text;
        this.type = type;
    }
}
