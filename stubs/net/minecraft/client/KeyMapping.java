// Stand-in for Minecraft's KeyMapping: a key that is held or not.
package net.minecraft.client;

public final class KeyMapping {

    private boolean down;

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
