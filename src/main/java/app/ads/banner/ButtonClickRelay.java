/*
 * Click listener that writes an error-level log entry and then forwards the click to a button
 * captured at construction.
 */
package app.ads.banner;

import android.view.View;
import android.widget.Button;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 按钮点击中转器：记录日志后触发目标按钮的点击。
 */
class ButtonClickRelay implements View.OnClickListener {
    final Button button;
    final AdTemplateView owner;

    ButtonClickRelay(AdTemplateView owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 22),
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 22));
        // performClick invokes the target button's own click listener, if it has one, as if the
        // button itself were tapped.
        button.performClick();
    }
}
