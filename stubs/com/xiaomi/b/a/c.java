package com.xiaomi.b.a;

/** Stand-in for the Xiaomi push SDK's perf counter: a count and a value, summed per day and name. */
public class c extends d {
    public long b;
    public long c_4;
}
