/*
 * Repeats on the server a modifier that a client added to or removed from its own player's
 * attribute. The modifier is reduced to attribute name, UUID, modifier name, amount and operation
 * ordinal, rebuilt on the server, and passed to MTEntityUtil.modifyAttribute together with the add
 * flag.
 */
package melneno.network;

import melneno.util.MTEntityUtil;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;

/**
 * An attribute modifier a client added or removed on its own player, for the server's player.
 */
public final class MTMessageModifyAttribute implements IMTMessage.IMTMessageToServer
{
	private String attributeName, name;
	private UUID id;
	private double amount;
	private int operation;
	private boolean add;
	
	public MTMessageModifyAttribute() {}
	
	public MTMessageModifyAttribute(IAttribute attribute, AttributeModifier modifier, boolean add)
	{
		this.attributeName = attribute.func_111108_a();
		this.id = modifier.func_111167_a();
		this.name = modifier.func_111166_b();
		this.amount = modifier.func_111164_d();
		// The operation travels as its ordinal and is indexed back through Operation.values().
		this.operation = modifier.func_220375_c().ordinal();
		this.add = add;
	}
	
	@Override
	public void toBytes(PacketBuffer buf)
	{
		buf.func_180714_a(this.attributeName);
		buf.func_179252_a(this.id);
		buf.func_180714_a(this.name);
		buf.writeDouble(this.amount);
		buf.writeInt(this.operation);
		buf.writeBoolean(this.add);
	}
	
	@Override
	public void fromBytes(PacketBuffer buf)
	{
		// 32767 is the longest string accepted; both strings are written with func_180714_a in
		// this same order.
		this.attributeName = buf.func_150789_c(32767);
		this.id = buf.func_179253_g();
		this.name = buf.func_150789_c(32767);
		this.amount = buf.readDouble();
		this.operation = buf.readInt();
		this.add = buf.readBoolean();
	}
	
	@Override
	public void onMessageToServer(ServerPlayerEntity sender)
	{
		IAttributeInstance instance = sender.func_110140_aT().func_111152_a(this.attributeName);
		// An attribute the server player does not have ends the message with no change.
		if (instance == null) return;
		AttributeModifier modifier = new AttributeModifier(this.id, this.name, this.amount,
				AttributeModifier.Operation.values()[this.operation]);
		// func_111123_a gives the instance's attribute, which is passed on with the rebuilt
		// modifier.
		MTEntityUtil.modifyAttribute(sender, instance.func_111123_a(), modifier, this.add);
	}
}
