/*
 * Carries a category's display data as a Serializable bean, so it can travel in Intent extras and
 * fragment arguments, as its subclass CategoryProperty does in MainActivity, SupportUtil and
 * McqApplication. The two maps are read as a pair: MCQPlayOptionFragment walks titleRes and, for
 * each key, takes the icon array stored under the same key in imageRes. The flag and map setters
 * return this, so calls can be chained.
 */
package com.mcq.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * An MCQ category: id, title, image, and the icons and titles of its play options keyed by count.
 */
public class MCQCategoryProperty implements Serializable {

    private int id;
    private int catId;
    private String title;
    private int imageResId;
    private String imageUrl;
    private boolean useImageResId;
    private boolean seeAnswer;
    /**
     * For each key, the array must hold at least as many icons as titleRes holds titles, since one
     * index reads both.
     */
    private HashMap<Integer, int[]> imageRes;
    private HashMap<Integer, String[]> titleRes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public MCQCategoryProperty setUseImageResId(boolean useImageResId) {
        this.useImageResId = useImageResId;
        return this;
    }

    public MCQCategoryProperty setSeeAnswer(boolean seeAnswer) {
        this.seeAnswer = seeAnswer;
        return this;
    }

    public HashMap<Integer, int[]> getImageRes() {
        return imageRes;
    }

    public MCQCategoryProperty setImageRes(HashMap<Integer, int[]> imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public HashMap<Integer, String[]> getTitleRes() {
        return titleRes;
    }

    public MCQCategoryProperty setTitleRes(HashMap<Integer, String[]> titleRes) {
        this.titleRes = titleRes;
        return this;
    }
}
