package com.belnoro.video.status.VideoFullScreen.Act;

/**
 * PoojaVideoActivity's grid for the Monika category of videofile.json.
 */
public class MonikaVideoActivity extends PoojaVideoActivity {

    @Override
    protected String categoryName() {
        return "Monika";
    }
}
