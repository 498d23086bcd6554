package com.belnoro.video.status.VideoFullScreen.Act;

/**
 * PoojaVideoActivity's grid for the Comedy category of videofile.json.
 */
public class ComedyVideoActivity extends PoojaVideoActivity {

    @Override
    protected String categoryName() {
        // This name is the only difference from PoojaVideoActivity.
        return "Comedy";
    }
}
