/*
 * Shows a grid of pixel-art images in three feeds: every image loaded when the screen opens, a
 * most-loved feed fetched on demand from the segmented control, and the results of a tag search
 * sent when Enter is pressed in the search box. Each network reply goes through a process method,
 * which drops entries tagged "pokeColor" and repeated image links and fills one of three lists.
 * setUpFeed then builds a fresh adapter over that list. The Retrofit service, the shared data
 * field and the three lists are set in onCreate or in the callbacks, and the listeners read them
 * afterwards. The text-watcher callbacks only toggle the search box's clear, reset and cancel
 * buttons.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.SearchByTagAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Image;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageReponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.KeyboardUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SearchByTagActivity extends BaseActivity implements View.OnClickListener, TextWatcher {


    /**
     * Built once in onCreate and shared by the first load, the search key listener and the tab
     * listener.
     */
    Service service;
    /**
     * Feed for the discover tab, filled by processData on the first load and reused whenever that
     * tab is checked again.
     */
    public ArrayList<ImageDownload> imageDownloads = new ArrayList<>();
    /**
     * Feed for the most-loved tab; its size decides whether selecting the tab reuses it or fetches
     * it again.
     */
    public ArrayList<ImageDownload> imageMostLove = new ArrayList<>();
    public ArrayList<ImageDownload> imageSearch = new ArrayList<>();
    /**
     * Scratch list of image links already taken, used only to skip duplicates; each process method
     * starts it afresh, so duplicates are removed within one feed but not across feeds.
     */
    public ArrayList<String> listFileName = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    SearchByTagAdapter userPhotosAdapter;
    RecyclerView recyclerview;
    /**
     * Holds the body of whichever reply arrived last; each callback overwrites it before
     * processing.
     */
    public List<Image> data;
    ImageView reset_view;
    EditText searc_edit;
    TextView cancel_search;
    /**
     * Kept in step with the box by afterTextChanged and emptied by the clear and reset buttons.
     */
    String searchContent = "";
    ImageView search_delete;
    RadioButton discover;
    RadioButton love;
    SegmentedGroup segmented;
    TextView textNoFound;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_tag);


        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        reset_view = findViewById(R.id.reset_view);
        searc_edit = findViewById(R.id.searc_edit);
        cancel_search = findViewById(R.id.cancel_search);
        search_delete = findViewById(R.id.search_delete);
        discover = findViewById(R.id.discover);
        love = findViewById(R.id.most_love);
        textNoFound = findViewById(R.id.text_no_pic);
        reset_view.setOnClickListener(this);
        cancel_search.setOnClickListener(this);
        search_delete.setOnClickListener(this);
        searc_edit.addTextChangedListener(this);

        searc_edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event of Enter starts a search, so the matching key-up does
                // not send a second request; returning true consumes the key.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(searc_edit);
                    searchContent = searc_edit.getText().toString();
                    if (searchContent.length() > 0) {
                        // Spaces are removed before the length check and the request, so "red car"
                        // is sent as "redcar" (6 characters), while "a b" becomes "ab" (2) and is
                        // rejected.
                        String keyword = searchContent.replace(" ", "");
                        // Accepted keywords have 3 to 14 characters after space removal and are
                        // not the excluded tag.
                        if (keyword.length() > 2 && keyword.length() < 15 && !keyword.equals("pokeColor")) {
                            swipeRefreshLayout.setRefreshing(true);
                            // Both tabs are unchecked so neither feed looks selected while search
                            // results show; clearCheck reports an id of -1 to the tab listener,
                            // which matches neither branch and leaves the grid alone.
                            discover.setChecked(false);
                            love.setChecked(false);
                            segmented.clearCheck();
                            service.getImageByTag(keyword).enqueue(new Callback<ImageReponse>() {
                                @Override
                                public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    if (response.isSuccessful()) {
                                        data = response.body().getData();
                                        processSearchData(data);
                                        setUpFeed(imageSearch);

                                    } else {
                                        // A non-success status only shows the not-found text; the
                                        // grid keeps whatever feed it showed before.
                                        textNoFound.setVisibility(View.VISIBLE);

                                    }

                                }

                                @Override
                                public void onFailure(Call<ImageReponse> call, Throwable t) {
                                    t.printStackTrace();
                                    swipeRefreshLayout.setRefreshing(false);
                                    textNoFound.setVisibility(View.VISIBLE);

                                }
                            });
                        } else {
                            Toast.makeText(SearchByTagActivity.this, "keyword is at least 3 word", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(SearchByTagActivity.this, "Please add keyword", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                return false;
            }

        });

        recyclerview = findViewById(R.id.recyclerview);
        // The base URL ends in a slash, which Retrofit requires so that the service's relative
        // endpoint paths resolve under it.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://pixelart-api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Looked up after the key listener is attached but before any key can reach it, since that
        // listener runs only on later input.
        segmented = findViewById(R.id.segmented2);


        service = retrofit.create(Service.class);
        // The spinner stays on until one of the first-load callbacks stops it.
        swipeRefreshLayout.setRefreshing(true);
        service.getAllImage().enqueue(new Callback<ImageReponse>() {

            @Override
            public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    try {
                        data = response.body().getData();
                        processData(data);
                        setUpFeed(imageDownloads);
                    } catch (Exception ex) {
                        return;
                    }

                } else {


                    // On a non-success status the spinner is already off, and the grid stays empty
                    // with no message.
                    int statusCode = response.code();

                }
            }


            @Override
            public void onFailure(Call<ImageReponse> call, Throwable t) {
                t.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
                textNoFound.setVisibility(View.VISIBLE);

            }
        });


        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.discover) {
                    // Switching back to discover reuses the list from the first load without a new
                    // request.
                    setUpFeed(imageDownloads);

                } else if (checkedId == R.id.most_love) {
                    // With more than 10 entries the list is reused. With 10 or fewer, including
                    // the empty list before the first fetch, every selection of the tab sends a
                    // new request; for example, a reply that leaves 8 entries after filtering is
                    // fetched again each time.
                    if (imageMostLove.size() > 10) {
                        setUpFeed(imageMostLove);
                    } else {
                        swipeRefreshLayout.setRefreshing(true);
                        service.getTopImageMonth().enqueue(new Callback<ImageReponse>() {
                            @Override
                            public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                                swipeRefreshLayout.setRefreshing(false);
                                if (response.isSuccessful()) {
                                    try {
                                        data = response.body().getData();
                                        processMostLovedData(data);
                                        setUpFeed(imageMostLove);
                                    } catch (Exception ex) {
                                        // A reply that cannot be read or processed shows the
                                        // not-found text instead of a feed.
                                        textNoFound.setVisibility(View.VISIBLE);
                                        return;
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<ImageReponse> call, Throwable t) {
                                swipeRefreshLayout.setRefreshing(false);
                                textNoFound.setVisibility(View.VISIBLE);
                                t.printStackTrace();
                            }
                        });
                    }
                }
            }
        });

        // Created on the main thread, so the delayed runnable also runs there and may touch the
        // spinner.
        final Handler mHandler = new Handler();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // nothing is reloaded; the spinner is just hidden after a delay
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        swipeRefreshLayout.setRefreshing(false);

                    }
                }, 2500);

            }

        });
    }



    /**
     * Walks the reply in order, skipping entries tagged "pokeColor" and any link already taken.
     * Each kept ImageDownload gets the item's index in the reply, so indexes can have gaps: links
     * [a, b, a, c] give entries 0, 1 and 3. listFileName.contains is a linear scan for each item.
     */
    public void processData(List<Image> images) {
        listFileName = new ArrayList<>();
        imageDownloads = new ArrayList<>();

        for (int i = 0; i < images.size(); i++) {
            String fileName = images.get(i).getLink_image();
            if (!images.get(i).getTag().equals("pokeColor") && !listFileName.contains(fileName)) {
                listFileName.add(fileName);
                imageDownloads.add(new ImageDownload(i, fileName, images.get(i).getTag(), "free"));
            }
        }

    }

    @Override
    public void onClick(View v) {
        // setText("") in these branches also fires afterTextChanged, which sets the button
        // visibilities for an empty box.
        switch (v.getId()) {
            case R.id.reset_view:
                reset_view.setVisibility(View.GONE);
                cancel_search.setVisibility(View.VISIBLE);
                searchContent = "";
                searc_edit.setText("");
                searc_edit.clearFocus();
                KeyboardUtils.hideKeyboard(searc_edit);
                break;
            case R.id.cancel_search:
                // Cancel only hides the keyboard; the text and the feed stay as they are.
                KeyboardUtils.hideKeyboard(cancel_search);
                break;
            case R.id.search_delete:
                searc_edit.setText("");
                reset_view.setVisibility(View.GONE);
                searchContent = "";
                break;
        }

    }

    /**
     * Same filtering as processData, but it fills the most-loved feed and resets the shared link
     * list.
     */
    public void processMostLovedData(List<Image> images) {
        imageMostLove = new ArrayList<>();
        listFileName = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String fileName = images.get(i).getLink_image();
            if (!images.get(i).getTag().equals("pokeColor") && !listFileName.contains(fileName)) {
                listFileName.add(fileName);
                imageMostLove.add(new ImageDownload(i, fileName, images.get(i).getTag(), "free"));
            }
        }
    }

    /**
     * Same filtering as processData, but it fills the search feed; item indexes again come from
     * positions in the reply.
     */
    public void processSearchData(List<Image> images) {
        imageSearch = new ArrayList<>();
        listFileName = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String fileName = images.get(i).getLink_image();
            if (!images.get(i).getTag().equals("pokeColor") && !listFileName.contains(fileName)) {
                listFileName.add(fileName);
                imageSearch.add(new ImageDownload(i, fileName, images.get(i).getTag(), "free"));
            }
        }
    }

    /**
     * Called from each callback and from the tab listener. Each call sets a new adapter and a new
     * 4-column vertical staggered layout manager, replacing the previous feed, and shows the
     * not-found text only for an empty list.
     */
    public void setUpFeed(ArrayList<ImageDownload> imageDownloads) {
        if (imageDownloads.size() == 0) {
            textNoFound.setVisibility(View.VISIBLE);
        } else {
            textNoFound.setVisibility(View.GONE);
        }
        userPhotosAdapter = new SearchByTagAdapter(this, imageDownloads);
        recyclerview.setAdapter(userPhotosAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter exists only after a feed has been shown; on resume every row is rebound from
        // its current data.
        if (userPhotosAdapter != null) {
            userPhotosAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Required by TextWatcher; only afterTextChanged reacts to edits.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Empty text shows cancel and hides clear and reset; any text shows clear and reset in place
     * of cancel.
     */
    @Override
    public void afterTextChanged(Editable s) {
        searchContent = s.toString();
        if (TextUtils.isEmpty(s.toString())) {
            reset_view.setVisibility(View.GONE);
            cancel_search.setVisibility(View.VISIBLE);
            search_delete.setVisibility(View.GONE);
        } else {
            search_delete.setVisibility(View.VISIBLE);
            cancel_search.setVisibility(View.GONE);
            reset_view.setVisibility(View.VISIBLE);
        }
    }

}
