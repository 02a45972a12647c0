package org.garlebex.topon.media;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

// The game's activity (Constants.MAIN_ACTIVITY). In the real game Unity's view lives here; this one
// gives TopOnMediaManager its host and ad container and forwards its life.
public class GameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		setContentView(container);
		TopOnMediaManager.onActivityCreate(this, container);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TopOnMediaManager.onActivityPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TopOnMediaManager.onActivityResume(this);
	}

	@Override
	protected void onDestroy() {
		TopOnMediaManager.onActivityDestroy(this);
		super.onDestroy();
	}
}
