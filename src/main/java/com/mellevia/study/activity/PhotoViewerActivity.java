/*
 * Shows a list of image URLs in a swipeable pager with a position indicator. The pager adapter and
 * the page listener both get this activity. They use the static accessors to read the URLs and to
 * keep currentIndex, currentPhotoView and the indicator in step with the visible page.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.android.tools.PhotoPagerAdapter;
import com.android.tools.PhotoViewerPageListener;
import com.mellevia.study.widget.ViewPagerFix;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.teacher.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen viewer of images ("urls", starting at "index"): swipe between them, pinch to zoom,
 * tap to close; "n/total" below.
 */
public class PhotoViewerActivity extends BaseActivity {

    private Context context;
    /**
     * Public, unlike the other fields; it holds the ImageLoader singleton from onCreate on.
     */
    public ImageLoader imageLoader;
    private List<String> imageUrls;
    private int currentIndex;
    /**
     * Null until setCurrentPhotoView is called; nothing in this class sets it.
     */
    private PhotoView currentPhotoView;
    private ViewPagerFix viewPager;
    private TextView indicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        context = this;
        imageLoader = ImageLoader.getInstance();
        imageUrls = getIntent().getStringArrayListExtra("urls");
        // Defaults to the first image when no index is passed; the value is used as given, without
        // checking it against the list size.
        currentIndex = getIntent().getIntExtra("index", 0);
        indicatorView = (TextView) findViewById(R.id.indicator);
        viewPager = (ViewPagerFix) findViewById(R.id.viewpager);
        viewPager.setAdapter(new PhotoPagerAdapter(this));
        viewPager.setOnPageChangeListener(new PhotoViewerPageListener(this));
        viewPager.setCurrentItem(currentIndex);
        // One-based for display, e.g. index 2 among 5 URLs shows "3/5".
        indicatorView.setText((currentIndex + 1) + "/" + imageUrls.size());
    }

    public static List<String> getImageUrls(PhotoViewerActivity activity) {
        return activity.imageUrls;
    }

    public static int getCurrentIndex(PhotoViewerActivity activity) {
        return activity.currentIndex;
    }

    public static void setCurrentIndex(PhotoViewerActivity activity, int index) {
        activity.currentIndex = index;
    }

    public static PhotoView getCurrentPhotoView(PhotoViewerActivity activity) {
        return activity.currentPhotoView;
    }

    public static void setCurrentPhotoView(PhotoViewerActivity activity, PhotoView photoView) {
        activity.currentPhotoView = photoView;
    }

    public static ViewPagerFix getViewPager(PhotoViewerActivity activity) {
        return activity.viewPager;
    }

    public static TextView getIndicatorView(PhotoViewerActivity activity) {
        return activity.indicatorView;
    }
}
