/*
 * Wraps one Phase value, which must be given at construction because no no-argument constructor is
 * declared.
 */
package com.talvolor.goodreadingteacher.entity;

public class ShiftClassEntity {

    private int Phase;

    public int getPhase() {
        return Phase;
    }

    public void setPhase(int Phase) {
        this.Phase = Phase;
    }

    public ShiftClassEntity(int Phase) {
        this.Phase = Phase;
    }
}
