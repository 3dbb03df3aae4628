// Stand-in for the novoda image loader (served by no registry): see README.md.
package com.novoda.imageloader.core;

import android.content.Context;
import android.widget.ImageView;

import com.novoda.imageloader.core.model.ImageTag;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ImageManager {
    private final Loader loader = new Loader();

    public ImageManager(Context context, final LoaderSettings settings) {
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
                        HttpURLConnection connection = super.createConnection(url, extra);
                        if (settings.isDisconnectOnEveryCall()) {
                            // The server closes the connection after each image.
                            connection.setRequestProperty("Connection", "close");
                        }
                        return connection;
                    }
                })
                .build();
        // One configuration per process: a new ImageManager replaces the previous one.
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (imageLoader.isInited()) {
            imageLoader.destroy();
        }
        imageLoader.init(configuration);
    }

    public Loader getLoader() {
        return loader;
    }

    public static class Loader {
        /** Loads the URL of the view's ImageTag into the view, off the main thread. */
        public void load(ImageView imageView) {
            ImageTag imageTag = (ImageTag) imageView.getTag();
            ImageLoader.getInstance().displayImage(imageTag.getUrl(), imageView);
        }
    }
}
