/*
 * Runs the paint-by-number screen for one picture: it decodes the picture, numbers each distinct
 * colour from 1, and feeds the same colour map and grid data from PixelGameTool to both NumView,
 * which takes the touches, and PixelView, the full image that fades as NumView zooms. The palette
 * selects a number through onColorClick, which pushes the colour to both views. The views call
 * back the public methods below to mark colours finished, update the count, mirror zoom and pan,
 * and flag unsaved changes. Work is written through PixelView only while isNeedSave is set, on
 * pause or when the picture is finished; tip counts live in SandboxSPF.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.AdapterBasicColor;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.appInterface.IColorOnClick;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.bean.ColorBlockBean;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.BitmapCache;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.BitmapTool;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.PixelGameTool;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view.NumView;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view.PixelView;

import java.util.ArrayList;

/**
 * 涂色界面：NumView 显示编号格子并处理触摸，PixelView 显示缩略全图，底部为编号调色板
 */
public class EditActivity extends AppCompatActivity implements IColorOnClick {

    private NumView numView;
    private PixelView pixelView;
    private TextView countTextView;
    private Button expandButton, eraserButton, locationTipButton, fillTipButton, videoButton;
    private View finishLayout;
    private ImageView finishImageView;

    private AdapterBasicColor adapterBasicColor;
    private ArrayList<Integer> colorList;

    private String fileName;
    private String tag;
    private String id, filter;
    /**
     * Set by NumView through setCanExpand; decides whether the expand button zooms in or out.
     */
    private boolean isCanExpand = true;
    private boolean isClearColor;
    /**
     * Raised by changeSaveState and showFinishWorkFlag and cleared once saveWork writes, so an
     * unchanged picture is not rewritten on every pause.
     */
    private boolean isNeedSave;
    /**
     * Keeps showFinishWorkFlag from running twice until setNotFinishState reports the picture is
     * no longer complete.
     */
    private boolean isFinishShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file name may come under either of two extra keys; "FILE" wins when both are
        // present.
        fileName = getIntent().getStringExtra("FILE");
        if (fileName == null) {
            fileName = getIntent().getStringExtra("file_name");
        }
        tag = getIntent().getStringExtra("TAG");
        // Same lookup order as PixelGameTool: the downloaded file, then the offline pictures.
        Bitmap bitmap = BitmapTool.decodeOnlineFile(fileName, this, 1);
        if (bitmap == null) {
            bitmap = BitmapTool.decodeOfflineFile("offlinework/" + fileName, this);
        }
        if (bitmap == null) {
            bitmap = BitmapTool.decodeOfflineFile(fileName, this);
        }
        // When none of the three lookups finds the picture, the activity ends before
        // setContentView, so every view field stays null; onDestroy checks for that.
        if (bitmap == null) {
            Toast.makeText(this, R.string.edit_picture_missing, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_edit);
        numView = findViewById(R.id.num_view);
        pixelView = findViewById(R.id.pixel_view);
        countTextView = findViewById(R.id.count_tv);
        expandButton = findViewById(R.id.expand_btn);
        eraserButton = findViewById(R.id.eraser_btn);
        locationTipButton = findViewById(R.id.location_tip_btn);
        fillTipButton = findViewById(R.id.fill_tip_btn);
        finishLayout = findViewById(R.id.finish_layout);
        finishImageView = findViewById(R.id.finish_iv);
        videoButton = findViewById(R.id.video_btn);

        // 给每种颜色编号（从 1 开始），并统计每个编号的格子数
        SparseIntArray colorCount = BitmapTool.getColorFromBitmap(bitmap);
        // The decoded bitmap is needed here only for the colour counts, so it is recycled at once;
        // PixelGameTool gets the file name, not this bitmap.
        bitmap.recycle();
        SparseIntArray colorMapSparseIntArray = new SparseIntArray();
        ArrayList<ColorBlockBean> colorBlockBeanArrayList = new ArrayList<>();
        colorList = new ArrayList<>();
        // SparseIntArray keeps its keys in ascending order, so the numbers follow the colours' int
        // values: for colour keys a < b < c, a gets 1, b gets 2 and c gets 3. Index i of colorList
        // and colorBlockBeanArrayList always matches number i + 1.
        for (int i = 0; i < colorCount.size(); i++) {
            colorMapSparseIntArray.put(colorCount.keyAt(i), i + 1);
            colorBlockBeanArrayList.add(new ColorBlockBean(colorCount.keyAt(i), colorCount.valueAt(i)));
            colorList.add(colorBlockBeanArrayList.get(i).getColor());
        }

        adapterBasicColor = new AdapterBasicColor(colorList);
        adapterBasicColor.setiColorOnClick(this);
        adapterBasicColor.setColorFinishAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        RecyclerView colorRecyclerView = findViewById(R.id.color_rv);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorRecyclerView.setAdapter(adapterBasicColor);

        PixelGameTool pixelGameTool = new PixelGameTool();
        pixelGameTool.setColorMapSparseIntArray(colorMapSparseIntArray);
        pixelGameTool.setBitmapSource(fileName, this);

        // Both views get their sizes, colour maps and cell data from the same PixelGameTool, so a
        // cell means the same place in each.
        numView.setWidth(pixelGameTool.getWidth());
        numView.setHeight(pixelGameTool.getHeight());
        numView.setSquareSize(pixelGameTool.getSquareSize());
        numView.setMinScale(pixelGameTool.getMinScale());
        numView.setmColorBeanHashMap(pixelGameTool.getmColorBeanHashMap());
        numView.setmColorBeanArrayList(pixelGameTool.getColorBeanArrayList());
        numView.setColorMapSparseIntArray(colorMapSparseIntArray);
        numView.setColorBlockBeanArrayList(colorBlockBeanArrayList);

        pixelView.setWidth(pixelGameTool.getWidth());
        pixelView.setHeight(pixelGameTool.getHeight());
        pixelView.setSquareSize((int) pixelGameTool.getSquareSize());
        pixelView.setMinScale(pixelGameTool.getMinScale());
        pixelView.setmColorBeanHashMap(pixelGameTool.getmColorBeanHashMap());
        pixelView.setmColorBeanArrayList(pixelGameTool.getColorBeanArrayList());
        pixelView.setColorMapSparseIntArray(colorMapSparseIntArray);
        pixelView.setClickSquareList(pixelGameTool.getClickSquareList());
        pixelView.setBitmapFileName(pixelGameTool.getBitmapFileName());

        // Canvases are created only after all the setters above, since drawing reads those sizes
        // and maps.
        numView.generateCanvas();
        numView.drawNum();
        pixelView.generateCanvas();
        pixelView.drawPixel();

        // Preselects number 1, the first palette entry, so a touch can paint before any palette
        // tap; a picture with no colours skips this.
        if (colorList.size() > 0) {
            onColorClick(0, 0, colorList.get(0), 1);
        }
        refreshTipButtons();

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NumView updates isCanExpand through setCanExpand after each zoom, so this button
                // alternates between zooming in and out.
                if (isCanExpand) {
                    numView.expandView();
                } else {
                    numView.reduceView();
                }
            }
        });
        eraserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClearColor(! isClearColor);
            }
        });
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 导出回放视频，完成前按钮不可用
                videoButton.setEnabled(false);
                videoButton.setText(R.string.edit_saving_video);
                // The video path is set before PixelView starts encoding; saveVideoSuccess or
                // saveVideoFailed re-enables the button.
                BitmapCache.initVideoSavePath();
                pixelView.image2Mp4();
            }
        });
        locationTipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the count is checked here; the stored location tip count is lowered in
                // changeTipCountNum, not here.
                if (SandboxSPF.getInstance().getLocationTipCount() > 0) {
                    numView.jumpToNeedColorIndex();
                } else {
                    Toast.makeText(EditActivity.this, R.string.edit_no_tip, Toast.LENGTH_SHORT).show();
                }
            }
        });
        fillTipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SandboxSPF.getInstance().getFillTipCount() > 0) {
                    // 当前编号的格子全部涂上原色
                    pixelView.finishAllColor();
                    numView.finishAllColor();
                    numView.addColorPaint();
                    numView.setCount();
                    numView.changePerColorNum();
                    // The fill tip is spent only after both views were filled; the labels then
                    // show the new count, and changeSaveState makes the next pause save the filled
                    // cells.
                    SandboxSPF.getInstance().setFillTipCount(SandboxSPF.getInstance().getFillTipCount() - 1);
                    refreshTipButtons();
                    changeSaveState();
                } else {
                    Toast.makeText(EditActivity.this, R.string.edit_no_tip, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onColorClick(int type, int position, int color, int colorNum) {
        // Picking a colour always leaves eraser mode first.
        setClearColor(false);
        adapterBasicColor.setClickPosition(position);
        // Redraws every palette item so the old selection loses its highlight.
        adapterBasicColor.notifyDataSetChanged();
        pixelView.setClickNum(colorNum);
        pixelView.setNewColor(color);
        numView.setClickNum(colorNum);
        numView.setNewColor(color);
    }

    private void setClearColor(boolean clearColor) {
        // The flag, both views and the button's selected state change together; every change of
        // eraser mode goes through here.
        isClearColor = clearColor;
        numView.setClearColor(clearColor);
        pixelView.setClearColor(clearColor);
        eraserButton.setSelected(clearColor);
    }

    private void refreshTipButtons() {
        locationTipButton.setText(getString(R.string.edit_location_tip, SandboxSPF.getInstance().getLocationTipCount()));
        fillTipButton.setText(getString(R.string.edit_fill_tip, SandboxSPF.getInstance().getFillTipCount()));
    }

    private void saveWork() {
        // pixelView is null when onCreate ended early, so a later pause writes nothing; a null tag
        // is saved as an empty string.
        if (isNeedSave && pixelView != null) {
            pixelView.saveBitmapToDatabase(tag == null ? "" : tag);
            isNeedSave = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveWork();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // numView is null when onCreate ended early for a missing picture; both views are set
        // together, so checking one covers both.
        if (numView != null) {
            numView.release();
            pixelView.release();
        }
    }

    /*****************************************NumView / PixelView 回调*********************************************/

    public void changeFinishState(int colorNum, boolean isFinish) {
        // Colour numbers start at 1, so number n is palette index n - 1; the item is redrawn only
        // when its finished flag really changes.
        if (adapterBasicColor.getIsFinishBooleanList().get(colorNum - 1) != isFinish) {
            adapterBasicColor.getIsFinishBooleanList().set(colorNum - 1, isFinish);
            adapterBasicColor.notifyItemChanged(colorNum - 1);
        }
    }

    public void setNotFinishState() {
        // Lets showFinishWorkFlag run again the next time the picture is completed.
        isFinishShown = false;
        finishLayout.setVisibility(View.GONE);
    }

    /**
     * Mirrors NumView's zoom on PixelView. The overview fades out between minScale and
     * alphaMaxScale, where NumView's numbered cells take over.
     */
    public void changeScaleAndAlpha(float alphaMaxScale, float minScale, float currentScale, float stepScale, float pivotX, float pivotY) {
        pixelView.setScale(stepScale, pivotX, pivotY);
        // Example: with minScale 1 and alphaMaxScale 3, scale 2 gives 1 - 1 / 2 = 0.5; scale 4
        // gives -0.5, which the next line clamps to 0, and any scale up to 1 gives 1.
        float alpha = currentScale <= minScale ? 1 : 1 - (currentScale - minScale) / (alphaMaxScale - minScale);
        pixelView.setAlpha(Math.max(0, Math.min(1, alpha)));
    }

    /**
     * 全部完成：保存作品，标记为已完成，显示完成的图片
     */
    public void showFinishWorkFlag() {
        // Repeated completion callbacks do nothing until setNotFinishState resets the flag.
        if (isFinishShown) {
            return;
        }
        isFinishShown = true;
        // isNeedSave is forced so saveWork writes even when no change was flagged since the last
        // save.
        isNeedSave = true;
        saveWork();
        // Completion is recorded under the file name plus "finish", and the image shown is decoded
        // from a file of that same name.
        SandboxSPF.getInstance().setFinishPic(fileName + "finish", true);
        finishImageView.setImageBitmap(BitmapTool.decodeOnlineFile(fileName + "finish", this, 1));
        finishLayout.setVisibility(View.VISIBLE);
    }

    public void setCanExpand(boolean canExpand) {
        isCanExpand = canExpand;
        // The label tells which way the next press of the expand button zooms.
        expandButton.setText(canExpand ? R.string.edit_zoom_in : R.string.edit_zoom_out);
    }

    public void changePosition(float dx, float dy) {
        // Applies NumView's pan offset to PixelView so the overview stays lined up with the
        // numbered cells.
        pixelView.setTranslation(dx, dy);
    }

    public void syncPixelViewBehavior(int mode, int shapeIndex) {
        // The eraser state is applied again before the fill, so PixelView erases or paints the
        // same region, shapeIndex, that NumView did.
        pixelView.setClearColor(isClearColor);
        pixelView.fillColorToSameArea(shapeIndex);
        pixelView.invalidate();
    }

    public void changeSaveState() {
        isNeedSave = true;
    }

    public void errorPaint() {
        Toast.makeText(this, R.string.edit_wrong_color, Toast.LENGTH_SHORT).show();
    }

    public void setFinishCount(int paintCount, int totalCount) {
        // Shown as painted over total, e.g. "37/120".
        countTextView.setText(paintCount + "/" + totalCount);
    }

    public void changeTipButton(boolean isShow) {
        // Both tip buttons are shown or hidden together.
        locationTipButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        fillTipButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void changeTipCountNum() {
        // Lowers the stored location tip count by one and shows the new counts on both buttons.
        SandboxSPF.getInstance().setLocationTipCount(SandboxSPF.getInstance().getLocationTipCount() - 1);
        refreshTipButtons();
    }

    public void setIdAndOwner(String id, String filter) {
        this.id = id;
        this.filter = filter;
    }

    public void saveVideoSuccess() {
        saveVideoDone(R.string.edit_video_saved);
    }

    public void saveVideoFailed() {
        saveVideoDone(R.string.edit_video_failed);
    }

    private void saveVideoDone(final int message) {
        // The button and toast are touched on the UI thread, so the two video callbacks may be
        // called from another thread; the button comes back the same way on success and on
        // failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoButton.setEnabled(true);
                videoButton.setText(R.string.edit_save_video);
                Toast.makeText(EditActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
