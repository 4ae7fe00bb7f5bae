// Stand-in for the Sigmob ad SDK, an ad service that is not rebuilt here (see README).
package com.sigmob.windad.rewardedVideo;

/** What a closed rewarded video earned; the stand-in's videos always play to their end. */
public class WindRewardInfo {
}
