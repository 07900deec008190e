package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.data;

/**
 * One stored picture: its category, its id within the category and the date it was saved. Kept
 * in shared preferences as JSON by ImageHandler and ImageHandlerGallery.
 */
public class CollectionObject {
    private CollectionCategory category;
    private int id;
    private long date;

    /**
     * There are no setters, so a different category, id or date needs a new object.
     */
    public CollectionObject(CollectionCategory category, int id, long date) {
        this.category = category;
        this.id = id;
        this.date = date;
    }

    public CollectionCategory getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public long getDate() {
        return date;
    }
}
