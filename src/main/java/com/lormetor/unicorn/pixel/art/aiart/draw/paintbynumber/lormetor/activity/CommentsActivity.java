/*
 * Loads a list of comments from the server and posts new ones through four package-private hooks:
 * getTitleRes, comments, post and showComments. ChatRoomActivity overrides these hooks to use the
 * chat calls and its own adapter. onCreate sets the title and the back button, builds the Retrofit
 * service and starts the first load. A send tap clears the field and posts the text. Any HTTP
 * answer to the post triggers a reload. showComments creates the adapter on the first successful
 * answer and passes later lists to addItem.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.CommentsAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Comment;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.CommentResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A shared picture's comments (extra "image_id") from the server, and a field that posts one as
 * this player; the list is fetched again after a post and the adapter shows the new row.
 */
public class CommentsActivity extends BaseActivity {
    RecyclerView rvComments;
    EditText etComment;
    CommentsAdapter commentsAdapter;
    Service service;
    int imageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // If the intent has no image_id extra, this is 0, and the calls then ask for image 0.
        imageId = getIntent().getIntExtra("image_id", 0);
        // getTitleRes is a hook, so a subclass can change the title without touching onCreate.
        setTitle(getTitleRes());
        // toolbar is bound by BaseActivity's setContentView, so that call must come first. The
        // layout must contain a toolbar, or this line has nothing to call on.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rvComments = findViewById(R.id.rvComments);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        etComment = findViewById(R.id.etComment);
        // The service must exist before the loadComments call at the end of onCreate, because
        // comments() and post() read it.
        service = new Retrofit.Builder().baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
        findViewById(R.id.btnSendComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etComment.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                // The field is cleared as soon as the post is queued, before the server answers.
                etComment.setText("");
                post(text).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Every HTTP answer, error statuses included, reloads the list. Only
                        // onFailure skips the reload.
                        loadComments();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        });
        loadComments();
    }

    int getTitleRes() {
        return R.string.comments_title;
    }

    Call<CommentResponse> comments() {
        // The int id is sent as a string, so 42 becomes "42".
        return service.getCommentByImage(imageId + "");
    }

    Call<ResponseBody> post(String text) {
        return service.postComment(imageId + "", SandboxSPF.getInstance().getUserid(), SandboxSPF.getInstance().getUserName(), text);
    }

    /**
     * Only a successful status reaches showComments. Error statuses and failures leave the shown
     * list as it was.
     */
    void loadComments() {
        comments().enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                if (response.isSuccessful()) {
                    showComments(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** The first answer fills the list; a later one (after a post) goes through addItem. */
    void showComments(List<Comment> data) {
        if (commentsAdapter == null) {
            commentsAdapter = new CommentsAdapter(this, data);
            rvComments.setAdapter(commentsAdapter);
            commentsAdapter.updateItems();
        } else {
            // a row animated in by the adapter would be stopped by the list's item animator at its offset
            commentsAdapter.setAnimationsLocked(true);
            commentsAdapter.addItem(data);
        }
        // Scrolls to the last row of the list just received. For example, with 10 comments it
        // scrolls to position 9.
        rvComments.scrollToPosition(data.size() - 1);
    }
}
