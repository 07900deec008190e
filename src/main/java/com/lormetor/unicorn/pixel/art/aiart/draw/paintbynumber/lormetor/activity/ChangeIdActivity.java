/*
 * Shows the stored user id and replaces it with one pasted by the player. onCreate fills the label
 * from SandboxSPF. The save button trims the field's text and rejects an empty result with a
 * toast. Otherwise it writes the id to SandboxSPF and shows it in the label.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

/**
 * Shows the player's id, the one the More screen asks to paste into the new app, and takes an id
 * pasted from the other app as the player's own.
 */
public class ChangeIdActivity extends AppCompatActivity {
    TextView userIdText;
    EditText pasteIdEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_id);
        userIdText = findViewById(R.id.user_id);
        pasteIdEdit = findViewById(R.id.paste_id);
        // The id is formatted into the your_id string resource.
        userIdText.setText(getString(R.string.your_id, SandboxSPF.getInstance().getUserid()));

        findViewById(R.id.save_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = pasteIdEdit.getText().toString().trim();
                // Text made only of whitespace is empty after trim, so it never overwrites the
                // stored id.
                if (id.isEmpty()) {
                    Toast.makeText(ChangeIdActivity.this, R.string.id_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Apart from being non-empty, the id is not checked. The label is then updated
                // from the same trimmed value that was stored.
                SandboxSPF.getInstance().setUserId(id);
                userIdText.setText(getString(R.string.your_id, id));
                Toast.makeText(ChangeIdActivity.this, R.string.id_changed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
