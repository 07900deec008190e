/*
 * Exercises two picture stores, ImageHandler for category collections and ImageHandlerGallery for
 * the gallery, by saving small solid bitmaps and reading them back. Each round trip saves through
 * saveImageCollection, then checks the stored metadata and the decoded bitmap's size or pixel
 * colour. It also checks that deleteImage removes one entry while the others stay readable. The
 * null test checks that a save needs both a bitmap and an object.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHandlerTest {
    /**
     * Robolectric's application gives each test its own storage for the saved files.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A solid 4x3 bitmap, so any pixel read back must equal the fill colour.
     */
    private static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void pictureIsSavedListedAndDeletedPerCategory() {
        // The same id 7 in two categories with different dates, so the two saves must not
        // overwrite each other.
        CollectionObject animal = new CollectionObject(CollectionCategory.ANIMALS, 7, 1000L);
        CollectionObject flower = new CollectionObject(CollectionCategory.FLORAS, 7, 2000L);
        assertTrue(ImageHandler.saveImageCollection(picture(Color.RED), context, animal));
        assertTrue(ImageHandler.saveImageCollection(picture(Color.BLUE), context, flower));

        // The object read back from storage must carry the category and date it was saved with.
        CollectionObject saved = ImageHandler.getFileSavedObject(context, animal);
        assertEquals(CollectionCategory.ANIMALS, saved.getCategory());
        assertEquals(1000L, saved.getDate());
        Bitmap bitmap = ImageHandler.getBitmapOriginal(context, animal);
        // A width of 4 shows the picture keeps its original size.
        assertEquals(4, bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(1, 1));

        // the same id in another category is another picture
        assertTrue(ImageHandler.deleteImage(context, animal));
        assertNull(ImageHandler.getFileSavedObject(context, animal));
        assertNull(ImageHandler.getBitmapOriginal(context, animal));
        // The flower picture survives the animal's deletion with its own date and colour.
        assertEquals(2000L, ImageHandler.getFileSavedObject(context, flower).getDate());
        assertEquals(Color.BLUE, ImageHandler.getBitmapOriginal(context, flower).getPixel(0, 0));
    }

    @Test
    public void nothingIsSavedWithoutAPictureOrAnObject() {
        CollectionObject owl = new CollectionObject(CollectionCategory.OWLS, 1, 1L);
        // A null bitmap, or a null object on the next line, makes the save return false.
        assertFalse(ImageHandler.saveImageCollection(null, context, owl));
        assertFalse(ImageHandler.saveImageCollection(picture(Color.RED), context, null));
        // The failed saves leave no record for that object.
        assertNull(ImageHandler.getFileSavedObject(context, owl));
    }

    @Test
    public void galleryPictureIsSavedListedAndDeleted() {
        // Both gallery entries share id 3 but differ in date.
        CollectionObject first = new CollectionObject(CollectionCategory.BIRDS, 3, 111L);
        CollectionObject second = new CollectionObject(CollectionCategory.BIRDS, 3, 222L);
        assertTrue(ImageHandlerGallery.saveImageCollection(picture(Color.GREEN), context, first));
        assertTrue(ImageHandlerGallery.saveImageCollection(picture(Color.YELLOW), context, second));

        // The gallery map has one entry per date, so both pictures are listed and 111L maps back
        // to id 3.
        assertEquals(2, ImageHandlerGallery.getGalleryMap(context).size());
        assertEquals(3, ImageHandlerGallery.getGalleryMap(context).get(111L).getId());
        assertEquals(Color.YELLOW, ImageHandlerGallery.getBitmapOriginal(context, second).getPixel(2, 2));

        // Deleting the first picture removes only its date key and bitmap; the second stays
        // readable.
        assertTrue(ImageHandlerGallery.deleteImage(context, first));
        assertFalse(ImageHandlerGallery.getGalleryMap(context).containsKey(111L));
        assertNull(ImageHandlerGallery.getBitmapOriginal(context, first));
        assertNotNull(ImageHandlerGallery.getBitmapOriginal(context, second));
    }
}
