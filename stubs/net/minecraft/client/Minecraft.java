// Stand-in for Minecraft's client singleton: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.ForgeIngameGui;

public class Minecraft {
    private static Minecraft instance;
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public GameSettings field_71474_y = new GameSettings();
    public Screen field_71462_r;
    public IngameGui field_71456_v;
    public MainWindow field_195558_d = new MainWindow();
    public GameRenderer field_71460_t = new GameRenderer();
    public RayTraceResult field_71476_x;
    public Entity field_147125_j;
    public PlayerController field_71442_b = new PlayerController();
    private final TextureManager textureManager = new TextureManager();

    public Minecraft() {
        instance = this;
        field_71456_v = new ForgeIngameGui(this);
    }

    public static Minecraft func_71410_x() { return instance; }

    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen != null) screen.init(this, field_195558_d.func_198107_o(), field_195558_d.func_198087_p());
    }

    public Entity func_175606_aa() { return field_71439_g; }
    public TextureManager func_110434_K() { return textureManager; }
    /**
     * Fixed false, where the game reports whether it is paused.
     */
    public boolean func_147113_T() { return false; }
    /**
     * Fixed 0, where the game returns the partial tick of the current frame.
     */
    public float func_184121_ak() { return 0.0F; }
}
