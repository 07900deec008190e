/*
 * Declares the Retrofit interface for the server's endpoints. Each method maps to a path that is
 * resolved against the caller's base URL, and the returned Call is enqueued or executed by the
 * caller. GET methods send their arguments as query parameters. POST methods are form-encoded and
 * send theirs as the body. Reads are parsed by Gson into wrapper models; writes return the raw
 * ResponseBody.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.CategoryResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.CommentResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.DataResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownloadRespone;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageReponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.UserRespone;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The game server's API. Each caller builds its own Retrofit with its base URL and a Gson converter.
 */
public interface Service {
    /**
     * The path is relative, so Retrofit appends it to a base URL that ends in a slash, like the
     * one DiscoverActivity builds.
     */
    @GET("apps.json")
    Call<DataResponse> getDataApp();

    @GET("categories")
    Call<CategoryResponse> getCategory();

    /**
     * The int is sent as decimal text, so id 5 becomes category_id=5.
     */
    @GET("category/images")
    Call<ImageDownloadRespone> getImageFromCategory(@Query("category_id") int categoryId);

    @GET("images")
    Call<ImageReponse> getAllImage();

    /**
     * Retrofit URL-encodes the tag value before adding it to the query string.
     */
    @GET("images/tag")
    Call<ImageReponse> getImageByTag(@Query("tag") String tag);

    @GET("images/top/day")
    Call<ImageReponse> getTopImageDay();

    @GET("images/top/week")
    Call<ImageReponse> getTopImageWeek();

    @GET("images/top/month")
    Call<ImageReponse> getTopImageMonth();

    @GET("images/top")
    Call<ImageReponse> getTopImage();

    @GET("user/images")
    Call<UserRespone> getUserImage(@Query("user_id") String userId);

    @GET("users/top")
    Call<TopUserResponse> getTopUser();

    /** The users that userId follows. */
    @GET("user/follow")
    Call<TopUserResponse> getUserFollow(@Query("user_id") String userId);

    /** Follows followId, or unfollows it when userId already follows it. */
    @FormUrlEncoded
    @POST("user/follow")
    Call<ResponseBody> followUser(@Field("user_id") String userId, @Field("follow_id") String followId);

    @FormUrlEncoded
    @POST("user/vip")
    Call<ResponseBody> setVip(@Field("user_id") String userId, @Field("level") String level);

    @GET("comments")
    Call<CommentResponse> getCommentByImage(@Query("image_id") String imageId);

    /**
     * All four fields go in one form body; Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("comments")
    Call<ResponseBody> postComment(@Field("image_id") String imageId, @Field("user_id") String userId, @Field("username") String username, @Field("comment") String comment);

    /**
     * Chat messages reuse the comment wrapper, so each message is parsed as a Comment.
     */
    @GET("chat")
    Call<CommentResponse> getChat();

    @FormUrlEncoded
    @POST("chat")
    Call<ResponseBody> postChat(@Field("user_id") String userId, @Field("username") String username, @Field("comment") String comment);
}
