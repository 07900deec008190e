/*
 * Checks the saved-work store and one file helper against the storage of Robolectric's test
 * application. The first test saves two works, saves one again under the same key, and reads them
 * back through findUserWork and queryUserPage. The second test creates a file in the files
 * directory and asks FileUtils whether it is there.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoUtilsTest {

    @Test
    public void savedWorkIsFoundAgainAndReplacedByTheNextSave() {
        // PixelView's save and PixelGameTool's restore
        GreenDaoUtils.insertUserPage(new UserColorProperty(true, "cat.pngfinish", "{\"3\":-65536}", true, "", "", "[3]"));
        GreenDaoUtils.insertUserPage(new UserColorProperty(false, "dog.or8.pngfinish", "{}", true, "", "", "[]"));
        assertEquals("[3]", GreenDaoUtils.findUserWork("cat.pngfinish").getClickJson());

        // Saving under an existing key replaces that record's colour and click JSON instead of
        // adding a row.
        GreenDaoUtils.insertUserPage(new UserColorProperty(true, "cat.pngfinish", "{\"3\":-65536,\"4\":-16776961}", true, "", "", "[3,4]"));
        UserColorProperty work = GreenDaoUtils.findUserWork("cat.pngfinish");
        assertEquals("{\"3\":-65536,\"4\":-16776961}", work.getColorJson());
        assertEquals("[3,4]", work.getClickJson());
        ArrayList<UserColorProperty> all = GreenDaoUtils.queryUserPage();
        // Two rows, not three, confirms the replacement; this relies on the store being empty when
        // the test starts.
        assertEquals(2, all.size());
        // A key that was never saved yields null.
        assertNull(GreenDaoUtils.findUserWork("bird.pngfinish"));
    }

    @Test
    public void fileExistTellsAPresentFileFromAMissingOne() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        assertTrue(new File(dir, "cat.png").createNewFile());
        assertTrue(FileUtils.isFileExist(RuntimeEnvironment.getApplication(), "cat.png"));
        // A name that was never created reports false.
        assertFalse(FileUtils.isFileExist(RuntimeEnvironment.getApplication(), "cat.pngfinish"));
    }
}
