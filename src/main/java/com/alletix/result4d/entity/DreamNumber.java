package com.alletix.result4d.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One entry of the dream-number book: a 4-digit number and what it means in English and Chinese.
 */
@Entity
public class DreamNumber {
    @Id
    public long id;
    public String dreamNumber;
    public String enMeaning;
    public String zhMeaning;

    public DreamNumber() {
    }

    public DreamNumber(long id, String dreamNumber, String enMeaning, String zhMeaning) {
        this.id = id;
        this.dreamNumber = dreamNumber;
        this.enMeaning = enMeaning;
        this.zhMeaning = zhMeaning;
    }

    public String getDreamNumber() {
        return dreamNumber;
    }

    public String getEnMeaning() {
        return enMeaning;
    }

    public String getZhMeaning() {
        return zhMeaning;
    }
}
