package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The drawer's daily, more and setting screens, started with the intents the drawer builds.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SandboxSPF.getInstance().setUserId("4242");
    }

    @Test
    public void moreListsTheNewAppAndThePlayersId() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, new Intent(context, MoreActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.daily), lineText(list, 1));
        assertEquals("Paste this id in New App: 4242", lineText(list, 5));
    }

    private static String lineText(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void pastedIdIsStoredAndAnEmptyOneRefused() {
        ChangeIdActivity activity = Robolectric.buildActivity(ChangeIdActivity.class, new Intent(context, ChangeIdActivity.class)).setup().get();
        TextView shown = activity.findViewById(R.id.user_id);
        EditText paste = activity.findViewById(R.id.paste_id);
        assertEquals(context.getString(R.string.your_id, "4242"), shown.getText().toString());

        paste.setText("  ");
        activity.findViewById(R.id.save_id).performClick();
        assertEquals(context.getString(R.string.id_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("4242", SandboxSPF.getInstance().getUserid());

        paste.setText(" 98765 ");
        activity.findViewById(R.id.save_id).performClick();
        assertEquals("98765", SandboxSPF.getInstance().getUserid());
        assertEquals(context.getString(R.string.your_id, "98765"), shown.getText().toString());
    }
}
