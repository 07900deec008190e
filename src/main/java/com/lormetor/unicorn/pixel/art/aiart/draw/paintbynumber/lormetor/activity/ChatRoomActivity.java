package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.ChatRoomAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Comment;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.CommentResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The chat room (the drawer's chat item): everyone's messages from the server, and a field that
 * posts one as this player. The comments screen with the server's chat calls and ChatRoomAdapter.
 */
public class ChatRoomActivity extends CommentsActivity {
    ChatRoomAdapter chatRoomAdapter;

    @Override
    int getTitleRes() {
        return R.string.chat_room_title;
    }

    @Override
    Call<CommentResponse> comments() {
        // The chat is global, so imageId from the base class is ignored.
        return service.getChat();
    }

    @Override
    Call<ResponseBody> post(String text) {
        // Posts with the stored user id and name, and no image id.
        return service.postChat(SandboxSPF.getInstance().getUserid(), SandboxSPF.getInstance().getUserName(), text);
    }

    @Override
    void showComments(List<Comment> data) {
        // Uses its own adapter. The base's commentsAdapter stays null because showComments is
        // overridden.
        if (chatRoomAdapter == null) {
            chatRoomAdapter = new ChatRoomAdapter(this, data);
            rvComments.setAdapter(chatRoomAdapter);
            chatRoomAdapter.updateItems();
        } else {
            // Later answers go to addItem without locking animations, unlike the base class.
            chatRoomAdapter.addItem(data);
        }
        rvComments.scrollToPosition(data.size() - 1);
    }
}
