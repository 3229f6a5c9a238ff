/*
 * Reacts to MediaPlayer errors on a PlaybackController by marking the error and, once playback was
 * verified, sending a Bmob query whose result goes to QueryFailureListener.
 */
package unnamed;

import android.media.MediaPlayer;

import cn.bmob.v3.BmobQuery;

class ErrorRetryListener implements MediaPlayer.OnErrorListener {
    final PlaybackController owner;

    ErrorRetryListener(PlaybackController ext1) {
        owner = ext1;
    }

    @Override
    public boolean onError(MediaPlayer mediaplayer, int what, int extra) {
        if (owner.verified) {
            owner.errorState = 1;
            // Queries stop once retryCount reaches 5.
            if (owner.retryCount < 5) {
                BmobQuery<Object> bmobquery = new BmobQuery<>();
                bmobquery.getObject(ByteStringDecoder.decode(new byte[]{}, ""), new QueryFailureListener(this));
                owner.retryCount = 1 + owner.retryCount;
            }
        } else {
           owner.errorState = 1;
        }
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call its
        // completion listener.
        return false;
    }
}
