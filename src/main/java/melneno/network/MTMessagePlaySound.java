/*
 * Plays a sound at a point on a client. The sender encodes the sound as an id from
 * MTSounds.getSoundID and the category as its ordinal. The client maps both back and plays the
 * sound in its own player's world.
 */
package melneno.network;

import melneno.core.MTSounds;
import melneno.util.MTUtil;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public final class MTMessagePlaySound implements IMTMessage.IMTMessageToClient
{
	private double x, y, z;
	private SoundEvent sound;
	private SoundCategory category;
	private float volume, pitch;
	
	public MTMessagePlaySound() {}
	
	public MTMessagePlaySound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.sound = sound;
		this.category = category;
		this.volume = volume;
		this.pitch = pitch;
	}
	
	@Override
	public void toBytes(PacketBuffer buf)
	{
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
		// The id must map back to the same sound through MTSounds.getSound on the client.
		buf.writeInt(MTSounds.getSoundID(this.sound));
		buf.writeInt(this.category.ordinal());
		buf.writeFloat(this.volume);
		buf.writeFloat(this.pitch);
	}
	
	@Override
	public void fromBytes(PacketBuffer buf)
	{
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
		this.sound = MTSounds.getSound(buf.readInt());
		// The ordinal indexes SoundCategory.values(), so both sides must share that enum's order.
		this.category = SoundCategory.values()[buf.readInt()];
		this.volume = buf.readFloat();
		this.pitch = buf.readFloat();
	}
	
	@Override
	public void onMessageToClient(PlayerEntity clientPlayer)
	{
		// Without a client player there is no world to play in, so the sound is dropped.
		if (clientPlayer == null) return;
		MTUtil.playSound(clientPlayer.field_70170_p, this.x, this.y, this.z, this.sound, this.category, this.volume, this.pitch);
	}
}
