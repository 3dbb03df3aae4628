package com.garmetra.dailyart;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garmetra.dailyart.model.Artwork;

public class ArtworkDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.artwork_details_activity);

        // Read once in onCreate, so the screen keeps showing the artwork that was current when it
        // was created, even if PushDay's value is replaced later.
        Artwork artwork = PushDay.getZoomedArtwork();

        TextView artworkDetailsTitleTextView = (TextView) findViewById(R.id.artworkDetailsTitleTextView);
        TextView artworkDetailsAuthorTextView = (TextView) findViewById(R.id.artworkDetailsAuthorTextView);
        TextView artworkDetailsDateTextView = (TextView) findViewById(R.id.artworkDetailsDateTextView);
        TextView artworkDetailsInfoTextView = (TextView) findViewById(R.id.artworkDetailsInfoTextView);
        TextView artworkDetailsLocationTextView = (TextView) findViewById(R.id.artworkDetailsLocationTextView);
        TextView artworkDetailsSizeTextView = (TextView) findViewById(R.id.artworkDetailsSizeTextView);
        TextView artworkDetailsTechniqueTextView = (TextView) findViewById(R.id.artworkDetailsTechniqueTextView);
        TextView artworkDetailsCopyrightTextView = (TextView) findViewById(R.id.artworkDetailsCopyrightTextView);

        // Every label is filled unconditionally; there is no check for a missing artwork or
        // missing fields.
        artworkDetailsTitleTextView.setText(artwork.getTitle());
        artworkDetailsAuthorTextView.setText(artwork.getAuthor());
        artworkDetailsDateTextView.setText(artwork.getDate());
        artworkDetailsInfoTextView.setText(artwork.getInfo());
        artworkDetailsLocationTextView.setText(artwork.getLocation());
        artworkDetailsSizeTextView.setText(artwork.getSize());
        artworkDetailsTechniqueTextView.setText(artwork.getTechnique());
        artworkDetailsCopyrightTextView.setText(artwork.getCopyright());
    }
}
