package com.company.util.common;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class CommonTest {

    @After
    public void clearProperty() {
        System.clearProperty("threadMaxNumber");
    }

    @Test
    public void waitsForAResultWithinATimeLimit() {
        AtomicInteger calls = new AtomicInteger();
        long start = System.nanoTime();
        assertTrue(CommonUtils.waitForTrueWithinSpecifiedTime(10, TimeUnit.SECONDS, () -> true));
        assertTrue(CommonUtils.waitForTimeUntilPredicateResultBecomesTrue(10, TimeUnit.SECONDS, calls, c -> c.incrementAndGet() >= 2));
        assertTrue(TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - start) < 5);
        assertTrue(CommonUtils.waitUntilPredicateResultBecomesTrue(calls, c -> c.incrementAndGet() >= 4));
        assertEquals("x", CommonUtils.tryToGetNotNullResult(() -> calls.incrementAndGet() >= 6 ? "x" : null, TimeUnit.MILLISECONDS, 10000, 10));
    }

    @Test
    public void timedWaitsGiveUp() {
        assertFalse(CommonUtils.waitForTrueWithinSpecifiedTime(100, TimeUnit.MILLISECONDS, () -> {
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return true;
        }));
        assertFalse(CommonUtils.waitForTimeUntilPredicateResultBecomesTrue(200, TimeUnit.MILLISECONDS, this, t -> false));
        assertFalse(CommonUtils.waitForTimeUntilPredicateResultBecomesTrue(10, TimeUnit.SECONDS, this, t -> {
            throw new IllegalStateException();
        }));
        assertNull(CommonUtils.tryToGetNotNullResult(() -> null, TimeUnit.MILLISECONDS, 100, 10));
    }

    @Test
    public void readsNumericArgumentsAndPropertiesByName() {
        System.setProperty("threadMaxNumber", "12");
        assertEquals(Long.valueOf(12), CommonUtils.readLongCommandLineArgument("THREAD_MAX_NUMBER"));
        assertEquals(Integer.valueOf(12), CommonUtils.readIntegerFromSystemProperty("threadMaxNumber"));
        assertEquals(Long.valueOf(12), CommonUtils.readLongFromSystemProperty("threadMaxNumber"));
    }

    @Test
    public void blankOrUnparsablePropertiesGiveNullOrTheDefault() {
        System.setProperty("threadMaxNumber", " ");
        assertNull(CommonUtils.readIntegerFromSystemProperty("threadMaxNumber"));
        assertEquals(Integer.valueOf(3), CommonUtils.readIntegerCommandLineArgument("THREAD_MAX_NUMBER", 3));
        System.setProperty("threadMaxNumber", "x");
        assertNull(CommonUtils.readLongFromSystemProperty("threadMaxNumber"));
        assertEquals(Long.valueOf(3), CommonUtils.readLongCommandLineArgument("THREAD_MAX_NUMBER", 3L));
        assertNull(CommonUtils.readLongCommandLineArgument("", 3L));
    }

    @Test
    public void valueHelpers() {
        assertTrue(CommonUtils.isNotNullArg(null, 1));
        assertFalse(CommonUtils.isNotNullArg(null, null));
        assertFalse(CommonUtils.getPrimitiveBoolean(null));

        Map<String, Integer> first = new HashMap<>();
        first.put("a", 1);
        first.put("b", 2);
        Map<String, Integer> second = new HashMap<>();
        second.put("b", 2);
        second.put("c", 3);
        assertEquals(Collections.singletonMap("c", 3), CommonUtils.getMapByKeyDifference(first, second));
        assertEquals(2, first.size());

        assertEquals("boom", CommonUtils.getErrorDescription(new RuntimeException("boom")));
        assertEquals("java.lang.IllegalStateException", CommonUtils.getErrorDescription(new IllegalStateException()));
        assertTrue(CommonUtils.getJavaProcessId().matches("\\d+"));

        long before = DatetimeUtils.getNanoSecTime();
        assertTrue(DatetimeUtils.getNanoSecTime() >= before);
        assertEquals("milli sec", DatetimeUtils.getTimeUnitNotation(TimeUnit.MILLISECONDS));
    }

    @Test
    public void textHelpers() {
        assertEquals("0xff", StringUtils.toHexString(255));
        assertEquals("[0x0a, 0xff]", StringUtils.byteArrayToString(new byte[]{10, -1}));
        assertEquals("\"1\"", StringUtils.toString("1"));
        assertEquals("1", StringUtils.toString(1));
        assertEquals("null", StringUtils.toString(null));
        assertEquals("null", StringUtils.getNullStringRepresentation());
        assertTrue(StringUtils.isEmpty(" "));
        assertFalse(StringUtils.notEmpty(" "));
        assertEquals("a", StringUtils.getTrimmedMessage(" a "));
        assertEquals("abc", StringUtils.decapitilize("Abc"));
        assertEquals("abc", StringUtils.getDataWithoutFinalDigits("abc123"));
        assertEquals("", StringUtils.getDataWithoutFinalDigits("123"));
    }

    @Test
    public void collectionsAsStringsAndKeyedLookUp() {
        Map<Integer, Integer> map = new HashMap<>();
        map.put(1, 2);
        map.put(3, null);
        assertEquals(Collections.singletonMap("1", 2), StringUtils.mapToKeyStringMap(map));
        assertEquals(Collections.singletonMap("1", "2"), StringUtils.mapToStringMap(Collections.singletonMap(1, 2)));
        assertEquals(Arrays.asList("1", "2"), StringUtils.listToStringList(Arrays.asList(1, null, 2)));
        assertEquals(Collections.singleton("1"), StringUtils.setToStringSet(new HashSet<>(Arrays.asList(1, null))));
        assertEquals(Collections.singleton("1"), StringUtils.listToStringSet(Arrays.asList(1, 1)));

        assertEquals(2, StringUtils.getValue(Collections.singletonMap("1", 2), "1"));
        try {
            StringUtils.getValue(Collections.singletonMap("1", 2), "x");
            fail();
        } catch (RuntimeException e) {
            assertEquals("There is no entry with key \"x\"!", e.getMessage());
        }
    }
}
