/*
 * Orders Hero objects by the natural compareTo order of their ids. compare casts both arguments to
 * Hero, so any other type raises ClassCastException.
 */
package unnamed;

import mivefen.luhui.Hero;
import mivefen.luhui.Main6Activity;

import java.util.Comparator;

public class HeroIdComparator implements Comparator {
    final Main6Activity activity;

    public HeroIdComparator(Main6Activity activity) {
        this.activity = activity;
    }

    public int compare(Object o1, Object o2) {
        Hero hero1 = (Hero) o1;
        Hero hero2 = (Hero) o2;

        return compareById(hero1, hero2);
    }

    public int compareById(Hero hero1, Hero hero2) {
        // A null id on hero1 throws NullPointerException.
        return hero1.getId().compareTo(hero2.getId());
    }
}
