// Stand-in for Forge's ModList: the loaded mods (none unless the host part adds them).
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<ModInfo> mods = new ArrayList<>();

    public static ModList get() { return INSTANCE; }

    public List<ModInfo> getMods() { return mods; }
}
