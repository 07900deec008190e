/*
 * Binds the username and tvComment text views of a ChatRoomAdapter.CommentViewHolder by id,
 * failing if either view is missing or of another type, and clears both fields on unbind.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

public class ChatRoomAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private ChatRoomAdapter.CommentViewHolder target;

  public ChatRoomAdapter$CommentViewHolder_ViewBinding(ChatRoomAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomAdapter.CommentViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because the first one nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.tvComment = null;
  }
}
