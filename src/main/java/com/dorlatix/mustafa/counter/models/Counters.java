package com.dorlatix.mustafa.counter.models;

import com.orm.SugarRecord;

// a named counter, kept in the database by Sugar
public class Counters extends SugarRecord {

    String name;
    int value;

    // Sugar needs an empty constructor
    public Counters() {
    }

    public Counters(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
