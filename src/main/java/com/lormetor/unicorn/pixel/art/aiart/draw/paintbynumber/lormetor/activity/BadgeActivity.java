/*
 * Displays the player's progress: how many stored user pages are marked finished, the quiz level,
 * the puzzle score and the current title badge, followed by a fixed list of nine badges. The
 * finished count comes from checking GreenDaoUtils pages against SandboxSPF finish flags, while
 * level, score and badge are read straight from SandboxSPF. The badge list is built in code and
 * shown through BadgeAdapter in a vertical RecyclerView. All of this runs once in onCreate, so the
 * numbers stay as they were when the screen opened.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.BadgeAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.GreenDaoUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.UserColorProperty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.BadgeItem;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.LevelUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import java.util.ArrayList;

public class BadgeActivity extends BaseActivity {
    /**
     * Incremented only in onCreate and starts at 0 for each new activity instance.
     */
    public int numCompletePic = 0;
    public int numCompleteQuiz = 0;
    public int numScorePuzzle = 0;
    TextView numPic;
    TextView levelQuiz;
    TextView puzzleScore;
    TextView myBadge;
    ImageView isVip;
    RecyclerView rvComments;
    TextView playQuiz;
    TextView playPuzzle;

    private ArrayList<UserColorProperty> mUserColorPropertyList;

    ArrayList<BadgeItem> listBadge = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_badge_activity);
        // toolbar comes from BaseActivity and is filled by BaseActivity_ViewBinding, so it must
        // already be bound here; the arrow leads to the normal back handling.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        numPic = findViewById(R.id.num_complete);
        levelQuiz = findViewById(R.id.num_quiz);
        puzzleScore = findViewById(R.id.puzzle_score);
        myBadge = findViewById(R.id.my_badge);
        isVip = findViewById(R.id.isVip);
        rvComments = findViewById(R.id.rvComments);
        playQuiz = findViewById(R.id.play_quiz);
        playPuzzle = findViewById(R.id.play_puzzle);
        mUserColorPropertyList = GreenDaoUtils.queryUserPage();
        // Example: five stored pages, two of them marked finished by original file path, give
        // numCompletePic 2; an empty list leaves 0.
        for (int i = 0; i < mUserColorPropertyList.size(); i++) {
            String path = mUserColorPropertyList.get(i).getOriginalFilePath();
            if (SandboxSPF.getInstance().isFinishPic(path)) {
                numCompletePic += 1;
            }

        }

        // Appending an empty string turns the int into text, so setText does not treat the number
        // as a resource id.
        numPic.setText(numCompletePic + "");
        levelQuiz.setText(SandboxSPF.getInstance().getLevel()+"");
        puzzleScore.setText(SandboxSPF.getInstance().getScore()+"");
        int titleBadge = SandboxSPF.getInstance().getTitleBadge();
        // titleBadge is 1-based: 1 picks resTitle[0] and resLevel[0]; 0 or less shows the
        // placeholder text and hides the icon.
        if (titleBadge > 0) {
            myBadge.setText(LevelUtils.resTitle[SandboxSPF.getInstance().getTitleBadge() - 1]);
            isVip.setVisibility(View.VISIBLE);
            isVip.setImageResource(LevelUtils.resLevel[SandboxSPF.getInstance().getTitleBadge() - 1]);
        } else {
            myBadge.setText("No Badge");
            isVip.setVisibility(View.GONE);

        }

        // The order of these calls is the order shown on screen; names are fixed text, while
        // descriptions come from string resources.
        listBadge.add(new BadgeItem(R.drawable.level1, "Newbie", getResources().getString(R.string.level1)));
        listBadge.add(new BadgeItem(R.drawable.level2, "Amateur", getResources().getString(R.string.level2)));
        listBadge.add(new BadgeItem(R.drawable.level3, "Gold", getResources().getString(R.string.level3)));
        listBadge.add(new BadgeItem(R.drawable.ic_cap, "Captain", getResources().getString(R.string.level_cap)));
        listBadge.add(new BadgeItem(R.drawable.ic_vip_yellow, "Premium", getResources().getString(R.string.premium)));
        listBadge.add(new BadgeItem(R.drawable.level4, "Diamond", getResources().getString(R.string.level4)));
        listBadge.add(new BadgeItem(R.drawable.level5, "Master", getResources().getString(R.string.level5)));
        listBadge.add(new BadgeItem(R.drawable.level6, "King", getResources().getString(R.string.level6)));
        listBadge.add(new BadgeItem(R.drawable.ic_legend, "Legend", getResources().getString(R.string.level_legend)));
        BadgeAdapter badgeAdapter = new BadgeAdapter(this, listBadge);
        // Lays out an extra 300 pixels beyond the visible area, so rows just off screen are
        // prepared before scrolling reaches them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };

        rvComments.setLayoutManager(layoutManager);
        rvComments.setAdapter(badgeAdapter);
    }
}
