/*
 * Shows a two-column staggered grid of images fetched for one category from a remote API, and lets
 * the user pull down to reload it. onCreateView reads the page, tag and category id from the
 * arguments, binds the views and calls setup. setup builds the Retrofit service, starts the first
 * request and registers a refresh listener that repeats the same request. Each response is cut to
 * a window chosen by category id and login day count, gets extra items inserted, and is handed to
 * a new OnlineAdapter2 together with this fragment. The data, adapter and service fields are
 * shared by the first load, the refresh and onResume.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.OnlineAdapter2;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownloadRespone;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LibraryFragment extends Fragment implements View.OnClickListener {
    /**
     * Stays null until the first successful response; onResume checks it before notifying.
     */
    OnlineAdapter2 userPhotosAdapter;
    private View contentView;
    @BindView(R.id.rvUserProfile)
    RecyclerView rvUserProfile;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text_no_internet)
    TextView textNoInternet;
    /**
     * Defaults for pageIndex, category and categoryId apply when no arguments are given; pageIndex
     * selects the page of 50 when categoryId is 368.
     */
    int pageIndex = 1;
    /**
     * Replaced on each response by the list from the body, which may then be narrowed to a subList
     * view and grown by inserts.
     */
    public List<ImageDownload> data;
    String category = "";
    Retrofit retrofit;
    Service service;
    int categoryId = 368;
    /**
     * Set in onCreateView so the anonymous callbacks, where this means the callback object, can
     * pass the fragment to the adapter.
     */
    LibraryFragment fragment;

    private boolean pendingIntroAnimation;


    private static final int ANIM_DURATION_TOOLBAR = 300;
    private MainActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a MainActivity; the
        // reference is handed to each adapter.
        mActivity = ((MainActivity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so the arguments are read only on the
        // first call and later calls reuse the same view and settings.
        if (contentView == null) {
            if (getArguments() != null) {
                pageIndex = getArguments().getInt("id", 1);
                category = getArguments().getString("Category", "");
                categoryId = getArguments().getInt("cate_id", 368);
            }
            contentView = inflater.inflate(R.layout.fragment_library, container, false);

        } else {
            // A kept view may still be attached to its previous parent, which must release it
            // before the view is returned again.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeAllViewsInLayout();
            }
        }

        // Rebinding on every call fills the view fields from contentView before setup touches
        // them.
        ButterKnife.bind(this, contentView);
        fragment = this;
        // Every view creation, including one that reuses the view, starts a fresh request.
        setup(pageIndex, category, categoryId);
        return contentView;
    }

    /**
     * Starts the first load and registers the pull-to-refresh listener; the refresh reuses the
     * same service and categoryId given here.
     */
    public void setup(int pageIndex, String tag, int categoryId) {
        // The spinner stays on until one of the two callbacks clears it.
        swipeRefreshLayout.setRefreshing(true);
        // The service is stored in a field so the refresh listener reuses it instead of building a
        // second client.
        retrofit = new Retrofit.Builder().baseUrl("http://api.example/colorpixel/public/api/v1/").addConverterFactory(GsonConverterFactory.create()).build();
        service = retrofit.create(Service.class);

        Call<ImageDownloadRespone> call = service.getImageFromCategory(categoryId);

        call.enqueue(new Callback<ImageDownloadRespone>() {
            @Override
            public void onResponse(Call<ImageDownloadRespone> call, Response<ImageDownloadRespone> response) {
                // Cleared before the success check, so an error status also stops the spinner
                // while leaving the grid and the empty message as they were.
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {

                    try {
                        // Any exception in this block, such as one from a null body, is caught
                        // below and leaves the previous adapter in place.
                        data = response.body().getData();
                        if (data.size() > 0) {
                            textNoInternet.setVisibility(View.GONE);
                        } else {
                            textNoInternet.setVisibility(View.VISIBLE);
                        }
                        // The size of the full list, taken before slicing, drives every window
                        // below.
                        int size = data.size();
                        // Show a page of 50 for category 368, otherwise a tail slice that grows with the login days
                        if (categoryId == 368) {
                            // Anime tab k shows items 50k to 50k+49 when the list reaches that far;
                            // a shorter list is shown whole.
                            if (size > pageIndex * 50) {
                                // With pageIndex 1 and 120 items this yields items 50 to 99; with
                                // 80 items it yields items 50 to 79.
                                data = data.subList(pageIndex * 50, Math.min((pageIndex + 1) * 50, size));
                            }
                        } else if (categoryId == 361 || categoryId == 378) {
                            int dayLoginNew = SandboxSPF.getInstance().getDayLoginNew();
                            int growth = dayLoginNew * 20;
                            // The window grows by 20 per login day: with 3 days and 200 items,
                            // growth is 60 and the slice is subList(40, 200).
                            if ((size - 100) > growth) {
                                // With 0 login days and 150 items, growth is 0 and the last 100
                                // items remain; once size no longer exceeds 100 plus growth, the
                                // whole list is kept.
                                data = data.subList(size - 100 - growth, size);
                            }
                        } else {
                            int dayLoginNew = SandboxSPF.getInstance().getDayLoginNew();
                            int growth = dayLoginNew * 4;
                            // Here the window grows by 4 per login day: with 2 days and 100 items,
                            // growth is 8 and the slice is subList(52, 100).
                            if ((size - 40) > growth) {
                                // With 0 login days and 150 items, only the last 40 remain, so day
                                // 0 gives the smallest window.
                                data = data.subList(size - 40 - growth, size);
                            }
                        }
                        // Requiring more than 10 items keeps index 10 inside the list after the
                        // insert at 2 has added one; the first item then appears three times, at
                        // 0, 2 and 10.
                        if(data.size()>10){
                            ImageDownload firstItem = data.get(0);
                            data.add(2,firstItem);
                            data.add(10,firstItem);
                        }
                        // A new adapter is made for each load from the activity, this fragment
                        // through the field, the list and the tag passed to setup.
                        userPhotosAdapter = new OnlineAdapter2(mActivity,fragment ,data, tag);
                        rvUserProfile.setAdapter(userPhotosAdapter);

                        // Clears focus from the focused view when a drag starts; replaces the
                        // listener of an earlier load.
                        rvUserProfile.clearOnScrollListeners();
                        rvUserProfile.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                // Only the start of a drag clears focus; settling and idle states
                                // are ignored.
                                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                                    View view = getActivity().getCurrentFocus();
                                    if (view != null) {
                                        view.clearFocus();
                                    }
                                }
                            }
                        });
                        // Set after the adapter on each load, replacing the previous manager with
                        // a fresh two-column vertical grid.
                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                        rvUserProfile.setLayoutManager(staggeredGridLayoutManager);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onFailure(Call<ImageDownloadRespone> call, Throwable t) {
                // On a network failure the empty message shows, but the grid keeps any earlier
                // items.
                t.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
                textNoInternet.setVisibility(View.VISIBLE);
            }
        });

        // Registered on each setup call, replacing the previous listener; a pull reloads without
        // rebuilding the service.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the categoryId and pageIndex parameters captured from setup, so a refresh
                // repeats the first request and its window.
                Call<ImageDownloadRespone> call = service.getImageFromCategory(categoryId);
                call.enqueue(new Callback<ImageDownloadRespone>() {
                    @Override
                    public void onResponse(Call<ImageDownloadRespone> call, Response<ImageDownloadRespone> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.isSuccessful()) {
                            data = response.body().getData();
                            if (data.size() > 0) {
                                textNoInternet.setVisibility(View.GONE);
                            } else {
                                textNoInternet.setVisibility(View.VISIBLE);
                            }
                            // Applies the same windowing by category and login days as the first
                            // load.
                            int size = data.size();
                            if (categoryId == 368) {
                                if (size > pageIndex * 50) {
                                    data = data.subList(pageIndex * 50, Math.min((pageIndex + 1) * 50, size));
                                }
                            }else if (categoryId == 361 || categoryId == 378) {
                                int dayLoginNew = SandboxSPF.getInstance().getDayLoginNew();
                                int growth = dayLoginNew * 20;
                                if ((size - 100) > growth) {
                                    data = data.subList(size - 100 - growth, size);
                                }
                            } else {
                                int dayLoginNew = SandboxSPF.getInstance().getDayLoginNew();
                                int growth = dayLoginNew * 4;
                                if ((size - 40) > growth) {
                                    data = data.subList(size - 40 - growth, size);
                                }
                            }
                            if(data.size()>10){
                                ImageDownload firstItem = data.get(0);
                                // Unlike the first load, index 2 receives a new ImageDownload
                                // built from fixed values rather than the first item, which still
                                // goes to index 10.
                                ImageDownload placeholderItem = new ImageDownload(1234432132,"1ddda1logo.png","xx","free");
                                data.add(2,placeholderItem);
                                data.add(10,firstItem);
                            }
                            userPhotosAdapter = new OnlineAdapter2(mActivity, fragment ,data, tag);
                            rvUserProfile.setAdapter(userPhotosAdapter);
                            // Replaces the scroll listener of the earlier load, so only one
                            // listener clears focus on drag.
                            rvUserProfile.clearOnScrollListeners();
                            rvUserProfile.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                    if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                                        View view = getActivity().getCurrentFocus();
                                        if (view != null) {
                                            view.clearFocus();
                                        }
                                    }
                                }
                            });
                            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

                            rvUserProfile.setLayoutManager(staggeredGridLayoutManager);
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageDownloadRespone> call, Throwable t) {
                        t.printStackTrace();
                        // Stops the spinner and shows the empty message while the current grid
                        // stays as it is.
                        swipeRefreshLayout.setRefreshing(false);
                        textNoInternet.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every visible row from the current list when the fragment resumes; before any
        // successful load there is no adapter to notify.
        if (userPhotosAdapter != null) {
            userPhotosAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }
}
