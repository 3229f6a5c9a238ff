/*
 * Extends the Bmob user record with profile fields behind plain accessors. Only sex, age,
 * personality, num and the avatar file can be read back through this class; every other field has
 * just a setter, so code here can write those values but not read them.
 */
package nico.styTool;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A user of the app with its profile: sex (0 or 1), points (num as text, age as a count),
 * scores, a personality line and an avatar. Fields are wrapper types, so an update that
 * sets a few of them leaves the others as they are.
 */
public class MyUser extends BmobUser {

    private Integer sex;
    private Integer age;
    private Integer score;
    private Integer playScore;
    private Integer signScore;
    private Integer playScore_;
    private Integer playScore_s;
    private String personality;
    private String num;
    private String address;
    private String hol;
    private String id;
    private String game;
    private String cardNumber;
    private String bankName;
    private Boolean gender;
    private Boolean gen_;
    private Boolean gen_v;
    private BmobFile auvter;

    /**
     * May return null, because nothing in this class gives the field a starting value.
     */
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Null when unset, so unboxing the result into an int without a check throws
     * NullPointerException.
     */
    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * score, playScore, signScore, playScore_ and playScore_s can only be set through this class,
     * since it has no getters for them.
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    public void setPlayScore(Integer playScore) {
        this.playScore = playScore;
    }

    public void setSignScore(Integer signScore) {
        this.signScore = signScore;
    }

    public void setPlayScore_(Integer playScore_) {
        this.playScore_ = playScore_;
    }

    public void setPlayScore_s(Integer playScore_s) {
        this.playScore_s = playScore_s;
    }

    public String getPersonality() {
        return personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * address, hol, id, game, cardNumber and bankName, like the Boolean flags below, are likewise
     * write-only here.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setHol(String hol) {
        this.hol = hol;
    }

    public void setid(String id) {
        this.id = id;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setGender(Boolean gender) {
        this.gender = gender;
    }

    public void setGen_(Boolean gen_) {
        this.gen_ = gen_;
    }

    public void setGen_v(Boolean gen_v) {
        this.gen_v = gen_v;
    }

    public BmobFile getAuvter() {
        return auvter;
    }

    /**
     * AvatarUploadListener calls this with the freshly uploaded file just before
     * UserProfileActivity.submitProfile, so the submitted profile carries the new avatar.
     */
    public void setAuvter(BmobFile auvter) {
        this.auvter = auvter;
    }
}
