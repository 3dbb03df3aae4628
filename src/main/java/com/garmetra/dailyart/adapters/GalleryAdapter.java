/*
 * Supplies a ViewPager with one page per artwork in the list. For each page, instantiateItem
 * inflates picture_page and tags its image view with the artwork's photo URL for the shared image
 * loader to fetch. It then fills in the description, adds the page to the container and reports
 * the artwork's title and author to the listener. setItems replaces the list, and because
 * getItemPosition answers POSITION_NONE, the pager rebuilds every page. The list is kept by
 * reference, so getItems returns the same object that was passed in.
 */
package com.garmetra.dailyart.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmetra.dailyart.PushDay;
import com.garmetra.dailyart.R;
import com.garmetra.dailyart.interfaces.GalleryAdapterListener;
import com.garmetra.dailyart.model.Artwork;

import java.util.List;

/**
 * One picture_page per artwork: its photo and description, reporting its title and author.
 */
public class GalleryAdapter extends PagerAdapter {
    private final Context context;
    private List<Artwork> items;
    private GalleryAdapterListener listener;

    public GalleryAdapter(Context context, List<Artwork> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(GalleryAdapterListener listener) {
        this.listener = listener;
    }

    public List<Artwork> getItems() {
        return items;
    }

    public void setItems(List<Artwork> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Artwork artwork = items.get(position);
        // Inflating with attachToRoot false leaves the page detached; it is added explicitly
        // below, because a PagerAdapter must add its own pages.
        View page = LayoutInflater.from(context).inflate(R.layout.picture_page, container, false);

        ImageView imageView = (ImageView) page.findViewById(R.id.pageImageView);
        // The loader reads what to fetch from the view's tag.
        imageView.setTag(PushDay.getImageTagFactory().build(artwork.getPhoto()));
        PushDay.getImageManager().getLoader().load(imageView);

        ((TextView) page.findViewById(R.id.pagePictureDescription)).setText(artwork.getInfo());

        container.addView(page);
        // ViewPager also builds the pages beside the current one, so this call is not limited to
        // the page on screen. With no listener set, the metadata is simply not reported.
        if (listener != null) {
            listener.didUpdateMetadata(position, artwork.getTitle(), artwork.getAuthor());
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, which is why the cast and the
        // identity test in isViewFromObject both hold.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are built anew after setItems. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
