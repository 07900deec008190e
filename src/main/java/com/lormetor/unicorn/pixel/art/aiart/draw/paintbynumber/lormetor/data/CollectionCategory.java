/*
 * Lists the collection categories, each with a fixed integer code from 0 to 13 that getValue
 * returns.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.data;

public enum CollectionCategory {
    FLORAS(0),
    ANIMALS(1),
    MANDALAS(2),
    SEAWORLD(3),
    BIRDS(4),
    OWLS(5),
    ZODIAC(6),
    LOVE(7),
    BUTTERFLIES(8),
    FOOD(9),
    ORIENTAL(10),
    PATTERN(11),
    CHRISTMASS(12),
    FACES(13);

    /**
     * Set explicitly, so a code stays the same even if the constants are reordered, unlike
     * ordinal().
     */
    private final int value;

    public int getValue() {
        return this.value;
    }

    CollectionCategory(int value) {
        this.value = value;
    }

}
