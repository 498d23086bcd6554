package com.belnoro.video.status.VideoFullScreen.Act;

/**
 * PoojaVideoActivity's grid for the Kavya category of videofile.json.
 */
public class KavyaVideoActivity extends PoojaVideoActivity {

    @Override
    protected String categoryName() {
        return "Kavya";
    }
}
