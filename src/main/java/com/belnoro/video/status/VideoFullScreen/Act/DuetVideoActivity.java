package com.belnoro.video.status.VideoFullScreen.Act;

/**
 * PoojaVideoActivity's grid for the Duet category of videofile.json.
 */
public class DuetVideoActivity extends PoojaVideoActivity {

    @Override
    protected String categoryName() {
        return "Duet";
    }
}
