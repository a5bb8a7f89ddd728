// Stand-in for the techery properratingbar library's io.techery.properratingbar.RatingListener (no registry serves
// it): told when the user picks a rating.
package io.techery.properratingbar;

public interface RatingListener {
    void onRatePicked(ProperRatingBar ratingBar);
}
