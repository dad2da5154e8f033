package app.ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * The frame a native ad shows in: the ad's own view with its call-to-action button on top; a tap
 * anywhere on the ad goes to the button.
 */
public class AdTemplateView extends RelativeLayout {
    final Button button;

    public AdTemplateView(Context context, View content, View.OnClickListener onClick) {
        super(context);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        button = new Button(context);
        button.setOnClickListener(onClick);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(button, params);
        setOnClickListener(new ButtonClickRelay(this, button));
    }
}
