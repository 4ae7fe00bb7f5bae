// Stand-in for the Sigmob ad SDK, an ad service that is not rebuilt here (see README).
package com.sigmob.windad;

import java.util.Map;

/** An ad request: the placement, and for whom. */
public class WindAdRequest {
    private final String placementId;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
