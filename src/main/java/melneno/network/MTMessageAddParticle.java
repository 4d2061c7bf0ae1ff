/*
 * Collects particles on the server for one dimension and replays them on a client that is in that
 * dimension. Entries carry integer type ids from MTParticles.ID, and entity ids instead of
 * references. Build the message with the dimension constructor, call pushParticle once per
 * particle, then send it; fromBytes must read the fields in the same order that toBytes writes
 * them.
 */
package melneno.network;

import melneno.core.MTParticles;
import melneno.util.MTUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

/**
 * Particles for the clients in one dimension; an entity travels as its id, and a particle whose
 * entity the client lacks is skipped.
 */
public final class MTMessageAddParticle implements IMTMessage.IMTMessageToClient
{
	private static final class MTParticleEntry
	{
		private int type, entityID;
		private double x, y, z, xSpeed, ySpeed, zSpeed;
	}
	
	private DimensionType dimension;
	private final List<MTParticleEntry> particles = new ArrayList<>();
	
	public MTMessageAddParticle() {}
	
	public MTMessageAddParticle(DimensionType dimension)
	{
		this.dimension = dimension;
	}
	
	public DimensionType getDimension()
	{
		return this.dimension;
	}
	
	public void pushParticle(IParticleData type, double x, double y, double z,
			double xSpeed, double ySpeed, double zSpeed, Entity entity)
	{
		MTParticleEntry p = new MTParticleEntry();
		// The client maps this integer back with MTParticles.TYPE, so the two tables must agree.
		p.type = MTParticles.ID.get(type);
		// -1 marks a particle not tied to any entity; the receiver treats every negative id that
		// way.
		p.entityID = entity == null ? -1 : entity.func_145782_y();
		p.x = x; p.y = y; p.z = z;
		p.xSpeed = xSpeed; p.ySpeed = ySpeed; p.zSpeed = zSpeed;
		this.particles.add(p);
	}
	
	@Override
	public void toBytes(PacketBuffer buf)
	{
		// The dimension travels as its numeric id and is looked up again with func_186069_a on
		// receipt.
		buf.writeInt(this.dimension.func_186068_a());
		// The count comes first so the reader knows how many entries follow; each entry is two
		// ints and six doubles, 56 bytes.
		buf.writeInt(this.particles.size());
		for (MTParticleEntry p : this.particles)
		{
			buf.writeInt(p.type);
			buf.writeInt(p.entityID);
			buf.writeDouble(p.x); buf.writeDouble(p.y); buf.writeDouble(p.z);
			buf.writeDouble(p.xSpeed); buf.writeDouble(p.ySpeed); buf.writeDouble(p.zSpeed);
		}
	}
	
	@Override
	public void fromBytes(PacketBuffer buf)
	{
		this.dimension = DimensionType.func_186069_a(buf.readInt());
		// Counts down from the sent size; a count of zero or less reads no entries.
		for (int n = buf.readInt(); n > 0; n--)
		{
			MTParticleEntry p = new MTParticleEntry();
			p.type = buf.readInt();
			p.entityID = buf.readInt();
			p.x = buf.readDouble(); p.y = buf.readDouble(); p.z = buf.readDouble();
			p.xSpeed = buf.readDouble(); p.ySpeed = buf.readDouble(); p.zSpeed = buf.readDouble();
			this.particles.add(p);
		}
	}
	
	@Override
	public void onMessageToClient(PlayerEntity clientPlayer)
	{
		if (clientPlayer == null) return;
		World world = clientPlayer.field_70170_p;
		// A batch for any dimension other than the client player's is dropped whole.
		if (world.func_201675_m().func_186058_p() != this.dimension) return;
		
		for (MTParticleEntry p : this.particles)
		{
			Entity entity = p.entityID < 0 ? null : world.func_73045_a(p.entityID);
			// An entity id the client does not know skips only that particle; the rest are still
			// shown.
			if (p.entityID >= 0 && entity == null) continue;
			MTUtil.addParticle(world, MTParticles.TYPE.get(p.type), p.x, p.y, p.z, p.xSpeed, p.ySpeed, p.zSpeed, entity);
		}
	}
}
