/*
 * Builds a copy of an item's text with a foreground colour span over the part that a PinyinMatcher
 * finds. It tries the query first, then the segments and fallback encoded in a second pattern.
 * setMatcher must be called before highlight, and the matcher is reset between attempts. With the
 * no-argument constructor, color stays 0.
 */
package cn.prisara.support.pinyin;

import android.text.SpannableStringBuilder;

public final class Highlighter {
    private int color;
    private cn.prisara.support.pinyin.PinyinMatcher matcher;

    public Highlighter() {
        super();
        return;
    }

    public Highlighter(int color) {
        this();
        this.color = color;
    }

    private boolean applySpan(SpannableStringBuilder builder, int start, int end)
    {
        boolean applied = false;
        // A (0, 0) range or a reversed range means no match, and nothing is applied; 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        if (start == 0 && end == 0 || (start > end)) {
            return applied;
        }
        else {
            builder.setSpan(new android.text.style.ForegroundColorSpan(this.color), start, end, 33);
            this.matcher.reset();

            applied = true;
            return applied;
        }
    }

    public final android.text.SpannableStringBuilder highlight(Object item, String original, String wordWithoutPinyin) {
        String context = item.toString();
        android.text.SpannableStringBuilder result = new android.text.SpannableStringBuilder(context);
        this.matcher.match(context, original);
        if (!this.applySpan(result, this.matcher.getStart(), this.matcher.getEnd())) {
            this.matcher.reset();
            if (wordWithoutPinyin != null) {
                // Example "a*b*c|d": the part before | splits into [a, b, c], and d becomes the
                // fallback. Only middle segments are tried, so only b is matched here, and on
                // success the first character of c in the text is coloured.
                String[] parts = wordWithoutPinyin.trim().split("\\|");
                String[] segments = parts[0].split("\\*");
                String fallback = null;
                if (parts.length > 1) {
                    fallback = parts[1];
                }

                if ((segments.length <= 1)) {
                }
                else {
                    try {
                        int i = 1;
                        while (i < segments.length - 1) {
                            if (this.matcher.matchPart(segments[i], false)) {
                                // If the next segment is not in the text, indexOf gives -1 and
                                // setSpan throws; the catch ends the loop, and the fallback match
                                // runs.
                                if (this.applySpan(result, context.indexOf(segments[(i + 1)]), (context.indexOf(segments[(i + 1)]) + 1))) {
                                    return result;
                                }
                            }

                            i += 1;
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                this.matcher.reset();
                // With no | the whole pattern string is matched; if this also fails, a fresh
                // builder with no spans is returned.
                this.matcher.match(context, (fallback == null ? wordWithoutPinyin : fallback));
                if (!this.applySpan(result, this.matcher.getStart(), this.matcher.getEnd())) {
                    result = new android.text.SpannableStringBuilder(context);
                }
            }
        }

        return result;
    }

    public final void setMatcher(cn.prisara.support.pinyin.PinyinMatcher abstractMatcher) {
        this.matcher = abstractMatcher;
        return;
    }
}//end Highlighter
