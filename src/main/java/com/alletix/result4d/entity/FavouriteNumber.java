/*
 * Stores a favourite number in ObjectBox, with its game codes, remark, status and last-change
 * time. The box reads and writes the public fields, and the no-argument constructor lets it build
 * instances when loading.
 */
package com.alletix.result4d.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A saved favourite number. fourDType holds the chosen game codes, ", "-separated ("MAG, TOT");
 * lastModified is "yyyy-MM-dd HH:mm:ss", so it sorts by time.
 */
@Entity
public class FavouriteNumber {
    /**
     * ObjectBox treats an id of 0 as a new object and assigns the id on put.
     */
    @Id
    public long id;
    public String favouriteNumber;
    public String fourDType;
    public String remark;
    public int status;
    public String lastModified;

    /**
     * Needed by ObjectBox to create the object before filling its fields.
     */
    public FavouriteNumber() {
    }

    public FavouriteNumber(long id, String favouriteNumber, String fourDType, String remark, int status, String lastModified) {
        this.id = id;
        this.favouriteNumber = favouriteNumber;
        this.fourDType = fourDType;
        this.remark = remark;
        this.status = status;
        this.lastModified = lastModified;
    }

    public String getFavouriteNumber() {
        return favouriteNumber;
    }

    public void setFavouriteNumber(String favouriteNumber) {
        this.favouriteNumber = favouriteNumber;
    }

    public String getFourDType() {
        return fourDType;
    }

    public void setFourDType(String fourDType) {
        this.fourDType = fourDType;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
