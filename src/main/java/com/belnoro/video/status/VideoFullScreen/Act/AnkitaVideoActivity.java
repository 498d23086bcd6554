package com.belnoro.video.status.VideoFullScreen.Act;

/**
 * PoojaVideoActivity's grid for the Ankita category of videofile.json.
 */
public class AnkitaVideoActivity extends PoojaVideoActivity {

    @Override
    protected String categoryName() {
        // This name is the only difference from PoojaVideoActivity.
        return "Ankita";
    }
}
