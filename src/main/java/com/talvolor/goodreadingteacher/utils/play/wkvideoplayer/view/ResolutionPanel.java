/*
 * Four-button quality picker for a video player. initViews collects the buttons; setDataSource
 * shows one button per bitrate item, up to four, and resets the highlight unless the user's
 * visible choice remains; onClick moves the highlight and reports the chosen item's index to the
 * listener. The highlighted button has red text and a selection background, and each change first
 * clears previousButton's styling before styling the new one. onClick reads bitrateItems, which
 * only setDataSource fills, and only from a non-empty list.
 */
package com.talvolor.goodreadingteacher.utils.play.wkvideoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.talvolor.goodreadingteacher.R;
import com.tencent.rtmp.TXBitrateItem;

import java.util.ArrayList;

public class ResolutionPanel extends FrameLayout implements View.OnClickListener {


    /**
     * Button now highlighted; after each method returns, previousButton points to the same button,
     * ready to be un-styled on the next change.
     */
    private Button currentButton;
    private Button previousButton;
    /**
     * Holds r1 to r4 in that order, so a button's position here equals the item position it stands
     * for.
     */
    private ArrayList<Button> buttons;
    private Context context;


    public ResolutionPanel(Context context) {
        super(context);
        this.context = context;
        initViews(context);


    }

    public ResolutionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public ResolutionPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(context);
    }

    /**
     * Every constructor ends here. All four buttons start hidden, with this panel as their click
     * handler, and the first is styled as selected so currentButton is never null.
     */
    private void initViews(Context context) {

        View.inflate(context, R.layout.biz_video_media_resolution_panel, this);
        buttons = new ArrayList<>();
        buttons.add((Button) this.findViewById(R.id.button_r1));
        buttons.add((Button) this.findViewById(R.id.button_r2));
        buttons.add((Button) this.findViewById(R.id.button_r3));
        buttons.add((Button) this.findViewById(R.id.button_r4));
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setVisibility(GONE);
            buttons.get(i).setOnClickListener(this);
        }
        currentButton = buttons.get(0);
        currentButton.setTextColor(getResources().getColor(R.color.colorTintRed));
        currentButton.setBackground(getResources().getDrawable(R.drawable.ic_resolution_select_bg));
        previousButton = currentButton;


    }

    private ArrayList<TXBitrateItem> bitrateItems;
    private int selectedIndex = 0;
    /**
     * Set once a click has reported a level; setDataSource reads it to keep that highlight across
     * data updates.
     */
    private boolean userSelected = false;

    public void setDataSource(ArrayList<TXBitrateItem> items) {
        if (items != null && items.size() == 0) {
        }
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setVisibility(GONE);
        }
        selectedIndex = 0;
        if (null == items || items.size() == 0) {
            //如果没有档位数据 那么只显示并选中第二个按钮
            buttons.get(1).setVisibility(VISIBLE);
            currentButton = buttons.get(1);
            currentButton.setTextColor(getResources().getColor(R.color.colorTintRed));
            currentButton.setBackground(getResources().getDrawable(R.drawable.ic_resolution_select_bg));
            previousButton = currentButton;
            return;
        } else {
            // Copies the list so later changes to the caller's list don't shift the index lookup
            // in onClick.
            bitrateItems = new ArrayList<>(items);
            // Only the first four items get a button; any further items are not shown.
            for (int i = 0; i < items.size() && i < buttons.size(); i++) {
                buttons.get(i).setVisibility(VISIBLE);
            }

            // Once the user has picked a level, a new data source keeps that highlight while its
            // button is still shown. userSelected is cleared only when that button is hidden.
            if (!userSelected || currentButton.getVisibility() != VISIBLE) {
                // Example: the user chose r3, then a list of two items arrives; r3 stays hidden,
                // so the highlight goes back to r1 and userSelected is cleared.
                if (previousButton != null) {
                    previousButton.setBackground(null);
                    previousButton.setTextColor(getResources().getColor(R.color.white));
                    currentButton = buttons.get(0);
                    currentButton.setTextColor(getResources().getColor(R.color.colorTintRed));
                    currentButton.setBackground(getResources().getDrawable(R.drawable.ic_resolution_select_bg));
                    previousButton = currentButton;
                }
                userSelected = false;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Clicking the button that is already highlighted does nothing, so the same level is not
        // reported twice.
        if (currentButton != v) {
            if (previousButton != null) {
                previousButton.setBackground(null);
                previousButton.setTextColor(getResources().getColor(R.color.white));
            }
            currentButton = (Button) v;
            currentButton.setTextColor(getResources().getColor(R.color.colorTintRed));
            currentButton.setBackground(getResources().getDrawable(R.drawable.ic_resolution_select_bg));
            int selectedIndex = 0;
            // Maps the button id to its position; a tap on r3 gives 2, and the listener receives
            // bitrateItems.get(2).index, the item's own index rather than the button position.
            switch (currentButton.getId()) {
                case R.id.button_r1:
                    selectedIndex = 0;
                    break;

                case R.id.button_r2:
                    selectedIndex = 1;
                    break;
                case R.id.button_r3:
                    selectedIndex = 2;
                    break;
                case R.id.button_r4:
                    selectedIndex = 3;
                    break;
                default:
                    selectedIndex = 0;
            }
            // Without a listener or items, only the highlight moves and userSelected is left as it
            // was.
            if (listener != null && bitrateItems.size() > 0) {

                TXBitrateItem item = bitrateItems.get(selectedIndex);
                listener.onResolutionChanged(item.index);
                userSelected = true;
            }
            previousButton = currentButton;
        }
    }

    private ResolutionListener listener;

    public void setResolutionChangeListener(ResolutionListener listener) {
        this.listener = listener;
    }

    public interface ResolutionListener {
        void onResolutionChanged(int index);
    }
}
