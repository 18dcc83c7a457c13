/*
 * Fetches an image off the UI thread. doInBackground treats its first argument as a URL string and
 * decodes the downloaded stream into a Bitmap. onPostExecute then puts that Bitmap into the
 * ImageView given at construction.
 */
package com.welbenor.kredihesaplama;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

class ImageLoadTask extends AsyncTask {

    ImageView imageView;
    final PersonAdapter host;

    public ImageLoadTask(PersonAdapter adapter, ImageView image) {
        host = adapter;
        imageView = image;
    }

    protected Bitmap loadBitmap(String... strings) {
        String url = strings[0];
        Bitmap result = null;
        try {
            URL ulrn = new URL(url);
            // try-with-resources closes the stream whether or not decoding succeeds.
            try (InputStream in = ulrn.openStream()) {
                result = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.e("Error", "" + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    protected void setBitmap(Bitmap result) {
        imageView.setImageBitmap(result);
    }

    protected Object doInBackground(Object... values) {
        return loadBitmap( (String) values[0]);
    }

    protected void onPostExecute(Object bitmap) {
        setBitmap( (Bitmap) bitmap);
    }
}
