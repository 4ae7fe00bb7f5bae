// Stand-in for the Sigmob ad SDK, an ad service that is not rebuilt here (see README).
package com.sigmob.windad;

public enum WindAdError {
    ERROR_LOAD
}
