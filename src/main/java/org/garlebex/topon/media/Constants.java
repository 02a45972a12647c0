package org.garlebex.topon.media;

public class Constants {
	// the game's activity, started by name when the splash ends
	public static final String MAIN_ACTIVITY = "org.garlebex.topon.media.GameActivity";

	// TopOn app and placement ids
	public static final String APP_ID = "a_app_id";
	public static final String APP_KEY = "app_key";
	public static final String SPLASH_ID = "b_splash_id";
	public static final String BANNER_ID = "b_banner_id";
	public static final String INTER_ID = "b_inter_id";
	public static final String VIDEO_ID = "b_video_id";
	public static final String NATIVE_ID = "b_native_id";

	// the Unity game object and its method that receive a reward, with the reward type as message
	public static final String UNITY_OBJECT = "TopOnMedia";
	public static final String UNITY_REWARD_METHOD = "OnReward";
}
