/*
 * Holds a group and is parcelled as JSON, so a copy passed through an Intent is a separate object
 * that does not see later changes. The setters let a screen update its own copy in place.
 */
package com.mellevia.study.data.model;

/** A group (class) of the teacher's, as the backend sends it; parcelled as its JSON. */
public class GroupModel extends JsonParcelable {

    /**
     * Has no setter, so a group's identity and owner stay as received.
     */
    private Long id;
    private String name;
    /** 0 unlocked, else locked. */
    private int lockStatus;
    private OwnerModel owner;
    private CourseModel course;
    /**
     * Kept in step locally through the setters; nothing here recounts them.
     */
    private int paperCount;
    private int announceCount;
    private String school;
    private String grade;
    private String intro;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public OwnerModel getOwner() {
        return owner;
    }

    public CourseModel getCourse() {
        return course;
    }

    public void setCourse(CourseModel course) {
        this.course = course;
    }

    public int getPaperCount() {
        return paperCount;
    }

    public void setPaperCount(int paperCount) {
        this.paperCount = paperCount;
    }

    public int getAnnounceCount() {
        return announceCount;
    }

    public void setAnnounceCount(int announceCount) {
        this.announceCount = announceCount;
    }

    public static final Creator<GroupModel> CREATOR = creator(GroupModel.class);
}
