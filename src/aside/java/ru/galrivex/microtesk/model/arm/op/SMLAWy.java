/*
 * Models a signed word-by-halfword multiply-accumulate: GPR[rm] times a 16-bit half of GPR[rs],
 * chosen by the y bit, forms a 48-bit product whose top 32 bits are added to GPR[rn] and written
 * to GPR[rd]. Register numbers are held directly as Location values of the shared index type. The
 * half is staged in the shared operand2, the product in the shared Result48, and the addition's
 * extra bit in the shared carry, which alone decides whether CPSR bit 27 is set.
 */
package ru.galrivex.microtesk.model.arm.op;

import static ru.galrivex.microtesk.model.api.data.DataEngine.*;
import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.setY;

public final class SMLAWy extends Operation
{
	public static final String NAME      = "SMLAWy";
	public static final IInfo  INFO      = new Info(SMLAWy.class, NAME);

	  /**
	   * The rd field is the destination, rn the accumulate register, rm the full-word
	   * multiplicand, and rs supplies the halfword; the loaded value of each Location is a GPR
	   * index.
	   */
	  private final IAddressingMode cond;
	  private final Location        rd;   //GPR[19 downto 16]
	  private final Location        rn;   //GPR[15 downto 12]
	  private final Location        rs;   //GPR[11 downto 8]
	  private final IAddressingMode ybit; 
	  private final Location        rm;   //GPR[3 downto 0]

	  public SMLAWy(
				  final IAddressingMode cond, 
				  final Location rd, 
				  final Location rn, 
				  final Location rs, 
				  final IAddressingMode ybit,
				  final Location rm) {

	    assert Condition.INFO.isSupported(cond);
	    assert index.equals(rd.getType());
	    assert index.equals(rn.getType());
	    assert index.equals(rs.getType());
	    assert setY.INFO.isSupported(ybit);
	    assert index.equals(rm.getType());
	    
	    this.cond = cond;
	    this.rd = rd;
	    this.rn = rn;
	    this.rs = rs;
	    this.ybit = ybit;
	    this.rm = rm;
	  } // SMLAWy
	  
	  @Override
	  public String syntax() {
	    // The text order is rd, rm, rs, rn, while image() encodes rd, rn, rs, then rm.
	    return String.format("SMLAW%s%s R%d, R%d, R%d, R%d", 
	      ybit.syntax(), cond.syntax(), 
	      rd.load().getRawData().intValue(), 
	      rm.load().getRawData().intValue(), 
	      rs.load().getRawData().intValue(), 
	      rn.load().getRawData().intValue());
	  }

		@Override
		public String image() {
			// The fixed 1 and 00 around ybit.image() leave the y bit as the only variable bit
			// between the rs and rm fields.
			return String.format("%s00010010%4s%4s%4s1%s00%4s",
				      cond.image(), 
				      rd.load().getRawData().toBinString(), 
				      rn.load().getRawData().toBinString(), 
				      rs.load().getRawData().toBinString(), 
				      ybit.image(), 
				      rm.load().getRawData().toBinString());
			
		}

		@Override
		public void action() {
			cond.action();
			if (intValue(X.access().load()) == 1) 
			    {
				// When y = 0 the bottom halfword of GPR[rs] is taken, and when y = 1 the top,
				// sign-extended through the signed 16-bit type.
				if (intValue(ybit.access().load()) == 0)
			        operand2.access().store(coerce(new Type(ETypeID.INT, 16), GPR.access(intValue(rs.load())).bitField(15, 0).load()));
				else 
					operand2.access().store(coerce(new Type(ETypeID.INT, 16), GPR.access(intValue(rs.load())).bitField(31, 16).load()));
				
				// Only bits 47 to 16 of the product are used, which amounts to dividing it by
				// 65536; e.g. 0x30000 times 2 gives 0x60000, whose bits 47 to 16 are 6.
				Result48.access().store(execute(EOperatorID.MUL,
				          coerce(new Type(ETypeID.INT, 32), GPR.access(intValue(rm.load())).load()), 
				          coerce(new Type(ETypeID.INT, 32), operand2.access().load())
				          )
				        );
				
				// The sum is stored across GPR[rd] and carry, so a bit beyond 32 ends up in carry
				// rather than being dropped.
				Location.concat(new Location[]{GPR.access(intValue(rd.load())), carry.access()})
				.store(execute(EOperatorID.PLUS,
				        Result48.access().bitField(47, 16).load(),  
				        coerce(new Type(ETypeID.INT, 32), GPR.access(intValue(rn.load())).load())
				        )
				      );	
				
				// This operation only ever sets bit 27 and never clears it, so a previously set
				// bit 27 stays set when carry is 0.
				if(intValue(carry.access().load()) == 1)
					CPSR.access().bitField(27, 27).store(valueOf(new Type(ETypeID.INT, 1), 1));
		} // X == 1
	} // action
} // SMLAWy
