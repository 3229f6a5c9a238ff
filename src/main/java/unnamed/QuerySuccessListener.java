/*
 * Handles a Bmob query result for a PlaybackController: on success it starts playback and marks it
 * as playing and verified.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import dump.r.Person;

class QuerySuccessListener extends QueryListener {

    final PlaybackController owner;

    QuerySuccessListener(PlaybackController ext1) {
        owner = ext1;
    }

    @Override
    public void done(Object obj, BmobException bmobexception) {
        onQuerySucceeded((Person) obj, bmobexception);
    }

    @Override
    public void done(Object obj, Object obj1) {
        onQuerySucceeded((Person) obj, (BmobException) obj1);
    }

    public void onQuerySucceeded(Person person, BmobException ex) {
        // Setting verified routes later playback errors through the retry path in
        // ErrorRetryListener; a failed query leaves every flag unchanged.
        if (ex == null) {
            owner.player.start();
            owner.playing = true;
            owner.verified = true;
        }
    }
}
