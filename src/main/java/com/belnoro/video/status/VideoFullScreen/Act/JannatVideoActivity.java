package com.belnoro.video.status.VideoFullScreen.Act;

/**
 * PoojaVideoActivity's grid for the Jannat category of videofile.json.
 */
public class JannatVideoActivity extends PoojaVideoActivity {

    @Override
    protected String categoryName() {
        return "Jannat";
    }
}
