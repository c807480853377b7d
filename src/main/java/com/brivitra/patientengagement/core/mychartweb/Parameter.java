/*
 * Parcelable so that it can travel in an Intent or Bundle, and Gson-annotated so that it is sent
 * under "Name" and "Value" in a web session call's Parameters.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * A name and value pair sent to a MyChart web page as a query string parameter.
 */
public class Parameter implements Parcelable {

    @SerializedName("Name")
    private String _name;

    @SerializedName("Value")
    private String _value;

    public Parameter(@NonNull String name) {
        // Such a parameter has a name and a null value until setValue fills it in.
        this(name, null);
    }

    public Parameter(@NonNull String name, @Nullable String value) {
        _name = name;
        _value = value;
    }

    /**
     * Reads name and then value, in the same order that writeToParcel writes them. Changing one
     * order without the other swaps the two fields.
     */
    protected Parameter(Parcel in) {
        _name = in.readString();
        _value = in.readString();
    }

    public String getName() {
        return _name;
    }

    public String getValue() {
        return _value;
    }

    /**
     * The value is mutable, so a Parameter shared between lists changes in all of them.
     */
    public void setValue(@Nullable String value) {
        _value = value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(_name);
        dest.writeString(_value);
    }

    /**
     * Parcelable needs this static field to rebuild parameters and arrays of them.
     */
    public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
        @Override
        public Parameter createFromParcel(Parcel in) {
            return new Parameter(in);
        }

        @Override
        public Parameter[] newArray(int size) {
            return new Parameter[size];
        }
    };
}
