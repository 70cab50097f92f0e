/*
 * Turns values into display strings and string-keyed collections for messages. Null becomes
 * "null", byte arrays become lists of two-digit hex bytes, strings are quoted, and whitespace-only
 * strings count as empty. The collection converters return null for a null input and otherwise
 * build new collections, most of them skipping null elements. getValue pairs a map lookup with an
 * exception whose message is built from MSG_THERE_IS_NO_ENTRY_WITH_KEY.
 */
package com.company.util.common;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public final class StringUtils
{
    public static final String MSG_THERE_IS_NO_ENTRY_WITH_KEY = "There is no entry with key \"%s\"!";
    private static final String NULL_STRING_REPRESENTATION = "null";
    public static final String EMPTY = "";

    private StringUtils()
    {

    }
    public static String getNullStringRepresentation()
    {
        return NULL_STRING_REPRESENTATION;
    }

    /**
     * @param i integer value to translate into hexadecimal string presentation
     * @return hexadecimal string representation of value given (i) as parameter like this: 0x1234.
     */
    public static String toHexString(int i)
    {
        // Integer.toHexString treats negative values as unsigned and adds no padding, so 255 gives
        // "0xff" and -1 gives "0xffffffff".
        return String.format("0x%s", Integer.toHexString(i));
    }

    /**
     * @param data  byte array to translate into string
     * @return string representation of contents of byte array
     */
    public static String byteArrayToString(byte[] data)
    {
        String result;
        if(Objects.isNull(data))
        {
            result = NULL_STRING_REPRESENTATION;
        }
        else
        {
            // Boxing into Byte[] lets the bytes be streamed, and %02x prints each byte as two
            // unsigned hex digits, so {1, -1} becomes "[0x01, 0xff]".
            final Byte[] bytes = new Byte[data.length];
            Arrays.setAll(bytes, n -> data[n]);
            result = Arrays.toString(Arrays.stream(bytes).map(b -> String.format("0x%02x", b)).toArray());
        }
        return result;
    }

    /**
     * @param object  obj to translate into string
     * @return string representation of the object, strings are quoted
     */
    public static String toString(Object object)
    {
        String result;
        if(Objects.isNull(object))
        {
            result = NULL_STRING_REPRESENTATION;
        }
        else if(object instanceof byte[])
        {
            result = byteArrayToString((byte[]) object);
        }
        else
        {
            result = object.toString();
            // Only String instances are quoted, so the text "null" prints as "\"null\"" while a
            // null reference prints as bare null.
            if(object instanceof String)
            {
                result =  "\"" + result + "\"";
            }
        }
        return result;
    }
    public static String decapitilize(String data)
    {
        // Only the first character is lowered; an empty string makes setCharAt throw
        // StringIndexOutOfBoundsException.
        final StringBuilder sb = new StringBuilder(data);
        sb.setCharAt(0, Character.toLowerCase(sb.charAt(0)));
        return sb.toString();
    }
    public static boolean isEmpty(String value)
    {
        // Trimming first means a string such as "  " also counts as empty.
        return Objects.isNull(value) || "".equals(value.trim());
    }
    public static boolean notEmpty(String value)
    {
        return Objects.nonNull(value) && !isEmpty(value);
    }

    public static Map<String, ?> mapToKeyStringMap(Map<?, ?> map)
    {
        // Entries with a null key or value are dropped, and Collectors.toMap throws
        // IllegalStateException when two keys share a toString, e.g. Integer 1 and String "1".
        return Objects.nonNull(map)
                ? map.entrySet().stream()
                .filter(e -> Objects.nonNull(e) && Objects.nonNull(e.getKey()) && Objects.nonNull(e.getValue()))
                .collect(Collectors.toMap(e -> e.getKey().toString(), Map.Entry::getValue))
                : null;
    }

    public static Map<String, String> mapToStringMap(Map<?, ?> map)
    {
        // Unlike mapToKeyStringMap nothing is filtered here, so a null key or value throws
        // NullPointerException.
        return Objects.nonNull(map)
                ? map.entrySet().stream()
                .collect(Collectors.toMap(e -> e.getKey().toString(), e -> e.getValue().toString()))
                : null;
    }
    public static Object getValue(Map<String, ?> map, String key)
    {
        // An absent key and a key mapped to null both raise the same exception.
        final Object value = Objects.nonNull(map) ? map.get(key) : null;
        if(Objects.isNull(value)) raiseNoEntryException(key);
        return value;
    }

    private static void raiseNoEntryException(String key)
    {
        throw new RuntimeException(String.format(MSG_THERE_IS_NO_ENTRY_WITH_KEY, key));
    }

    public static List<String> listToStringList(List<?> list)
    {
        return Objects.nonNull(list)
                ? list.stream().filter(Objects::nonNull).map(Object::toString).collect(Collectors.toList())
                : null;
    }

    public static Set<String> setToStringSet(Set<?> set)
    {
        return Objects.nonNull(set)
                ? set.stream().filter(Objects::nonNull).map(Object::toString).collect(Collectors.toSet())
                : null;
    }

    /**
     * Collecting into a set merges elements with equal toString, so [1, "1"] yields one entry.
     */
    public static Set<String> listToStringSet(List<?> list)
    {
        return Objects.nonNull(list)
                ? list.stream().filter(Objects::nonNull).map(Object::toString).collect(Collectors.toSet())
                : null;
    }

    public static String getTrimmedMessage(String message)
    {
        return isEmpty(message) ? EMPTY : message.trim();
    }

    /**
     * Removes all trailing digits from data
     * @param data   String with digits
     * @return String without final digits
     */
    public static String getDataWithoutFinalDigits(String data)
    {
        // Each pass strips one trailing digit until the last character is not a digit or the
        // string is empty, so "abc123" becomes "abc" and "42" becomes "".
        boolean repeatCheckingData;
        int dataLength;
        int dataFinalIndex;
        do
        {
            dataLength = data.length();
            if(dataLength > 0)
            {
                dataFinalIndex = dataLength - 1;
                repeatCheckingData = Character.isDigit(data.charAt(dataFinalIndex));
                if(repeatCheckingData)
                    data = data.substring(0, dataFinalIndex);
            }
            else
            {
                repeatCheckingData = false;
            }
        }
        while(repeatCheckingData);
        return data;
    }
}
