/*
 * A styled prompt whose text and button label come from setContent, whose button behaviour depends
 * on setType, and whose two clicks go to an optional listener. Without a listener, both the button
 * and the close mark only dismiss. With one, the close mark always calls close_onClick and the
 * button calls goLoginClick when the type is 2. In those cases the dialog stays open unless the
 * listener dismisses it.
 */
package com.drarerel.cintauang.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerel.cintauang.R;

/**
 * Prompt with a text, one button and a close mark. Type 2 is the "not signed in" prompt, whose
 * button calls goLoginClick.
 */
public class BorrowPromptlyDialog extends Dialog {

    private TextView promptlyContent;
    private TextView promptlyBtn;
    private ImageView promptlyClose;
    private int type = 0;
    private onDialogNoLoginListener mListener;

    public interface onDialogNoLoginListener {
        void close_onClick();

        void goLoginClick();
    }

    public BorrowPromptlyDialog(Context context) {
        super(context, R.style.phone_dialog);
        setContentView(R.layout.dialog_borrow_promptly);
        promptlyContent = findViewById(R.id.promptly_content);
        promptlyBtn = findViewById(R.id.promptly_btn);
        promptlyClose = findViewById(R.id.promptly_close);
        promptlyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a type of 2 and a listener are needed; any other type, or no listener, just
                // dismisses.
                if (type == 2 && mListener != null) {
                    mListener.goLoginClick();
                } else {
                    dismiss();
                }
            }
        });
        promptlyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the close mark leaves dismissing to close_onClick.
                if (mListener != null) {
                    mListener.close_onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String text, String button) {
        promptlyContent.setText(text);
        promptlyBtn.setText(button);
    }

    public void setOnDialogNoLoginListener(onDialogNoLoginListener listener) {
        mListener = listener;
    }
}
