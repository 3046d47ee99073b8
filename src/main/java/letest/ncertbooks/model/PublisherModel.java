/*
 * An immutable value: every field is final and set once by the constructor, and only the tabs flag
 * is read back, through getIsTabsShow.
 */
package letest.ncertbooks.model;

/**
 * A home section: its id, title, background image, icon and whether its classes show as tabs.
 */
public class PublisherModel {

    private final int id;
    private final String title;
    private final int image;
    private final int icon;
    private final boolean isTabsShow;

    public PublisherModel(int id, String title, int image, int icon, boolean isTabsShow) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.icon = icon;
        this.isTabsShow = isTabsShow;
    }

    public boolean getIsTabsShow() {
        return isTabsShow;
    }
}
