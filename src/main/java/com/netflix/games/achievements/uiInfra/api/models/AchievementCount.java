package com.netflix.games.achievements.uiInfra.api.models;

import java.util.Objects;

/** How many achievements of the profile are unlocked, of how many. Java, since callers read both .total and getTotal(). */
public final class AchievementCount {
    private final int unlocked;
    private final int total;

    public AchievementCount(int unlocked, int total) {
        this.unlocked = unlocked;
        this.total = total;
    }

    public int getUnlocked() {
        return unlocked;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AchievementCount && ((AchievementCount) o).unlocked == unlocked && ((AchievementCount) o).total == total;
    }

    @Override
    public int hashCode() {
        return Objects.hash(unlocked, total);
    }

    @Override
    public String toString() {
        return "AchievementCount(unlocked=" + unlocked + ", total=" + total + ")";
    }
}
