/*
 * Builds a grid of buttons, one per MTSkill constant in declaration order, and toggles a skill on
 * the client's own player when its button is pressed. A press flips the flag in the local skill
 * data, records an ALLOCATED note when a skill is gained, pushes the data to the server with
 * syncData(true), and sends a signed experience change to the server. updateButtons then refreshes
 * labels and enabled state from the local flags and experience, so button index i must stay equal
 * to skill ordinal i.
 */
package melneno.client.gui;

import melneno.core.MTPacketHandler;
import melneno.data.edata.EMTEDataID;
import melneno.data.edata.MTEDataSkill;
import melneno.data.edata.MTEDataSkill.EMTSkillNoteType;
import melneno.data.player.MTSkill;
import melneno.network.MTMessageAddExperience;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * One button per skill: pressing a skill the player lacks allocates it for COST experience points,
 * pressing a held one frees it and refunds them.
 */
@OnlyIn(Dist.CLIENT)
public final class MTScreenSkillTable extends Screen
{
    public static final int COST = 10;
    /**
     * COLUMNS times BUTTON_WIDTH is the grid's full width, 416 pixels, which init uses to centre
     * it.
     */
    private static final int COLUMNS = 8, BUTTON_WIDTH = 52, BUTTON_HEIGHT = 20;

    public MTScreenSkillTable()
    {
        super(new StringTextComponent("Skill Table"));
    }

    @Override
    protected void init()
    {
        final MTSkill[] skills = MTSkill.values();
        // With a screen width of 480, left is (480 - 416) / 2 = 32; a screen narrower than 416
        // makes it negative.
        final int left = (this.width - COLUMNS * BUTTON_WIDTH) / 2;
        for (int i = 0; i < skills.length; i++)
        {
            final MTSkill skill = skills[i];
            // Skill i goes to column i % 8 and row i / 8; index 10, for example, sits at x = left
            // + 104, y = 40. Each button is 2 pixels smaller than its cell, which leaves a gap.
            this.addButton(new Button(left + (i % COLUMNS) * BUTTON_WIDTH, 20 + (i / COLUMNS) * BUTTON_HEIGHT,
                    BUTTON_WIDTH - 2, BUTTON_HEIGHT - 2, skill.name(), button -> this.onPress(skill)));
        }
        this.updateButtons();
    }

    // Held skills are marked green; the others are inactive while the player cannot pay.
    private void updateButtons()
    {
        final PlayerEntity player = this.minecraft.field_71439_g;
        final MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
        final MTSkill[] skills = MTSkill.values();
        for (int i = 0; i < skills.length; i++)
        {
            // Relies on children() holding only the skill buttons, in the order init added them.
            final Widget button = this.children().get(i);
            final boolean held = eData.get(skills[i]);
            button.setMessage((held ? "§a" : "") + skills[i].name());
            button.active = held || player.field_71067_cb >= COST;
        }
    }

    private void onPress(MTSkill skill)
    {
        final PlayerEntity player = this.minecraft.field_71439_g;
        final MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
        final boolean held = eData.get(skill);
        // Freeing a held skill is always allowed; gaining one needs at least COST experience
        // points.
        if (!held && player.field_71067_cb < COST) return;

        eData.set(skill, !held);
        if (!held) eData.note.setA(new Integer[] { EMTSkillNoteType.ALLOCATED.ordinal(), skill.ordinal() });
        // The server's copy follows, and activate() sets the speed modifiers on both sides.
        eData.syncData(true);
        // Sends +COST when a skill is freed and -COST when one is allocated, so the refund matches
        // the charge.
        MTPacketHandler.sendToServer(new MTMessageAddExperience(held ? COST : -COST));
        this.updateButtons();
    }
}
