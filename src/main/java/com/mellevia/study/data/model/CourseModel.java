package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** A course from the backend's course list; parcelled as its JSON. */
public class CourseModel implements Parcelable {

    private Long id;
    private String courseName;

    public Long getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getName() {
        return courseName;
    }

    public String getSubjectName() {
        return courseName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CourseModel> CREATOR = new Creator<CourseModel>() {
        @Override
        public CourseModel createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), CourseModel.class);
        }

        @Override
        public CourseModel[] newArray(int size) {
            return new CourseModel[size];
        }
    };
}
