package com.drarerel.cintauang.bean;

/**
 * One filter entry: a loan status id (-1 = all) and its name.
 */
public class CashFilterRightEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
