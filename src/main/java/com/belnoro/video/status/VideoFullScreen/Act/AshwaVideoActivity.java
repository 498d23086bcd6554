package com.belnoro.video.status.VideoFullScreen.Act;

/**
 * PoojaVideoActivity's grid for the Ashwa category of videofile.json.
 */
public class AshwaVideoActivity extends PoojaVideoActivity {

    @Override
    protected String categoryName() {
        // This name is the only difference from PoojaVideoActivity.
        return "Ashwa";
    }
}
