/*
 * Handles a Bmob query result for Hero records. On success it appends every returned hero to the
 * static StringConstants2.heroes list, sorts the whole list with the activity's comparator, logs
 * each hero's name, id and icon URL, and then calls setupList on the activity. A failed query does
 * nothing.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import mivefen.luhui.Hero;
import mivefen.luhui.Main6Activity;

import java.util.Collections;
import java.util.List;

public class HeroListListener extends FindListener<Hero> {
    final Main6Activity activity;

    public HeroListListener(Main6Activity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<Hero> Heroes, BmobException e) {
        if (e == null) {
            System.out.println(StringCipher.decode(new byte[]{}, ""));
            int count = Heroes.size();
            for (int i = 0; i < count; i++) {
                StringConstants2.heroes.add(Heroes.get(i));
            }
            // The list is appended to, not replaced, so the sort also reorders heroes added by
            // earlier results.
            Collections.sort(StringConstants2.heroes, activity.comparator);

            for (int i = 0; i < StringConstants2.heroes.size(); i++) {
                System.out.println(StringConstants2.heroes.get(i).getName() + " " + StringConstants2.heroes.get(i).getId() + StringConstants2.heroes.get(i).getIconUrl());
            }
            activity.setupList();
        }
    }
}
