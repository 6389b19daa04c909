package com.melnefen.kqservicecar.widget;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.melnefen.kqservicecar.R;

/**
 * 车牌号键盘：输入框为空时显示省份简称，之后显示字母和数字。
 * 键盘视图是界面里 id 为 keyboard_view 的 KeyboardView。
 */
public class PlateKeyboardHelper {

    private final KeyboardView keyboardView;
    private final EditText editText;
    private final Keyboard provinceKeyboard;
    private final Keyboard letterKeyboard;

    public PlateKeyboardHelper(Activity activity, EditText editText) {
        this.editText = editText;
        this.keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        this.provinceKeyboard = new Keyboard(activity, R.xml.keyboard_province);
        this.letterKeyboard = new Keyboard(activity, R.xml.keyboard_letter);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(listener);
        switchKeyboard();
    }

    public boolean isShowing() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void show() {
        switchKeyboard();
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        keyboardView.setVisibility(View.GONE);
    }

    // 第一位是省份简称，其余是字母和数字
    private void switchKeyboard() {
        Keyboard keyboard = editText.getText().length() == 0 ? provinceKeyboard : letterKeyboard;
        if (keyboardView.getKeyboard() != keyboard) {
            keyboardView.setKeyboard(keyboard);
        }
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (start > 0) {
                    editable.delete(start - 1, start);
                } else if (editable.length() > 0 && start < 0) {
                    editable.delete(editable.length() - 1, editable.length());
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                hide();
                return;
            } else {
                String text = String.valueOf((char) primaryCode);
                if (start < 0) {
                    editable.append(text);
                } else {
                    editable.insert(start, text);
                }
            }
            switchKeyboard();
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
