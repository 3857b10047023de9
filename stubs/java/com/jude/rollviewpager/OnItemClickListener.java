// Stand-in for com.jude.rollviewpager.OnItemClickListener (RollViewPager, not served), written from the app's
// callers: a tap on a banner page, with the page's real (not looped) position.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
