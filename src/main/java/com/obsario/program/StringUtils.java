/*
 * Static string helpers: null-tolerant conversion and trimming, right padding, date formatting,
 * emptiness checks and several ways to split a string. The splitters differ in how they treat
 * null, empty input and empty tokens, so the matching one must be chosen carefully; most return a
 * new ArrayList or array and never null.
 */
package com.obsario.program;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StringUtils {
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String toStringOrEmpty(Object source) {
        return source != null ? source.toString() : "";
    }

    public static String trimOrNull(String source) {
        return source != null ? source.trim() : null;
    }

    /**
     * A shorter string is filled with pad up to length, then its chars are copied in front.
     * Example: "ab", 5, '*' gives "ab***". A null string counts as empty, and a string already at
     * or above length, or a length of 0 or less, comes back unchanged, never cut.
     */
    public static String padRight(String target, int length, char pad) {
        String result = target != null ? target : "";
        int size = result.length();
        if (size < length) {
            char[] chars = new char[length];
            for (int i = size; i < length; i++) {
                chars[i] = pad;
            }
            result.getChars(0, size, chars, 0);
            result = new String(chars);
        }
        return result;
    }

    public static String formatDate(DateFormat format, Date value) {
        // A null date gives an empty string instead of calling the format.
        return value != null ? format.format(value) : "";
    }

    /**
     * 将字符串按字符分割
     * 
     * @param ignoreEmpty
     *            是否忽略空字符串
     */
    public static final List splitByChar(final String source, char separator, boolean ignoreEmpty) {
        ArrayList result = new ArrayList();

        String tempResult = source;
        // Null or empty input gives an empty list even when ignoreEmpty is false, unlike split.
        if (!StringUtils.isEmpty(source)) {
            // The first search runs on source, which equals tempResult at this point. Example:
            // "a,,b," with ',' gives [a, "", b, ""], or [a, b] when ignoreEmpty is true.
            int pos = source.indexOf(separator);
            while (pos != -1) {
                String token = "";
                if (pos > 0) {
                    token = tempResult.substring(0, pos);
                }

                if (!ignoreEmpty || token.length() != 0) {
                    result.add(token);
                }

                tempResult = tempResult.substring(pos + 1);
                pos = tempResult.indexOf(separator);
            }

            // The text after the last separator is always added unless it is empty and empty
            // tokens are ignored.
            if (!ignoreEmpty || tempResult.length() != 0) {
                result.add(tempResult);
            }
        }
        return result;
    }

    /**
     * 将字符串按字符分割并转换
     */
    public static final List splitAndMap(final String source, String separator, SplitCallback callback) {
        ArrayList result = new ArrayList();

        String tempResult = source;
        if (!StringUtils.isEmpty(source)) {
            // With an empty separator the whole source is mapped once at index 0, and the result
            // is added without the SKIP test.
            if (isEmpty(separator)) {
                result.add(callback.map(tempResult, 0, result));
            } else {
                int pos = source.indexOf(separator);
                int index = 0;
                while (pos != -1) {
                    String token = "";
                    if (pos > 0) {
                        token = tempResult.substring(0, pos);
                    }

                    // The callback gets the token, its index and the list built so far. SKIP is
                    // compared by identity, so only that exact object drops a token.
                    Object mapped = callback.map(token, index, result);
                    if (mapped != SplitCallback.SKIP) {
                        result.add(mapped);
                    }

                    // The index counts every token, skipped ones included, so it is the token's
                    // place in the source.
                    index++;

                    tempResult = tempResult.substring(pos + separator.length());
                    pos = tempResult.indexOf(separator);
                }

                Object mapped = callback.map(tempResult, index, result);
                if (mapped != SplitCallback.SKIP) {
                    result.add(mapped);
                }
            }
        }

        return result;
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Always returns three elements, splitting at the first two separators only. Example:
     * "a:b:c:d" gives [a, b, "c:d"], "a:b" gives [a, b, ""] and null gives ["", "", ""].
     */
    public static final String[] splitIntoThreeByChar(final String source, char separator) {
        String theString = source != null ? source : "";

        int index = theString.indexOf(separator);
        String[] result = null;

        if (index != -1) {
            int lastIndex = theString.indexOf(separator, index + 1);

            if (lastIndex != -1) {
                result = new String[] { theString.substring(0, index), //
                        theString.substring(index + 1, lastIndex), //
                        theString.substring(lastIndex + 1) };
            } else {
                result = new String[] { theString.substring(0, index), //
                        theString.substring(index + 1), //
                        "" };
            }
        } else {
            result = new String[] { theString, //
                    "", //
                    "" };
        }

        return result;
    }

    /**
     * Splits at the first occurrence only. Example: "k=v=w" with "=" gives [k, "v=w"], and no
     * match gives [source, ""]. A null separator throws NullPointerException from indexOf.
     */
    public static final String[] splitOnce(final String source, String separator) {
        String theString = source != null ? source : "";

        int index = theString.indexOf(separator);

        if (index != -1) {
            return new String[] { theString.substring(0, index), //
                    theString.substring(index + separator.length()) };
        } else {
            return new String[] { theString, "" };
        }
    }

    public static String trimOrEmpty(String source) {
        return source != null ? source.trim() : "";
    }

    public static boolean isNotEmpty(CharSequence source) {
        return source != null && source.length() > 0;
    }

    /**
     * String-separator form of splitIntoThreeByChar. An empty separator matches at 0 twice, so
     * "abc" gives ["", "", "abc"]. A null separator throws NullPointerException at length().
     */
    public static final String[] splitIntoThreeByString(final String source, String separator) {
        String theString = source != null ? source : "";
        int len = separator.length();

        int index = theString.indexOf(separator);
        String[] result = null;

        if (index != -1) {
            int lastIndex = theString.indexOf(separator, index + len);

            if (lastIndex != -1) {
                result = new String[] { theString.substring(0, index), //
                        theString.substring(index + len, lastIndex), //
                        theString.substring(lastIndex + len) };
            } else {
                result = new String[] { theString.substring(0, index), //
                        theString.substring(index + len), //
                        "" };
            }
        } else {
            result = new String[] { theString, //
                    "", //
                    "" };
        }

        return result;
    }

    /**
     * Never returns null: source if it is non-empty, else defaultString if non-empty, else an
     * empty string.
     */
    public static String defaultIfEmpty(String source, String defaultString) {
        return isNotEmpty(source) ? source : isNotEmpty(defaultString) ? defaultString : "";
    }

    public static boolean hasText(CharSequence source) {
        // Unlike isNotEmpty, a string of only whitespace or control characters counts as having no
        // text, since trim removes them.
        return source != null && source.toString().trim().length() > 0;
    }

    public static String[] split(String source, String separator) {
        // Keeps empty tokens.
        return (String[]) split(source, separator, false).toArray(new String[0]);
    }

    /**
     * Null input counts as an empty string. Example: "a--b--" with "--" gives [a, b, ""], and null
     * with "," gives [""], or an empty list when ignoreEmpty is true.
     */
    public static List split(String source, String separator, boolean ignoreEmpty) {
        ArrayList result = new ArrayList();
        // An empty or null separator cannot split, so the whole source, or an empty string,
        // becomes the single element.
        if (isEmpty(separator)) {
            if (!ignoreEmpty || isNotEmpty(source)) {
                result.add(source != null ? source : "");
            }
            return result;
        }
        String rest = source != null ? source : "";
        int pos;
        while ((pos = rest.indexOf(separator)) != -1) {
            String token = rest.substring(0, pos);
            if (!ignoreEmpty || token.length() != 0) {
                result.add(token);
            }
            rest = rest.substring(pos + separator.length());
        }
        if (!ignoreEmpty || rest.length() != 0) {
            result.add(rest);
        }
        return result;
    }
}
