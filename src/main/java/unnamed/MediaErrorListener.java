/*
 * Handles media player errors for a LiveWallpaperEngine by setting its pendingRestart flag, and,
 * only while the engine is started, shows a toast with the error codes.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.Toast;

class MediaErrorListener implements MediaPlayer.OnErrorListener
{
	final LiveWallpaperEngine _LiveWallpaperEngine;

	MediaErrorListener(LiveWallpaperEngine engine)
	{
		_LiveWallpaperEngine = engine;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		if (_LiveWallpaperEngine.started)
		{
			_LiveWallpaperEngine.pendingRestart = 1;

			// The counter caps these toasts at five per engine.
			if (_LiveWallpaperEngine.unusedCounter < 5)
			{
				Toast.makeText(_LiveWallpaperEngine.service, StringDecoder.decode(new byte[]{},"") + what + " " + extra + StringDecoder.decode(new byte[]{},""), Toast.LENGTH_SHORT).show();
				_LiveWallpaperEngine.unusedCounter++;
				return false;
			}
		}
		else
		{
			_LiveWallpaperEngine.pendingRestart = 1;
			return false;
		}

		return false;
	}
}
