package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/** A course with its items (units), or one item of a course; parcelled as its JSON. */
public class CourseInfoModel implements Parcelable {

    private Long id;
    private String title;
    /** The course an item belongs to. */
    private CourseModel subject;
    /** How many questions a paper of this item holds. */
    private int questionCount;
    private List<CourseInfoModel> items;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public CourseModel getSubject() {
        return subject;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<CourseInfoModel> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CourseInfoModel> CREATOR = new Creator<CourseInfoModel>() {
        @Override
        public CourseInfoModel createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), CourseInfoModel.class);
        }

        @Override
        public CourseInfoModel[] newArray(int size) {
            return new CourseInfoModel[size];
        }
    };
}
