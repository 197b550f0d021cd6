// Stand-in for Minecraft's SoundType: the sounds of a kind of block.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class SoundType {

    public static final SoundType LADDER = new SoundType(new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", "block.ladder.place")));

    private final SoundEvent placeSound;

    public SoundType(SoundEvent placeSound) {
        this.placeSound = placeSound;
    }

    public SoundEvent getPlaceSound() {
        return placeSound;
    }
}
