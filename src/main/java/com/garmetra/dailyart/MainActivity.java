/*
 * Hosts the main gallery. Artworks loaded through ParseController fill a GalleryAdapter shown in
 * an MTViewPager, and the author and title labels follow the selected page. Content slides down to
 * reveal a top menu or back up to hide it. currentItem is the shared index that the tap and
 * author-label handlers use to pick an artwork, which they store with PushDay.setZoomedArtwork
 * before starting ArtworkActivity or ArtworkDetailsActivity. currentMenuPosition holds the last
 * direction given to toggleSwipeMenu, so the settings button and swipe gestures know which way to
 * go.
 */
package com.garmetra.dailyart;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garmetra.dailyart.adapters.GalleryAdapter;
import com.garmetra.dailyart.controllers.ConnectionController;
import com.garmetra.dailyart.controllers.ParseController;
import com.garmetra.dailyart.controls.MTViewPager;
import com.garmetra.dailyart.interfaces.GalleryAdapterListener;
import com.garmetra.dailyart.interfaces.MTViewPagerListener;
import com.garmetra.dailyart.interfaces.ParseControllerListener;
import com.garmetra.dailyart.model.Artwork;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    private TextView pictureInfoTextView;
    private TextView pictureAuthorTextView;
    private RelativeLayout topMenuLayout;
    private RelativeLayout.LayoutParams rootLayoutParams;
    private RelativeLayout rootView;
    private MTViewPager viewPager;

    /**
     * These two values are only compared with each other and with currentMenuPosition, so all that
     * matters is that they differ.
     */
    private static final int SWIPE_DIRECTION_UP = 121;
    private static final int SWIPE_DIRECTION_DOWN = 122;

    private GalleryAdapter adapter;
    /**
     * Starts at 0, which matches neither direction, until the toggleSwipeMenu call at the end of
     * onCreate sets it to SWIPE_DIRECTION_UP.
     */
    private int currentMenuPosition;
    /**
     * Index into adapter.getItems(), updated by onPageSelected and by metadata reports for the
     * visible page; stays 0 until one of them runs.
     */
    private int currentItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        pictureInfoTextView = (TextView) findViewById(R.id.mainViewPictureInfo);
        pictureAuthorTextView = (TextView) findViewById(R.id.mainViewPictureAuthor);
        topMenuLayout = (RelativeLayout) findViewById(R.id.mainViewTopMenu);
        rootView = (RelativeLayout) findViewById(R.id.mainViewRoot);
        viewPager = (MTViewPager) findViewById(R.id.mainViewPager);

        // Starts empty; didLoadContainers replaces the list once loading finishes.
        adapter = new GalleryAdapter(this, new ArrayList<Artwork>());
        adapter.setListener(new GalleryAdapterListener() {
            @Override
            public void didUpdateMetadata(int position, String pictureName, String pictureAuthor) {
                // Metadata can be reported for pages other than the visible one, and only the
                // visible page may change the labels. For example, a report for page 4 while page
                // 5 is shown is ignored.
                if(viewPager.getCurrentItem() == position){
                    currentItem = position;

                    pictureInfoTextView.setText(pictureName);
                    pictureAuthorTextView.setText(pictureAuthor);
                }
            }
        });

        View settings = findViewById(R.id.mainViewSettingsButton);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes up when the menu is down and down otherwise; after onCreate the state is
                // up, so the first press shows the menu.
                toggleSwipeMenu(currentMenuPosition == SWIPE_DIRECTION_DOWN ? SWIPE_DIRECTION_UP : SWIPE_DIRECTION_DOWN);
            }
        });

        View share = findViewById(R.id.mainViewShareButton);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareChooserName = getResources().getString(R.string.share_chooser_name);
                String shareContent = getResources().getString(R.string.share_content);

                // Shares a fixed text from resources through the system chooser, not anything
                // about the current artwork.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, shareContent);
                MainActivity.this.startActivity(Intent.createChooser(share, shareChooserName));
            }
        });

        View help = findViewById(R.id.mainViewHelpButton);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent helpActivity = new Intent(getBaseContext(), HelpActivity.class);
                startActivity(helpActivity);
            }
        });

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;

                // The adapter list is indexed by pager position, so the selected page's artwork
                // supplies both labels.
                Artwork artwork = adapter.getItems().get(position);

                pictureAuthorTextView.setText(artwork.getAuthor());
                pictureInfoTextView.setText(artwork.getTitle());
            }
        });
        viewPager.setListener(new MTViewPagerListener() {
            @Override
            public void didChangePage(int position) {

            }

            @Override
            public void didTap() {
                // Uses currentItem rather than asking the pager, so it relies on the
                // page-selection and metadata callbacks having kept it current.
                Artwork artwork = adapter.getItems().get(currentItem);

                // Artworks without a photo ignore taps, so the full-screen view is only opened
                // when there is something to load.
                if (artwork.getPhoto() != null) {
                    // Must be set before startActivity because ArtworkActivity reads it in its
                    // onCreate.
                    PushDay.setZoomedArtwork(artwork);

                    Intent intent = new Intent(getBaseContext(), ArtworkActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void didSwipeUp() {
                // Skips the call when already up, so a repeated swipe does not replay the slide
                // and fade.
                if(currentMenuPosition != SWIPE_DIRECTION_UP){
                    toggleSwipeMenu(SWIPE_DIRECTION_UP);
                }
            }

            @Override
            public void didSwipeDown() {
                // Same guard for the downward direction, so the menu's reveal animation runs only
                // once per change.
                if(currentMenuPosition != SWIPE_DIRECTION_DOWN){
                    toggleSwipeMenu(SWIPE_DIRECTION_DOWN);
                }
            }
        });

        pictureAuthorTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Artwork artwork = adapter.getItems().get(currentItem);

                // Unlike the tap handler, this opens the details screen whether or not the artwork
                // has a photo.
                PushDay.setZoomedArtwork(artwork);

                Intent intent = new Intent(getBaseContext(), ArtworkDetailsActivity.class);
                startActivity(intent);
            }
        });

        // Loading starts first; the menu is then collapsed so the gallery begins with the top menu
        // hidden.
        setupArtworkContainers();
        // In onCreate no layout pass has happened yet, so rootView.getTop() is still 0 and the
        // upward slide starts from zero offset.
        toggleSwipeMenu(SWIPE_DIRECTION_UP);
    }

    private void setupArtworkContainers() {
        // When offline, a dialog offers a retry or closing the activity; nothing is loaded until a
        // retry finds a connection.
        if (!ConnectionController.isOnline(getApplicationContext())) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage(R.string.no_internet);

            alert.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Re-enters this method, so each failed retry shows a fresh dialog.
                    setupArtworkContainers();
                }
            });

            alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling closes the gallery, since it cannot show anything without loaded
                    // artworks.
                    MainActivity.this.finish();
                }

            });

            alert.show();
        } else {
            String message = getResources().getString(R.string.loading_objects);
            // Blocks the screen with an untitled progress dialog that only didLoadContainers
            // dismisses.
            final ProgressDialog progressDialog = ProgressDialog.show(this, "", message);

            // Captured because this inside the anonymous listener refers to the listener, not the
            // activity the Toast needs.
            final Activity activity = this;

            ParseController.setupArtworkContainers(new ParseControllerListener() {
                @Override
                public void didLoadContainers(List<Artwork> containers) {
                    progressDialog.dismiss();

                    // Replaces the adapter's list wholesale with the loaded containers.
                    adapter.setItems(containers);
                    // Opens on the last loaded artwork; with 7 containers the pager jumps to index
                    // 6.
                    viewPager.setCurrentItem(containers.size() - 1);
                }

                @Override
                public void parseRequestComplete(int request, Artwork artwork) {

                }

                @Override
                public void parseRequestFailed(int request, Throwable throwable) {
                    // A failed request only shows a short toast; the pager keeps whatever it had.
                    String message = getResources().getString(R.string.failed_object_fetch);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void toggleSwipeMenu(final int direction) {
        // Stored before animating, so checks made during the animation already see the new
        // direction.
        currentMenuPosition = direction;

        // Placeholders; only the two known directions set an animation, and any other value leaves
        // it null so the block below is skipped.
        int visibility = -1;
        Animation animation = null;
        Animation menuAnimation = null;

        if (direction == SWIPE_DIRECTION_UP) {
            // Up hides the menu and moves the content back to the top of the parent.
            visibility = View.INVISIBLE;

            menuAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

            // Starts drawn offset by the view's current top (for example 100 pixels when sitting
            // below a 100-pixel menu) and slides to 0, matching the top-aligned params applied
            // right after.
            animation = new TranslateAnimation(0, 0, rootView.getTop(), 0);
            animation.setFillEnabled(true);
            // Fill-after keeps the end offset drawn until the animation is cleared in
            // onAnimationEnd.
            animation.setFillAfter(true);
            animation.setDuration(500);

            // Applied immediately for the upward case; the animation's start offset covers the
            // jump in position.
            rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rootLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rootView.setLayoutParams(rootLayoutParams);
        } else if (direction == SWIPE_DIRECTION_DOWN) {
            menuAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

            visibility = View.VISIBLE;
            // Measured height, so this relies on a layout pass having run; the button and gesture
            // paths only reach it after the screen is shown.
            int menuHeight = topMenuLayout.getHeight();

            // Slides the content down by exactly the menu's height, from offset 0 to menuHeight.
            animation = new TranslateAnimation(0, 0, 0, menuHeight);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            animation.setDuration(500);

            // Taller by the menu height so the content still reaches the bottom; for example, a
            // 800-pixel root with a 100-pixel menu gets params 900 high.
            rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, rootView.getHeight() + menuHeight);
            // The negative bottom margin (-100 in that example) lets the taller view extend past
            // the parent's bottom edge instead of being squeezed.
            rootLayoutParams.setMargins(0, 0, 0, -1 * menuHeight);
            // These params are built here but only applied in onAnimationEnd, so the view moves by
            // animation first and by layout afterwards.
            rootLayoutParams.addRule(RelativeLayout.BELOW, topMenuLayout.getId());
        }

        // Both branches set animation and menuAnimation together, so menuAnimation is non-null
        // whenever this block runs.
        if (animation != null) {
            topMenuLayout.setVisibility(visibility);
            topMenuLayout.setAnimation(menuAnimation);
            rootView.setAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clearing drops the fill-after offset; without it the view would stay shifted
                    // on top of its new layout position.
                    rootView.clearAnimation();

                    // Only the downward case still has params to apply; the upward case applied
                    // its params before animating.
                    if (direction == SWIPE_DIRECTION_DOWN) {
                        rootView.setLayoutParams(rootLayoutParams);
                        rootView.requestLayout();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Both animations start together, so the menu fade and the content slide run side by
            // side.
            animation.startNow();
            menuAnimation.startNow();
        }
    }
}
