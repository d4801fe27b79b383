package com.xiaomi.b.a;

/** Stand-in for the Xiaomi push SDK's perf item: its UTC day and its name. */
public class d {
    public int e;
    public String f;
}
