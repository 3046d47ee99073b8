/*
 * Adds the server host to the shared MCQ category bean; implementing Cloneable lets getClone use
 * Object.clone.
 */
package letest.ncertbooks.model;

import com.mcq.bean.MCQCategoryProperty;

/**
 * A category of the menu: the MCQ category plus the host of its MCQ server.
 */
public class CategoryProperty extends MCQCategoryProperty implements Cloneable {

    private String host;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * A copy, so that changes to it leave this category as it is.
     */
    public CategoryProperty getClone() {
        try {
            // Object.clone copies fields one by one, so the copy shares the imageRes and titleRes
            // maps with this object.
            return (CategoryProperty) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
