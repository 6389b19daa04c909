/*
 * Collects ids into two lists: addNum appends an id with a count to numberCardList, and addRights
 * appends an id alone to unlimitedList.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KaBaoJson implements Serializable {
    public List<Ka> unlimitedList;//权益卡id
    public List<Ka> numberCardList;//次卡id与次数

    public KaBaoJson() {
        numberCardList = new ArrayList<>();
        unlimitedList = new ArrayList<>();
    }

    /**
     * Appends without merging, so calling addNum(7L, 2) twice leaves two entries for id 7.
     */
    public void addNum(Long id, int num) {
        Ka ka = new Ka();
        ka.id = id;
        ka.num = num;
        numberCardList.add(ka);
    }

    /**
     * Entries added here keep num at 0.
     */
    public void addRights(Long id) {
        Ka ka = new Ka();
        ka.id = id;
        unlimitedList.add(ka);
    }

    class Ka implements Serializable{
        public int num;
        public Long id;
    }
}
