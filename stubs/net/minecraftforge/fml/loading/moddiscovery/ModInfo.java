// Stand-in for Forge's ModInfo: the mod id only.
package net.minecraftforge.fml.loading.moddiscovery;

public class ModInfo {
    private final String modId;

    public ModInfo(String modId) { this.modId = modId; }

    public String getModId() { return modId; }
}
