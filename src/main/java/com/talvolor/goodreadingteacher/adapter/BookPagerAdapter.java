/*
 * Supplies a ViewPager with one page per book, each inflated from the book list item layout and
 * showing the book's cover image and title. The pager calls getCount for the page total,
 * instantiateItem to build and attach a page, and destroyItem to detach it. The page view itself
 * is the key object, which isViewFromObject matches by identity.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.SchoolBookHomeEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * 书本适配器
 */

public class BookPagerAdapter extends PagerAdapter {
    private Context context;
    private List<SchoolBookHomeEntity.BooksBean> books;

    public BookPagerAdapter(Context context, List<SchoolBookHomeEntity.BooksBean> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public int getCount() {
        // Yields the list size; the list is never null-checked, so a null list from the
        // constructor throws here.
        return books.size() > 0 ? books.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_text_book_list, container, false);

        ImageView ivBook = inflate.findViewById(R.id.ivBook);
        ImageLoader.loadBookCover(context, books.get(position).getIconUrl(), ivBook);
        TextView tvBookNamte = inflate.findViewById(R.id.tvBookName);
        tvBookNamte.setText(books.get(position).getTitle());
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
