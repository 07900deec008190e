/*
 * Confirmation dialog before a rewarded ad. newInstance stores the ad count and the action text in
 * the arguments, and onCreateView formats them into the message. The listener is held only in a
 * field, set after construction, so after the fragment is recreated it is null and the buttons
 * just dismiss.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * Asks before a rewarded ad: watching calls onShowAd, declining (or backing out) calls onCancelAd.
 */
public class AdDialogFragment extends DialogFragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static final String ARG_NUM = "num";
    private static final String ARG_ACTION = "action";

    private AdDialogInteractionListener listener;

    public interface AdDialogInteractionListener {
        void onShowAd();

        void onCancelAd();
    }

    /**
     * num ads to watch for the action, e.g. 1 and "open this art".
     */
    public static AdDialogFragment newInstance(int num, String action) {
        // The arguments Bundle survives recreation of the fragment, unlike the listener field.
        AdDialogFragment fragment = new AdDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_NUM, num);
        args.putString(ARG_ACTION, action);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAdDialogInteractionListener(AdDialogInteractionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad_dialog, container, false);
        TextView message = view.findViewById(R.id.ad_dialog_message);
        // Needs the arguments that newInstance sets; the format string gets the count first and
        // the action text second.
        message.setText(getString(R.string.ad_dialog_message, getArguments().getInt(ARG_NUM), getArguments().getString(ARG_ACTION)));
        view.findViewById(R.id.ad_dialog_watch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so it is gone by the time the
                // listener starts or skips the ad.
                dismiss();
                if (listener != null) {
                    listener.onShowAd();
                }
            }
        });
        view.findViewById(R.id.ad_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not trigger onCancel, so this path calls onCancelAd exactly once.
                dismiss();
                if (listener != null) {
                    listener.onCancelAd();
                }
            }
        });
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs on back press or an outside tap, the cancel paths that do not go through the
        // buttons.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancelAd();
        }
    }
}
