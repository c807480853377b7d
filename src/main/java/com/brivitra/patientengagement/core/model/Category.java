/*
 * Parcelable category read from JSON, with its value kept as a string alongside a title and an
 * abbreviation. getValue and setValue convert that string to and from an int.
 */
package com.brivitra.patientengagement.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {

    public Category() {
    }

    @SerializedName("Value")
    private String value;

    @SerializedName("Title")
    private String title;

    @SerializedName("Abbreviation")
    private String abbr;


    public int getValue() {
        // Blank or null values read as -1. Otherwise the text must be a plain integer, so "12"
        // gives 12 while "1.5" or " 7" throws NumberFormatException.
        if (StringUtils2.isNullOrWhiteSpace(value)) {
            return -1;
        } else {
            return Integer.parseInt(value);
        }
    }

    public void setValue(int value) {
        this.value = String.valueOf(value);
    }

    public Category(Parcel inParcel){
        // Reads value, title and abbreviation in the same order writeToParcel writes them.
        value = inParcel.readString();
        title = inParcel.readString();
        abbr = inParcel.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(value);
        parcel.writeString(title);
        parcel.writeString(abbr);
    }
}
