/*
 * Orders SortModel rows by their sort letters, placing "#" after every other letter.
 */
package vc.cn.view.sort;

import java.util.Comparator;

/**
 * 根据a-z进行排序: orders by sort letter, with "#" after Z.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        if (other1 || other2) {
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        // Plain String order, so "A" sorts before "B" and before any lower-case letter.
        return l1.compareTo(l2);
    }
}
