// Stand-in for the game's ClientLevel: only its day time.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public long dayTime;

    public ClientLevel(long dayTime) {
        this.dayTime = dayTime;
    }

    public long m_46468_() { return dayTime; }
}
