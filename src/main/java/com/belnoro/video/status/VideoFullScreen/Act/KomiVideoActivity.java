package com.belnoro.video.status.VideoFullScreen.Act;

/**
 * PoojaVideoActivity's grid for the Komi category of videofile.json.
 */
public class KomiVideoActivity extends PoojaVideoActivity {

    @Override
    protected String categoryName() {
        return "Komi";
    }
}
