/*
 * Models an unsigned long multiply: the two source registers are widened to 64-bit unsigned values
 * and multiplied, and the product is stored in one step through a location joining GPR[low] and
 * GPR[high]. When the setS mode loads as 1, CPSR bit 31 copies the top bit of GPR[high] and bit 30
 * records whether the whole pair is zero.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class UMULL extends Operation {
	public static final String NAME = "UMULL";
	public static final IOperation.IInfo INFO = new Info(UMULL.class, NAME);
	
	private final IAddressingMode cond;
	private final IAddressingMode sets;
	private final IAddressingMode low;
	private final IAddressingMode high;
	private final IAddressingMode src1;
	private final IAddressingMode src2;
	
	/**
	 * The modes are checked only when assertions are enabled: cond must be a Condition, sets a
	 * setS mode, and the other four REG modes.
	 */
	public UMULL(IAddressingMode cond, IAddressingMode sets, 
			IAddressingMode low, IAddressingMode high,
			IAddressingMode src1, IAddressingMode src2) {
		assert Condition.INFO.isSupported(cond);
		assert setS.INFO.isSupported(sets);
		assert REG.INFO.isSupported(low);
		assert REG.INFO.isSupported(high);
		assert REG.INFO.isSupported(src1);
		assert REG.INFO.isSupported(src2);
		
		this.cond = cond;
		this.sets = sets;
		this.low = low;
		this.high = high;
		this.src1 = src1;
		this.src2 = src2;
	}

	@Override
	public String syntax() {
		return String.format("%s%s%s %s, %s, %s, %s", 
				NAME, cond.syntax(), sets.syntax(),
				low.syntax(), high.syntax(), src1.syntax(), src2.syntax());
	}
	
	@Override
	public String image() {
		// Fields are encoded as high, low, src2, src1, the reverse of the syntax pairings; the
		// fixed prefix differs from UMLAL's only in its last character.
		return String.format("%s0000100%s%s%s%s1001%s", 
				cond.image(), sets.image(),
				high.image(), low.image(),
				src2.image(), src1.image());
	}
	
	@Override
	public void action() {
		cond.action();

		if ( DataEngine.intValue(Shared.X.access().load()) == 1)
		{
			// Unlike UMLAL, no previous register values or carry take part; for example 0x10000
			// times 0x10000 gives 0x100000000, a product that does not fit in one 32-bit register.
			Location.concat(Shared.GPR.access(DataEngine.intValue(low.access().load())), Shared.GPR.access(DataEngine.intValue(high.access().load()))).
				store(DataEngine.execute(EOperatorID.MUL,
						DataEngine.coerce(new Type(ETypeID.CARD,64), Shared.GPR.access(DataEngine.intValue(src1.access().load())).load()),
						DataEngine.coerce(new Type(ETypeID.CARD,64), Shared.GPR.access(DataEngine.intValue(src2.access().load())).load())
						));
			
			if ( DataEngine.intValue(sets.access().load()) == 1)
			{
				Shared.CPSR.access().bitField(31,31).store(
						Shared.GPR.access(DataEngine.intValue(high.access().load())).bitField(31,31).load());
				// Bit 30 is set only when both registers read 0 after the store, so a zero operand
				// sets it and any nonzero product clears it.
				if ( DataEngine.intValue(Shared.GPR.access(DataEngine.intValue(high.access().load())).load()) == 0
						&&
						DataEngine.intValue(Shared.GPR.access(DataEngine.intValue(low.access().load())).load()) == 0
						)
				{
					Shared.CPSR.access().bitField(30,30).store(DataEngine.valueOf(new Type(ETypeID.INT,1), 1));
				}
				else
				{
					Shared.CPSR.access().bitField(30,30).store(DataEngine.valueOf(new Type(ETypeID.INT,1), 0));
				}
			}
		}
	}
}
