package player

/**
 * Handed to [com.sollevik.calendar.module.fishingpond.videoplay.VideoViewActivity.open] by the
 * page that opens a video; kept by the activity while the video is shown.
 */
interface VideoPlayCallback
