package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.pixel.ColorsCombiner;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.BitmapTool;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Turns a picture from the device into a picture to colour: the user picks an image, its centre
 * square is sampled on a grid and its colours merged by ColorsCombiner, the grid is saved in
 * getFilesDir() one pixel a cell, and the colouring screen opens on it.
 */
public class ImportImageActivity extends FragmentActivity implements ColorsCombiner.Callback {

    /**
     * onActivityResult ignores any result that does not carry this code.
     */
    private static final int PICK_IMAGE = 1;
    // Grid side of the easiest level.
    private static final int PIXELS_COUNT = 33;

    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After a recreation the picker's result still comes
        // back, so a second picker would be one too many.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user backed out of the picker, or it returned no URI.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        Bitmap image = null;
        // openInputStream can throw and decodeStream returns null for data it cannot read. Both
        // paths end in the toast below.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            image = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (image == null) {
            Toast.makeText(this, R.string.import_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // ColorsCombiner samples both axes by the width, so it gets a square.
        int side = Math.min(image.getWidth(), image.getHeight());
        // Centre crop: a 400x300 image gives side 300, an x offset of 50 and a y offset of 0.
        Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);

        ColorsCombiner colorsCombiner = new ColorsCombiner();
        int[] colors = colorsCombiner.getColorsFromImage(square, PIXELS_COUNT);
        colorsCombiner.removeWhiteColors(colors);
        colors = colorsCombiner.quantize(colors, PIXELS_COUNT);
        ArrayList<Integer> colorList = new ArrayList<>();
        for (int color : colors) {
            colorList.add(color);
        }
        // This is kept in a field because onCombined needs it. The timestamp keeps one import from
        // overwriting an earlier one.
        fileName = "import" + System.currentTimeMillis() + ".png";
        colorsCombiner.getCombinedColors(colorList, PIXELS_COUNT, this);
    }

    @Override
    public void onCombined(int[] colors) {
        // colors must hold 33 * 33 = 1089 values, row by row. createBitmap throws if there are
        // fewer.
        Bitmap picture = Bitmap.createBitmap(colors, PIXELS_COUNT, PIXELS_COUNT, Bitmap.Config.ARGB_8888);
        BitmapTool.saveBitmap(this, fileName, picture);

        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("file_name", fileName);
        intent.putExtra("online", true);
        intent.putExtra("FILE", fileName);
        intent.putExtra("TAG", "import");
        startActivity(intent);
        // Closed so that Back from the colouring screen skips this empty screen.
        finish();
    }
}
