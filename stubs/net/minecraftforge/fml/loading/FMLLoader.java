// Stand-in for Forge's FMLLoader: always a development environment.
package net.minecraftforge.fml.loading;

public class FMLLoader {
    public static boolean isProduction() { return false; }
}
